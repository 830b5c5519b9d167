/*
 * Provides typed access to the toolbar_res_myaddresslist layout: a Toolbar root, two labels and
 * two ImageViews, each a public final field set once by the protected constructor. The static
 * inflate methods inflate the layout and return the concrete subclass. bind instead wraps a view
 * that was already inflated from it.
 */
package com.app.ahlan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ahlan.R;
import com.app.ahlan.customControls.UILabel;

public abstract class ToolbarResMyaddresslistBinding extends ViewDataBinding {
  /**
   * The layout's root view, which is the view bind must be given.
   */
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final UILabel deliveryType;

  @NonNull
  public final ImageView imageViewCart;

  @NonNull
  public final ImageView imageViewMenu;

  @NonNull
  public final UILabel menuRestTitleTxt;

  /**
   * Arguments follow alphabetical field order. deliveryType and menuRestTitleTxt share UILabel,
   * and imageViewCart and imageViewMenu share ImageView, so a swapped pair compiles but points
   * fields at the wrong views.
   */
  protected ToolbarResMyaddresslistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar actionBar, UILabel deliveryType, ImageView imageViewCart,
      ImageView imageViewMenu, UILabel menuRestTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.deliveryType = deliveryType;
    this.imageViewCart = imageViewCart;
    this.imageViewMenu = imageViewMenu;
    this.menuRestTitleTxt = menuRestTitleTxt;
  }

  @NonNull
  public static ToolbarResMyaddresslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the component from DataBindingUtil, which is null unless a default was registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarResMyaddresslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ToolbarResMyaddresslistBinding>inflateInternal(inflater, R.layout.toolbar_res_myaddresslist, parent, attachToParent, component);
  }

  @NonNull
  public static ToolbarResMyaddresslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarResMyaddresslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarResMyaddresslistBinding>inflateInternal(inflater, R.layout.toolbar_res_myaddresslist, null, false, component);
  }

  public static ToolbarResMyaddresslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarResMyaddresslistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being a root inflated from toolbar_res_myaddresslist.
    return (ToolbarResMyaddresslistBinding)bind(component, view, R.layout.toolbar_res_myaddresslist);
  }
}
