/*
 * Declares the data binding for the user info form: its field rows, the text views, a commit
 * button and a toolbar, plus two bindable variables, an event handler and a view model. The class
 * is abstract. A concrete subclass implements the two setters, which store the variables and
 * refresh the bound views, while the getters here only return what was last stored. Every inflate
 * and bind overload ends in ViewDataBinding's shared machinery. The shorter overloads fill in
 * DataBindingUtil's default component, and the deprecated ones accept one explicitly.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.ui.userInfo.ListenerHandler;
import com.prilavia.excellentfootprotection.ui.userInfo.UserInfoViewModel;

public abstract class FragmentUserInfoFillingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout birthday;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout height;

  @NonNull
  public final ConstraintLayout nickname;

  @NonNull
  public final ConstraintLayout sex;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvbirth;

  @NonNull
  public final TextView tvheight;

  @NonNull
  public final TextView tvnickname;

  @NonNull
  public final TextView tvsex;

  @NonNull
  public final TextView tvweight;

  @NonNull
  public final ConstraintLayout weight;

  /**
   * Holds the value last passed to setEventHandler; it stays null until one is set.
   */
  @Bindable
  protected ListenerHandler mEventHandler;

  /**
   * Holds the value last passed to setViewmodel; it stays null until one is set.
   */
  @Bindable
  protected UserInfoViewModel mViewmodel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected FragmentUserInfoFillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout birthday, Button btnCommit, ConstraintLayout height, ConstraintLayout nickname,
      ConstraintLayout sex, Toolbar toolbar, TextView tvbirth, TextView tvheight,
      TextView tvnickname, TextView tvsex, TextView tvweight, ConstraintLayout weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthday = birthday;
    this.btnCommit = btnCommit;
    this.height = height;
    this.nickname = nickname;
    this.sex = sex;
    this.toolbar = toolbar;
    this.tvbirth = tvbirth;
    this.tvheight = tvheight;
    this.tvnickname = tvnickname;
    this.tvsex = tvsex;
    this.tvweight = tvweight;
    this.weight = weight;
  }

  /**
   * Implemented by the concrete subclass, which stores the handler in mEventHandler; null is
   * allowed.
   */
  public abstract void setEventHandler(@Nullable ListenerHandler eventHandler);

  @Nullable
  public ListenerHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewmodel(@Nullable UserInfoViewModel viewmodel);

  @Nullable
  public UserInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's default component so callers need not supply one.
   */
  @NonNull
  public static FragmentUserInfoFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_user_info_filling into root, attaching only when
    // attachToRoot is true, and binds the result through DataBindingUtil.
    return ViewDataBinding.<FragmentUserInfoFillingBinding>inflateInternal(inflater, R.layout.fragment_user_info_filling, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoFillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attach false, so the layout is created unparented.
    return ViewDataBinding.<FragmentUserInfoFillingBinding>inflateInternal(inflater, R.layout.fragment_user_info_filling, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  @NonNull
  public static FragmentUserInfoFillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoFillingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, so the cast narrows it to
    // this class for this layout's ID.
    return (FragmentUserInfoFillingBinding)bind(component, view, R.layout.fragment_user_info_filling);
  }
}
