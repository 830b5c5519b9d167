/*
 * Holds final references to the views of the activity_order_failed layout and to the binding of
 * its included toolbar_with_title layout. The static factories pass R.layout.activity_order_failed
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given. ActivityOrderFailedBindingImpl
 * finds the views and supplies them through the protected constructor.
 */
package com.app.ahlan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ahlan.R;
import com.app.ahlan.customControls.UIButton;
import com.app.ahlan.customControls.UILabel;

public abstract class ActivityOrderFailedBinding extends ViewDataBinding {
  @NonNull
  public final UIButton buttonViewTryAgain;

  /**
   * The three order_conf labels come from ids order_conf_delivery_pay_type (slot 7),
   * order_conf_order_id (slot 5) and order_conf_tot (slot 6), not from ids equal to the field
   * names.
   */
  @NonNull
  public final UILabel orderConfDeliveryPayType;

  @NonNull
  public final UILabel orderConfOrderId;

  @NonNull
  public final UILabel orderConfTot;

  @NonNull
  public final ImageView paymentStatus;

  /**
   * Binding of the included toolbar_with_title layout, taken from slot 1; the Impl forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbar;

  @NonNull
  public final UILabel textViewRestaurantTitle;

  @NonNull
  public final UILabel textViewTitle;

  /**
   * The parameters follow a different order from the fields, with toolbar last. Five are UILabels,
   * so a swapped pair in the Impl's call still compiles but wires the wrong label.
   */
  protected ActivityOrderFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton buttonViewTryAgain, UILabel orderConfDeliveryPayType, UILabel orderConfOrderId,
      UILabel orderConfTot, ImageView paymentStatus, UILabel textViewRestaurantTitle,
      UILabel textViewTitle, ToolbarWithTitleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonViewTryAgain = buttonViewTryAgain;
    this.orderConfDeliveryPayType = orderConfDeliveryPayType;
    this.orderConfOrderId = orderConfOrderId;
    this.orderConfTot = orderConfTot;
    this.paymentStatus = paymentStatus;
    this.toolbar = toolbar;
    this.textViewRestaurantTitle = textViewRestaurantTitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ActivityOrderFailedBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityOrderFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the other factories. Each one targets activity_order_failed, so the inflated
    // tree matches this binding's fields.
    return ViewDataBinding.<ActivityOrderFailedBinding>inflateInternal(inflater, R.layout.activity_order_failed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and give DataBindingComponent class as a parameter in generated Binding classes.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityOrderFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree stays detached until the caller adds
    // getRoot() somewhere.
    return ViewDataBinding.<ActivityOrderFailedBinding>inflateInternal(inflater, R.layout.activity_order_failed, null, false, component);
  }

  public static ActivityOrderFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution
   * and give DataBindingComponent class as a parameter in generated Binding classes.
   */
  @Deprecated
  public static ActivityOrderFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast.
    return (ActivityOrderFailedBinding)bind(component, view, R.layout.activity_order_failed);
  }
}
