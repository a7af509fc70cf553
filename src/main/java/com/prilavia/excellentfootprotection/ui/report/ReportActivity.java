/*
 * Shows one day's foot activity report. It loads the day's summary through ReportViewModel, fills
 * the text fields, colours sixteen foot-region paths by level, and can export the report panel as
 * an image to share. onCreate caches the region paths and the view model before the first
 * queryDailyReport call, because the subscriber reads both. The date button and the picker then
 * re-run the same query. Every query is held in one CompositeDisposable, which onDestroy disposes.
 * The line chart at the top is built from generated random values rather than from the report.
 */
package com.prilavia.excellentfootprotection.ui.report;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.richpath.RichPath;
import com.richpath.RichPathView;
import com.squareup.picasso.Picasso;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.pojo.bo.DailySportResult;
import com.prilavia.excellentfootprotection.databinding.ActivityReportBinding;
import com.prilavia.excellentfootprotection.utils.BitmapImageUtils;
import com.prilavia.excellentfootprotection.utils.ThemeUtils;
import com.prilavia.excellentfootprotection.utils.permission.PermissionList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;

import io.reactivex.disposables.CompositeDisposable;

/*
 * 报告界面
 */
public class ReportActivity extends AppCompatActivity {

    //显示的日期
    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    /**
     * Four chart background colours; only index 0 is read, in onCreate.
     */
    private final int[] colors = new int[]{
            Color.rgb(137, 230, 81),
            Color.rgb(240, 240, 30),
            Color.rgb(89, 199, 250),
            Color.rgb(250, 104, 104)
    };
    private static final String CUSTOM_FILE_NAME_MAP = "custom_map_2.sty";
    ActivityReportBinding binding;
    /**
     * Region shapes for the left and right foot, indexed 0 to 7 so that slot i matches the level
     * getter numbered i+1 in the report; filled once in onCreate and recoloured on every
     * successful query.
     */
    RichPath[] leftRichPaths, rightRichPaths;

    /**
     * Read by getWindowHeight to add the top and bottom system insets; while it is null only the
     * raw display height is used.
     */
    private WindowInsetsCompat windowInsets;
    ReportViewModel reportViewModel;

    /**
     * Used to re-serialize the untyped dailySportResult map and parse it into DailySportResult.
     */
    Gson gson = new Gson();
    // 页面关闭时取消还没返回的查询
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        RichPathView rpRealtimeLeft = binding.rpRealtimeLeft;
        RichPathView rpRealtimeRight = binding.rpRealtimeRight;

        // The names l1 to l8 and r1 to r8 must match path names in the vector shown by each
        // RichPathView, since queryDailyReport dereferences every slot without a null check.
        leftRichPaths = new RichPath[8];
        leftRichPaths[0] = rpRealtimeLeft.findRichPathByName("l1");
        leftRichPaths[1] = rpRealtimeLeft.findRichPathByName("l2");
        leftRichPaths[2] = rpRealtimeLeft.findRichPathByName("l3");
        leftRichPaths[3] = rpRealtimeLeft.findRichPathByName("l4");
        leftRichPaths[4] = rpRealtimeLeft.findRichPathByName("l5");
        leftRichPaths[5] = rpRealtimeLeft.findRichPathByName("l6");
        leftRichPaths[6] = rpRealtimeLeft.findRichPathByName("l7");
        leftRichPaths[7] = rpRealtimeLeft.findRichPathByName("l8");
        rightRichPaths = new RichPath[8];
        rightRichPaths[0] = rpRealtimeRight.findRichPathByName("r1");
        rightRichPaths[1] = rpRealtimeRight.findRichPathByName("r2");
        rightRichPaths[2] = rpRealtimeRight.findRichPathByName("r3");
        rightRichPaths[3] = rpRealtimeRight.findRichPathByName("r4");
        rightRichPaths[4] = rpRealtimeRight.findRichPathByName("r5");
        rightRichPaths[5] = rpRealtimeRight.findRichPathByName("r6");
        rightRichPaths[6] = rpRealtimeRight.findRichPathByName("r7");
        rightRichPaths[7] = rpRealtimeRight.findRichPathByName("r8");

