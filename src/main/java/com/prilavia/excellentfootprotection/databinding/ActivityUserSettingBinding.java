/*
 * Binds the activity_user_setting layout: its ConstraintLayout root plus a RecyclerView and a
 * Toolbar, both found by ID in bind. The inflate overloads load the layout and hand it to bind,
 * and the private constructor is reached only after both lookups succeed, so neither public field
 * is ever null.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavia.excellentfootprotection.R;

public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUserSettingItemList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUserSettingItemList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvUserSettingItemList = rvUserSettingItemList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; it is attached only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_user_setting_item_list;
      RecyclerView rvUserSettingItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserSettingItemList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, rvUserSettingItemList,
          toolbar);
    }
    // id still holds the failed lookup, either rv_user_setting_item_list or toolbar, whose
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
