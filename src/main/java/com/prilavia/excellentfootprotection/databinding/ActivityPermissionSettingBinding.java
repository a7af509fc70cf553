/*
 * Binds the activity_permission_setting layout for view binding: its ConstraintLayout root, the
 * battery advanced-setting button and the toolbar. inflate creates the view tree and hands it to
 * bind, which looks up each child by id and builds the binding only when both are found. A missing
 * child ends in a NullPointerException that names the missing id.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavia.excellentfootprotection.R;

public final class ActivityPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBatteryAdvSetting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor; instances come only from bind, after every view has been found.
   */
  private ActivityPermissionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBatteryAdvSetting, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBatteryAdvSetting = btnBatteryAdvSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached with the parent only supplying layout params; it is
    // added afterwards when asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_battery_adv_setting;
      Button btnBatteryAdvSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnBatteryAdvSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view whose root is a different type fails with
      // a ClassCastException here.
      return new ActivityPermissionSettingBinding((ConstraintLayout) rootView, btnBatteryAdvSetting,
          toolbar);
    }
    // id still holds the id that failed; for example, a missing toolbar puts the toolbar's
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
