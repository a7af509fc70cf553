/*
 * Binds the activity_realtime layout for view binding: its ConstraintLayout root, a left and a
 * right RichPathView, a MaterialToolbar and two alert TextViews. inflate creates the view tree and
 * hands it to bind, which finds the five children in a fixed order. The binding is built only when
 * all five exist; otherwise a NullPointerException names the first id not found.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.R;

public final class ActivityRealtimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Left-side RichPathView, paired with rpRealtimeRight; both are required for bind to succeed.
   */
  @NonNull
  public final RichPathView rpRealtimeLeft;

  @NonNull
  public final RichPathView rpRealtimeRight;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Alert text shown for the left side, matched by tvRightAlertContent for the right.
   */
  @NonNull
  public final TextView tvLeftAlertContent;

  @NonNull
  public final TextView tvRightAlertContent;

  /**
   * Private constructor; instances come only from bind, which supplies all five views non-null.
   */
  private ActivityRealtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichPathView rpRealtimeLeft, @NonNull RichPathView rpRealtimeRight,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvLeftAlertContent,
      @NonNull TextView tvRightAlertContent) {
    this.rootView = rootView;
    this.rpRealtimeLeft = rpRealtimeLeft;
    this.rpRealtimeRight = rpRealtimeRight;
    this.toolbar = toolbar;
    this.tvLeftAlertContent = tvLeftAlertContent;
    this.tvRightAlertContent = tvRightAlertContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.activity_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out to the error path with id set to that
    // view.
    missingId: {
      // Lookups run in this order, so when several views are missing, the message names the
      // earliest one in this sequence.
      id = R.id.rp_realtime_left;
      RichPathView rpRealtimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (rpRealtimeLeft == null) {
        break missingId;
      }

      id = R.id.rp_realtime_right;
      RichPathView rpRealtimeRight = ViewBindings.findChildViewById(rootView, id);
      if (rpRealtimeRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_left_alert_content;
      TextView tvLeftAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAlertContent == null) {
        break missingId;
      }

      id = R.id.tv_right_alert_content;
      TextView tvRightAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAlertContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityRealtimeBinding((ConstraintLayout) rootView, rpRealtimeLeft,
          rpRealtimeRight, toolbar, tvLeftAlertContent, tvRightAlertContent);
    }
    // id names the view whose lookup failed. For example, if only tv_right_alert_content is
    // missing, that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
