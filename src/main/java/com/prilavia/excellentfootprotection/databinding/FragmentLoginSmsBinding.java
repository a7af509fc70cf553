/*
 * Holds typed references to the fourteen views of the SMS login layout plus a bindable
 * UserObservable, and offers static entry points that either inflate fragment_login_sms or wrap a
 * view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id and casts the result to this type.
 * The model is assigned through the abstract setUo, which a subclass implements to schedule a
 * rebind, while getUo only reads the stored field.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.ui.login.UserObservable;

public abstract class FragmentLoginSmsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountPwdLogin;

  @NonNull
  public final CheckBox agreeRadioButton;

  @NonNull
  public final ImageFilterView btnCancel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button sendSms;

  @NonNull
  public final TextView switchForgetPassword;

  @NonNull
  public final TextView switchLoginOnePass;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final EditText username;

  @Bindable
  protected UserObservable mUo;

  /**
   * Views arrive already located and cast by the subclass, in this fixed order; _localFieldCount
   * tells the base class how many observed fields it must track.
   */
  protected FragmentLoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountPwdLogin, CheckBox agreeRadioButton, ImageFilterView btnCancel,
      ConstraintLayout container, ImageView imageView, LinearLayoutCompat linearLayoutCompat,
      ProgressBar loading, Button login, EditText password, Button sendSms,
      TextView switchForgetPassword, TextView switchLoginOnePass, TextView textView3,
      EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPwdLogin = accountPwdLogin;
    this.agreeRadioButton = agreeRadioButton;
    this.btnCancel = btnCancel;
    this.container = container;
    this.imageView = imageView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.loading = loading;
    this.login = login;
    this.password = password;
    this.sendSms = sendSms;
    this.switchForgetPassword = switchForgetPassword;
    this.switchLoginOnePass = switchLoginOnePass;
    this.textView3 = textView3;
    this.username = username;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views change when
   * pending bindings run, not inside this call.
   */
  public abstract void setUo(@Nullable UserObservable uo);

  @Nullable
  public UserObservable getUo() {
    return mUo;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the inflated layout is added
   * to root, so root must then be non-null.
   */
  @NonNull
  public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component straight to inflateInternal; the other three-argument overload
   * only supplies the default component and lands here.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginSmsBinding>inflateInternal(inflater, R.layout.fragment_login_sms, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and parent layout params are not
   * applied.
   */
  @NonNull
  public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginSmsBinding>inflateInternal(inflater, R.layout.fragment_login_sms, null, false, component);
  }

  /**
   * The view must be the root of a fragment_login_sms hierarchy, since the lookup is keyed by that
   * layout id.
   */
  @NonNull
  public static FragmentLoginSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginSmsBinding)bind(component, view, R.layout.fragment_login_sms);
  }
}
