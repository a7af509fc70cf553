/*
 * Binds the fragment_day layout: a ConstraintLayout root with a Button and two RichPathView views
 * resolved by ID. inflate loads R.layout.fragment_day and delegates to bind. bind looks up
 * btn_day, ic_left_foot and ic_right_foot in that order and either returns a binding holding all
 * three or throws a NullPointerException for the first one absent.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.R;

public final class FragmentDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDay;

  @NonNull
  public final RichPathView icLeftFoot;

  @NonNull
  public final RichPathView icRightFoot;

  private FragmentDayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDay,
      @NonNull RichPathView icLeftFoot, @NonNull RichPathView icRightFoot) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.icLeftFoot = icLeftFoot;
    this.icRightFoot = icRightFoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was not found, e.g.
    // R.id.ic_right_foot when only that one is missing.
    int id;
    missingId: {
      id = R.id.btn_day;
      Button btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.ic_left_foot;
      RichPathView icLeftFoot = ViewBindings.findChildViewById(rootView, id);
      if (icLeftFoot == null) {
        break missingId;
      }

      id = R.id.ic_right_foot;
      RichPathView icRightFoot = ViewBindings.findChildViewById(rootView, id);
      if (icRightFoot == null) {
        break missingId;
      }

      // Reached only with all three children non-null; a root that is not a ConstraintLayout fails
      // the cast here.
      return new FragmentDayBinding((ConstraintLayout) rootView, btnDay, icLeftFoot, icRightFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
