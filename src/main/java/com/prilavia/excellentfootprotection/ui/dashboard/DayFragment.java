/*
 * Shows an alert level for each area of both feet on one chosen day. The view opens on today, asks
 * the view model for that day's alerts, and repaints eight named paths per foot. Every path is
 * first reset to the no-data colour, then each returned alert colours the area given by its foot
 * and 1-based number. A Material date picker lets the user choose another day, which relabels the
 * button and reruns the query. Requests share one CompositeDisposable, which is cleared together
 * with the binding when the view is destroyed.
 */
package com.prilavia.excellentfootprotection.ui.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.richpath.RichPath;
import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.databinding.FragmentDayBinding;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows the foot alert areas for a single selected day.
 */
public class DayFragment extends Fragment {

    /**
     * Bundle key that newInstance uses to store the section index and onCreate uses to read it
     * back.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private PageViewModel pageViewModel;
    private FragmentDayBinding binding;

    private RichPath[] leftRichPaths;
    private RichPath[] rightRichPaths;

    /**
     * Fetched in onCreateView from this fragment's ViewModelProvider; it supplies the daily alert
     * requests.
     */
    SportDataViewModel mViewModel;
    // 页面的视图销毁时取消还没返回的请求
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static DayFragment newInstance(int index) {
        DayFragment fragment = new DayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the index falls back to 1.
        pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        pageViewModel.setIndex(index);
    }

    /**
     * Looks up a theme attribute and returns its resolved data. If the current theme does not
     * define the attribute, it throws with the attribute's resource name.
     */
    private static int resolveOrThrow(@NonNull final Context context,
                                      @AttrRes final int attributeResId) {
        final TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue.data;
        }
        throw new IllegalArgumentException(context.getResources().getResourceName(attributeResId));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        final Date todayDate = new Date();
        binding = FragmentDayBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(SportDataViewModel.class);
        ConstraintLayout root = binding.getRoot();

        // The button shows the Chinese year-month-day pattern, while the query is sent the ISO
        // year-month-day form from LocalDate.toString.
        LocalDate today = LocalDate.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
        String date = today.format(dtf);

        binding.btnDay.setText(date);

        queryDailySportAlert(today.toString());

        MaterialDatePicker<Long> picker =
                MaterialDatePicker.Builder.datePicker()
                        .build();

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // The picker returns UTC-midnight milliseconds for the chosen day. Reading them at
                // UTC keeps that calendar date; reading them in a zone five hours behind UTC would
                // give 19:00 on the previous day.
                LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(selection), ZoneOffset.UTC); // 选择器给的是 UTC 零点
                binding.btnDay.setText(localDateTime.format(dtf));
                queryDailySportAlert(localDateTime.toLocalDate().toString());
            }
        });


        RichPathView icLeftFoot = binding.icLeftFoot;
        RichPathView icRightFoot = binding.icRightFoot;

        // Index i holds the area named with number i+1, so an alert with p = 3 paints index 2. The
        // arrays have eight entries, and a p outside 1 to 8 would index out of bounds.
        leftRichPaths = new RichPath[]{icLeftFoot.findRichPathByName("l1"),
                icLeftFoot.findRichPathByName("l2"),
                icLeftFoot.findRichPathByName("l3"),
                icLeftFoot.findRichPathByName("l4"),
                icLeftFoot.findRichPathByName("l5"),
                icLeftFoot.findRichPathByName("l6"),
                icLeftFoot.findRichPathByName("l7"),
                icLeftFoot.findRichPathByName("l8"),
        };

        rightRichPaths = new RichPath[]{icRightFoot.findRichPathByName("r1"),
                icRightFoot.findRichPathByName("r2"),
                icRightFoot.findRichPathByName("r3"),
                icRightFoot.findRichPathByName("r4"),
                icRightFoot.findRichPathByName("r5"),
                icRightFoot.findRichPathByName("r6"),
                icRightFoot.findRichPathByName("r7"),
                icRightFoot.findRichPathByName("r8"),
        };

        binding.btnDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isAdded check stops a quick second tap from showing the picker again while
                // it is already showing.
                if (!picker.isAdded())
                    picker.show(getParentFragmentManager(), picker.toString());
            }
        });

        return root;
    }

    private void queryDailySportAlert(String date) {

        // Only a code of 200 repaints the feet. When one area appears more than once in the data,
        // the last entry's colour wins.
        disposables.add(mViewModel.dailySportAlertData(date).subscribe(result -> {
            if (result.getCode() == 200) {
                // 这一天没有数据的区域显示无数据，不留上一次查询的颜色
                for (RichPath richPath : leftRichPaths) richPath.setFillColor(ContextCompat.getColor(requireContext(), R.color.nodata));
                for (RichPath richPath : rightRichPaths) richPath.setFillColor(ContextCompat.getColor(requireContext(), R.color.nodata));
                // A direction of 0 paints the left foot; any other value paints the right foot.
                result.getData().stream().forEach(
                        dailyAlert ->
                        {
                            // direction 0 is the left foot; p is the 1-based area number
                            if (dailyAlert.getDirection() == 0)
                                leftRichPaths[dailyAlert.getP() - 1].setFillColor(selectColorByLevel(dailyAlert.getLevel()));
                            else
                                rightRichPaths[dailyAlert.getP() - 1].setFillColor(selectColorByLevel(dailyAlert.getLevel()));
                        });
            }
        }));
    }

    /**
     * Levels map to colours: 0 to normal, 1 to alert, 2 to serious, 3 to danger, and any other
     * value (e.g. 7) to normal. When the fragment is detached, gray is returned instead, because
     * requireContext would throw.
     */
    public int selectColorByLevel(int alertLevel) {
        if (getContext() == null)
            return Color.GRAY;
        switch (alertLevel) {
            case 0:
                return ContextCompat.getColor(requireContext(), R.color.normal);
            case 1:
                return ContextCompat.getColor(requireContext(), R.color.alert);
            case 2:
                return ContextCompat.getColor(requireContext(), R.color.serious);
            case 3:
                return ContextCompat.getColor(requireContext(), R.color.danger);
            default:
                return ContextCompat.getColor(requireContext(), R.color.normal);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending queries are disposed before the binding is dropped, so no late reply repaints
        // paths from a view that is gone.
        disposables.clear();
        binding = null;
    }
}
