/*
 * Robolectric tests that drive MainActivity's bottom bar to the me and article screens, checking
 * what they show and which activity each row starts. Every test first logs a phone number in
 * through UserResponsitory against ServerStandIn. It then starts activities through start(), which
 * records each controller so tearDown can shut down any still alive before clearing the database.
 * The tests share the "cache" SharedPreferences, the Room user table, and the DeviceViewModel from
 * the application's provider. The helpers read views and Robolectric shadows, and idle or
 * idleUntil let posted main-looper work run before each assertion.
 */
package com.prilavia.excellentfootprotection.ui.me;

import static com.prilavia.excellentfootprotection.MainLooper.await;
import static com.prilavia.excellentfootprotection.MainLooper.idle;
import static com.prilavia.excellentfootprotection.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.prilavia.excellentfootprotection.BaseApplication;
import com.prilavia.excellentfootprotection.DeviceViewModel;
import com.prilavia.excellentfootprotection.MainActivity;
import com.prilavia.excellentfootprotection.MainActivityTest;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.activity.CaptureActivity;
import com.prilavia.excellentfootprotection.data.db.AppDatabase;
import com.prilavia.excellentfootprotection.data.db.dao.UserDao;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.ui.aboutme.AboutAppActivity;
import com.prilavia.excellentfootprotection.ui.dashboard.RealtimeActivity;
import com.prilavia.excellentfootprotection.ui.privacy.PrivacyActivity;
import com.prilavia.excellentfootprotection.ui.report.ReportActivity;
import com.prilavia.excellentfootprotection.ui.sportPermissionSetting.PermissionSettingActivity;
import com.prilavia.excellentfootprotection.ui.usage.AppUsageActivity;
import com.prilavia.excellentfootprotection.ui.userInfo.UserInfoActivity;
import com.prilavia.excellentfootprotection.ui.userSetting.UserSettingActivity;
import com.youth.banner.Banner;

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

import java.util.ArrayList;
import java.util.List;

import stubs.insoles.Insoles;
import stubs.server.ServerStandIn;

