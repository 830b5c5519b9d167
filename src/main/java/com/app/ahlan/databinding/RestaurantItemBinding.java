/*
 * Exposes the views of the restaurant_item layout as public final fields, each typed by its widget
 * class, so callers use them directly instead of looking them up by id. A subclass finds the views
 * and passes them to the protected constructor. The static inflate and bind methods produce that
 * subclass, either by inflating restaurant_item or by wrapping a view already inflated from it. No
 * data variables are declared here, so the binding acts purely as a holder of view references.
 */
package com.app.ahlan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ahlan.R;
import com.app.ahlan.customControls.UILabel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class RestaurantItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout ahlanCreditLayout;

  @NonNull
  public final UILabel arabicOpenTime;

  @NonNull
  public final androidx.cardview.widget.CardView cartView1;

  @NonNull
  public final android.widget.ImageView closedImage;

  @NonNull
  public final android.widget.LinearLayout closedTextView;

  @NonNull
  public final UILabel deliveryFeesText;

  @NonNull
  public final android.widget.ImageView deliveryTypeImage;

  @NonNull
  public final UILabel englishOpenTime;

  /**
   * A FlexboxLayout, which wraps its children onto further lines when they do not fit in one row.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexboxlayout;

  @NonNull
  public final android.widget.LinearLayout linearLayoutPrice;

  @NonNull
  public final UILabel minLabel;

  @NonNull
  public final UILabel offerValueText;

  @NonNull
  public final UILabel restaurantCuisinesName;

  @NonNull
  public final UILabel restaurantDeliveryMins;

  @NonNull
  public final android.widget.ImageView restaurantImage;

  @NonNull
  public final UILabel restaurantName;

  @NonNull
  public final UILabel textViewAhalnCreditTitle;

  @NonNull
  public final UILabel textViewOrderPriceTitle;

  @NonNull
  public final android.widget.LinearLayout timeLayout;

  @NonNull
  public final UILabel valueAhlanCredit;

  @NonNull
  public final UILabel valueDeliveryFees;

  @NonNull
  public final UILabel valueMinimumOrder;

  /**
   * Parameters follow the field names in alphabetical order, not the layout order, and many share
   * the UILabel type. Swapping two of them still compiles but leaves fields pointing at the wrong
   * labels.
   */
  protected RestaurantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ahlanCreditLayout, UILabel arabicOpenTime, CardView cartView1,
      ImageView closedImage, LinearLayout closedTextView, UILabel deliveryFeesText,
      ImageView deliveryTypeImage, UILabel englishOpenTime, FlexboxLayout flexboxlayout,
      LinearLayout linearLayoutPrice, UILabel minLabel, UILabel offerValueText,
      UILabel restaurantCuisinesName, UILabel restaurantDeliveryMins, ImageView restaurantImage,
      UILabel restaurantName, UILabel textViewAhalnCreditTitle, UILabel textViewOrderPriceTitle,
      LinearLayout timeLayout, UILabel valueAhlanCredit, UILabel valueDeliveryFees,
      UILabel valueMinimumOrder) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ahlanCreditLayout = ahlanCreditLayout;
    this.arabicOpenTime = arabicOpenTime;
    this.cartView1 = cartView1;
    this.closedImage = closedImage;
    this.closedTextView = closedTextView;
    this.deliveryFeesText = deliveryFeesText;
    this.deliveryTypeImage = deliveryTypeImage;
    this.englishOpenTime = englishOpenTime;
    this.flexboxlayout = flexboxlayout;
    this.linearLayoutPrice = linearLayoutPrice;
    this.minLabel = minLabel;
    this.offerValueText = offerValueText;
    this.restaurantCuisinesName = restaurantCuisinesName;
    this.restaurantDeliveryMins = restaurantDeliveryMins;
    this.restaurantImage = restaurantImage;
    this.restaurantName = restaurantName;
    this.textViewAhalnCreditTitle = textViewAhalnCreditTitle;
    this.textViewOrderPriceTitle = textViewOrderPriceTitle;
    this.timeLayout = timeLayout;
    this.valueAhlanCredit = valueAhlanCredit;
    this.valueDeliveryFees = valueDeliveryFees;
    this.valueMinimumOrder = valueMinimumOrder;
  }

  /**
   * Uses the default component from DataBindingUtil, which stays null unless one was registered.
   */
  @NonNull
  public static RestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates restaurant_item into parent when attachToParent is true; otherwise parent only
   * supplies layout params and the returned root is left unattached.
   */
  @NonNull
  @Deprecated
  public static RestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RestaurantItemBinding>inflateInternal(inflater, R.layout.restaurant_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params
   * until it is added to a container.
   */
  @NonNull
  public static RestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RestaurantItemBinding>inflateInternal(inflater, R.layout.restaurant_item, null, false, component);
  }

  /**
   * The view must be the root of a restaurant_item inflation, because the result is cast to this
   * type.
   */
  public static RestaurantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestaurantItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RestaurantItemBinding)bind(component, view, R.layout.restaurant_item);
  }
}
