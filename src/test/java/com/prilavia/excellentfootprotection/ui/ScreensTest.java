/*
 * Drives the app's home, dashboard, real-time and report screens under Robolectric and checks
 * their texts, foot-area fill colours, navigation, charts and sharing against sessions uploaded
 * beforehand. Each test logs in through UserResponsitory, seeds samples with upload, and opens
 * screens through open or showHome so tearDown can destroy them. Server answers arrive
 * asynchronously, so the tests wait with idleUntil before asserting. The shared DeviceViewModel
 * feeds battery levels, shoe connection flags and live pressure straight to the screens. tearDown
 * restores the default time zone and the RxJava hooks and clears the app-wide database, so no
 * local state carries over to the next test.
 */
package com.prilavia.excellentfootprotection.ui;

import static com.prilavia.excellentfootprotection.MainLooper.await;
import static com.prilavia.excellentfootprotection.MainLooper.idle;
import static com.prilavia.excellentfootprotection.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.prilavia.excellentfootprotection.BaseApplication;
import com.prilavia.excellentfootprotection.DeviceViewModel;
import com.prilavia.excellentfootprotection.MainActivity;
import com.prilavia.excellentfootprotection.MainActivityTest;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.component.BatteryView.BatteryView;
import com.prilavia.excellentfootprotection.data.db.AppDatabase;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserPressureData;
import com.prilavia.excellentfootprotection.data.responsitory.SportResponsitory;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.ui.article.ArticleFragment;
import com.prilavia.excellentfootprotection.ui.dashboard.DashboardFragment;
import com.prilavia.excellentfootprotection.ui.dashboard.DayFragment;
import com.prilavia.excellentfootprotection.ui.dashboard.MonthFragment;
import com.prilavia.excellentfootprotection.ui.dashboard.RealtimeActivity;
import com.prilavia.excellentfootprotection.ui.dashboard.RealtimeFragment;
import com.prilavia.excellentfootprotection.ui.dashboard.TrendFragment;
import com.prilavia.excellentfootprotection.ui.home.HomeFragment;
import com.prilavia.excellentfootprotection.ui.report.ReportActivity;
import com.richpath.RichPathView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubs.server.ServerStandIn;

