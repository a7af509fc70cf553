/*
 * Binds the realtime layout's views to typed fields: a color map image, two RichPathView foot
 * views and a LinearLayout, with the root ConstraintLayout serving as both rootView and
 * constraintLayout. inflate builds the layout and passes it to bind, which either returns a fully
 * populated binding or throws naming the first missing view.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.R;

public final class FragmentRealtimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorMap;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RichPathView icLeftFoot;

  @NonNull
  public final RichPathView icRightFoot;

  @NonNull
  public final LinearLayout shoesFm;

  private FragmentRealtimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView colorMap,
      @NonNull ConstraintLayout constraintLayout, @NonNull RichPathView icLeftFoot,
      @NonNull RichPathView icRightFoot, @NonNull LinearLayout shoesFm) {
    this.rootView = rootView;
    this.colorMap = colorMap;
    this.constraintLayout = constraintLayout;
    this.icLeftFoot = icLeftFoot;
    this.icRightFoot = icRightFoot;
    this.shoesFm = shoesFm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout parameters; attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_realtime, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealtimeBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the exception, and id still holds the ID that failed.
    missingId: {
      id = R.id.color_map;
      ImageView colorMap = ViewBindings.findChildViewById(rootView, id);
      if (colorMap == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.shoesFm;
      LinearLayout shoesFm = ViewBindings.findChildViewById(rootView, id);
      if (shoesFm == null) {
        break missingId;
      }

      return new FragmentRealtimeBinding((ConstraintLayout) rootView, colorMap, constraintLayout,
          icLeftFoot, icRightFoot, shoesFm);
    }
    // The missing ID is reported by its resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
