/*
 * Binds the trend layout's views: one button, two LineChart views and a Guideline inside a
 * ConstraintLayout root. inflate creates the layout and delegates to bind, which looks up each
 * view by ID and returns a binding only when all are found. Otherwise it throws, naming the first
 * missing ID.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.prilavia.excellentfootprotection.R;

public final class FragmentTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMonth;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final LineChart chart2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline2;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private FragmentTrendBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMonth,
      @NonNull LineChart chart1, @NonNull LineChart chart2,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.btnMonth = btnMonth;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.constraintLayout = constraintLayout;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters here; attaching is handled by the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.fragment_trend, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, btn_month is reported first.
      id = R.id.btn_month;
      Button btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chart2;
      LineChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds chart2's ID, but nothing can fail between this
      // line and the next lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // A Guideline is itself a View, so it is found by the same child lookup as the visible
      // widgets.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      return new FragmentTrendBinding((ConstraintLayout) rootView, btnMonth, chart1, chart2,
          constraintLayout, guideline2);
    }
    // id names whichever lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
