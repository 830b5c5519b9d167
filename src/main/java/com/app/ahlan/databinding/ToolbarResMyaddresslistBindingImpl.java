/*
 * Completes ToolbarResMyaddresslistBinding. mapBindings walks an inflated
 * toolbar_res_myaddresslist tree into a five-slot array, with the Toolbar root at slot 0 and four
 * id-matched views at slots 1 to 4. The constructor hands them to the parent in its parameter
 * order. The only state is a dirty flag, which executeBindings clears without touching any view.
 */
package com.app.ahlan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.ahlan.R;

public class ToolbarResMyaddresslistBindingImpl extends ToolbarResMyaddresslistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots here are the indexes the constructor reads: imageViewMenu gets 1 and imageViewCart
        // gets 4, so the constructor passes bindings[4] then bindings[1] in alphabetical field
        // order.
        sViewsWithIds.put(R.id.imageViewMenu, 1);
        sViewsWithIds.put(R.id.deliveryType, 2);
        sViewsWithIds.put(R.id.menu_rest_title_txt, 3);
        sViewsWithIds.put(R.id.imageViewCart, 4);
    }

    public ToolbarResMyaddresslistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the four id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarResMyaddresslistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.app.ahlan.customControls.UILabel) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.app.ahlan.customControls.UILabel) bindings[3]
            );
        // Clears the Toolbar root's layout tag before setRootTag stores this binding on it.
        this.actionBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
