/*
 * Holds the views of the toolbar_menu_res_list layout as typed public final fields: the Toolbar
 * root, a RelativeLayout, two labels, two ImageViews and an ImageBadgeView. A subclass finds the
 * views and passes them to the protected constructor. The static inflate and bind methods either
 * inflate toolbar_menu_res_list or wrap a view already inflated from it.
 */
package com.app.ahlan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ahlan.R;
import com.app.ahlan.customControls.UILabel;

import ru.nikartm.support.ImageBadgeView;

public abstract class ToolbarMenuResListBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken by the subclass from slot 0, and therefore the view that bind
   * expects.
   */
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final UILabel deliveryType;

  @NonNull
  public final ImageBadgeView imageViewBag;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final UILabel menuRestTitleTxt;

  /**
   * Despite its name this is a RelativeLayout, not the Toolbar; the Toolbar is actionBar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Parameters come in alphabetical order of the field names. deliveryType and menuRestTitleTxt
   * are both UILabel, and imageViewClose and imageViewFilter are both ImageView, so swapping
   * either pair compiles but binds the wrong views.
   */
  protected ToolbarMenuResListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, UILabel deliveryType, ImageBadgeView imageViewBag, ImageView imageViewClose,
      ImageView imageViewFilter, UILabel menuRestTitleTxt, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.deliveryType = deliveryType;
    this.imageViewBag = imageViewBag;
    this.imageViewClose = imageViewClose;
    this.imageViewFilter = imageViewFilter;
    this.menuRestTitleTxt = menuRestTitleTxt;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarMenuResListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarMenuResListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ToolbarMenuResListBinding>inflateInternal(inflater, R.layout.toolbar_menu_res_list, parent, attachToParent, component);
  }

  @NonNull
  public static ToolbarMenuResListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the Toolbar root is returned unattached and without parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarMenuResListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarMenuResListBinding>inflateInternal(inflater, R.layout.toolbar_menu_res_list, null, false, component);
  }

  /**
   * The view passed in must be the Toolbar root of a toolbar_menu_res_list inflation.
   */
  public static ToolbarMenuResListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarMenuResListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarMenuResListBinding)bind(component, view, R.layout.toolbar_menu_res_list);
  }
}
