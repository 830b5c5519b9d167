/*
 * Builds the concrete checkout binding in three steps. A static table maps each view id in
 * activity_checkout to a slot in a 54-entry array, mapBindings fills that array from the inflated
 * root, and the private constructor casts each slot into the matching field of
 * ActivityCheckoutBinding. Slot 0 is the root LinearLayout, and slot 1 is the included toolbar
 * binding, the only observed field. A long of dirty flags, read and written under the instance
 * lock, records whether a rebind is pending. executeBindings does nothing of its own besides
 * clearing those flags and rebinding the toolbar.
 */
package com.app.ahlan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Declares that the view in slot 0 includes toolbar_res_myaddresslist, whose binding goes in
    // slot 1; the 54 must match the array size that the public constructor passes to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(54);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_res_myaddresslist"},
            new int[] {1},
            new int[] {com.app.ahlan.R.layout.toolbar_res_myaddresslist});
    // Slots 2 to 53 follow in sequence, one per id. The constructor reads each slot back by these
    // numbers, for example restaurantName from slot 2 and buttonPayNow from slot 53, so this table
    // and the casts below must stay aligned.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.app.ahlan.R.id.restaurantName, 2);
    sViewsWithIds.put(com.app.ahlan.R.id.prod_list_recycler_view, 3);
    sViewsWithIds.put(com.app.ahlan.R.id.relativeCutlery, 4);
    sViewsWithIds.put(com.app.ahlan.R.id.switchCutlery, 5);
    sViewsWithIds.put(com.app.ahlan.R.id.relativeInstruction, 6);
    sViewsWithIds.put(com.app.ahlan.R.id.del_instruction, 7);
    sViewsWithIds.put(com.app.ahlan.R.id.imageViewInstruction, 8);
    sViewsWithIds.put(com.app.ahlan.R.id.couponView, 9);
    sViewsWithIds.put(com.app.ahlan.R.id.relativeLayoutCoupon, 10);
    sViewsWithIds.put(com.app.ahlan.R.id.textViewCouponTitle, 11);
    sViewsWithIds.put(com.app.ahlan.R.id.textViewAvailableCoupon, 12);
    sViewsWithIds.put(com.app.ahlan.R.id.editTextCouponCode, 13);
    sViewsWithIds.put(com.app.ahlan.R.id.buttonApplyCoupon, 14);
    sViewsWithIds.put(com.app.ahlan.R.id.recycler_view_payment_methods, 15);
    sViewsWithIds.put(com.app.ahlan.R.id.imageViewDebitCard, 16);
    sViewsWithIds.put(com.app.ahlan.R.id.imageViewDebit, 17);
    sViewsWithIds.put(com.app.ahlan.R.id.imageViewCreditCard, 18);
    sViewsWithIds.put(com.app.ahlan.R.id.imageViewCredit, 19);
    sViewsWithIds.put(com.app.ahlan.R.id.ccName, 20);
    sViewsWithIds.put(com.app.ahlan.R.id.codLayout, 21);
    sViewsWithIds.put(com.app.ahlan.R.id.imageViewCOD, 22);
    sViewsWithIds.put(com.app.ahlan.R.id.imageViewcash, 23);
    sViewsWithIds.put(com.app.ahlan.R.id.cashOnDelivery, 24);
    sViewsWithIds.put(com.app.ahlan.R.id.UILabel4, 25);
    sViewsWithIds.put(com.app.ahlan.R.id.UILabel5, 26);
    sViewsWithIds.put(com.app.ahlan.R.id.ssl, 27);
    sViewsWithIds.put(com.app.ahlan.R.id.textViewAvailableCredit, 28);
    sViewsWithIds.put(com.app.ahlan.R.id.discountsRecyclerView, 29);
    sViewsWithIds.put(com.app.ahlan.R.id.noAhlanCredit, 30);
    sViewsWithIds.put(com.app.ahlan.R.id.sub_total_txt, 31);
    sViewsWithIds.put(com.app.ahlan.R.id.rowAhlanCredit, 32);
    sViewsWithIds.put(com.app.ahlan.R.id.textViewAhlanCredit, 33);
    sViewsWithIds.put(com.app.ahlan.R.id.tableDeliveryChargeRow, 34);
    sViewsWithIds.put(com.app.ahlan.R.id.delivery_charges_txt, 35);
    sViewsWithIds.put(com.app.ahlan.R.id.rowAhlanDiscount, 36);
    sViewsWithIds.put(com.app.ahlan.R.id.textViewAhlanDiscount, 37);
    sViewsWithIds.put(com.app.ahlan.R.id.grand_total_txt, 38);
    sViewsWithIds.put(com.app.ahlan.R.id.textTerms, 39);
    sViewsWithIds.put(com.app.ahlan.R.id.textViewTerms, 40);
    sViewsWithIds.put(com.app.ahlan.R.id.proceed_payment_but, 41);
    sViewsWithIds.put(com.app.ahlan.R.id.relativeCreditCard, 42);
    sViewsWithIds.put(com.app.ahlan.R.id.imageCardBackground, 43);
    sViewsWithIds.put(com.app.ahlan.R.id.editTextCardNumber, 44);
    sViewsWithIds.put(com.app.ahlan.R.id.editTextExpireDay, 45);
    sViewsWithIds.put(com.app.ahlan.R.id.buttonMonth, 46);
    sViewsWithIds.put(com.app.ahlan.R.id.editTextCVV, 47);
    sViewsWithIds.put(com.app.ahlan.R.id.textViewTotalPrice, 48);
    sViewsWithIds.put(com.app.ahlan.R.id.switchSaveMyCard, 49);
    sViewsWithIds.put(com.app.ahlan.R.id.textViewCreditCardTermsConditions, 50);
    sViewsWithIds.put(com.app.ahlan.R.id.my_cart_add_more_check_out_layout, 51);
    sViewsWithIds.put(com.app.ahlan.R.id.buttonCancel, 52);
    sViewsWithIds.put(com.app.ahlan.R.id.buttonPayNow, 53);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings walks root and returns an Object[54] holding each view found at its slot, plus the
   * included binding at slot 1, which the private constructor then unpacks.
   */
  public ActivityCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
  }
  private ActivityCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument 1 is the number of observed fields and matches local field 0 in onFieldChange.
    // The casts follow the parameter order of ActivityCheckoutBinding's constructor, not slot
    // order.
    super(bindingComponent, root, 1
      , (com.app.ahlan.customControls.UILabel) bindings[25]
      , (com.app.ahlan.customControls.UILabel) bindings[26]
      , (com.app.ahlan.customControls.UIButton) bindings[14]
      , (com.app.ahlan.customControls.UIButton) bindings[52]
      , (com.app.ahlan.customControls.UIButton) bindings[46]
      , (com.app.ahlan.customControls.UIButton) bindings[53]
      , (com.app.ahlan.customControls.UILabel) bindings[24]
      , (com.app.ahlan.customControls.UILabel) bindings[20]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.EditText) bindings[7]
      , (com.app.ahlan.customControls.UILabel) bindings[35]
      , (androidx.recyclerview.widget.RecyclerView) bindings[29]
      , (com.app.ahlan.customControls.UITextField) bindings[47]
      , (com.app.ahlan.customControls.UITextField) bindings[44]
      , (com.app.ahlan.customControls.UITextField) bindings[13]
      , (com.app.ahlan.customControls.UITextField) bindings[45]
      , (com.app.ahlan.customControls.UILabel) bindings[38]
      , (android.widget.ImageView) bindings[43]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.LinearLayout) bindings[51]
      , (com.app.ahlan.customControls.UILabel) bindings[30]
      , (com.app.ahlan.customControls.UIButton) bindings[41]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[15]
      , (android.widget.RelativeLayout) bindings[42]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.RelativeLayout) bindings[10]
      , (com.app.ahlan.customControls.UILabel) bindings[2]
      , (android.widget.TableRow) bindings[32]
      , (android.widget.TableRow) bindings[36]
      , (com.app.ahlan.customControls.UILabel) bindings[27]
      , (com.app.ahlan.customControls.UILabel) bindings[31]
      , (androidx.appcompat.widget.SwitchCompat) bindings[5]
      , (androidx.appcompat.widget.SwitchCompat) bindings[49]
      , (android.widget.TableRow) bindings[34]
      , (android.widget.RelativeLayout) bindings[39]
      , (com.app.ahlan.customControls.UILabel) bindings[33]
      , (com.app.ahlan.customControls.UILabel) bindings[37]
      , (com.app.ahlan.customControls.UILabel) bindings[12]
      , (com.app.ahlan.customControls.UILabel) bindings[28]
      , (com.app.ahlan.customControls.UILabel) bindings[11]
      , (com.app.ahlan.customControls.UILabel) bindings[50]
      , (com.app.ahlan.customControls.UILabel) bindings[40]
      , (com.app.ahlan.customControls.UILabel) bindings[48]
      , (com.app.ahlan.databinding.ToolbarResMyaddresslistBinding) bindings[1]
      );
    // Slot 0 is the root LinearLayout, kept privately rather than exposed as a public field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering the toolbar as a contained binding lets it be executed and checked for pending
    // work together with this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Marks everything dirty so the first scheduled pass binds the toolbar; after this call
    // mDirtyFlags is 0x2 rather than its all-ones initial value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is set only by a full invalidation and is distinct from 0x1, which onChangeToolbar
        // sets; any non-zero value makes hasPendingBindings report true.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    // Asks for a pass to be scheduled instead of binding immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This binding's own flags are checked under the lock first, and the toolbar is asked only if
    // they are zero. Example: right after construction the flags are 0x2, so true is returned
    // without consulting the toolbar.
    synchronized(this) {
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
    // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
    // Local field 0 is the toolbar binding, the only observed field; any other id returns false
    // and requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.app.ahlan.databinding.ToolbarResMyaddresslistBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.app.ahlan.databinding.ToolbarResMyaddresslistBinding Toolbar, int fieldId) {
    // Only fieldId 0 marks this binding dirty and returns true; other toolbar field ids are
    // ignored here. Example: flags of 0 become 0x1, so hasPendingBindings reports true until the
    // next executeBindings.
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
      // The flags are cleared before the toolbar is rebound, so a change that arrives while the
      // toolbar executes sets a bit again and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored: any id and value are ignored and true is returned.
    return true;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
