/*
 * Plots one month of daily alert levels per foot as two line charts. onCreateView styles both
 * charts, labels the month button with the current month, and queries that month's
 * first-to-last-day range. Choosing a year and month in the picker repeats the query for the new
 * month and relabels the button. queryTrendSportAlert passes a successful result to setLineChart,
 * which turns each date into an epoch-day x value. DateValueFormatter turns that number back into
 * MM/dd on the axis. Pending requests live in a CompositeDisposable that is cleared when the view
 * is destroyed.
 */
package com.prilavia.excellentfootprotection.ui.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.prilavia.excellentfootprotection.databinding.FragmentTrendBinding;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

public class TrendFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    private PageViewModel pageViewModel;
    private FragmentTrendBinding binding;
    private SportDataViewModel mViewModel;
    // 页面的视图销毁时取消还没返回的请求
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static TrendFragment newInstance(int index) {
        TrendFragment fragment = new TrendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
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

        binding = FragmentTrendBinding.inflate(inflater, container, false);
        LineChart chartL = binding.chart1;
        LineChart chartR = binding.chart2;

        lineChartInit(chartL, true);
        lineChartInit(chartR, false);

        // Scoped to this fragment rather than its view, so the same instance serves a recreated
        // view.
        mViewModel = new ViewModelProvider(this).get(SportDataViewModel.class);
        binding.btnMonth.setText(LocalDate.now().getYear() + "年" + LocalDate.now().getMonthValue() + "月");
        // LocalDate.toString gives ISO yyyy-MM-dd, so the range runs from day 1 to the month's
        // real last day (28 to 31).
        queryTrendSportAlert(
                LocalDate.now().with(TemporalAdjusters.firstDayOfMonth()).toString(),
                LocalDate.now().with(TemporalAdjusters.lastDayOfMonth()).toString());

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                queryTrendSportAlert(
                        localDate.with(TemporalAdjusters.firstDayOfMonth()).toString(),
                        localDate.with(TemporalAdjusters.lastDayOfMonth()).toString());
                binding.btnMonth.setText(localDate.getYear() + "年" + localDate.getMonth().getValue() + "月");
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .isDialog(false)// 是否显示为对话框样式
                .build();

        binding.btnMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built once per view and only shown here.
                pvTime.show();
            }
        });

        return binding.getRoot();
    }

    /**
     * Both charts get identical styling. The y range is pinned to 0–4 on both axes, dragging is
     * horizontal only, and scaling is off.
     */
    private void lineChartInit(LineChart chart, Boolean isLeft) {
        chart.getDescription().setEnabled(false);
        // 可点击
        chart.setTouchEnabled(true);

        // enable dragging
        chart.setDragEnabled(true);
        chart.setDragXEnabled(true);
        chart.setDragYEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setPinchZoom(true);
        // set an alternative background color
        chart.setBackgroundColor(Color.WHITE);

        chart.animateX(1000);

        Legend l = chart.getLegend();
        // draw legend entries as lines
        l.setForm(Legend.LegendForm.LINE);
        // 图标 文字大小
        l.setTextSize(20f);
        // 图标 图例文字颜色
        l.setTextColor(Color.BLACK);
        // 图例在图表中的垂直摆放位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // 轴参数设置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Converts epoch-day x values back to MM/dd labels; see setLineChart.
        xAxis.setValueFormatter(new DateValueFormatter());

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        // The left axis is hidden, but the data set is plotted against it (AxisDependency.LEFT),
        // so this 0–4 range is what positions the points.
        leftAxis.setAxisMaximum(4f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = chart.getAxisRight();
        // 轴上文字颜色
        rightAxis.setTextColor(Color.BLACK);
        // 轴上文字大小
        rightAxis.setTextSize(16F);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setAxisMinimum(0f);
        // 轴上的刻度线
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawZeroLine(false);

        // With granularity on, ticks fall on whole numbers, and index 0–3 picks the label. The
        // values are therefore alert levels 0 (normal) to 3 (danger).
        rightAxis.setValueFormatter(new IndexAxisValueFormatter(new String[]{"正常", "预警", "严重", "危险"}));

        // 控制显示 间隔 间隔设置为 1
        rightAxis.setGranularityEnabled(true);

        chart.invalidate();
    }

    /**
     * Each map key must be an ISO date, or LocalDate.parse throws. The value is the level for that
     * day. Entries are added in list order and then in each map's key order, with no sorting here.
     */
    private void setLineChart(LineChart lineChart, boolean leftOrRight, List<Map<String, Integer>> trendData) {
        ArrayList<Entry> lineChartData = new ArrayList<>();
        for (Map<String, Integer> datum : trendData) {
            for (String s : datum.keySet()) {
                LocalDate localDate = LocalDate.parse(s);
                // x 取日序号（float 存不下毫秒时间戳的精度）
                lineChartData.add(new Entry(localDate.toEpochDay(), datum.get(s)));
            }
        }

        // After the first load the existing data set is reused: its values are replaced and both
        // the data and the chart are notified, so the styling set in the other branch is kept.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {

            LineDataSet dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            dataSet.setValues(lineChartData);

            lineChart.getData().notifyDataChanged();

            // let the chart know it's data has changed
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(lineChartData, leftOrRight ? "左脚" : "右脚");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setCircleColor(Color.GREEN);
            set1.setColor(Color.GREEN);

            // 线宽
            set1.setLineWidth(2f);
            // 圆半径
            set1.setCircleRadius(3f);
            // 透明，0-255
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            // 是否显示点周围的圆孔洞，如果是false，则显示整个点
            set1.setDrawCircleHole(false);
            // 是否显示在点上的值（数字）
            set1.setDrawValues(false);

            // create a data object with the data sets
            LineData data = new LineData(set1);

            // 设置数据
            lineChart.setData(data);
        }

        // Redraws the chart on either path.
        lineChart.invalidate();
    }

    // 查询日期范围内的预警趋势
    private void queryTrendSportAlert(String startDate, String endDate) {
        // Results with a code other than 200 are ignored, so the charts keep whatever they showed
        // before. Key 0 feeds the left-foot chart and key 1 the right.
        disposables.add(mViewModel.rangeAlertTrendDataV2(startDate, endDate).subscribe(result -> {
                    if (result.getCode() == 200) {
                        Map<Integer, List<Map<String, Integer>>> trendData = result.getData();
                        setLineChart(binding.chart1, true, trendData.get(0));
                        setLineChart(binding.chart2, false, trendData.get(1));
                    }
                }
        ));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing before nulling the binding disposes pending requests, so a late result cannot
        // reach a view that is gone. clear() rather than dispose() leaves the container usable for
        // the next view.
        disposables.clear();
        binding = null;
    }

    /**
     * Epoch days fit exactly in a float at this size. longValue() drops any fraction, so 19000.7
     * becomes day 19000 before it is formatted as MM/dd.
     */
    class DateValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            return LocalDate.ofEpochDay(BigDecimal.valueOf(value).longValue())
                    .format(DateTimeFormatter.ofPattern("MM/dd"));
        }
    }
}