        // Built with AndroidViewModelFactory so the view model receives the Application for its
        // repositories; the provider returns the same instance across configuration changes of
        // this activity.
        reportViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ReportViewModel.class);

        // Fifty points with y in [3, 103), because Math.random() lies in [0, 1) and getData scales
        // it by 100 and adds 3.
        LineData lineData = getData(50, 100f);


        // 0 % 4 is 0, so the chart always gets the first colour.
        setupChart(binding.chart1, lineData, colors[0 % colors.length]);

        binding.goback.setOnClickListener(v -> {
            ReportActivity.this.finish();
        });
        // The report opens on today's date in the device zone. The button shows it through dtf,
        // while the query gets the ISO form yyyy-MM-dd from LocalDate.toString().
        LocalDate nowDate = LocalDate.now();
        binding.btnDay.setText(nowDate.format(dtf));
        queryDailyReport(nowDate.toString());

        //初始化calendar popup
        final MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setTheme(ThemeUtils.resolveOrThrow(this, R.attr.materialCalendarTheme))
                .build();

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // The selection is midnight UTC of the chosen day, so converting with UTC keeps
                // that day; a zone west of UTC would land on the previous day.
                LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(selection), ZoneOffset.UTC); // 选择器给的是 UTC 零点
                binding.btnDay.setText(localDateTime.format(dtf));
                queryDailyReport(localDateTime.toLocalDate().toString());
            }
        });



        binding.shareLongPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reportContent is hidden whenever the last query returned a non-200 code, so
                // there is no report to capture.
                if (binding.reportContent.getVisibility()==View.GONE){
                    Toast.makeText(ReportActivity.this,"当天运动数据未上传，报告生成失败",Toast.LENGTH_SHORT).show();
                    return ;
                }
                // Storage permissions are requested before saving to the gallery; a denial reaches
                // onFail, which does nothing, so no image is saved or shared.
                PermissionList.judgePermission(ReportActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, new PermissionList.GrantCallBack() {
                    @Override
                    public void onSuccess() {
                        // The bottom drawer is rendered at 1500 by 3200 through BitmapImageUtils,
                        // then drawn onto a new ARGB_8888 bitmap of the same size, and that copy
                        // is the one saved.
                        Bitmap originBitmap = BitmapImageUtils.createViewBitmap(binding.bottomDrawer,1500,3200);
                        Bitmap bitmap = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(bitmap);
                        c.drawBitmap(originBitmap, 0, 0, null);
                        c.save();
                        c.restore();
                        // The timestamp suffix gives each export a distinct title; the returned
                        // string is parsed as the URI shared below.
                        String fileSaveUri = BitmapImageUtils.saveBitmapToGallery(ReportActivity.this,bitmap, "pic2_"+LocalDateTime.now().toString());
                        Intent intent = new Intent();
                        // Read and write grant flags let the receiving app open the shared content
                        // URI without holding storage permission itself.
                        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                        intent.addFlags(flags);
                        intent.setAction(Intent.ACTION_SEND);
                        int targetSdkVersion=getApplicationInfo().targetSdkVersion;
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(fileSaveUri));
                        intent.setType("image/*");
                        // A chooser lets the user pick the target app on every share.
                        ReportActivity.this.startActivity(Intent.createChooser(intent, "分享到: "));
                    }

                    @Override
                    public void onFail() {
                    }
                });

            }
        });


        binding.btnDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //日历显示
                if (!picker.isAdded()) {
                    // Reached only when the picker is not already added; showing an added fragment
                    // a second time throws IllegalStateException, so rapid taps open it once.
                    picker.show(ReportActivity.this.getSupportFragmentManager(), picker.toString());
                }
            }
        });





    }


    /**
     * Height in pixels of the default display, plus the top and bottom system window insets when
     * windowInsets is set.
     */
    private int getWindowHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        // 屏幕分辨率的高度
        int height = dm.heightPixels;
        if (windowInsets != null) {
            // 加上系统窗口的上下边距
            height = height + windowInsets.getSystemWindowInsetTop() + windowInsets.getSystemWindowInsetBottom();
        }

        return height;
    }


    /**
     * Styles the chart as a bare line: description, legend and all axes are off, while touch, drag
     * and scaling stay on. The given colour becomes both the chart background and the hole colour
     * of the first data set's circles, so the white circles look hollow against the background.
     */
    private void setupChart(LineChart chart, LineData data, int color) {

        ((LineDataSet)data.getDataSetByIndex(0)).setCircleHoleColor(color);

        // no description text
        chart.getDescription().setEnabled(false);

        // enable / disable grid background
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // x and y axes zoom independently
        chart.setPinchZoom(false);

        chart.setBackgroundColor(color);

        // Ten pixels of padding left and right and none top and bottom, so the line fills the
        // height; the 40 percent space above and below on the hidden left axis keeps points and
        // circles off the edges.
        chart.setViewPortOffsets(10, 0f, 10f, 0f);
        chart.setData(data);

        chart.getLegend().setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();

        leftAxis.setEnabled(false);
        leftAxis.setSpaceTop(40f);
        leftAxis.setSpaceBottom(40f);

        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setEnabled(false);

    }

    /**
     * Builds one white data set of count points at x = 0 to count-1 with y = random * range + 3;
     * for count 50 and range 100, every y lies in [3, 103). Values are not drawn, only the line
     * and circles.
     */
    private LineData getData(int count, float range) {

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {

            float val = (float) (Math.random() * range) + 3;
            values.add(new Entry(i, val));
        }

        LineDataSet set1;

        // create a dataset and give it a type
        set1 = new LineDataSet(values, "DataSet 1");
        set1.setLineWidth(1.75f);
        set1.setCircleRadius(5f);
        set1.setCircleHoleRadius(2.5f);
        set1.setColor(Color.WHITE);
        set1.setCircleColor(Color.WHITE);
        set1.setHighLightColor(Color.WHITE);
        set1.setDrawValues(false);

        // create a data object with the data sets
        return new LineData(set1);
    }


    /**
     * 将assets中的样式文件复制到应用文件目录
     *
     * @return 外部资源样式文件路径
     */
    private String getCustomStyleFilePath(Context context, String customStyleFileName) {
        // Copies the named asset into the app's files directory, replacing any earlier copy, and
        // returns the destination path. The asset is read into a buffer sized by available(). An
        // IOException while copying is logged and the path is still returned; the finally block
        // closes each stream that was opened.
        String dstPath = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = context.getAssets().open(customStyleFileName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            //复制到应用文件目录
            dstPath = context.getFilesDir().getAbsolutePath();
            File file = new File(dstPath + "/" + customStyleFileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(b);

        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
            }
        }
        return dstPath + "/" + customStyleFileName;
    }

    /*
     * 查询日报告
     * */
    public void queryDailyReport(String date) {
        disposables.add(reportViewModel
                .myReport2(date)
                .subscribe(result -> {
                    // Code 200 means a report exists; any other code hides the report panel, which
                    // also makes the share button refuse to export.
                    if (result.getCode() == 200) {
                        binding.reportContent.setVisibility(View.VISIBLE);
                        binding.noDataReportContent.setVisibility(View.GONE);
                        Map<String, Object> map = result.getData();
                        // Missing keys become empty text instead of null.
                        String todayCompare = Optional.ofNullable(map.get("compare")).orElse("").toString();
                        String todaySuggestion = Optional.ofNullable(map.get("suggestion")).orElse("").toString();
                        // The nested value arrives as an untyped map, so it is re-serialized to
                        // JSON and parsed into DailySportResult. If the key is absent, Gson writes
                        // "null" and parsing yields null, which the zero fallbacks below handle.
                        String detailResultStr=gson.toJson(map.get("dailySportResult"));
                        DailySportResult dailySportResult = gson.fromJson(detailResultStr, DailySportResult.class);
                        binding.tvCompareContent.setText(todayCompare);
                        binding.tvSuggestionContent.setText(todaySuggestion);
                        binding.tvSportStatus.setText(Optional.ofNullable(map.get("todaySportStatus")).orElse("").toString());
                        binding.tvSportLevel.setText(Optional.ofNullable(map.get("todaySportLevel")).orElse("").toString());
                        // A null result shows "0"; otherwise the total seconds go through
                        // timeToParse.
                        binding.tvSumTime.setText(dailySportResult==null?"0":timeToParse(dailySportResult.getTotalTime()));
                        binding.tvStepNum.setText(dailySportResult==null?"0":Optional.ofNullable(dailySportResult.getTotalStepCount()).orElse(0).toString());
                        // totalDistance is divided by 1000 to two decimals, rounded away from
                        // zero: 1234 gives 1.234, shown as 1.24.
                        binding.tvDistance.setText(dailySportResult!=null?(BigDecimal.valueOf(dailySportResult.getTotalDistance().doubleValue()).divide(BigDecimal.valueOf(1000),2, RoundingMode.UP)).toString():"0");
                        binding.tvDate.setText(date);
                        // The name and avatar come from the user repository's current user, not
                        // from the report; with no user, both views keep their previous content.
                        DUser currentUser = reportViewModel.getUserResponsitory().selectCurrentUser();
                        if (currentUser!=null){
                            binding.tvUsername.setText(currentUser.getNickname());
                            if (!Strings.isNullOrEmpty(currentUser.getIcon())){
                                Picasso.get().load(currentUser.getIcon()).into(binding.shapeableImageView);
                            }
                        }
                        // With no DailySportResult, every region gets level 0, the same colour as
                        // a normal level.
                        leftRichPaths[0].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getL1Level()));
                        leftRichPaths[1].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getL2Level()));
                        leftRichPaths[2].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getL3Level()));
                        leftRichPaths[3].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getL4Level()));
                        leftRichPaths[4].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getL5Level()));
                        leftRichPaths[5].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getL6Level()));
                        leftRichPaths[6].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getL7Level()));
                        leftRichPaths[7].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getL8Level()));

                        rightRichPaths[0].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getR1Level()));
                        rightRichPaths[1].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getR2Level()));
                        rightRichPaths[2].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getR3Level()));
                        rightRichPaths[3].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getR4Level()));
                        rightRichPaths[4].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getR5Level()));
                        rightRichPaths[5].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getR6Level()));
                        rightRichPaths[6].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getR7Level()));
                        rightRichPaths[7].setFillColor(selectColorByLevel(dailySportResult == null ? 0 : dailySportResult.getR8Level()));
                    } else {
                        binding.reportContent.setVisibility(View.GONE);
                        binding.noDataReportContent.setVisibility(View.VISIBLE);
                        // The panel stays hidden until a later query for some day returns 200.
                        binding.noDataReportContent.setText("当天运动数据未上传,暂无数据");
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here keeps pending queries from writing to views of a destroyed activity; any
        // later add() to a disposed composite is disposed at once.
        disposables.dispose();
    }

    /**
     * Formats a count of seconds as zero-padded hours, minutes and seconds: 3725 gives hour 1,
     * minute 125 / 60 = 2 and second 125 % 60 = 5, so "01:02:05". Hours are not capped, so 90000
     * gives "25:00:00". The argument is unboxed, so it must not be null.
     */
    public String timeToParse(Long inputSecond) {
        long hour = inputSecond / 3600;
        long minute = (inputSecond - hour * 3600) / 60;
        long second = (inputSecond - hour * 3600) % 60;
        DecimalFormat df = new DecimalFormat("00");
        String formatHour = df.format(hour);
        String formatMin = df.format(minute);
        String formatSec = df.format(second);
        return formatHour + ":" + formatMin + ":" + formatSec;
    }


    /**
     * Maps levels 0 to 3 to the normal, alert, serious and danger colours; any other value,
     * negative or above 3, gets the nodata colour.
     */
    public int selectColorByLevel(int level) {
        switch (level) {
            case 0:
                return ContextCompat.getColor(this, R.color.normal);
            case 1:
                return ContextCompat.getColor(this, R.color.alert);
            case 2:
                return ContextCompat.getColor(this, R.color.serious);
            case 3:
                return ContextCompat.getColor(this, R.color.danger);

        }
        return ContextCompat.getColor(this,R.color.nodata);
    }


}
