/*
 * Gives typed access to the three views of the toolbar_with_title layout, which a concrete
 * subclass receives from the data-binding machinery. The inflate overloads create the layout and
 * return its binding, and can attach it to a parent. The bind overloads wrap a view that was
 * already inflated from that layout. Each overload without a component passes DataBindingUtil's
 * default component to the deprecated overload, which does the work.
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

/** Binding for the toolbar_with_title layout: the root Toolbar, a back image and a title. */
public abstract class ToolbarWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final UILabel textViewTitle;

  /**
   * Subclasses pass in the views found in the layout, and because the fields are final these views
   * stay fixed for the life of the binding.
   */
  protected ToolbarWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, ImageView imageViewBack, UILabel textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.imageViewBack = imageViewBack;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ToolbarWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new root is added to parent. With false, parent only supplies
    // layout parameters, and the caller adds the root later.
    return ViewDataBinding.<ToolbarWithTitleBinding>inflateInternal(inflater, R.layout.toolbar_with_title, parent, attachToParent, component);
  }

  @NonNull
  public static ToolbarWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ToolbarWithTitleBinding>inflateInternal(inflater, R.layout.toolbar_with_title, null, false, component);
  }

  /**
   * Use this only on a view inflated from toolbar_with_title, because the result is cast to this
   * binding type.
   */
  public static ToolbarWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarWithTitleBinding)bind(component, view, R.layout.toolbar_with_title);
  }
}