/** The "me" screen and what it opens, and the article screen, from MainActivity's bottom bar; phones 1380017xxxx. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {
    private static final String BINDING = "SSL2301=C0:4E:30:17:00:01,SSR2301=C0:4E:30:17:00:02,sensorType=0";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences cache = app.getSharedPreferences("cache", Context.MODE_PRIVATE);
    private final UserDao userDao = AppDatabase.getInstance(app).userDao();
    /**
     * Every controller started through start(), kept so tearDown can shut down activities a test
     * left open instead of leaking them into the next test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        ServerStandIn.ensureStarted();
        MainActivityTest.prepareHost(app);
        // commit() rather than apply() so the flag is on disk before MainActivity is built and
        // reads the preferences.
        cache.edit().putBoolean("first_start", false).commit();
    }

    @After
    public void tearDown() {
        // Activities already destroyed are skipped; only live ones are paused, stopped and
        // destroyed, in that lifecycle order.
        opened.forEach(c -> { if (!c.get().isDestroyed()) c.pause().stop().destroy(); });
        // Each test logs in its own phone number, so the current user and other rows must not
        // carry over.
        AppDatabase.getInstance(app).clearAllTables();
    }

    @Test
    public void meShowsTheUserAndInsolesAndOpensEachRow() throws Exception {
        Insoles insoles = new Insoles(BINDING, 0);
        // Both sides are switched on so linking can connect each insole and report the pair as
        // connected.
        insoles.left.switchOn();
        insoles.right.switchOn();
        login("13800170001");
        userDao.update(userDao.queryCurrentUser().setNickname("walker"));
        MainActivity activity = start(MainActivity.class, null);
        View me = tab(activity, R.id.navigation_me);
        assertEquals("walker", text(me, R.id.username));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_empty_device).getVisibility());
        me.findViewById(R.id.addDevice).performClick();
        assertEquals(CaptureActivity.class, opened(activity));

        Insoles.awaitScan();
        tab(activity, R.id.navigation_qr_scan); // the bottom bar's scan, with the me screen shown
        // The scan tab started the capture screen for a result; answering that intent with
        // RESULT_OK and a "result" extra of BINDING plays the part of a successful scan.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("result", BINDING));
        // Clears the queue so the assertNull after the second addDevice click sees only what that
        // click starts.
        shadowOf(activity).clearNextStartedActivities();
        // Taken from the application's provider rather than an activity's, so link and connection
        // state can be read and set here.
        DeviceViewModel device = ((BaseApplication) app).getAppViewModelProvider(this).get(DeviceViewModel.class);
        idleUntil(() -> device.getIsLinkCompleted().getValue());
        // The name is the two insole names from BINDING joined by a space.
        assertEquals("SSL2301 SSR2301", text(me, R.id.device_name));
        assertEquals("已连接", text(me, R.id.tv_connect_status));
        assertEquals(View.GONE, me.findViewById(R.id.ll_empty_device).getVisibility());
        me.findViewById(R.id.addDevice).performClick();
        // With a device bound, addDevice must start nothing, unlike the first click that opened
        // CaptureActivity.
        assertNull("bound already: no scan", shadowOf(activity).getNextStartedActivity());

        me.findViewById(R.id.btn_unbinding_device).performClick();
        // Unbinding runs posted work, so the looper is idled before the stored binding and the
        // views are checked.
        idle();
        assertNull(cache.getString("bind", null));
        assertFalse(insoles.left.isConnected());
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_empty_device).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.exist_device_content).getVisibility());
        assertEquals("未连接", text(me, R.id.tv_connect_status));

        // Parallel arrays: clicking rows[i] must start screens[i], e.g. btn_usage at index 2
        // starts AppUsageActivity; opened() takes each started intent off the queue, so every
        // click is checked alone.
        int[] rows = {R.id.btn_realtime, R.id.btn_report, R.id.btn_usage, R.id.btn_permission_setting, R.id.btn_account_setting,
                R.id.btn_about, R.id.btn_user_privacy, R.id.userinfoDiv};
        Class<?>[] screens = {RealtimeActivity.class, ReportActivity.class, AppUsageActivity.class, PermissionSettingActivity.class,
                UserSettingActivity.class, AboutAppActivity.class, PrivacyActivity.class, UserInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            me.findViewById(rows[i]).performClick();
            assertEquals(screens[i], opened(activity));
        }
        // Keeps the status view of this me screen, to show later that leaving and returning builds
        // a new view.
        TextView status = me.findViewById(R.id.tv_connect_status);
        me.findViewById(R.id.btn_sport_alert_statics).performClick();
        idle();
        // The sport-alert row switches the bottom bar's destination to the dashboard rather than
        // starting an activity.
        assertEquals(R.id.navigation_dashboard, Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).getCurrentDestination().getId());
        tab(activity, R.id.navigation_me);
        assertEquals(R.id.navigation_me, Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).getCurrentDestination().getId());
        // Connection state is set only after returning to the me tab, so only the new screen can
        // reflect it.
        device.setLeftShoesConnectStatus(true);
        device.setRightShoesConnectStatus(true);
        idle();
        assertEquals("已连接", text(me, R.id.tv_connect_status));
        assertEquals("the me screen left before is not updated any more", "未连接", status.getText().toString());
    }

    @Test
    public void logoutAsksFirstThenShowsTheLoginScreen() {
        UserSettingActivity settings = accountSetting("13800170002");
        item(settings, "退出登录").performClick();
        confirm("是否退出登录？");
        idleUntil(settings::isFinishing);
        assertNull(userDao.queryCurrentUser());
        assertLoginScreen(settings);
    }

    @Test
    public void withdrawAsksTwiceThenDeletesTheAccount() {
        UserSettingActivity settings = accountSetting("13800170003");
        item(settings, "注销账号").performClick();
        confirm("请确定是否真的要注销账号？");
        assertTrue(ServerStandIn.hasAccount("13800170003"));
        // The id is read here because once the account is withdrawn queryCurrentUser no longer
        // finds the user.
        Long id = userDao.queryCurrentUser().getId();
        confirm("注意:注销账号后,平台将会清除用户相关数据,并不会再保留,请确定");
        idleUntil(settings::isFinishing);
        assertFalse(ServerStandIn.hasAccount("13800170003"));
        // The row is gone locally as well as on the server.
        assertNull(userDao.queryById(String.valueOf(id)));
        assertLoginScreen(settings);
    }

    @Test
    public void usagePermissionSettingAndAboutShowTheirContent() {
        login("13800170004");
        MainActivity activity = start(MainActivity.class, null);
        View me = tab(activity, R.id.navigation_me);

        me.findViewById(R.id.btn_usage).performClick();
        Activity usage = start(AppUsageActivity.class, shadowOf(activity).getNextStartedActivity());
        // Reaches the image as the first child of the first child of the content view, so it
        // depends on that layout shape.
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) usage.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Glide's custom view target tag is stringified and searched for the request's model,
        // showing which image URL was asked for.
        assertTrue(String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("model=https://assets.example/img/user_privacy.jpg"));

        me.findViewById(R.id.btn_permission_setting).performClick();
        Activity permission = start(PermissionSettingActivity.class, shadowOf(activity).getNextStartedActivity());
        // With the permission granted and optimizations not yet ignored, the button must ask the
        // system to exempt this package.
        shadowOf(app).grantPermissions(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        permission.findViewById(R.id.btn_battery_adv_setting).performClick();
        Intent request = shadowOf(permission).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        assertEquals("package:" + app.getPackageName(), request.getDataString());
        // Once the package is ignoring optimizations, the same button opens the settings list
        // instead, so both branches are checked.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        permission.findViewById(R.id.btn_battery_adv_setting).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(permission).getNextStartedActivity().getAction());

        me.findViewById(R.id.btn_about).performClick();
        Activity about = start(AboutAppActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("版本 1.0", text(about.getWindow().getDecorView(), R.id.tv_version));
        // about is a BaseActivity: it tells when the network is lost
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Sets the active network to null, then broadcasts the connectivity change so the screen's
        // receiver sees no network; idle lets the receiver run and show its toast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(ShadowToast.showedToast("网络已断开，请检查网络连接"));
    }

    @Test
    public void articlesShowBannersTopicsAndAnArticlesContent() {
        login("13800170005");
        MainActivity activity = start(MainActivity.class, null);
        View article = tab(activity, R.id.navigation_article);
        TabLayout tabs = article.findViewById(R.id.tab_layout);
        idleUntil(() -> tabs.getTabCount() == 2 && ((Banner<?, ?>) article.findViewById(R.id.banner)).getRealCount() == 2);
        assertEquals("足部健康", tabs.getTabAt(0).getText().toString());
        assertEquals("运动指导", tabs.getTabAt(1).getText().toString());
        // Selecting topic 1 and then topic 0 shows that each topic loads its own list when
        // selected.
        tabs.getTabAt(1).select();
        idleUntil(() -> list(article, "每天走多少步合适") != null);
        tabs.getTabAt(0).select();
        idleUntil(() -> list(article, "前掌压力过高怎么办") != null);
        View item = list(article, "前掌压力过高怎么办");
        assertEquals("优足护健康课堂", text(item, R.id.item_source));

        // An article opens in the same activity: its title goes to the toolbar and its HTML into
        // the WebView.
        item.performClick();
        idle();
        assertEquals("前掌压力过高怎么办", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.startsWith("<h3>前掌压力过高怎么办</h3>"));
    }

    /**
     * Logs in, opens the me tab and clicks account settings, then starts the UserSettingActivity
     * that MainActivity queued.
     */
    private UserSettingActivity accountSetting(String phone) {
        login(phone);
        MainActivity activity = start(MainActivity.class, null);
        tab(activity, R.id.navigation_me).findViewById(R.id.btn_account_setting).performClick();
        return start(UserSettingActivity.class, shadowOf(activity).getNextStartedActivity());
    }

    /** The started MainActivity (a new task) opens on the login screen. */
    private void assertLoginScreen(Activity from) {
        // The screen must start MainActivity with FLAG_ACTIVITY_CLEAR_TASK; the same intent is
        // then started to check that its second nav host is at loginFragment.
        Intent main = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity activity = start(MainActivity.class, main);
        assertEquals(R.id.loginFragment, Navigation.findNavController(activity, R.id.fragmentContainerView2).getCurrentDestination().getId());
    }

    /** Confirms the dialog shown last, which must say `text` (its message, or its title when it has none). */
    private static void confirm(String text) {
        // Fails with ClassCastException if the latest dialog is not an appcompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // When the message view is hidden, the dialog's title view carries the text instead.
        assertEquals(text, (message.getVisibility() == View.VISIBLE ? message : dialog.<TextView>findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the work the positive button posts runs before the caller checks its
        // effects.
        idle();
    }

    private static View item(Activity activity, String title) {
        // Only rows the RecyclerView has laid out as children are searched; a row not bound to a
        // view ends in the AssertionError.
        RecyclerView list = activity.findViewById(R.id.rv_user_setting_item_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_user_setting_title).equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no item " + title);
    }

    /** The row of a topic's article list with that title, or null. */
    private static View list(View root, String title) {
        // Depth-first search whose first match wins; the row is taken as the grandparent of the
        // item_title TextView, so the title must sit two levels below the row.
        if (root.getId() == R.id.item_title && ((TextView) root).getText().toString().equals(title)) return (View) root.getParent().getParent();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View row = list(((ViewGroup) root).getChildAt(i), title);
            if (row != null) return row;
        }
        return null;
    }

    private void login(String phone) {
        // The cast unboxes the code so the numeric assertEquals is used; await blocks until the
        // server answers.
        assertEquals(200, (int) await(new UserResponsitory(app).login(phone, "pw")).getCode());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume to visible; idling
        // afterwards lets work posted during startup finish.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    private static View tab(Activity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(item);
        idle();
        return activity.findViewById(R.id.nav_host_fragment_activity_main);
    }

    private static Class<?> opened(Activity activity) throws ClassNotFoundException {
        // Takes the next started intent off the shadow's queue and loads the class its component
        // names.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }



}
