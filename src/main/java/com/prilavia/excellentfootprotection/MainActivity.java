/*
 * Runs the insole session for a pair of pressure-sensing shoes. It binds one Bluetooth LE service
 * per shoe and scans for devices whose names start with "SS". It connects both shoes once scanned
 * binding info arrives and both of the view model's addresses have been seen by the scan. A
 * broadcast receiver decodes hex pressure frames into eight baseline-corrected readings per foot,
 * tracks battery state, and publishes both through the shared DeviceViewModel. While the view
 * model reports the link complete, a 50 ms sampler queues snapshots of both feet and a 10 s task
 * sends them to the server under the current sport id. Disconnects the user didn't ask for are
 * routed through a main-thread handler that restarts a 2 s reconnect loop for that shoe.
 */
package com.prilavia.excellentfootprotection;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.google.common.base.Strings;
import com.google.common.util.concurrent.AtomicLongMap;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.utils.UMUtils;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.pojo.bo.UploadPressure;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserPressureData;
import com.prilavia.excellentfootprotection.data.pojo.vo.UserDailySport;
import com.prilavia.excellentfootprotection.data.responsitory.SportResponsitory;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.push.helper.PushHelper;
import com.prilavia.excellentfootprotection.service.LeftBluetoothLeService;
import com.prilavia.excellentfootprotection.service.RightBluetoothLeService;
import com.prilavia.excellentfootprotection.ui.privacy.PrivacyActivity;
import com.prilavia.excellentfootprotection.ui.privacy.PrivateDialog;
import com.prilavia.excellentfootprotection.utils.DigitalVoltageToPressureUtils;
import com.prilavia.excellentfootprotection.utils.StepDetect;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Owns the single scheduled pool that runs scanning, sampling, uploading and the reconnect loops;
 * onDestroy shuts that pool down before releasing the services.
 */
public class MainActivity extends AppCompatActivity {
    private static final int ADJUST_ALERT_COUNT = 22;
    private static final int REFRESH_SPORT_COUNT = 13;

    public static final int DISCONNECT_SHOES = 15;
    private static final int RETRY_CONNECT_SHOES = 16;


    /**
     * Null when the device has no Bluetooth adapter, so every scan path checks it before asking
     * for a scanner.
     */
    private BluetoothAdapter bleAdapter;


    /**
     * Current user from the local repository; a non-null user switches the navigation start
     * destination to the main fragment.
     */
    DUser user;

    //ble
    private LeftBluetoothLeService mBluetoothLeServiceLeft;
    private RightBluetoothLeService mBluetoothLeServiceRight;
    /**
     * Scanned devices keyed by address, filled by the scan callback and consulted by connectShoes;
     * nothing in this class removes entries.
     */
    private Map<String, BluetoothDevice> mBleDeviceMap = new HashMap<>();
    /**
     * At most one reconnect loop per shoe: the handler cancels the old future before starting a
     * new one, and a GATT connected broadcast cancels it and sets it to null.
     */
    private ScheduledFuture leftShoesConnectDaemon = null;
    private ScheduledFuture rightShoesConnectDaemon = null;
    /**
     * Set to 0 when a connection starts and to 2 after a user disconnect; disconnect broadcasts
     * only schedule a reconnect while it isn't 2.
     */
    private int bleActionStatus = 0;


    /**
     * Counts readings above 40 per sensor under keys "side:sensor", where side is 0 for left and 1
     * for right and sensor is 1 to 8.
     */
    public AtomicLongMap<String> sportAlertDataMap = AtomicLongMap.create();


    /**
     * Per-sensor baseline holding the lowest converted reading seen so far; it starts at 10.0 and
     * can only decrease, and readings are reported relative to it.
     */
    private double[] lF0 = new double[]{10.0, 10.0, 10.0, 10.0, 10.0, 10.0, 10.0, 10.0};
    private double[] rF0 = new double[]{10.0, 10.0, 10.0, 10.0, 10.0, 10.0, 10.0, 10.0};

    /**
     * Latest baseline-subtracted readings per sensor; processPressureValue overwrites them on the
     * main thread and the 50 ms sampler reads them from a pool thread.
     */
    double[] leftPressureArr = new double[8];
    double[] rightPressureArr = new double[8];

    private StepDetect leftStepDetect = new StepDetect();
    private StepDetect rightStepDetect = new StepDetect();

    /**
     * Gates feeding the step detectors; nothing in this class sets it to false.
     */
    private Boolean stepDataInitStatus = true;

    /**
     * Count GATT broadcasts per side for logging only; broadcasts that don't match the left
     * address are counted as right.
     */
    AtomicInteger leftCount = new AtomicInteger(0);
    AtomicInteger rightCount = new AtomicInteger(0);

