/*
 * Shows a settings screen whose button first checks the battery-optimization-exemption permission
 * through PermissionList and then opens the matching system battery-optimization screen for this
 * app. The toolbar's back arrow closes the activity. onCreate also logs whether the app is already
 * exempt from battery optimization.
 */
package com.prilavia.excellentfootprotection.ui.sportPermissionSetting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prilavia.excellentfootprotection.databinding.ActivityPermissionSettingBinding;
import com.prilavia.excellentfootprotection.utils.permission.PermissionList;

public class PermissionSettingActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any listener is attached, so the click handlers below can read
     * it safely.
     */
    ActivityPermissionSettingBinding binding;

    private final String TAG = "PermissionSettingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPermissionSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBatteryAdvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // judgePermission receives this activity and a one-element permission array;
                // launching the settings screen happens only in onSuccess, and onFail does
                // nothing, so a denied check leaves the screen as it is.
                PermissionList.judgePermission(PermissionSettingActivity.this,
                        new String[]{Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS},
                        new PermissionList.GrantCallBack() {
                            // Suppresses the lint warning raised by using
                            // ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS below.
                            @SuppressLint("BatteryLife")
                            @Override
                            public void onSuccess() {
                                // 当前app的包名
                                String packageName = getPackageName();
                                Intent intent = new Intent();
                                PowerManager powerManager = (PowerManager) PermissionSettingActivity.this.getSystemService(POWER_SERVICE);

                                // 已在白名单中则打开电池优化设置列表，否则直接请求忽略电池优化
                                if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                                } else {
                                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                    // The request action needs a "package:" URI naming this app's
                                    // package, so the system dialog knows which app to exempt.
                                    intent.setData(Uri.parse("package:" + packageName));
                                }

                                // 跳转
                                PermissionSettingActivity.this.startActivity(intent);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 判断是否已忽略电池优化
        if (((PowerManager) getSystemService(POWER_SERVICE)).isIgnoringBatteryOptimizations(getPackageName())) {
            Log.d(TAG, "已忽略电池优化");
        } else {
            Log.d(TAG, "没有电池优化");
        }
    }
}
