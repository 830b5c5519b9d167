/*
 * Completes RestaurantItemBinding by walking an inflated restaurant_item tree once. mapBindings
 * places the root at slot 0 and each view whose id appears in sViewsWithIds at that id's slot; the
 * constructor then casts the slots into the parent's fields. The dirty flag is the only state.
 * With no variables, includes or observed fields, executeBindings just clears the flag, so a
 * rebind changes no view.
 */
package com.app.ahlan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.ahlan.R;

public class RestaurantItemBindingImpl extends RestaurantItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each id maps to a slot from 1 to 22, and slot 0 is kept for the root, which gives the
        // array size of 23 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cartView1, 1);
        sViewsWithIds.put(R.id.restaurant_image, 2);
        sViewsWithIds.put(R.id.timeLayout, 3);
        sViewsWithIds.put(R.id.deliveryTypeImage, 4);
        sViewsWithIds.put(R.id.restaurant_delivery_mins, 5);
        sViewsWithIds.put(R.id.minLabel, 6);
        sViewsWithIds.put(R.id.closedImage, 7);
        sViewsWithIds.put(R.id.closedTextView, 8);
        sViewsWithIds.put(R.id.arabicOpenTime, 9);
        sViewsWithIds.put(R.id.englishOpenTime, 10);
        sViewsWithIds.put(R.id.restaurant_name, 11);
        sViewsWithIds.put(R.id.flexboxlayout, 12);
        sViewsWithIds.put(R.id.restaurant_cuisines_name, 13);
        sViewsWithIds.put(R.id.ahlanCreditLayout, 14);
        sViewsWithIds.put(R.id.valueAhlanCredit, 15);
        sViewsWithIds.put(R.id.textViewAhalnCreditTitle, 16);
        sViewsWithIds.put(R.id.linearLayoutPrice, 17);
        sViewsWithIds.put(R.id.valueMinimumOrder, 18);
        sViewsWithIds.put(R.id.textViewOrderPriceTitle, 19);
        sViewsWithIds.put(R.id.valueDeliveryFees, 20);
        sViewsWithIds.put(R.id.deliveryFeesText, 21);
        sViewsWithIds.put(R.id.offerValueText, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RestaurantItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 id slots plus the root, and an id mapped to slot 23 or higher would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RestaurantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to match the parent's alphabetical parameter order. For
        // example, ahlanCreditLayout takes bindings[14], the slot given to R.id.ahlanCreditLayout,
        // and arabicOpenTime takes bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (com.app.ahlan.customControls.UILabel) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.app.ahlan.customControls.UILabel) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (com.app.ahlan.customControls.UILabel) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (com.app.ahlan.customControls.UILabel) bindings[6]
            , (com.app.ahlan.customControls.UILabel) bindings[22]
            , (com.app.ahlan.customControls.UILabel) bindings[13]
            , (com.app.ahlan.customControls.UILabel) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.app.ahlan.customControls.UILabel) bindings[11]
            , (com.app.ahlan.customControls.UILabel) bindings[16]
            , (com.app.ahlan.customControls.UILabel) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (com.app.ahlan.customControls.UILabel) bindings[15]
            , (com.app.ahlan.customControls.UILabel) bindings[20]
            , (com.app.ahlan.customControls.UILabel) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, before setRootTag stores
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one pass, which only resets the flag.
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
        // Ignores the id and value and reports success for any variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the parent got a field count of 0, so no change notification
        // ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; hasPendingBindings then reports false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
