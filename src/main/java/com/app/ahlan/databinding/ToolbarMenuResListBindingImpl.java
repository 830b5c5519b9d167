/*
 * Completes ToolbarMenuResListBinding by mapping an inflated toolbar_menu_res_list tree into a
 * seven-slot array. The root Toolbar goes to slot 0 and six id-matched views go to slots 1 to 6;
 * the constructor passes them to the parent in field order. Only a dirty flag is kept, and
 * executeBindings just clears it, because there are no variables, includes or observed fields.
 */
package com.app.ahlan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.ahlan.R;

public class ToolbarMenuResListBindingImpl extends ToolbarMenuResListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which constructor argument each view becomes; for example,
        // imageViewBag's id gets slot 5 and is read back as bindings[5].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageViewClose, 2);
        sViewsWithIds.put(R.id.deliveryType, 3);
        sViewsWithIds.put(R.id.menu_rest_title_txt, 4);
        sViewsWithIds.put(R.id.imageViewBag, 5);
        sViewsWithIds.put(R.id.imageViewFilter, 6);
    }

    public ToolbarMenuResListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarMenuResListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the Toolbar root, while the RelativeLayout at slot 1 becomes the field
        // named toolbar.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.app.ahlan.customControls.UILabel) bindings[3]
            , (ru.nikartm.support.ImageBadgeView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.app.ahlan.customControls.UILabel) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root here is the Toolbar itself, so its layout tag is cleared through actionBar
        // before setRootTag stores this binding on it.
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
        // Accepts any variable and reports success without storing it.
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
