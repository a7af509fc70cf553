/*
 * Gives typed, non-null access to the nineteen child views of the activity_report layout and to
 * its ConstraintLayout root. Both inflate overloads load R.layout.activity_report and pass the
 * result to bind. bind finds every child by ID in a fixed order and builds the instance through
 * the private constructor. A binding therefore exists only when all nineteen lookups succeed; the
 * first ID with no matching view ends binding with a NullPointerException naming that resource.
 * All fields are final, so a binding keeps pointing at the views it was built from even if the
 * hierarchy later changes.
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

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout only after all child
   * lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final Button btnDay;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final ImageView goback;

  @NonNull
  public final TextView noDataReportContent;

  @NonNull
  public final LinearLayout reportContent;

  @NonNull
  public final RichPathView rpRealtimeLeft;

  @NonNull
  public final RichPathView rpRealtimeRight;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final Button shareLongPic;

  @NonNull
  public final TextView tvCompareContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSportLevel;

  @NonNull
  public final TextView tvSportStatus;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvSuggestionContent;

  @NonNull
  public final TextView tvSumTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * no checks are repeated here.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomDrawer, @NonNull Button btnDay, @NonNull LineChart chart1,
      @NonNull ImageView goback, @NonNull TextView noDataReportContent,
      @NonNull LinearLayout reportContent, @NonNull RichPathView rpRealtimeLeft,
      @NonNull RichPathView rpRealtimeRight, @NonNull ShapeableImageView shapeableImageView,
      @NonNull Button shareLongPic, @NonNull TextView tvCompareContent, @NonNull TextView tvDate,
      @NonNull TextView tvDistance, @NonNull TextView tvSportLevel, @NonNull TextView tvSportStatus,
      @NonNull TextView tvStepNum, @NonNull TextView tvSuggestionContent,
      @NonNull TextView tvSumTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.btnDay = btnDay;
    this.chart1 = chart1;
    this.goback = goback;
    this.noDataReportContent = noDataReportContent;
    this.reportContent = reportContent;
    this.rpRealtimeLeft = rpRealtimeLeft;
    this.rpRealtimeRight = rpRealtimeRight;
    this.shapeableImageView = shapeableImageView;
    this.shareLongPic = shareLongPic;
    this.tvCompareContent = tvCompareContent;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvSportLevel = tvSportLevel;
    this.tvSportStatus = tvSportStatus;
    this.tvStepNum = tvStepNum;
    this.tvSuggestionContent = tvSuggestionContent;
    this.tvSumTime = tvSumTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a container and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because inflating with attachment returns the
    // parent rather than the layout's own root, which bind needs. The parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when the labeled block is left early it still names
    // the view that was not found.
    int id;
    // Each break leaves this block at the first missing view, skipping the remaining lookups and
    // the constructor call.
    missingId: {
      id = R.id.bottom_drawer;
      // findChildViewById searches below rootView and yields null when no view carries the ID; a
      // view of the wrong class fails the implicit cast instead.
      LinearLayout bottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDrawer == null) {
        break missingId;
      }

      id = R.id.btn_day;
      Button btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.goback;
      ImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.no_data_report_content;
      TextView noDataReportContent = ViewBindings.findChildViewById(rootView, id);
      if (noDataReportContent == null) {
        break missingId;
      }

      id = R.id.report_content;
      LinearLayout reportContent = ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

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

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.share_long_pic;
      Button shareLongPic = ViewBindings.findChildViewById(rootView, id);
      if (shareLongPic == null) {
        break missingId;
      }

      id = R.id.tv_compare_content;
      TextView tvCompareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_sport_level;
      TextView tvSportLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSportLevel == null) {
        break missingId;
      }

      id = R.id.tv_sport_status;
      TextView tvSportStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSportStatus == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_content;
      TextView tvSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionContent == null) {
        break missingId;
      }

      id = R.id.tv_sum_time;
      TextView tvSumTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views; the cast of rootView
      // happens here, after the children were found.
      return new ActivityReportBinding((ConstraintLayout) rootView, bottomDrawer, btnDay, chart1,
          goback, noDataReportContent, reportContent, rpRealtimeLeft, rpRealtimeRight,
          shapeableImageView, shareLongPic, tvCompareContent, tvDate, tvDistance, tvSportLevel,
          tvSportStatus, tvStepNum, tvSuggestionContent, tvSumTime, tvUsername);
    }
    // Example: if tv_date is absent from the layout, id still equals R.id.tv_date, and the
    // exception text ends with that resource's full name in package:id/name form, as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