    /**
     * Shared by the scan restarts, the sampler, the uploader and both reconnect loops.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(20);
    UserResponsitory userResponsitory;
    SportResponsitory sportResponsitory;

    NavController navController;
    DeviceViewModel deviceViewModel;

    /**
     * Runs on the main looper, so handler messages, including those posted by the broadcast
     * receiver, are processed on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MainActivity.DISCONNECT_SHOES:
                    MainActivity.this.bleActionStatus = 2; // 用户主动断开：随后的断开广播不再重连
                    // Both shoes are disconnected before the binding info is cleared; status 2 is
                    // already set, so the disconnect broadcasts this causes don't start reconnect
                    // loops.
                    MainActivity.this.disableConnection(true);
                    MainActivity.this.disableConnection(false);
                    MainActivity.this.deviceViewModel.cleanBindingInfo();

                    break;
                case MainActivity.RETRY_CONNECT_SHOES:
                    // The receiver posts the side as a Boolean: true for the left shoe.
                    Boolean isLeft = (Boolean) msg.obj;
                    if (isLeft) {
                        MainActivity.this.deviceViewModel.setLeftShoesConnectStatus(false);
                        // Cancelling the previous loop first keeps a single connect loop per shoe;
                        // cancel(false) lets an attempt already running finish.
                        if (MainActivity.this.leftShoesConnectDaemon != null) {
                            MainActivity.this.leftShoesConnectDaemon.cancel(false);
                        }
                        MainActivity.this.leftShoesConnectDaemon = MainActivity.this.connectShoesDaemon(true);
                    } else {
                        MainActivity.this.deviceViewModel.setRightShoesConnectStatus(false);
                        if (MainActivity.this.rightShoesConnectDaemon != null) {
                            MainActivity.this.rightShoesConnectDaemon.cancel(false);
                        }
                        MainActivity.this.rightShoesConnectDaemon = MainActivity.this.connectShoesDaemon(false);

                    }

                    break;
            }
        }
    };
    ScheduledFuture scheduledFuture = null;
    /**
     * The sampler pushes onto the head and the uploader pops from the head, so each upload batch
     * is sent newest sample first.
     */
    private LinkedBlockingDeque<UploadPressure> uploadPressureList = new LinkedBlockingDeque<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repositories and the current user must exist before the observers below fire, because
        // they use them immediately.
        DataBindingUtil.setContentView(this, R.layout.activity_main_v2);
        userResponsitory = new UserResponsitory(this);
        sportResponsitory = new SportResponsitory(this);
        user = userResponsitory.selectCurrentUser();
        deviceViewModel = ((BaseApplication) getApplication()).getAppViewModelProvider(this).get(DeviceViewModel.class);
        // Cancelling the previous scan future on each change keeps scanning stopped after the link
        // completes and leaves only one scan task while it isn't complete.
        deviceViewModel.getIsLinkCompleted().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d("mainViewModel", "isLinkCompleted status " + aBoolean);
                if (scheduledFuture != null) scheduledFuture.cancel(false); // 连接完成停扫；未完成时只留一个扫描任务
                if (aBoolean) {
                    stopScan();
                    // The sport id is stored only on a 200 result code; until it is set,
                    // uploadShoesPressDataV2 returns without sending.
                    sportResponsitory.startSport().subscribe(result -> {
                        if (result.getCode() == 200) {
                            UserDailySport sport = result.getData();
                            deviceViewModel.setSportId(sport.getId());
                        }
                    });
                    Toast.makeText(getApplicationContext(), "连接完成", Toast.LENGTH_LONG).show();
                } else {
                    // Restarts the scan every 10 s starting now; stopping first means the same
                    // callback is never registered twice, which would make startScan fail with an
                    // already-started error.
                    scheduledFuture = scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            // 蓝牙关闭或没有蓝牙时没有扫描器：这一轮跳过，下一轮再扫
                            BluetoothLeScanner scanner = bleAdapter == null ? null : bleAdapter.getBluetoothLeScanner();
                            if (scanner == null) return;
                            scanner.stopScan(sc);
                            scanner.startScan(sc);
                        }
                    }, 0, 10, TimeUnit.SECONDS);
                }
            }
        });
        // New binding info, for example a scan result set in onActivityResult, starts the
        // connection attempt; null or empty values are ignored.
        deviceViewModel.getBleInfo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (Strings.isNullOrEmpty(s)) {
                    return;
                }
                connectShoes(s);
            }
        });
        navController = Navigation.findNavController(this, R.id.fragmentContainerView2);
        // Binding is asynchronous: the service fields stay null until the connection callbacks
        // run.
        registerBleService();
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bleAdapter = bluetoothManager.getAdapter();
        //蓝牙不可用时请求开启蓝牙
        if (bleAdapter == null || !bleAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The result of this request also reaches onActivityResult, which doesn't check the
            // request code.
            startActivityForResult(enableBtIntent, 201);
        }
        if (user != null) {
            // Logged-in users start on the main fragment; otherwise the graph from the layout is
            // kept.
            NavGraph navGraph = navController.getNavInflater().inflate(R.xml.main_nav_graph);
            navGraph.setStartDestination(R.id.mainFragment);
            navController.setGraph(navGraph);
        }
        // The sampler starts after 1 s and runs every 50 ms, so about 200 snapshots accumulate
        // between two uploads.
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Any exception is caught because scheduleAtFixedRate suppresses all later runs of
                // a task that throws.
                try {
                    // A link flag that was never set is null, and unboxing it throws into the
                    // catch below, so no sample is queued.
                    Boolean isLinkCompleted = deviceViewModel.getIsLinkCompleted().getValue();
                    if (isLinkCompleted) {
                        // Snapshots the current arrays and battery values; BigDecimal.valueOf goes
                        // through Double.toString, so 12.5 becomes exactly 12.5.
                        uploadPressureList.push(new UploadPressure()
                                .setFormulaType(deviceViewModel.getSensorType())
                                .setUploadTime(System.currentTimeMillis())
                                .setL1(BigDecimal.valueOf(leftPressureArr[0]))
                                .setL2(BigDecimal.valueOf(leftPressureArr[1]))
                                .setL3(BigDecimal.valueOf(leftPressureArr[2]))
                                .setL4(BigDecimal.valueOf(leftPressureArr[3]))
                                .setL5(BigDecimal.valueOf(leftPressureArr[4]))
                                .setL6(BigDecimal.valueOf(leftPressureArr[5]))
                                .setL7(BigDecimal.valueOf(leftPressureArr[6]))
                                .setL8(BigDecimal.valueOf(leftPressureArr[7]))
                                .setR1(BigDecimal.valueOf(rightPressureArr[0]))
                                .setR2(BigDecimal.valueOf(rightPressureArr[1]))
                                .setR3(BigDecimal.valueOf(rightPressureArr[2]))
                                .setR4(BigDecimal.valueOf(rightPressureArr[3]))
                                .setR5(BigDecimal.valueOf(rightPressureArr[4]))
                                .setR6(BigDecimal.valueOf(rightPressureArr[5]))
                                .setR7(BigDecimal.valueOf(rightPressureArr[6]))
                                .setR8(BigDecimal.valueOf(rightPressureArr[7]))
                                .setLMac(deviceViewModel.getLeftUUID())
                                .setRMac(deviceViewModel.getRightUUID())
                                .setLPower(BigDecimal.valueOf(deviceViewModel.getLeftPowerValue().getValue()))
                                .setRPower(BigDecimal.valueOf(deviceViewModel.getRightPowerValue().getValue())));
                    }
                } catch (Exception e) {
                    Log.e("uploadShoesPressDataV2", e.getMessage());
                }
            }
        }, 1000, 50, TimeUnit.MILLISECONDS);
        // Upload task, first run immediately and then every 10 s, only while the link is complete;
        // exceptions are caught so later runs aren't suppressed.
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    Boolean isLinkCompleted = deviceViewModel.getIsLinkCompleted().getValue();
                    if (isLinkCompleted) {
                        uploadShoesPressDataV2();
                    }
                } catch (Exception e) {
                    Log.e("uploadShoesPressDataV2", e.getMessage());
                }

            }
        }, 0, 10, TimeUnit.SECONDS);


        // The dialog is shown until the user agrees once; the flag lives in the private "cache"
        // preferences.
        SharedPreferences activitySharedPreferences = getSharedPreferences("cache", MODE_PRIVATE);
        boolean first_start = activitySharedPreferences.getBoolean("first_start", true);
        if (first_start) {
            PrivateDialog.getInstace().message("")
                    .sure("同意")
                    .cancle("退出应用")
                    .setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                        @Override
                        public void cancleClick() {
                            // Declining closes every activity in this task.
                            MainActivity.this.finishAffinity();
                        }

                        @Override
                        public void sureClick() {
                            // In this activity, crash reporting and push setup are only started
                            // from this agree path.
                            initBugly();
                            // commit writes synchronously, so the flag is stored before the
                            // callback returns and the dialog isn't shown on the next launch.
                            getSharedPreferences("cache", MODE_PRIVATE).edit().putBoolean("first_start", false).commit();
                        }

                        @Override
                        public void userClick() {
                            // Both links open the same privacy screen.
                            startActivity(new Intent(MainActivity.this, PrivacyActivity.class));
                        }

                        @Override
                        public void termsClick() {
                            startActivity(new Intent(MainActivity.this, PrivacyActivity.class));
                        }
                    })
                    .create(this);
        }

    }

    /**
     * 給伺服器上報壓力數據
     */
    private void uploadShoesPressDataV2() {
        // Drains the whole queue into colon-separated lines and sends them in one call under the
        // current sport id.
        try {
            List<String> uploadStringItems = new ArrayList<>();
            Long id = deviceViewModel.getSportId().getValue();
            // Waits for more than 40 queued samples and a non-zero sport id: with 40 queued
            // nothing is sent, with 41 all 41 go.
            if (uploadPressureList.size() <= 40 || id == null || id == 0) return;
            // The size is read once, so samples pushed while the loop runs stay queued for the
            // next cycle.
            int i = uploadPressureList.size();
            for (int j = 0; j < i; j++) {
                UploadPressure uploadPressure = uploadPressureList.pop();
                if (null == uploadPressure) continue;
                // Each line holds 22 fields: time, sensor type, sixteen pressures, two battery
                // values and two addresses; a reading of 3.141 is written as 3.15 because
                // RoundingMode.UP rounds away from zero.
                uploadStringItems.add(
                        uploadPressure.getUploadTime()
                                + ":" + deviceViewModel.getSensorType()
                                + ":" + uploadPressure.getL1().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getL2().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getL3().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getL4().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getL5().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getL6().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getL7().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getL8().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getR1().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getR2().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getR3().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getR4().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getR5().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getR6().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getR7().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getR8().setScale(2, RoundingMode.UP).toString()
                                + ":" + uploadPressure.getLPower()
                                + ":" + uploadPressure.getRPower()
                                + ":" + uploadPressure.getLMac().replaceAll(":", "")
                                + ":" + uploadPressure.getRMac().replaceAll(":", "")
                );
            }
            // Skips the network call when every popped element was null.
            if (uploadStringItems.isEmpty()) return;
            // The reply isn't inspected; popped samples are already gone and are not queued again
            // if the call fails.
            sportResponsitory.uploadShoesData(id, uploadStringItems).subscribe(objectResult -> {

            });
        } catch (Throwable e) {
            // Throwable is caught so a bad sample can't propagate; samples popped before the
            // failure are lost.
            e.printStackTrace();
            Log.e("uploadShoesPressDataV2", e.getMessage());
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", " requestCode is " + requestCode + "  resultCode is " + resultCode);
        // Only successful results with extras continue, whatever the request code; a result
        // without data or extras stops here.
        if (resultCode != RESULT_OK) return;
        if (null == data) return;
        Bundle bundle = data.getExtras();
        if (null == bundle) return;
        String scanResult = bundle.getString("result");
        Log.d("qr", scanResult);
        // Setting the binding info fires the observer registered in onCreate, which calls
        // connectShoes.
        this.deviceViewModel.setBleInfo(scanResult);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // The toast depends only on this rationale flag being false, not on grantResults.
            boolean result = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            Log.d("onRequestPermissionsResult", permission + ":: result :: " + result);
            if (!result) {
                switch (permission) {
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                        Toast.makeText(this, "请手动打开定位权限，否则无法连接蓝牙", Toast.LENGTH_SHORT).show();
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        Toast.makeText(this, "请手动打开存储权限，否则无法使用文件服务", Toast.LENGTH_SHORT).show();
                    default:

                        break;
                }
            }

        }
    }

    /**
     * 连接鞋垫
     */
    private void connectShoes(String info) {
        // Non-empty info must contain "SSL", "SSR" and "SENSORTYPE" in any letter case or it is
        // rejected; empty info passes this check and is then judged only by the scan checks.
        if (!Strings.isNullOrEmpty(info) && (Strings.isNullOrEmpty(info) || !info.toUpperCase().contains("SSL") || !info.toUpperCase().contains("SSR") || !info.toUpperCase().contains("SENSORTYPE"))) {
            Toast.makeText(this, "二维码格式错误,请重新扫描正确的二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The view model's left and right UUIDs are compared with scanned addresses, so they must
        // use the same address format; the missing-both case is reported before single misses.
        if (!mBleDeviceMap.containsKey(deviceViewModel.getLeftUUID()) && !mBleDeviceMap.containsKey(deviceViewModel.getRightUUID())) {
            Toast.makeText(this, "未找到智能鞋，请尝试四处走动以唤醒设备", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mBleDeviceMap.containsKey(deviceViewModel.getLeftUUID())) {
            Toast.makeText(this, "未找到左鞋，请尝试四处走动以唤醒设备", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mBleDeviceMap.containsKey(deviceViewModel.getRightUUID())) {
            Toast.makeText(this, "未找到右鞋，请尝试四处走动以唤醒设备", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reset from 2 so that later disconnect broadcasts trigger reconnects again.
        this.bleActionStatus = 0;
        // The left loop starts at once and retries every 2 s until a connected broadcast cancels
        // it.
        this.leftShoesConnectDaemon = this.connectShoesDaemon(true);
        // 右鞋晚 0.5 秒再连，不阻塞主线程
        this.rightShoesConnectDaemon = scheduledExecutorService.scheduleAtFixedRate(rightShoesConnectRunable, 500, 2000, TimeUnit.MILLISECONDS);
    }

    /**
     * Skips the attempt while the view model already reports the left shoe connected, so a loop
     * that outlives its connection does nothing.
     */
    public Runnable leftShoesConnectRunable = new Runnable() {
        @Override
        public void run() {
            if (!deviceViewModel.getLeftShoesConnectStatus().getValue()) {
                // Needs the bound service; it is null until onServiceConnected and after
                // onServiceDisconnected.
                boolean result = mBluetoothLeServiceLeft.connect(deviceViewModel.getLeftUUID());
                Log.e("retry connect", " left status is " + result);
            }
        }
    };

    public Runnable rightShoesConnectRunable = new Runnable() {
        @Override
        public void run() {
            // Same as the left runnable, against the right service and address.
            if (!deviceViewModel.getRightShoesConnectStatus().getValue()) {
                boolean result = mBluetoothLeServiceRight.connect(deviceViewModel.getRightUUID());
                Log.e("retry connect", " right status is " + result);
            }

        }
    };

    /**
     * First attempt runs immediately, then every 2 s; callers keep the future so they can cancel
     * it.
     */
    public ScheduledFuture connectShoesDaemon(boolean isLeft) {
        ScheduledFuture scheduledFuture = scheduledExecutorService.scheduleAtFixedRate(isLeft ? leftShoesConnectRunable : rightShoesConnectRunable, 0, 2, TimeUnit.SECONDS);
        return scheduledFuture;
    }

    /**
     * Cancels and forgets the side's loop; returns false when no loop existed or it had already
     * finished, and doesn't interrupt an attempt in progress.
     */
    public Boolean disableShoesDaemon(boolean isLeft) {
        boolean result = false;
        if (isLeft) {
            if (leftShoesConnectDaemon != null) {
                result = leftShoesConnectDaemon.cancel(false);
                leftShoesConnectDaemon = null;
            }
        } else {
            if (rightShoesConnectDaemon != null) {
                result = rightShoesConnectDaemon.cancel(false);
                rightShoesConnectDaemon = null;
            }
        }
        return result;

    }

    /**
     * Only disconnects the GATT link; the resulting broadcast decides whether a reconnect follows.
     */
    public void disableConnection(boolean isLeft) {
        if (isLeft) {
            mBluetoothLeServiceLeft.disconnect();
        } else {
            mBluetoothLeServiceRight.disconnect();
        }
    }

    //ble
    // Code to manage Service lifecycle.
    private ServiceConnection mServiceConnectionLeft = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // initialize runs as soon as the binder arrives, before the reconnect runnables call
            // connect on it.
            mBluetoothLeServiceLeft = ((LeftBluetoothLeService.LocalBinder) service).getService();
            mBluetoothLeServiceLeft.initialize();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Marks the shoe disconnected so a running loop tries again once the service is
            // available.
            mBluetoothLeServiceLeft = null;
            deviceViewModel.setLeftShoesConnectStatus(false);
        }
    };
    private final ServiceConnection mServiceConnectionRight = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeServiceRight = ((RightBluetoothLeService.LocalBinder) service).getService();
            mBluetoothLeServiceRight.initialize();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBluetoothLeServiceRight = null;
            deviceViewModel.setRightShoesConnectStatus(false);
        }
    };

    /**
     * Every scan result whose name starts with "SS" is recorded by address; a later result for the
     * same address replaces the earlier entry.
     */
    ScanCallback sc = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            // Devices without a name are skipped.
            if (!Strings.isNullOrEmpty(device.getName()) && device.getName().startsWith("SS")) {
                mBleDeviceMap.put(device.getAddress(), device);
            }
        }
    };

    /**
     * Binds both services with auto-create and listens for the services' GATT actions plus adapter
     * state and UUID broadcasts.
     */
    private void registerBleService() {
        Intent leftBleServiceIntent = new Intent(MainActivity.this, LeftBluetoothLeService.class);
        Intent rightBleServiceIntent = new Intent(MainActivity.this, RightBluetoothLeService.class);
        bindService(leftBleServiceIntent, mServiceConnectionLeft, BIND_AUTO_CREATE);
        bindService(rightBleServiceIntent, mServiceConnectionRight, BIND_AUTO_CREATE);

        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.prilavia.yhz.bluetooth.ACTION_GATT_CONNECTED");
        mIntentFilter.addAction("com.prilavia.yhz.bluetooth.ACTION_GATT_DISCONNECTED");
        mIntentFilter.addAction("com.prilavia.yhz.bluetooth.ACTION_GATT_SERVICES_DISCOVERED");
        mIntentFilter.addAction("com.prilavia.yhz.bluetooth.ACTION_DATA_AVAILABLE");
        mIntentFilter.addAction("com.prilavia.yhz.bluetooth.ACTION_POWER_AVAILABLE");
        mIntentFilter.addAction(BluetoothDevice.ACTION_UUID);
        mIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered as not exported, so other apps can't deliver broadcasts to this receiver.
        ContextCompat.registerReceiver(this, mGattUpdateReceiver, mIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Stops broadcasts reaching the activity first, then unbinds and closes both services and
     * clears the fields.
     */
    private void unRegisterReceiver() {
        unregisterReceiver(mGattUpdateReceiver);
        unbindService(mServiceConnectionLeft);
        unbindService(mServiceConnectionRight);
        if (mBluetoothLeServiceLeft != null) {
            mBluetoothLeServiceLeft.close();
            mBluetoothLeServiceLeft = null;
        }
        if (mBluetoothLeServiceRight != null) {
            mBluetoothLeServiceRight.close();
            mBluetoothLeServiceRight = null;
        }
    }

    /**
     * Runs on the main thread; each broadcast is routed to a side by its "address" extra and then
     * handled by action.
     */
    public final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            try {
                String action = intent.getAction();

                Log.d("onReceive", action);
                String deviceAddress = intent.getStringExtra("address");
                // equalsIgnoreCase is false for a null address, so broadcasts without an address,
                // such as adapter state changes, are handled as the right shoe.
                Boolean isLeft = deviceViewModel.getLeftUUID().equalsIgnoreCase(deviceAddress);
                if (isLeft) {
                    leftCount.incrementAndGet();
                } else {
                    rightCount.incrementAndGet();
                }
                Log.d("mGattUpdateReceiver", leftCount.get() + "::" + rightCount.get());
                int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                // A connected shoe gets its status set and its reconnect loop cancelled.
                if ("com.prilavia.yhz.bluetooth.ACTION_GATT_CONNECTED".equals(action)) {
                    Log.e("connect ble", "ACTION_GATT_CONNECTED 连接成功");
                    if (isLeft) {
                        deviceViewModel.setLeftShoesConnectStatus(true);
                        MainActivity.this.disableShoesDaemon(true);
                    } else {
                        deviceViewModel.setRightShoesConnectStatus(true);
                        MainActivity.this.disableShoesDaemon(false);
                    }
                } else if ("com.prilavia.yhz.bluetooth.ACTION_GATT_DISCONNECTED".equals(action)) {
                    Log.e("connect ble", " ACTION_GATT_DISCONNECTED 断开连接");
                    // Unless the user disconnected, the handler restarts this shoe's loop on the
                    // main thread.
                    if (bleActionStatus != 2) {
                        // 重连处理需要知道是哪只鞋
                        MainActivity.this.handler.obtainMessage(RETRY_CONNECT_SHOES, isLeft).sendToTarget();
                    }


                } else if ("com.prilavia.yhz.bluetooth.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

                    Log.e("connect ble", "left ACTION_GATT_SERVICES_DISCOVERED 可以开始干活了");

                } else if ("com.prilavia.yhz.bluetooth.ACTION_DATA_AVAILABLE".equals(action)) {
                    // extra_data is a hex string; version_code selects how it is laid out and
                    // defaults to 0 when absent.
                    String stringProcessContext = intent.getStringExtra("extra_data");
                    int versionCode = intent.getIntExtra("version_code", 0);
                    List<Double> pressureList = new ArrayList<>();

                    // Version 0 frames start directly with eight 4-character readings.
                    if (versionCode == 0) {
                        //處理傳遞資料 16進制的Hex 字符串
                        pressureList = processPressureValue(stringProcessContext, isLeft);
                    } else if (versionCode == 1) {
                        // Frames with these two prefixes carry no pressure data and are dropped
                        // before anything is published.
                        if (stringProcessContext.startsWith("ef0181")) {

                            return;
                        } else if (stringProcessContext.startsWith("ef0182")) {

                            return;
                        } else {
                            // Version 1 frames must be at least 100 characters: two 32-character
                            // pressure blocks start at offsets 6 and 38, followed by status bytes
                            // at 70 to 100; a shorter frame makes substring throw out of
                            // onReceive.
                            String pressureData = stringProcessContext.substring(6, 6 + 32);
                            String processData1 = HLDataProcess(pressureData);
                            String pressureData2 = stringProcessContext.substring(38, 38 + 32);
                            String processData2 = HLDataProcess(pressureData2);

                            // Each status field is one hex byte, for example "1E" parses to 30;
                            // voltage and power state go straight to the view model for this side.
                            Integer voltageValue = Integer.parseInt(stringProcessContext.substring(70, 72), 16);
                            Integer powerState = Integer.parseInt(stringProcessContext.substring(72, 74), 16);
                            Integer temperature = Integer.parseInt(stringProcessContext.substring(74, 76), 16);
                            if (isLeft) {
                                deviceViewModel.setLeftPowerState(powerState);
                                deviceViewModel.setLeftPowerValue(voltageValue);
                            } else {
                                deviceViewModel.setRightPowerState(powerState);
                                deviceViewModel.setRightPowerValue(voltageValue);
                            }

                            String testVoltage1 = stringProcessContext.substring(76, 80);
                            String testVoltage2 = stringProcessContext.substring(80, 84);
                            String testVoltage3 = stringProcessContext.substring(84, 88);

                            Integer workTimes = Integer.valueOf(stringProcessContext.substring(88, 90), 16);
                            String reserved = stringProcessContext.substring(90, 98);
                            String countLow = stringProcessContext.substring(98, 100);


                            // Only the second pressure block, byte-swapped, is fed to the
                            // converter.
                            stringProcessContext = processData2;
                            pressureList = processPressureValue(stringProcessContext, isLeft);
                        }

                    }

                    // For any other version code the list stays empty and the arrays keep their
                    // previous values, which are published again.
                    if (isLeft) {
                        if (stepDataInitStatus) {
                            leftStepDetect.add(pressureList);
                        }
                        // Built from the shared array, which processPressureValue has just
                        // overwritten with the same values it returned in the list.
                        UserPressureData userPressureData = new UserPressureData()
                                .setMac(deviceViewModel.getLeftUUID())
                                .setP1(Double.valueOf(leftPressureArr[0]).floatValue())
                                .setP2(Double.valueOf(leftPressureArr[1]).floatValue())
                                .setP3(Double.valueOf(leftPressureArr[2]).floatValue())
                                .setP4(Double.valueOf(leftPressureArr[3]).floatValue())
                                .setP5(Double.valueOf(leftPressureArr[4]).floatValue())
                                .setP6(Double.valueOf(leftPressureArr[5]).floatValue())
                                .setP7(Double.valueOf(leftPressureArr[6]).floatValue())
                                .setP8(Double.valueOf(leftPressureArr[7]).floatValue())
                                .setVersionCode(versionCode);
                        deviceViewModel.setLeftShoes(userPressureData);
                    } else {
                        if (stepDataInitStatus) {
                            rightStepDetect.add(pressureList);
                        }
                        UserPressureData userPressureData = new UserPressureData()
                                .setMac(deviceViewModel.getRightUUID())
                                .setP1(Double.valueOf(rightPressureArr[0]).floatValue())
                                .setP2(Double.valueOf(rightPressureArr[1]).floatValue())
                                .setP3(Double.valueOf(rightPressureArr[2]).floatValue())
                                .setP4(Double.valueOf(rightPressureArr[3]).floatValue())
                                .setP5(Double.valueOf(rightPressureArr[4]).floatValue())
                                .setP6(Double.valueOf(rightPressureArr[5]).floatValue())
                                .setP7(Double.valueOf(rightPressureArr[6]).floatValue())
                                .setP8(Double.valueOf(rightPressureArr[7]).floatValue())
                                .setVersionCode(versionCode);
                        deviceViewModel.setRightShoes(userPressureData);
                    }
                } else if ("com.prilavia.yhz.bluetooth.ACTION_POWER_AVAILABLE".equals(action)) {
                    //正常更新
                    String stringProcessContext = intent.getStringExtra("extra_data");
                    // Power frames carry the charge status byte at characters 6 to 8 and the
                    // voltage byte at 8 to 10.
                    if (isLeft) {
                        int voltageValue = Integer.parseInt(stringProcessContext.substring(8, 10), 16);
                        int powerStatus = Integer.parseInt(stringProcessContext.substring(6, 8), 16);
                        deviceViewModel.setLeftPowerValue(voltageValue);
                        // Status 0x10 maps to 0, 0x20 to 1 and 0x30 to 2; any other status leaves
                        // the stored state unchanged.
                        if (powerStatus == 0x10) {

                            deviceViewModel.setLeftPowerState(0);

                        } else if (powerStatus == 0x20) {
                            deviceViewModel.setLeftPowerState(1);
                            //充电中
                        } else if (powerStatus == 0x30) {
                            deviceViewModel.setLeftPowerState(2);

                            //停止充电
                        }

                    } else {
                        // Same layout and mapping as the left branch.
                        deviceViewModel.setRightPowerValue(Integer.parseInt(stringProcessContext.substring(8, 10), 16));
                        int powerStatus = Integer.parseInt(stringProcessContext.substring(6, 8), 16);
                        if (powerStatus == 0x10) {
                            deviceViewModel.setRightPowerState(0);
                        } else if (powerStatus == 0x20) {
                            //充电中
                            deviceViewModel.setRightPowerState(1);

                        } else if (powerStatus == 0x30) {

                            //停止充电
                            deviceViewModel.setRightPowerState(2);

                        }


                    }
                }
            } finally {
            }
        }//end onReceive
    };//end BroadcastReceiver

    /**
     * Converts eight raw readings into pressures, counts high readings, updates the running
     * baseline and returns the baseline-subtracted values.
     */
    private List<Double> processPressureValue(String stringProcessContext, boolean isLeft) {
        // Writes into the side's shared array, so the sampler and the published data see the new
        // values.
        double[] pressureArr = isLeft ? leftPressureArr : rightPressureArr;
        List<Double> pressureList = new ArrayList<>();
        int[] originPressureArr = new int[8];

        for (int i = 0; i < 8; i++) {
            // Each sensor is four hex characters, for example "01F4" is 500; the string must have
            // at least 32 characters.
            originPressureArr[i] = Integer.parseInt(stringProcessContext.substring(4 * i, 4 * (i + 1)), 16);
            try {
                // Conversion goes through a cache keyed by sensor type, sensor index and raw
                // value; if the lookup fails, the previous value for that sensor stays in the
                // array.
                pressureArr[i] = DigitalVoltageToPressureUtils.sensorComputeValueCache.get(DigitalVoltageToPressureUtils.newInstance(deviceViewModel.getSensorType(), i, originPressureArr[i])).doubleValue();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }


            // The alert threshold applies to the converted value before the baseline is
            // subtracted; for example the right shoe's third sensor counts under key "1:3".
            if (pressureArr[i] > 40) {
                String key = (!isLeft ? "1" : "0") + ":" + (i + 1);
                sportAlertDataMap.incrementAndGet(key);
            }
            // Baseline example: with a baseline of 10, a reading of 25 yields 15; a reading of 6
            // lowers the baseline to 6 and yields 0.
            double[] pressureF0 = isLeft ? lF0 : rF0;
            if (pressureArr[i] < pressureF0[i]) {
                pressureF0[i] = pressureArr[i];
            }
            pressureArr[i] = pressureArr[i] - pressureF0[i];
            pressureList.add(pressureArr[i]);
        }
        return pressureList;
    }

    // 每4个字符交换高低字节
    private String HLDataProcess(String s) {
        StringBuilder out = new StringBuilder();
        // Swaps the two bytes of each 4-character group, for example "F401" becomes "01F4";
        // characters beyond the last full group are dropped.
        for (int i = 0; i < s.length() / 4; i++) {
            String reading = s.substring(i * 4, (i + 1) * 4);
            String swappedReading = reading.substring(2, 4) + reading.substring(0, 2);
            out.append(swappedReading);
        }
        return out.toString();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the pool first keeps the scan, sampler, upload and reconnect tasks from using
        // the services after they are released below.
        scheduledExecutorService.shutdownNow();
        stopScan();
        unRegisterReceiver();
    }

    // 停止正在进行的蓝牙扫描（蓝牙关闭时没有扫描器，也就没有扫描）
    private void stopScan() {
        BluetoothLeScanner scanner = bleAdapter == null ? null : bleAdapter.getBluetoothLeScanner();
        if (scanner != null) scanner.stopScan(sc);
    }

    /**
     * Configures crash reporting so that only the main process uploads, then starts push setup.
     */
    private void initBugly() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? getProcessName(android.os.Process.myPid()) : null;
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads when the process name matches the package or can't be read; below Android P the
        // name is always null, so every process uploads.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));


        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
        // Pre-initialises push, then runs the full init on a new thread in the main process and
        // synchronously in any other process.
        PushHelper.preInit(this);
        if (UMUtils.isMainProgress(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(MainActivity.this.getApplicationContext());
                }
            }).start();
        } else {
            PushHelper.init(getApplicationContext());
        }
    }

    /**
     * Reads the process name from /proc/<pid>/cmdline; returns null if the file can't be read.
     */
    public String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // cmdline is NUL-terminated, and trim removes those trailing NULs because it
                // strips every character up to U+0020.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception; a null name makes initBugly treat this process as the
        // upload process.
        return null;
    }
}
