/*
 * Binds the home screen layout to typed references for its text labels, path drawings, battery
 * gauges, rating bars, cards and buttons. Either inflate overload inflates the layout and hands it
 * to bind, or a caller runs bind on a view that is already inflated. bind resolves all
 * twenty-eight children by ID and passes them to the private constructor, so an instance exists
 * only when every one was found. Beyond these final references, which stay tied to the view tree
 * they came from, the object holds no state.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.component.BatteryView.BatteryView;
import com.prilavia.excellentfootprotection.component.materialratingbar.MaterialRatingBar;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot; every public field
 * is final and set exactly once, in the constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout of the layout; unlike the children it is private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataAlarm;

  @NonNull
  public final TextView dataCriticalAlarm;

  @NonNull
  public final TextView dataDanger;

  @NonNull
  public final TextView dataNormal;

  @NonNull
  public final RichPathView flLeft;

  @NonNull
  public final RichPathView flRight;

  @NonNull
  public final CardView footPrejudge;

  @NonNull
  public final AppCompatButton gotoDashboard;

  @NonNull
  public final AppCompatButton gotoMoreRealtime;

  @NonNull
  public final RichPathView icLeftFoot;

  @NonNull
  public final RichPathView icRightFoot;

  @NonNull
  public final BatteryView leftBattery;

  @NonNull
  public final TextView leftBatteryNum;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final CardView pressureScope;

  @NonNull
  public final CardView rankDiv;

  @NonNull
  public final MaterialRatingBar ratingbarLeft;

  @NonNull
  public final MaterialRatingBar ratingbarRight;

  @NonNull
  public final CardView realtimeDiv;

  @NonNull
  public final BatteryView rightBattery;

  @NonNull
  public final TextView rightBatteryNum;

  @NonNull
  public final TextView tvCountryRank;

  @NonNull
  public final TextView tvFootScopeLevelContent;

  @NonNull
  public final TextView tvHurtAdjust;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvTotalWeekTime;

  /**
   * Private, so bind is the only way to build an instance, and it supplies every argument only
   * after checking it is non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dataAlarm,
      @NonNull TextView dataCriticalAlarm, @NonNull TextView dataDanger,
      @NonNull TextView dataNormal, @NonNull RichPathView flLeft, @NonNull RichPathView flRight,
      @NonNull CardView footPrejudge, @NonNull AppCompatButton gotoDashboard,
      @NonNull AppCompatButton gotoMoreRealtime, @NonNull RichPathView icLeftFoot,
      @NonNull RichPathView icRightFoot, @NonNull BatteryView leftBattery,
      @NonNull TextView leftBatteryNum, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull CardView pressureScope, @NonNull CardView rankDiv,
      @NonNull MaterialRatingBar ratingbarLeft, @NonNull MaterialRatingBar ratingbarRight,
      @NonNull CardView realtimeDiv, @NonNull BatteryView rightBattery,
      @NonNull TextView rightBatteryNum, @NonNull TextView tvCountryRank,
      @NonNull TextView tvFootScopeLevelContent, @NonNull TextView tvHurtAdjust,
      @NonNull TextView tvOnlineNum, @NonNull TextView tvTotalWeekTime) {
    this.rootView = rootView;
    this.dataAlarm = dataAlarm;
    this.dataCriticalAlarm = dataCriticalAlarm;
    this.dataDanger = dataDanger;
    this.dataNormal = dataNormal;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.footPrejudge = footPrejudge;
    this.gotoDashboard = gotoDashboard;
    this.gotoMoreRealtime = gotoMoreRealtime;
    this.icLeftFoot = icLeftFoot;
    this.icRightFoot = icRightFoot;
    this.leftBattery = leftBattery;
    this.leftBatteryNum = leftBatteryNum;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.pressureScope = pressureScope;
    this.rankDiv = rankDiv;
    this.ratingbarLeft = ratingbarLeft;
    this.ratingbarRight = ratingbarRight;
    this.realtimeDiv = realtimeDiv;
    this.rightBattery = rightBattery;
    this.rightBatteryNum = rightBatteryNum;
    this.tvCountryRank = tvCountryRank;
    this.tvFootScopeLevelContent = tvFootScopeLevelContent;
    this.tvHurtAdjust = tvHurtAdjust;
    this.tvOnlineNum = tvOnlineNum;
    this.tvTotalWeekTime = tvTotalWeekTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not resolved against any
   * container and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false, so the root gets layout parameters generated
   * by parent without being added; attachment happens by hand below, and when attachToParent is
   * true parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child still throws even though the view
    // was already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the listed IDs, whether freshly inflated or already
   * on screen; the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out with id still holding the
    // ID that was not found, skipping the constructor and landing on the error path below.
    missingId: {
      id = R.id.data_alarm;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the ID; a view of an unrelated class under this ID fails with
      // ClassCastException on assignment, not with null.
      TextView dataAlarm = ViewBindings.findChildViewById(rootView, id);
      if (dataAlarm == null) {
        break missingId;
      }

      id = R.id.data_critical_alarm;
      TextView dataCriticalAlarm = ViewBindings.findChildViewById(rootView, id);
      if (dataCriticalAlarm == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is named when several are missing: with both
      // data_danger and tv_online_num absent, the message names data_danger.
      id = R.id.data_danger;
      TextView dataDanger = ViewBindings.findChildViewById(rootView, id);
      if (dataDanger == null) {
        break missingId;
      }

      id = R.id.data_normal;
      TextView dataNormal = ViewBindings.findChildViewById(rootView, id);
      if (dataNormal == null) {
        break missingId;
      }

      id = R.id.fl_left;
      // These path views, and further down the battery gauges and rating bars, use their own view
      // classes, so the layout must attach these IDs to views of those types or subclasses of
      // them.
      RichPathView flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      RichPathView flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.footPrejudge;
      CardView footPrejudge = ViewBindings.findChildViewById(rootView, id);
      if (footPrejudge == null) {
        break missingId;
      }

      id = R.id.gotoDashboard;
      AppCompatButton gotoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (gotoDashboard == null) {
        break missingId;
      }

      id = R.id.gotoMoreRealtime;
      AppCompatButton gotoMoreRealtime = ViewBindings.findChildViewById(rootView, id);
      if (gotoMoreRealtime == null) {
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

      id = R.id.leftBattery;
      BatteryView leftBattery = ViewBindings.findChildViewById(rootView, id);
      if (leftBattery == null) {
        break missingId;
      }

      id = R.id.leftBatteryNum;
      TextView leftBatteryNum = ViewBindings.findChildViewById(rootView, id);
      if (leftBatteryNum == null) {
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

      id = R.id.pressureScope;
      CardView pressureScope = ViewBindings.findChildViewById(rootView, id);
      if (pressureScope == null) {
        break missingId;
      }

      id = R.id.rankDiv;
      CardView rankDiv = ViewBindings.findChildViewById(rootView, id);
      if (rankDiv == null) {
        break missingId;
      }

      id = R.id.ratingbar_left;
      MaterialRatingBar ratingbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarLeft == null) {
        break missingId;
      }

      id = R.id.ratingbar_right;
      MaterialRatingBar ratingbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarRight == null) {
        break missingId;
      }

      id = R.id.realtimeDiv;
      CardView realtimeDiv = ViewBindings.findChildViewById(rootView, id);
      if (realtimeDiv == null) {
        break missingId;
      }

      id = R.id.rightBattery;
      BatteryView rightBattery = ViewBindings.findChildViewById(rootView, id);
      if (rightBattery == null) {
        break missingId;
      }

      id = R.id.rightBatteryNum;
      TextView rightBatteryNum = ViewBindings.findChildViewById(rootView, id);
      if (rightBatteryNum == null) {
        break missingId;
      }

      id = R.id.tv_country_rank;
      TextView tvCountryRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryRank == null) {
        break missingId;
      }

      id = R.id.tv_foot_scope_level_content;
      TextView tvFootScopeLevelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFootScopeLevelContent == null) {
        break missingId;
      }

      id = R.id.tv_hurt_adjust;
      TextView tvHurtAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvHurtAdjust == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_total_week_time;
      TextView tvTotalWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeekTime == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed; the root is cast to ConstraintLayout
      // only here, so a wrong root type surfaces as ClassCastException only once every child is
      // present.
      return new FragmentHomeBinding((ConstraintLayout) rootView, dataAlarm, dataCriticalAlarm,
          dataDanger, dataNormal, flLeft, flRight, footPrejudge, gotoDashboard, gotoMoreRealtime,
          icLeftFoot, icRightFoot, leftBattery, leftBatteryNum, ll2, ll3, ll4, pressureScope,
          rankDiv, ratingbarLeft, ratingbarRight, realtimeDiv, rightBattery, rightBatteryNum,
          tvCountryRank, tvFootScopeLevelContent, tvHurtAdjust, tvOnlineNum, tvTotalWeekTime);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for a readable
    // message; getResourceName throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a missing required view is signalled with
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
