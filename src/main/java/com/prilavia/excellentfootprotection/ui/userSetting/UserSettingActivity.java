/*
 * Shows a vertical list of three account actions and handles taps on them. onCreate builds the
 * adapter, gives it the list, and sets a click listener twice. The adapter keeps only one
 * listener, so the second one, the switch, is what runs. Logging out needs one confirmation and
 * cancelling the account needs two. Either action, once the repository Observable emits, starts
 * MainActivity in a fresh task and closes this screen.
 */
package com.prilavia.excellentfootprotection.ui.userSetting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.prilavia.excellentfootprotection.MainActivity;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.databinding.ActivityUserSettingBinding;

import java.util.Arrays;
import java.util.List;

public class UserSettingActivity extends AppCompatActivity {

    /**
     * These strings are both the row text and the switch case labels, so the text shown is what
     * picks the action. They must stay compile-time constants to be used as case labels.
     */
    private static final String WITHDRAW = "注销账号";
    private static final String LOGIN_OUT = "退出登录";
    private static final String EDIT_PWD = "修改密码";
    UserResponsitory userResponsitory;

    private String TAG = "UserSettingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserSettingBinding binding = ActivityUserSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userResponsitory = new UserResponsitory(this);
        UsetSettingRecyclerAdapter rvAdapter = new UsetSettingRecyclerAdapter(UserSettingActivity.this);
        // The order here sets the display order; Arrays.asList gives a fixed-size list.
        List<String> settingList = Arrays.asList(EDIT_PWD, LOGIN_OUT,WITHDRAW);
        rvAdapter.setDataSource(settingList);

        binding.rvUserSettingItemList.addItemDecoration(new DividerItemDecoration(UserSettingActivity.this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(UserSettingActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvUserSettingItemList.setLayoutManager(layoutManager);
        // The listener set further down replaces this one before the adapter is attached, so this
        // log call is never used.
        rvAdapter.setOnItemClickListener(new UsetSettingRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String data) {
                Log.d(TAG, "onItemClick :: " + data);
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This must be set before setAdapter, because the adapter attaches click handlers only at
        // bind time and only if a listener is already there.
        rvAdapter.setOnItemClickListener(new UsetSettingRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String data) {
                switch (data) {
                    case LOGIN_OUT:
                        new MaterialAlertDialogBuilder(UserSettingActivity.this)
                                .setTitle("是否退出登录？")
                                .setPositiveButton("退出", (di, i) -> {
                                    // Navigation runs for each item the Observable emits; if it
                                    // completes without emitting, the screen stays open.
                                    userResponsitory.loginout().subscribe(logoutUser -> {
                                        Intent intent = new Intent(UserSettingActivity.this, MainActivity.class);
                                        // CLEAR_TASK together with NEW_TASK empties the existing
                                        // back stack, so Back cannot return to this settings
                                        // screen after logout.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    });
                                })
                                .setNegativeButton("取消", null)
                                .show();
                        break;
                    case WITHDRAW:
                        new MaterialAlertDialogBuilder(UserSettingActivity.this)
                                .setTitle(WITHDRAW)
                                .setMessage("请确定是否真的要注销账号？")
                                .setPositiveButton("注销", (di, i) -> {
                                    // The second warning dialog opens from the first dialog's
                                    // positive button, so withDraw is reached only after both
                                    // confirmations.
                                    new MaterialAlertDialogBuilder(UserSettingActivity.this)
                                            .setTitle(WITHDRAW)
                                            .setMessage("注意:注销账号后,平台将会清除用户相关数据,并不会再保留,请确定")
                                            .setPositiveButton("确定", (di1, i1) -> {
                                                userResponsitory.withDraw().subscribe(result -> {
                                                    Intent intent = new Intent(UserSettingActivity.this, MainActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                    finish();
                                                });
                                            })
                                            .setNegativeButton("取消", null)
                                            .show();
                                })
                                .setNegativeButton("取消", null)
                                .show();
                        break;
                    // The edit-password row ends up here, so tapping it does nothing.
                    default:
                        break;
                }
            }
        });

        // The adapter is attached last, after the data and the final listener are in place.
        binding.rvUserSettingItemList.setAdapter(rvAdapter);

    }
}
