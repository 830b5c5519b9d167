/*
 * Holds typed, final references to the views of the activity_checkout layout and to the binding of
 * its included toolbar, so checkout code can reach each widget directly. The static inflate and
 * bind factories all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_checkout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract: ActivityCheckoutBindingImpl
 * locates the views and hands them to the protected constructor, which only stores them. Every
 * field is final, so a binding stays tied to the one view tree it was built from.
 */
package com.app.ahlan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.R;
import com.app.ahlan.customControls.UIButton;
import com.app.ahlan.customControls.UILabel;
import com.app.ahlan.customControls.UITextField;

public abstract class ActivityCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final UILabel UILabel4;

  @NonNull
  public final UILabel UILabel5;

  @NonNull
  public final LinearLayout codLayout;

  /**
   * Not a View but the binding of the included toolbar_res_myaddresslist layout. The Impl takes it
   * from bindings slot 1, registers it as a contained binding and forwards invalidation, pending
   * checks and the lifecycle owner to it.
   */
  @NonNull
  public final ToolbarResMyaddresslistBinding toolbar;

  @NonNull
  public final UILabel cashOnDelivery;

  @NonNull
  public final UILabel ccName;

  @NonNull
  public final UITextField editTextCouponCode;

  @NonNull
  public final UILabel deliveryChargesTxt;

  /**
   * Filled from the view with id del_instruction (slot 7) and typed as a plain EditText, unlike
   * the UITextField inputs for the coupon code and card fields.
   */
  @NonNull
  public final EditText delInstruction;

  @NonNull
  public final TableRow tableDeliveryChargeRow;

  @NonNull
  public final UIButton buttonMonth;

  @NonNull
  public final UIButton buttonApplyCoupon;

  @NonNull
  public final UILabel noAhlanCredit;

  /**
   * Filled from id recycler_view_payment_methods (slot 15); it is one of three RecyclerViews here,
   * alongside discountsRecyclerView (slot 29) and prodListRecyclerView (slot 3).
   */
  @NonNull
  public final RecyclerView recyclerViewPaymentMethods;

  @NonNull
  public final RelativeLayout couponView;

  @NonNull
  public final UITextField editTextCVV;

  @NonNull
  public final UILabel textViewCouponTitle;

  @NonNull
  public final ImageView imageViewDebitCard;

  @NonNull
  public final RelativeLayout textTerms;

  @NonNull
  public final RecyclerView discountsRecyclerView;

  @NonNull
  public final UILabel textViewAvailableCredit;

  @NonNull
  public final UILabel grandTotalTxt;

  @NonNull
  public final UITextField editTextCardNumber;

  @NonNull
  public final UILabel textViewCreditCardTermsConditions;

  @NonNull
  public final RelativeLayout relativeCreditCard;

  @NonNull
  public final ImageView imageViewCOD;

  @NonNull
  public final ImageView imageCardBackground;

  @NonNull
  public final UIButton buttonPayNow;

  @NonNull
  public final SwitchCompat switchSaveMyCard;

  @NonNull
  public final ImageView imageViewcash;

  @NonNull
  public final RelativeLayout relativeCutlery;

  @NonNull
  public final UILabel textViewTerms;

  /**
   * The totals labels come from snake-case ids rather than ids equal to their field names:
   * sub_total_txt (slot 31), delivery_charges_txt (slot 35) and grand_total_txt (slot 38).
   */
  @NonNull
  public final UILabel subTotalTxt;

  @NonNull
  public final RelativeLayout relativeLayoutCoupon;

  @NonNull
  public final ImageView imageViewDebit;

  @NonNull
  public final UITextField editTextExpireDay;

  @NonNull
  public final UILabel textViewAhlanCredit;

  @NonNull
  public final ImageView imageViewCredit;

  @NonNull
  public final TableRow rowAhlanDiscount;

  @NonNull
  public final UIButton buttonCancel;

  @NonNull
  public final RecyclerView prodListRecyclerView;

  @NonNull
  public final UILabel textViewTotalPrice;

  @NonNull
  public final RelativeLayout relativeInstruction;

  @NonNull
  public final UILabel textViewAvailableCoupon;

  @NonNull
  public final SwitchCompat switchCutlery;

  @NonNull
  public final ImageView imageViewCreditCard;

  /**
   * A TableRow from slot 32, exposed separately from the textViewAhlanCredit label in slot 33;
   * rowAhlanDiscount (36) and tableDeliveryChargeRow (34) follow the same split between row and
   * label.
   */
  @NonNull
  public final TableRow rowAhlanCredit;

  @NonNull
  public final UILabel restaurantName;

  /**
   * Filled from id proceed_payment_but (slot 41), while buttonApplyCoupon, buttonMonth,
   * buttonCancel and buttonPayNow use ids equal to their field names.
   */
  @NonNull
  public final UIButton proceedPaymentBut;

  @NonNull
  public final UILabel ssl;

  @NonNull
  public final UILabel textViewAhlanDiscount;

  @NonNull
  public final LinearLayout myCartAddMoreCheckOutLayout;

  @NonNull
  public final ImageView imageViewInstruction;

  /**
   * Stores the views exactly as passed. The parameters run in a different order from the field
   * declarations, roughly alphabetical with toolbar last, and the Impl passes its casts in that
   * same order. Many parameters share a type, such as the many UILabels, so swapping two arguments
   * still compiles yet points a field at the wrong view.
   */
  protected ActivityCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UILabel UILabel4, UILabel UILabel5, UIButton buttonApplyCoupon, UIButton buttonCancel,
      UIButton buttonMonth, UIButton buttonPayNow, UILabel cashOnDelivery, UILabel ccName,
      LinearLayout codLayout, RelativeLayout couponView, EditText delInstruction,
      UILabel deliveryChargesTxt, RecyclerView discountsRecyclerView, UITextField editTextCVV,
      UITextField editTextCardNumber, UITextField editTextCouponCode, UITextField editTextExpireDay,
      UILabel grandTotalTxt, ImageView imageCardBackground, ImageView imageViewCOD,
      ImageView imageViewCredit, ImageView imageViewCreditCard, ImageView imageViewDebit,
      ImageView imageViewDebitCard, ImageView imageViewInstruction, ImageView imageViewcash,
      LinearLayout myCartAddMoreCheckOutLayout, UILabel noAhlanCredit, UIButton proceedPaymentBut,
      RecyclerView prodListRecyclerView, RecyclerView recyclerViewPaymentMethods,
      RelativeLayout relativeCreditCard, RelativeLayout relativeCutlery,
      RelativeLayout relativeInstruction, RelativeLayout relativeLayoutCoupon,
      UILabel restaurantName, TableRow rowAhlanCredit, TableRow rowAhlanDiscount, UILabel ssl,
      UILabel subTotalTxt, SwitchCompat switchCutlery, SwitchCompat switchSaveMyCard,
      TableRow tableDeliveryChargeRow, RelativeLayout textTerms, UILabel textViewAhlanCredit,
      UILabel textViewAhlanDiscount, UILabel textViewAvailableCoupon,
      UILabel textViewAvailableCredit, UILabel textViewCouponTitle,
      UILabel textViewCreditCardTermsConditions, UILabel textViewTerms, UILabel textViewTotalPrice,
      ToolbarResMyaddresslistBinding toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; the
    // Impl passes 1, the single slot used for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.UILabel4 = UILabel4;
    this.UILabel5 = UILabel5;
    this.codLayout = codLayout;
    this.toolbar = toolbar;
    this.cashOnDelivery = cashOnDelivery;
    this.ccName = ccName;
    this.editTextCouponCode = editTextCouponCode;
    this.deliveryChargesTxt = deliveryChargesTxt;
    this.delInstruction = delInstruction;
    this.tableDeliveryChargeRow = tableDeliveryChargeRow;
    this.buttonMonth = buttonMonth;
    this.buttonApplyCoupon = buttonApplyCoupon;
    this.noAhlanCredit = noAhlanCredit;
    this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
    this.couponView = couponView;
    this.editTextCVV = editTextCVV;
    this.textViewCouponTitle = textViewCouponTitle;
    this.imageViewDebitCard = imageViewDebitCard;
    this.textTerms = textTerms;
    this.discountsRecyclerView = discountsRecyclerView;
    this.textViewAvailableCredit = textViewAvailableCredit;
    this.grandTotalTxt = grandTotalTxt;
    this.editTextCardNumber = editTextCardNumber;
    this.textViewCreditCardTermsConditions = textViewCreditCardTermsConditions;
    this.relativeCreditCard = relativeCreditCard;
    this.imageViewCOD = imageViewCOD;
    this.imageCardBackground = imageCardBackground;
    this.buttonPayNow = buttonPayNow;
    this.switchSaveMyCard = switchSaveMyCard;
    this.imageViewcash = imageViewcash;
    this.relativeCutlery = relativeCutlery;
    this.textViewTerms = textViewTerms;
    this.subTotalTxt = subTotalTxt;
    this.relativeLayoutCoupon = relativeLayoutCoupon;
    this.imageViewDebit = imageViewDebit;
    this.editTextExpireDay = editTextExpireDay;
    this.textViewAhlanCredit = textViewAhlanCredit;
    this.imageViewCredit = imageViewCredit;
    this.rowAhlanDiscount = rowAhlanDiscount;
    this.buttonCancel = buttonCancel;
    this.prodListRecyclerView = prodListRecyclerView;
    this.textViewTotalPrice = textViewTotalPrice;
    this.relativeInstruction = relativeInstruction;
    this.textViewAvailableCoupon = textViewAvailableCoupon;
    this.switchCutlery = switchCutlery;
    this.imageViewCreditCard = imageViewCreditCard;
    this.rowAhlanCredit = rowAhlanCredit;
    this.restaurantName = restaurantName;
    this.proceedPaymentBut = proceedPaymentBut;
    this.ssl = ssl;
    this.textViewAhlanDiscount = textViewAhlanDiscount;
    this.myCartAddMoreCheckOutLayout = myCartAddMoreCheckOutLayout;
    this.imageViewInstruction = imageViewInstruction;
  }

  /**
   * Inflates R.layout.activity_checkout under root using the default DataBindingComponent. With
   * attachToRoot true the new tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and give DataBindingComponent class as a parameter in generated Binding classes.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type. Every factory here passes the same layout constant,
    // so each one yields a binding for activity_checkout.
    return ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, R.layout.activity_checkout, root, attachToRoot, component);
  }

  /**
   * Variant for a detached tree: there is no parent and no attachment, so the caller must add
   * getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and give DataBindingComponent class as a parameter in generated Binding classes.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, R.layout.activity_checkout, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one. The view must be the root of an
   * activity_checkout tree, because the layout id passed on is fixed.
   */
  public static ActivityCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and give DataBindingComponent class as a parameter in generated Binding classes.
   */
  @Deprecated
  public static ActivityCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this type.
    return (ActivityCheckoutBinding)bind(component, view, R.layout.activity_checkout);
  }
}
