/*
 * Declares the data-binding class for the fragment_login layout: twelve view references and a
 * bindable UserObservable variable, mUo. It extends ViewDataBinding, so inflation and binding go
 * through that class's inflateInternal and bind helpers with the layout ID R.layout.fragment_login
 * instead of manual lookups. The class is abstract and setUo has no body here, so storing the
 * variable and updating the views falls to a concrete subclass, while getUo only reads the stored
 * field. Each non-deprecated factory passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.ui.login.UserObservable;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeRadioButton;

  @NonNull
  public final ImageFilterView btnCancel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView smsLogin;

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

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeRadioButton, ImageFilterView btnCancel, ConstraintLayout container,
      ImageView imageView, ProgressBar loading, Button login, EditText password, TextView smsLogin,
      TextView switchForgetPassword, TextView switchLoginOnePass, TextView textView3,
      EditText username) {
    // _localFieldCount tells ViewDataBinding how many observable slots this binding tracks; the
    // view arguments are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeRadioButton = agreeRadioButton;
    this.btnCancel = btnCancel;
    this.container = container;
    this.imageView = imageView;
    this.loading = loading;
    this.login = login;
    this.password = password;
    this.smsLogin = smsLogin;
    this.switchForgetPassword = switchForgetPassword;
    this.switchLoginOnePass = switchLoginOnePass;
    this.textView3 = textView3;
    this.username = username;
  }

  public abstract void setUo(@Nullable UserObservable uo);

  @Nullable
  public UserObservable getUo() {
    // Returns null until a value has been set.
    return mUo;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through; when attachToRoot is true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which binding class is created for view; the cast relies on that class
    // extending FragmentLoginBinding.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
