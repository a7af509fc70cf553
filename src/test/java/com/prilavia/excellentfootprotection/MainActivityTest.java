package com.prilavia.excellentfootprotection;

import static com.prilavia.excellentfootprotection.MainLooper.await;
import static com.prilavia.excellentfootprotection.MainLooper.idle;
import static com.prilavia.excellentfootprotection.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilavia.excellentfootprotection.activity.CaptureActivity;
import com.prilavia.excellentfootprotection.data.db.AppDatabase;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserDailyAlert;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserPressureData;
import com.prilavia.excellentfootprotection.data.responsitory.SportResponsitory;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.service.BaseBluetoothLeService;
import com.prilavia.excellentfootprotection.service.LeftBluetoothLeService;
import com.prilavia.excellentfootprotection.service.RightBluetoothLeService;
import com.prilavia.excellentfootprotection.ui.privacy.PrivacyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import stubs.insoles.Insoles;
import stubs.server.ServerStandIn;

/** MainActivity with the server and insole stand-ins; each test logs in with its own phone (1380015xxxx). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String BINDING = "SSL2301=C0:4E:30:15:00:01,SSR2301=C0:4E:30:15:00:02,sensorType=0";
    // readings of sensor type 0 (100 · x / 65535) and what the app shows: the pressure less 10 at rest
    static final int P20 = 13107, P60 = 39321, P70 = 45875, P80 = 52428;

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences cache = app.getSharedPreferences("cache", Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        ServerStandIn.ensureStarted();
        prepareHost(app);
    }

    /** The phone: permissions granted, Bluetooth on, the two insole services bindable. */
    public static void prepareHost(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        for (Class<? extends BaseBluetoothLeService> service : Arrays.asList(LeftBluetoothLeService.class, RightBluetoothLeService.class)) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service), new ComponentName(app, service),
                    Robolectric.buildService(service).create().get().onBind(null));
        }
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        AppDatabase.getInstance(app).clearAllTables(); // one database per JVM
    }

    @Test
    public void firstStartAsksForConsent() {
        MainActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_terms).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        TextView text = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get().findViewById(R.id.tv_privacy);
        assertTrue(text.getText().toString().contains("我们收集的信息"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        start();
        Dialog agreed = ShadowDialog.getLatestDialog();
        ((AlertDialog) agreed).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(cache.getBoolean("first_start", true));
        controller.pause().stop().destroy();
        start();
        assertSame("no dialog on the next start", agreed, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withACurrentUserTheMainScreenAndItsBottomBarOpen() {
        AppDatabase.getInstance(app).userDao().add(new DUser().setId(150000L).setPhone("13800150000").setIsCurrent(true).setNickname("walker"));
        MainActivity activity = start();
        assertEquals(R.id.mainFragment, Navigation.findNavController(activity, R.id.fragmentContainerView2).getCurrentDestination().getId());
        assertEquals(R.id.navigation_home, Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).getCurrentDestination().getId());
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        idle();
        assertEquals(R.id.navigation_dashboard, Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).getCurrentDestination().getId());
    }

    @Test
    public void scannedInsolesConnectStreamLiveDataAndUploadIt() throws Exception {
        Insoles insoles = switchedOn(0);
        MainActivity activity = startLoggedIn("13800150001");
        Insoles.awaitScan();
        scan(activity, BINDING);
        assertEquals(BINDING, cache.getString("bind", null));
        DeviceViewModel device = device();
        idleUntil(() -> device.getIsLinkCompleted().getValue() && device.getSportId().getValue() > 0);
        assertTrue(ShadowToast.showedToast("连接完成"));

        insoles.left.sendPressure(P70, P20, P20, P20, P20, P20, P20, P20);
        insoles.right.sendPressure(P20, P20, P20, P20, P20, P80, P20, P20);
        insoles.left.sendPower(0x20, 80);
        insoles.right.sendPower(0x30, 100);
        idle();
        UserPressureData left = device.getLeftShoes().getValue(), right = device.getRightShoes().getValue();
        assertEquals(60, left.getP1(), 0.01);
        assertEquals(10, left.getP2(), 0.01);
        assertEquals(70, right.getP6(), 0.01);
        assertEquals(10, right.getP1(), 0.01);
        assertEquals(80, (int) device.getLeftPowerValue().getValue());
        assertEquals(1, (int) device.getLeftPowerState().getValue());
        assertEquals(100, (int) device.getRightPowerValue().getValue());
        assertEquals(2, (int) device.getRightPowerState().getValue());

        // uploads go every 10 s; the server's alerts of today then count the areas over 40
        SportResponsitory sport = new SportResponsitory(app);
        List<UserDailyAlert> alerts = null;
        for (int i = 0; i < 30 && alertCount(alerts, 0, 1) == 0; i++, Thread.sleep(1000)) {
            alerts = await(sport.dailySportAlertData(LocalDate.now().toString())).getData();
        }
        assertTrue(alertCount(alerts, 0, 1) > 0);
        assertTrue(alertCount(alerts, 1, 6) > 0);
        assertEquals(0, alertCount(alerts, 0, 2));
    }

    @Test
    public void storedBindingStreamsVersionOneFramesReconnectsAfterADropAndUnbinds() throws Exception {
        Insoles insoles = switchedOn(1);
        cache.edit().putString("bind", BINDING).commit();
        MainActivity activity = startLoggedIn("13800150002");
        Insoles.awaitScan();
        tapScan(activity); // bound already: reloads the stored binding
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        DeviceViewModel device = device();
        idleUntil(() -> device.getIsLinkCompleted().getValue());

        for (int i = 0; i < 12; i++) { // a walk: the heel loads on every other frame
            int heel = i % 2 == 0 ? P80 : P20;
            insoles.left.sendPressure(P20, P20, P20, P20, P20, heel, P20, P60);
            insoles.right.sendPressure(P20, P20, P20, P70, P20, heel, P20, P20);
            idle();
        }
        UserPressureData left = device.getLeftShoes().getValue(), right = device.getRightShoes().getValue();
        assertEquals(1, left.getVersionCode());
        assertEquals(10, left.getP6(), 0.01); // the current sample, not the previous one
        assertEquals(50, left.getP8(), 0.01);
        assertEquals(60, right.getP4(), 0.01);
        assertEquals(100, (int) device.getLeftPowerValue().getValue());

        insoles.left.drop();
        idleUntil(() -> insoles.left.connections() == 2 && device.getLeftShoesConnectStatus().getValue());
        assertTrue(insoles.left.isConnected());

        ShadowLog.clear();
        activity.handler.sendEmptyMessage(MainActivity.DISCONNECT_SHOES);
        idle();
        assertFalse(insoles.left.isConnected());
        assertFalse(insoles.right.isConnected());
        assertFalse(device.getIsBinding().getValue());
        assertNull(cache.getString("bind", null));
        Thread.sleep(500);
        assertEquals("the user disconnected: no reconnecting", List.of(), ShadowLog.getLogsForTag("retry connect"));
        scan(activity, BINDING); // bound again: a lost connection is restored again
        idleUntil(() -> device.getIsLinkCompleted().getValue());
        insoles.left.drop();
        idleUntil(() -> insoles.left.connections() == 4 && device.getLeftShoesConnectStatus().getValue());
    }

    @Test
    public void aWrongCodeOrAnInsoleThatIsNotAdvertisingIsToldToTheUser() throws Exception {
        Insoles insoles = new Insoles(BINDING, 0);
        insoles.left.switchOn(); // the right one stays off
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false); // off when the app first scans: no scanner
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBleScanAlwaysAvailable(false);
        MainActivity activity = startLoggedIn("13800150003");
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        Thread.sleep(300);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true); // the user turns it on: the next round (10 s) scans
        Insoles.awaitScan();
        scan(activity, "https://example.com/not-an-insole");
        assertEquals("二维码格式错误,请重新扫描正确的二维码", ShadowToast.getTextOfLatestToast());
        assertNull(cache.getString("bind", null));
        scan(activity, BINDING);
        assertEquals("未找到右鞋，请尝试四处走动以唤醒设备", ShadowToast.getTextOfLatestToast());
        assertEquals(0, insoles.left.connections());
    }

    private Insoles switchedOn(int version) {
        Insoles insoles = new Insoles(BINDING, version);
        insoles.left.switchOn();
        insoles.right.switchOn();
        return insoles;
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private MainActivity startLoggedIn(String phone) {
        cache.edit().putBoolean("first_start", false).commit();
        assertEquals(200, (int) await(new UserResponsitory(app).login(phone, "pw")).getCode());
        return start();
    }

    private DeviceViewModel device() {
        return ((BaseApplication) app).getAppViewModelProvider(this).get(DeviceViewModel.class);
    }

    static void tapScan(Activity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_qr_scan);
        idle();
    }

    /** The bottom bar's scan item opens CaptureActivity, which returns the code's text as "result". */
    static void scan(Activity activity, String text) {
        tapScan(activity);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("result", text));
        idle();
    }

    private static int alertCount(List<UserDailyAlert> alerts, int direction, int p) {
        if (alerts == null) return 0;
        return alerts.stream().filter(a -> a.getDirection() == direction && a.getP() == p)
                .mapToInt(UserDailyAlert::getAlertCount).sum();
    }



}
