/*
 * Builds the order-failed binding in three steps. A static table maps each view id of
 * activity_order_failed to a slot in a 9-entry array, mapBindings fills that array, and the
 * private constructor casts slots 1 to 8 into the base class fields. Slot 0 is the root
 * LinearLayout, and slot 1 is the toolbar_with_title binding, the only observed field.
 * invalidateAll sets the dirty flags to 0x2, and a toolbar change with field id 0 sets 0x1.
 * executeBindings clears the flags and rebinds the toolbar.
 */
package com.app.ahlan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderFailedBindingImpl extends ActivityOrderFailedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 9 is the slot count: the root, the toolbar and the seven ids below. It must equal the size
    // passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {1},
            new int[] {com.app.ahlan.R.layout.toolbar_with_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.app.ahlan.R.id.paymentStatus, 2);
    sViewsWithIds.put(com.app.ahlan.R.id.textViewTitle, 3);
    sViewsWithIds.put(com.app.ahlan.R.id.textViewRestaurantTitle, 4);
    sViewsWithIds.put(com.app.ahlan.R.id.order_conf_order_id, 5);
    sViewsWithIds.put(com.app.ahlan.R.id.order_conf_tot, 6);
    sViewsWithIds.put(com.app.ahlan.R.id.order_conf_delivery_pay_type, 7);
    sViewsWithIds.put(com.app.ahlan.R.id.buttonViewTryAgain, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityOrderFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityOrderFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order: for example,
    // buttonViewTryAgain comes from slot 8 and the toolbar from slot 1.
    super(bindingComponent, root, 1
      , (com.app.ahlan.customControls.UIButton) bindings[8]
      , (com.app.ahlan.customControls.UILabel) bindings[7]
      , (com.app.ahlan.customControls.UILabel) bindings[5]
      , (com.app.ahlan.customControls.UILabel) bindings[6]
      , (android.widget.ImageView) bindings[2]
      , (com.app.ahlan.customControls.UILabel) bindings[4]
      , (com.app.ahlan.customControls.UILabel) bindings[3]
      , (com.app.ahlan.databinding.ToolbarWithTitleBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Leaves the flags at 0x2, so the first scheduled pass binds the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether 0x2 from invalidateAll or 0x1 from a toolbar change, counts as
        // pending before the toolbar itself is asked.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.app.ahlan.databinding.ToolbarWithTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.app.ahlan.databinding.ToolbarWithTitleBinding Toolbar, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and requests a rebind; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the toolbar runs, so a change during its pass marks this binding dirty
      // again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ignores the id and value and returns true.
    return true;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
