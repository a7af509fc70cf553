/*
 * Shows an alert level for each area of both feet over one calendar month. The view opens on the
 * current month and queries the view model with that month's first and last days. All eight named
 * paths per foot are reset to the no-data colour, then each alert colours the area given by its
 * foot and 1-based number. A year-and-month wheel picker lets the user choose another month, which
 * relabels the button and reruns the query over that month's range. Requests share one
 * CompositeDisposable, which is cleared with the view.
 */
package com.prilavia.excellentfootprotection.ui.dashboard;

import android.content.Context;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.richpath.RichPath;
import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.databinding.FragmentMonthBinding;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows the foot alert areas for a selected month.
 */
public class MonthFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate for the section index.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private PageViewModel pageViewModel;
    private FragmentMonthBinding binding;

    private RichPath[] leftRichPaths;
    private RichPath[] rightRichPaths;

    /**
     * Obtained in onCreate rather than in onCreateView, so it is ready before the first query
     * runs.
     */
    SportDataViewModel mViewModel;
    // 页面的视图销毁时取消还没返回的请求
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static MonthFragment newInstance(int index) {
        MonthFragment fragment = new MonthFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static int resolveOrThrow(@NonNull final Context context,
                                      @AttrRes final int attributeResId) {
        final TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue.data;
        }
        throw new IllegalArgumentException(context.getResources().getResourceName(attributeResId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        mViewModel = new ViewModelProvider(this).get(SportDataViewModel.class);
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        pageViewModel.setIndex(index);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMonthBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        // Both ends come from the current month; e.g. a leap-year February ends on the 29th and
        // any other February on the 28th.
        LocalDate monthFirstDay =LocalDate.now().with(TemporalAdjusters.firstDayOfMonth());
        LocalDate monthEndDay = LocalDate.now().with(TemporalAdjusters.lastDayOfMonth());

        queryMonthSportAlert(monthFirstDay.toString(), monthEndDay.toString());

        // The month is not zero-padded, so month 3 shows as "3月".
        binding.btnMonth.setText(LocalDate.now().getYear()+"年"+LocalDate.now().getMonthValue()+"月");

        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The picked date is converted in the system zone. Its day of month is then
                // ignored: the range always runs from day 1 to the month's last day.
                LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                binding.btnMonth.setText(localDate.getYear()+"年"+localDate.getMonth().getValue()+"月");
                queryMonthSportAlert(LocalDate.of(localDate.getYear(), localDate.getMonth(), 1).toString(), localDate.with(TemporalAdjusters.lastDayOfMonth()).toString());
            }
        }).setType(new boolean[]{true,true,false,false,false,false})
                .isDialog(false)
                .build();

        RichPathView icLeftFoot = binding.icLeftFoot;
        RichPathView icRightFoot = binding.icRightFoot;

        // Index i holds the area named with number i+1, so an alert with p = 5 paints index 4. A p
        // outside 1 to 8 would index out of bounds.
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

        binding.btnMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same picker instance is shown on every tap; it was built once for this view.
                pvTime.show();
            }
        });

        return root;
    }

    private void queryMonthSportAlert(String start, String end) {

        // Only a code of 200 repaints the feet. When one area appears more than once, the last
        // entry's colour wins.
        disposables.add(mViewModel.monthSportAlertData(start, end).subscribe(result -> {
            if (result.getCode() == 200) {
                // 这个月没有数据的区域显示无数据，不留上一个月的颜色
                for (RichPath richPath : leftRichPaths) richPath.setFillColor(ContextCompat.getColor(requireContext(), R.color.nodata));
                for (RichPath richPath : rightRichPaths) richPath.setFillColor(ContextCompat.getColor(requireContext(), R.color.nodata));
                result.getData().stream().forEach(
                        dailyAlert -> {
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
     * Levels map as in the day view: 0 to normal, 1 to alert, 2 to serious, 3 to danger, and
     * anything else to normal. Each branch calls requireContext, which throws
     * IllegalStateException if the fragment is not attached.
     */
    public int selectColorByLevel(int alertLevel) {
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
        // Pending month queries are disposed before the binding is dropped, so no late reply
        // repaints paths from a destroyed view.
        disposables.clear();
        binding = null;
    }
}