/**
 * Home, dashboard, real-time and report screens on what the server stand-in computed from uploaded samples.
 * Each test logs in its own phone (1380014xxxx). Levels from peaks: up to 40 normal, 60 alert, 80 serious, above danger.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    // today: left heel (l6) danger, right r2 alert; the heels press on every other sample (a step each)
    private static final double[] TODAY = {0, 0, 0, 0, 0, 90, 0, 0, 0, 55, 0, 0, 0, 30, 0, 0};
    // 2024-03-05: l1 serious, r8 alert
    private static final double[] MARCH_5 = {70, 0, 0, 0, 0, 20, 0, 0, 0, 0, 0, 0, 0, 20, 0, 45};

    private final Application app = RuntimeEnvironment.getApplication();
    private final UserResponsitory users = new UserResponsitory(app);
    private final SportResponsitory sport = new SportResponsitory(app);
    /**
     * App-wide DeviceViewModel from BaseApplication. The tests write battery levels, connection
     * flags and live pressure into it, and the opened screens display them.
     */
    private final DeviceViewModel device = ((BaseApplication) app).getAppViewModelProvider(this).get(DeviceViewModel.class);
    /**
     * Read when the test object is built, which is before setUp changes the default, so tearDown
     * can restore the JVM's original zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Holds the controllers created by open, so tearDown can destroy them. Hosts that a test
     * builds and destroys on its own are never added here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Called before every test so that the repositories and screens have a server to answer
        // them.
        ServerStandIn.ensureStarted();
        // the users' zone: which midnights a float cannot hold to the millisecond depends on it (the trend's dates)
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        opened.forEach(c -> c.pause().stop().destroy()); // their observers of the app-wide database go with them
        TimeZone.setDefault(zone);
        // Undoes the error handler and the io scheduler hook installed by
        // screensLeftBeforeTheServerAnswersLeaveTheAnswerAlone. Without this reset, later tests
        // would queue their requests on a TestScheduler that nothing triggers.
        RxJavaPlugins.reset();
        // Removes the current user and any cached rows, so the next test starts with an empty
        // local database.
        AppDatabase.getInstance(app).clearAllTables();
    }

    @Test
    public void homeShowsTheOverviewAndBatteriesAndOpensRealtimeOrDashboard() {
        login("13800140001");
        // 61 samples 10 s apart span 600 s from the first to the last, which the home screen shows
        // as 10 total minutes. The TODAY peaks are on the odd samples.
        upload(LocalDateTime.now().minusSeconds(600), 61, TODAY); // 10 minutes today
        // Battery levels go through the shared view model. The value 76 is checked both as text
        // and on the BatteryView; 15 is checked as text only.
        device.setLeftPowerValue(76);
        device.setRightPowerValue(15);
        AppCompatActivity activity = showHome();
        View home = activity.findViewById(R.id.tv_online_num).getRootView();
        // The week total comes from a server answer. Waiting until it is non-empty keeps the
        // assertions from reading a screen that has not been filled in yet.
        idleUntil(() -> text(home, R.id.tv_total_week_time).length() > 0);

        assertTrue(Integer.parseInt(text(home, R.id.tv_online_num)) >= 1);
        assertEquals("1.0", text(home, R.id.tv_country_rank));
        assertEquals("10", text(home, R.id.tv_total_week_time));
        // l6 peaked at 90, which is above 80, so it shows danger. l1 was never pressed and stays
        // normal. r2 peaked at 55, between 40 and 60, so it shows alert.
        assertArea(home, R.id.ic_left_foot, "l6", R.color.danger);
        assertArea(home, R.id.ic_left_foot, "l1", R.color.normal);
        assertArea(home, R.id.ic_right_foot, "r2", R.color.alert);
        assertEquals(2f, ((android.widget.RatingBar) home.findViewById(R.id.ratingbar_left)).getRating(), 0f);
        assertEquals(4f, ((android.widget.RatingBar) home.findViewById(R.id.ratingbar_right)).getRating(), 0f);
        assertTrue(text(home, R.id.tv_hurt_adjust).startsWith("今日左脚足跟压力偏高"));
        assertEquals("您的健康等级处于预警状态,需要持续监测", text(home, R.id.tv_foot_scope_level_content));
        assertEquals("76%", text(home, R.id.leftBatteryNum));
        assertEquals("15%", text(home, R.id.rightBatteryNum));
        assertEquals(76, ((BatteryView) home.findViewById(R.id.leftBattery)).getPower());

        // With neither shoe connected, the real-time shortcut only shows a toast and starts
        // nothing. Once both flags are set, the same click launches RealtimeActivity.
        home.findViewById(R.id.gotoMoreRealtime).performClick();
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());
        device.setLeftShoesConnectStatus(true);
        device.setRightShoesConnectStatus(true);
        home.findViewById(R.id.gotoMoreRealtime).performClick();
        // getNextStartedActivity returns the intent recorded by the click; its component must be
        // RealtimeActivity.
        assertEquals(RealtimeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // gotoDashboard switches the main navigation to the dashboard. Selecting the home item on
        // the bottom bar must then bring HomeFragment back as the primary navigation fragment.
        home.findViewById(R.id.gotoDashboard).performClick();
        idle();
        assertTrue(navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment() instanceof DashboardFragment);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_home);
        idle();
        assertTrue(navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment);
    }

    @Test
    public void dashboardTabsShowLivePressureDayMonthAndTrend() {
        login("13800140002");
        // Three sessions are uploaded: today's 31 samples; 2024-03-01 with 3 all-zero samples, so
        // the day exists without any pressure; and 2024-03-05 with the MARCH_5 peaks.
        upload(LocalDateTime.now().minusSeconds(300), 31, TODAY);
        upload(LocalDateTime.of(2024, 3, 1, 10, 0), 3, new double[16]);
        upload(LocalDateTime.of(2024, 3, 5, 10, 0), 11, MARCH_5);
        AppCompatActivity activity = showHome();
        activity.findViewById(R.id.gotoDashboard).performClick();
        idle();
        Fragment dashboard = navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        // The dashboard has four tabs, the fourth being the trend tab. The test selects tabs by
        // index 2 and 3.
        TabLayout tabs = dashboard.requireView().findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("趋势", tabs.getTabAt(3).getText().toString());

        // child throws if RealtimeFragment is not already a child of the dashboard, so this also
        // checks that the real-time tab's fragment exists on first display.
        View realtime = child(dashboard, RealtimeFragment.class).requireView();
        // Live pressure goes through the view model and needs no upload. Only P1 and P6 are set,
        // and their areas are checked after the looper idles.
        device.setLeftShoes(new UserPressureData().setP1(90).setP6(12));
        idle();
        assertArea(realtime, R.id.ic_left_foot, "l1", R.color.color_1);
        assertArea(realtime, R.id.ic_left_foot, "l6", R.color.color_8);

        View day = child(dashboard, DayFragment.class).requireView();
        // The day tab opens on today, so l6 turns danger once today's statistics arrive.
        idleUntil(() -> area(day, R.id.ic_left_foot, "l6") == color(R.color.danger));
        assertArea(day, R.id.ic_right_foot, "r2", R.color.alert);
        // Typing 03/05/2024 selects March 5. l1 turning serious (peak 70) marks the reload, and
        // l6, which peaked at only 20 that day, must fall back to normal.
        pickDate(day.findViewById(R.id.btn_day), dashboard.getChildFragmentManager(), "03/05/2024");
        idleUntil(() -> area(day, R.id.ic_left_foot, "l1") == color(R.color.serious));
        assertEquals("2024年03月05日", text(day, R.id.btn_day));
        assertArea(day, R.id.ic_left_foot, "l6", R.color.normal);
        assertArea(day, R.id.ic_right_foot, "r8", R.color.alert);
        pickDate(day.findViewById(R.id.btn_day), dashboard.getChildFragmentManager(), "01/01/2020"); // no samples: no colours of 03/05 left
        // Waiting for nodata on l1 proves that the serious colour from March 5 was cleared rather
        // than kept.
        idleUntil(() -> area(day, R.id.ic_left_foot, "l1") == color(R.color.nodata));

        tabs.getTabAt(2).select();
        idle();
        View month = child(dashboard, MonthFragment.class).requireView();
        // The month tab opens on the current month, which holds today's session with its danger
        // heel.
        idleUntil(() -> area(month, R.id.ic_left_foot, "l6") == color(R.color.danger));
        // March 2024 holds March 1's zeros and March 5's peaks, so l1 becomes serious and l6 stays
        // normal.
        pickMonth(month.findViewById(R.id.btn_month), 2024, 3);
        idleUntil(() -> area(month, R.id.ic_left_foot, "l1") == color(R.color.serious));
        assertEquals("2024年3月", text(month, R.id.btn_month));
        assertArea(month, R.id.ic_left_foot, "l6", R.color.normal);
        pickMonth(month.findViewById(R.id.btn_month), 2023, 1); // no samples: no colours of March left
        idleUntil(() -> area(month, R.id.ic_left_foot, "l1") == color(R.color.nodata));

        tabs.getTabAt(3).select();
        idle();
        View trend = child(dashboard, TrendFragment.class).requireView();
        LineChart left = trend.findViewById(R.id.chart1), right = trend.findViewById(R.id.chart2);
        // Waits only for the right chart's data, then reads both charts.
        idleUntil(() -> right.getData() != null);
        Entry l = left.getData().getDataSetByIndex(0).getValues().get(0), r = right.getData().getDataSetByIndex(0).getValues().get(0);
        // Only today has samples in the current period, so each chart has one point. Its X value
        // holds a time that the axis formatter turns back into MM/dd.
        assertEquals(1, left.getData().getDataSetByIndex(0).getValues().size());
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd")), left.getXAxis().getValueFormatter().getFormattedValue(l.getX()));
        // Expected values for today's point: 3 on the left chart and 1 on the right.
        assertEquals(3f, l.getY(), 0f);
        assertEquals(1f, r.getY(), 0f);
        pickMonth(trend.findViewById(R.id.btn_month), 2024, 3);
        // March 2024 has samples on the 1st and the 5th, so the left set grows to two points.
        // March 1 counts even though all its pressures are zero. Entry X is a float, and near
        // 1.7e12 ms floats are 131072 ms (2^17) apart. Each midnight is therefore stored rounded,
        // and the formatter must still map it to the right day.
        idleUntil(() -> left.getData().getDataSetByIndex(0).getValues().size() == 2);
        // 2024-03-01's midnight here is no float number of milliseconds
        assertEquals("03/01", left.getXAxis().getValueFormatter().getFormattedValue(left.getData().getDataSetByIndex(0).getValues().get(0).getX()));
    }

    @Test
    public void screensLeftBeforeTheServerAnswersLeaveTheAnswerAlone() {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // what would crash the app
        login("13800140005");
        upload(LocalDateTime.now().minusSeconds(100), 11, TODAY);
        // From here on, every io-scheduled request is queued on this TestScheduler. The login and
        // upload above ran before the hook was installed, so they were served normally.
        TestScheduler server = new TestScheduler(); // the screens' requests wait until the screens are gone
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> server);
        // Each screen is added to a bare AppCompatActivity that is destroyed immediately. Its
        // requests are therefore still queued when the screen is gone.
        for (Fragment screen : new Fragment[]{new HomeFragment(), new DayFragment(), new MonthFragment(), new TrendFragment(), new ArticleFragment()}) {
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            host.pause().stop().destroy();
        }
        // ReportActivity is opened and closed the same way before any answer is let through.
        ActivityController<ReportActivity> report = Robolectric.buildActivity(ReportActivity.class).setup();
        report.pause().stop().destroy();
        // Runs the queued requests only now, after every screen is destroyed. idle then runs
        // whatever they posted to the main looper.
        server.triggerActions();
        idle();
        // An empty list means no error reached the RxJava error handler while the answers met
        // destroyed screens.
        assertEquals(List.of(), crashes);
        assertEquals("a closed report is not filled in", "", text(report.get().getWindow().getDecorView(), R.id.tv_sum_time));
    }

    @Test
    public void realtimeActivityColoursLivePressureAndShowsTheAlertTexts() {
        login("13800140003");
        upload(LocalDateTime.now().minusSeconds(100), 11, TODAY);
        // The overview must be answered with 200 before the activity opens.
        assertEquals(200, (int) await(sport.overview()).getCode());
        AppCompatActivity activity = open(RealtimeActivity.class);
        View root = activity.getWindow().getDecorView();
        // The alert texts come from a server answer; once the left text is non-empty, the answer
        // has arrived.
        idleUntil(() -> text(root, R.id.tv_left_alert_content).length() > 0);
        assertEquals("左脚足跟压力危险，请注意调整步态", text(root, R.id.tv_left_alert_content));
        assertEquals("右脚前掌2区压力预警，请注意调整步态", text(root, R.id.tv_right_alert_content));

        // The six left areas get 0, 10, 15, 20, 90 and 70. The expected colours are 0 nodata, 10
        // normal, 20 alert, 70 danger and 90 black.
        device.setLeftShoes(new UserPressureData().setP1(0).setP2(10).setP3(15).setP4(20).setP5(90).setP6(70));
        idle();
        assertArea(root, R.id.rp_realtime_left, "l1", R.color.nodata);
        assertArea(root, R.id.rp_realtime_left, "l2", R.color.normal);
        // 15 lies halfway between 10 (normal) and 20 (alert), so the expected fill is the 0.5 ARGB
        // blend of those two colours.
        assertEquals(ColorUtils.blendARGB(color(R.color.normal), color(R.color.alert), 0.5f), area(root, R.id.rp_realtime_left, "l3"));
        assertArea(root, R.id.rp_realtime_left, "l4", R.color.alert);
        assertArea(root, R.id.rp_realtime_left, "l5", R.color.black);
        assertArea(root, R.id.rp_realtime_left, "l6", R.color.danger);
    }

    @Test
    public void reportShowsTheDayAndSharesItOrSaysThereIsNoData() {
        login("13800140004");
        // 31 samples 10 s apart span 300 s, shown as 00:05:00. The odd indices 1 to 29 are 15
        // samples, and each presses both heels.
        upload(LocalDateTime.now().minusSeconds(300), 31, TODAY);
        AppCompatActivity activity = open(ReportActivity.class);
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> text(root, R.id.tv_sum_time).length() > 0);
        assertEquals("00:05:00", text(root, R.id.tv_sum_time));
        assertEquals("30", text(root, R.id.tv_step_num)); // 15 presses of each heel
        // Worked out: 30 × 0.415 × 1.70 = 21.165 m, or 0.021165 km, which rounds up to 0.03 at two
        // decimals.
        assertEquals("0.03", text(root, R.id.tv_distance)); // 30 × 0.415 × 1.70 m, in km rounded up
        assertEquals("运动不足", text(root, R.id.tv_sport_status));
        assertEquals("危险", text(root, R.id.tv_sport_level));
        assertTrue(text(root, R.id.tv_suggestion_content).startsWith("注意左脚足跟"));
        // The report opens on today, shown in LocalDate's ISO form, yyyy-MM-dd.
        assertEquals(LocalDate.now().toString(), text(root, R.id.tv_date));
        assertArea(root, R.id.rp_realtime_left, "l6", R.color.danger);
        assertArea(root, R.id.rp_realtime_right, "r2", R.color.alert);

        // Granting storage permissions lets the share path go on to write the picture.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Uri picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1); // the first row inserted
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Anything written to that URI lands in `written`, so the test can check that bytes were
        // produced.
        shadowOf(activity.getContentResolver()).registerOutputStream(picture, written); // Robolectric has no media store
        root.findViewById(R.id.share_long_pic).performClick();
        // Sharing starts a chooser that wraps an intent whose EXTRA_STREAM must be the picture
        // URI. A non-empty stream shows the image bytes were written.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(picture, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(written.size() > 0);

        // 2020-01-01 has no samples, so report_content is hidden and the no-data text is shown.
        pickDate(root.findViewById(R.id.btn_day), activity.getSupportFragmentManager(), "01/01/2020");
        idleUntil(() -> root.findViewById(R.id.report_content).getVisibility() == View.GONE);
        assertEquals("当天运动数据未上传,暂无数据", text(root, R.id.no_data_report_content));
        // Sharing with no data gives a toast instead of a chooser.
        root.findViewById(R.id.share_long_pic).performClick();
        assertEquals("当天运动数据未上传，报告生成失败", ShadowToast.getTextOfLatestToast());
    }

    private void login(String phone) {
        // Fails the test unless the server answers 200. The password is always pw; only the phone
        // number differs between tests.
        assertEquals(200, (int) await(users.login(phone, "pw")).getCode());
    }

    /** A sport session of `count` samples 10 s apart, uploaded in MainActivity's item format; each area presses its peak on every other sample. */
    private void upload(LocalDateTime start, int count, double[] peaks) {
        // Each upload starts its own sport session and sends all of its items under that id.
        Long sportId = await(sport.startSport()).getData().getId();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each item starts with epoch milliseconds in the default zone, which setUp set to
            // Asia/Shanghai, followed by a literal 1. For example, with i=1 and a peak of 90, the
            // item continues with ":90.00", while i=0 gives ":0.00" for every area.
            StringBuilder item = new StringBuilder(start.plusSeconds(10L * i).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + ":1");
            for (double peak : peaks) {
                // Odd i carries the peak and even i carries zero. setScale(2, UP) prints two
                // decimals, so 90 becomes 90.00 and 0 becomes 0.00.
                item.append(':').append(BigDecimal.valueOf(i % 2 == 1 ? peak : 0).setScale(2, RoundingMode.UP));
            }
            // The same fixed tail follows the 16 pressures in every item.
            items.add(item.append(":80:80:AABBCCDDEE01:AABBCCDDEE02").toString());
        }
        // The whole list goes in one call and must be answered 200.
        assertEquals(200, (int) await(sport.uploadShoesData(sportId, items)).getCode());
    }

    /** MainActivity's home tab, for a user past the first start, with the phone's Bluetooth ready. */
    private AppCompatActivity showHome() {
        // prepareHost runs before MainActivity is built. The first_start flag is committed
        // synchronously, so it is already false when the activity starts.
        MainActivityTest.prepareHost(app);
        app.getSharedPreferences("cache", Context.MODE_PRIVATE).edit().putBoolean("first_start", false).commit();
        AppCompatActivity activity = open(MainActivity.class);
        // Lets the activity's initial fragment and navigation work run before the tests look up
        // views.
        idle();
        return activity;
    }

    private <T extends Activity> T open(Class<T> type) {
        // setup runs the activity through create, start and resume. The controller is kept so
        // tearDown can close it.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        return controller.get();
    }

    private static NavHostFragment navHost(AppCompatActivity activity) {
        // findFragment returns the fragment that owns the given view, here the nav host behind the
        // main container.
        return FragmentManager.findFragment(activity.findViewById(R.id.nav_host_fragment_activity_main));
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // get() throws when the parent has no child of the given type, which fails the test.
        return type.cast(parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Opens the MaterialDatePicker through `button`, types the date (MM/dd/yyyy) in its text input and confirms. */
    private static void pickDate(View button, FragmentManager fm, String date) {
        button.performClick();
        idle();
        // The date picker lives as a dialog fragment in fm. The header toggle switches it from the
        // calendar view to text input.
        Dialog dialog = ((MaterialDatePicker<?>) fm.getFragments().stream().filter(f -> f instanceof MaterialDatePicker).findFirst().get()).requireDialog();
        dialog.findViewById(R.id.mtrl_picker_header_toggle).performClick();
        idle();
        ((TextInputLayout) dialog.findViewById(R.id.mtrl_picker_text_input_date)).getEditText().setText(date);
        // Confirming applies the typed date, and idle lets the screen react to it.
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
    }

    /** Picks a year and month in the wheels that `button` opens, and confirms. */
    private static void pickMonth(View button, int year, int month) {
        button.performClick();
        // Relies on the click having just shown a dialog; getLatestDialog returns the newest one.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0); // year, month
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        // button1 is the dialog's positive button. No idle runs here; callers wait with idleUntil
        // instead.
        picker.findViewById(android.R.id.button1).performClick();
    }

    private void assertArea(View root, int foot, String area, int colorRes) {
        // The area name serves as the failure message, so a mismatch says which area was wrong.
        assertEquals(area, color(colorRes), area(root, foot, area));
    }

    private static int area(View root, int foot, String area) {
        // Reads the fill colour of the named path in the RichPathView foot drawing.
        return ((RichPathView) root.findViewById(foot)).findRichPathByName(area).getFillColor();
    }

    private int color(int res) {
        // Resolves a colour resource to the int that getFillColor returns, so the two can be
        // compared.
        return ContextCompat.getColor(app, res);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }



}
