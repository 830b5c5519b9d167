/*
 * Declares the typed handle for the activity_order_tracking_list layout: a binding for an included
 * toolbar layout and a RecyclerView, each fixed when the binding is built. Callers get an instance
 * from the static inflate overloads, which inflate the layout and build the concrete subclass.
 * They can also use bind, which wraps a view already inflated from this layout.
 */
package com.app.ahlan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.R;

public abstract class ActivityOrderTrackingListBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included toolbar_with_title layout rather than a plain view, so its
   * views are reached through it.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbar;

  @NonNull
  public final RecyclerView trackingOrdersRecyclerView;

  /**
   * Only a subclass calls this, passing views it has already found; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ActivityOrderTrackingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarWithTitleBinding toolbar, RecyclerView trackingOrdersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.trackingOrdersRecyclerView = trackingOrdersRecyclerView;
  }

  @NonNull
  public static ActivityOrderTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderTrackingListBinding>inflateInternal(inflater, R.layout.activity_order_tracking_list, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root comes back detached and its layout attributes are not
   * turned into parent layout params.
   */
  @NonNull
  public static ActivityOrderTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderTrackingListBinding>inflateInternal(inflater, R.layout.activity_order_tracking_list, null, false, component);
  }

  /**
   * The view must be the root of an activity_order_tracking_list inflation, since the result is
   * cast to this type.
   */
  public static ActivityOrderTrackingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderTrackingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderTrackingListBinding)bind(component, view, R.layout.activity_order_tracking_list);
  }
}
