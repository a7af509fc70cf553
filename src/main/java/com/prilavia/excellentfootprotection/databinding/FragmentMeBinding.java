/*
 * Holds typed references to the 21 views of fragment_me: a user info card, a device card with
 * empty and existing-device panels, a connection status text and rows of LinearLayoutCompat
 * buttons. No binding variables are declared, so the class only gives access to views. The inflate
 * and bind overloads all pass R.layout.fragment_me to ViewDataBinding and cast the result, using
 * the default DataBindingComponent unless the caller supplies one.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilavia.excellentfootprotection.R;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final CardView addDevice;

  @NonNull
  public final LinearLayoutCompat btnAbout;

  @NonNull
  public final LinearLayoutCompat btnAccountSetting;

  @NonNull
  public final LinearLayoutCompat btnHelpFeedback;

  @NonNull
  public final LinearLayoutCompat btnPermissionSetting;

  @NonNull
  public final LinearLayoutCompat btnRealtime;

  @NonNull
  public final LinearLayoutCompat btnReport;

  @NonNull
  public final LinearLayoutCompat btnSportAlertStatics;

  @NonNull
  public final Button btnUnbindingDevice;

  @NonNull
  public final LinearLayoutCompat btnUsage;

  @NonNull
  public final LinearLayoutCompat btnUserPrivacy;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView editUserInfo;

  @NonNull
  public final LinearLayoutCompat existDeviceContent;

  @NonNull
  public final LinearLayoutCompat llEmptyDevice;

  @NonNull
  public final CardView mine;

  @NonNull
  public final CardView setting;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final CardView userinfoDiv;

  @NonNull
  public final TextView username;

  /**
   * Several parameters share the LinearLayoutCompat type, so a swapped argument in the subclass's
   * call would still compile but would wire the wrong row to a field.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addDevice, LinearLayoutCompat btnAbout, LinearLayoutCompat btnAccountSetting,
      LinearLayoutCompat btnHelpFeedback, LinearLayoutCompat btnPermissionSetting,
      LinearLayoutCompat btnRealtime, LinearLayoutCompat btnReport,
      LinearLayoutCompat btnSportAlertStatics, Button btnUnbindingDevice,
      LinearLayoutCompat btnUsage, LinearLayoutCompat btnUserPrivacy, TextView deviceName,
      TextView editUserInfo, LinearLayoutCompat existDeviceContent,
      LinearLayoutCompat llEmptyDevice, CardView mine, CardView setting,
      ShapeableImageView shapeableImageView, TextView tvConnectStatus, CardView userinfoDiv,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.btnAbout = btnAbout;
    this.btnAccountSetting = btnAccountSetting;
    this.btnHelpFeedback = btnHelpFeedback;
    this.btnPermissionSetting = btnPermissionSetting;
    this.btnRealtime = btnRealtime;
    this.btnReport = btnReport;
    this.btnSportAlertStatics = btnSportAlertStatics;
    this.btnUnbindingDevice = btnUnbindingDevice;
    this.btnUsage = btnUsage;
    this.btnUserPrivacy = btnUserPrivacy;
    this.deviceName = deviceName;
    this.editUserInfo = editUserInfo;
    this.existDeviceContent = existDeviceContent;
    this.llEmptyDevice = llEmptyDevice;
    this.mine = mine;
    this.setting = setting;
    this.shapeableImageView = shapeableImageView;
    this.tvConnectStatus = tvConnectStatus;
    this.userinfoDiv = userinfoDiv;
    this.username = username;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, so root must then be non-null.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component straight to inflateInternal; the three-argument overload only
   * supplies the default component and lands here.
   */
  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and parent layout params are not
   * applied.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * The view must be the root of a fragment_me hierarchy, since the lookup is keyed by that layout
   * id.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type for callers that pass their own component.
   */
  @NonNull
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
