/*
 * Declares the typed binding for the user_info_fragment layout, with one final field for each view
 * that has an id and the bindable event handler variable. Every static inflate and bind factory
 * leads to ViewDataBinding's inflateInternal or bind with this layout id, and that call builds the
 * concrete subclass. setEventHandler is abstract so the subclass can mark itself dirty and rebind
 * the click listeners whenever the handler changes.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class UserInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout birthday;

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
   * Holds the handler last passed to setEventHandler. It is null until a handler is set, and
   * getEventHandler returns it unchanged.
   */
  @Bindable
  protected ListenerHandler mEventHandler;

  /**
   * Takes the views the subclass has already located and stores them in the public fields.
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout birthday, ConstraintLayout height, ConstraintLayout nickname,
      ConstraintLayout sex, Toolbar toolbar, TextView tvbirth, TextView tvheight,
      TextView tvnickname, TextView tvsex, TextView tvweight, ConstraintLayout weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthday = birthday;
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
   * The implementation must store the handler in mEventHandler and schedule a rebind so the
   * clickable rows pick it up. Passing null removes their listeners.
   */
  public abstract void setEventHandler(@Nullable ListenerHandler eventHandler);

  @Nullable
  public ListenerHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. With attachToRoot true, the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, null, false, component);
  }

  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserInfoFragmentBinding)bind(component, view, R.layout.user_info_fragment);
  }
}
