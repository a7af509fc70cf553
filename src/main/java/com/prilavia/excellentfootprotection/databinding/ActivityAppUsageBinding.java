/*
 * Declares the data-binding type for the activity_app_usage layout, with one bindable String,
 * networkImage, and static factories that inflate the layout or bind an existing view. The setter
 * is abstract; ActivityAppUsageBindingImpl stores the value and schedules the rebind that pushes
 * it into the view. Each overload without a component passes DataBindingUtil's default component
 * to the deprecated overload that takes one.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavia.excellentfootprotection.R;

public abstract class ActivityAppUsageBinding extends ViewDataBinding {
  @Bindable
  protected String mNetworkImage;

  protected ActivityAppUsageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value and request a rebind; a null value is allowed.
   */
  public abstract void setNetworkImage(@Nullable String networkImage);

  @Nullable
  public String getNetworkImage() {
    return mNetworkImage;
  }

  @NonNull
  public static ActivityAppUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_app_usage through the data-binding machinery, so the result is the
    // layout's binding subclass.
    return ViewDataBinding.<ActivityAppUsageBinding>inflateInternal(inflater, R.layout.activity_app_usage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root's layout params from a parent don't apply until
    // the caller adds it to one.
    return ViewDataBinding.<ActivityAppUsageBinding>inflateInternal(inflater, R.layout.activity_app_usage, null, false, component);
  }

  @NonNull
  public static ActivityAppUsageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppUsageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_app_usage; layout id and view must
    // match.
    return (ActivityAppUsageBinding)bind(component, view, R.layout.activity_app_usage);
  }
}
