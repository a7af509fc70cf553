/*
 * Holds typed references to the views of the month layout, so callers can use them without
 * repeated lookups. A caller gets an instance from inflate, which builds the layout and passes its
 * root to bind, or by calling bind directly on a view that is already inflated. bind checks each
 * required child by ID in a fixed order. It then either returns a binding whose public fields are
 * all non-null or throws. Apart from these final references, the instance keeps no state.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.R;

public final class FragmentMonthBinding implements ViewBinding {
  /**
   * Root of the layout; it is the same object as constraintLayout, because bind uses the root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMonth;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dataAlarm;

  @NonNull
  public final TextView dataCriticalAlarm;

  @NonNull
  public final TextView dataDanger;

  @NonNull
  public final LinearLayout dataHistoricalView;

  @NonNull
  public final ImageView dataLeftround;

  @NonNull
  public final TextView dataNormal;

  @NonNull
  public final ImageView dataRightround;

  @NonNull
  public final RichPathView icLeftFoot;

  @NonNull
  public final RichPathView icRightFoot;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout shoesFm;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * argument reaches it as null.
   */
  private FragmentMonthBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMonth,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView dataAlarm,
      @NonNull TextView dataCriticalAlarm, @NonNull TextView dataDanger,
      @NonNull LinearLayout dataHistoricalView, @NonNull ImageView dataLeftround,
      @NonNull TextView dataNormal, @NonNull ImageView dataRightround,
      @NonNull RichPathView icLeftFoot, @NonNull RichPathView icRightFoot, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout shoesFm) {
    this.rootView = rootView;
    this.btnMonth = btnMonth;
    this.constraintLayout = constraintLayout;
    this.dataAlarm = dataAlarm;
    this.dataCriticalAlarm = dataCriticalAlarm;
    this.dataDanger = dataDanger;
    this.dataHistoricalView = dataHistoricalView;
    this.dataLeftround = dataLeftround;
    this.dataNormal = dataNormal;
    this.dataRightround = dataRightround;
    this.icLeftFoot = icLeftFoot;
    this.icRightFoot = icRightFoot;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.shoesFm = shoesFm;
  }

  /**
   * Returns the ConstraintLayout passed in at construction, which is also what constraintLayout
   * refers to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters at inflation; attaching happens separately below.
   */
  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // for the root, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_month, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated and pre-built views pass the same checks.
    return bind(root);
  }

  /**
   * Searches below rootView for each required view in declaration order; the first view not found
   * ends the search.
   */
  @NonNull
  public static FragmentMonthBinding bind(@NonNull View rootView) {
    // After any lookup, id holds the ID just searched, so after a break it names the missing view.
    int id;
    // Every break jumps past the return at the end of this block to the exception below; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.btn_month;
      Button btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      // The root itself is used as constraintLayout, with no lookup; if the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.data_alarm;
      TextView dataAlarm = ViewBindings.findChildViewById(rootView, id);
      if (dataAlarm == null) {
        break missingId;
      }

      id = R.id.data_critical_alarm;
      TextView dataCriticalAlarm = ViewBindings.findChildViewById(rootView, id);
      if (dataCriticalAlarm == null) {
        break missingId;
      }

      id = R.id.data_danger;
      TextView dataDanger = ViewBindings.findChildViewById(rootView, id);
      if (dataDanger == null) {
        break missingId;
      }

      id = R.id.data_historical_view;
      LinearLayout dataHistoricalView = ViewBindings.findChildViewById(rootView, id);
      if (dataHistoricalView == null) {
        break missingId;
      }

      id = R.id.data_leftround;
      ImageView dataLeftround = ViewBindings.findChildViewById(rootView, id);
      if (dataLeftround == null) {
        break missingId;
      }

      id = R.id.data_normal;
      TextView dataNormal = ViewBindings.findChildViewById(rootView, id);
      if (dataNormal == null) {
        break missingId;
      }

      id = R.id.data_rightround;
      ImageView dataRightround = ViewBindings.findChildViewById(rootView, id);
      if (dataRightround == null) {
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

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.shoesFm;
      LinearLayout shoesFm = ViewBindings.findChildViewById(rootView, id);
      if (shoesFm == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as constraintLayout.
      return new FragmentMonthBinding((ConstraintLayout) rootView, btnMonth, constraintLayout,
          dataAlarm, dataCriticalAlarm, dataDanger, dataHistoricalView, dataLeftround, dataNormal,
          dataRightround, icLeftFoot, icRightFoot, ll2, ll3, ll4, shoesFm);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // data_danger view is reported by that name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
