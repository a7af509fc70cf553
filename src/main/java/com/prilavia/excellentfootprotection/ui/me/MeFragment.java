/*
 * Shows the signed-in user's nickname and the paired device's state, and sends taps on this screen
 * on to other screens. onCreate registers one activity launcher, and every screen change here goes
 * through it. onCreateView inflates the binding and gets a fragment-scoped UserInfoViewModel plus
 * a DeviceViewModel from BaseApplication's provider. It then observes their LiveData with the view
 * lifecycle owner. A single onClick dispatches by view id: most buttons start an activity, one
 * switches the bottom navigation tab, and adding a device first passes a permission check.
 * Unbinding is handed to MainActivity's handler as a message.
 */
package com.prilavia.excellentfootprotection.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.prilavia.excellentfootprotection.BaseApplication;
import com.prilavia.excellentfootprotection.DeviceViewModel;
import com.prilavia.excellentfootprotection.MainActivity;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.activity.CaptureActivity;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.databinding.FragmentMeBinding;
import com.prilavia.excellentfootprotection.ui.aboutme.AboutAppActivity;
import com.prilavia.excellentfootprotection.ui.dashboard.RealtimeActivity;
import com.prilavia.excellentfootprotection.ui.privacy.PrivacyActivity;
import com.prilavia.excellentfootprotection.ui.report.ReportActivity;
import com.prilavia.excellentfootprotection.ui.sportPermissionSetting.PermissionSettingActivity;
import com.prilavia.excellentfootprotection.ui.usage.AppUsageActivity;
import com.prilavia.excellentfootprotection.ui.userInfo.UserInfoActivity;
import com.prilavia.excellentfootprotection.ui.userInfo.UserInfoViewModel;
import com.prilavia.excellentfootprotection.ui.userSetting.UserSettingActivity;
import com.prilavia.excellentfootprotection.utils.permission.PermissionList;

/**
 * Implementing OnClickListener lets the one onClick method below serve every view registered with
 * setOnClickListener(this).
 */
public class MeFragment extends Fragment implements View.OnClickListener {

    FragmentMeBinding binding;
    UserInfoViewModel mViewModel;
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment reaches the started state; launching from onClick later reuses it.
     */
    ActivityResultLauncher launcher ;
    /**
     * Obtained through BaseApplication's provider rather than the fragment's own, so its binding
     * and link state are not scoped to this fragment.
     */
    DeviceViewModel deviceViewModel;
    private static String TAG = "MeFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    public MeFragment() {
        // Required empty public constructor
    }


    /**
     * Arguments go into a Bundle so they survive the fragment being recreated by the system;
     * onCreate reads them back.
     */
    public static MeFragment newInstance(String param1, String param2) {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG,"onCreate");
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor, leaving both
        // params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // 设置Fragment的ActivityResultCallback
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent intent = result.getData();
                int resultCode = result.getResultCode();
            }
        });
    }
    /**
     * Only defers to the superclass; no refresh happens on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG,"onCreateView");
        binding = FragmentMeBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
        // configuration changes of the fragment.
        mViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        // 使用ViewModel来监听数据变化
        deviceViewModel = ((BaseApplication) ReflectionUtils.getApplication()).getAppViewModelProvider(this).get(DeviceViewModel.class);
        // Observing with getViewLifecycleOwner removes the observers when the view is destroyed,
        // so a stale binding is not written to after onDestroyView.
        mViewModel.getCurrentUser().observe(getViewLifecycleOwner(), new Observer<DUser>() {
            @Override
            public void onChanged(DUser pojo) {
                binding.username.setText(pojo.getNickname());
            }
        });
        deviceViewModel.getIsBinding().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBinding) {
                // The Boolean is unboxed here; when true the device panel replaces the empty
                // placeholder.
                if(isBinding){
                    binding.llEmptyDevice.setVisibility(View.GONE);
                    binding.existDeviceContent.setVisibility(View.VISIBLE);
                    // Joins the left and right names with one space, for example "L1" and "R1"
                    // give "L1 R1"; the names are read at this moment, so a later rename only
                    // shows once isBinding changes again.
                    binding.deviceName.setText(deviceViewModel.getLeftName().getValue()+" "+deviceViewModel.getRightName().getValue());
                }else {
                    binding.llEmptyDevice.setVisibility(View.VISIBLE);
                    binding.existDeviceContent.setVisibility(View.GONE);
                }
            }
        });
        deviceViewModel.getIsLinkCompleted().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                 // Shows the connected label when the link flag is true and the not-connected
                 // label otherwise.
                 binding.tvConnectStatus.setText((aBoolean)?"已连接":"未连接");
            }
        });
        // Unbinding posts DISCONNECT_SHOES to MainActivity's handler instead of acting here; the
        // cast requires the host activity to be MainActivity.
        binding.btnUnbindingDevice.setOnClickListener(view -> {
            ((MainActivity) requireActivity()).handler.sendEmptyMessage(MainActivity.DISCONNECT_SHOES);
        });
        // All the views below share onClick, which tells them apart by id.
        binding.btnRealtime.setOnClickListener(this);
        binding.btnSportAlertStatics.setOnClickListener(this);
        binding.btnReport.setOnClickListener(this);
        binding.btnUsage.setOnClickListener(this);
        binding.btnPermissionSetting.setOnClickListener(this);
        binding.btnAccountSetting.setOnClickListener(this);
        binding.btnHelpFeedback.setOnClickListener(this);
        binding.btnAbout.setOnClickListener(this);
        binding.btnUserPrivacy.setOnClickListener(this);
        binding.userinfoDiv.setOnClickListener(this);
        binding.addDevice.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Views whose id has no case fall through the switch and do nothing.
        switch (view.getId()){
            case R.id.addDevice:
                // Adding a device is only offered when no device is bound; the permission check
                // runs before the capture screen opens.
                if (!deviceViewModel.getIsBinding().getValue()) {
                    PermissionList.judgePermission(requireActivity(), new PermissionList.GrantCallBack() {
                        @Override
                        public void onSuccess() {
                            // Starts CaptureActivity only after permissions are granted.
                            launcher.launch(new Intent(requireActivity(), CaptureActivity.class));
                        }

                        // A refused permission leaves the screen unchanged.
                        @Override
                        public void onFail() {
                        }
                    });
                }
                break;
            case R.id.btn_about:
                Intent about = new Intent(requireActivity(), AboutAppActivity.class);
                launcher.launch(about);
                break;
            case R.id.btn_user_privacy:
                Intent privacy = new Intent(requireActivity(), PrivacyActivity.class);
                launcher.launch(privacy);
                break;
            case R.id.btn_usage:
                Intent usage = new Intent(requireActivity(), AppUsageActivity.class);
                launcher.launch(usage);
                break;
            case R.id.btn_permission_setting:
                Intent permission = new Intent(requireActivity(), PermissionSettingActivity.class);
                launcher.launch(permission);
                break;
            case R.id.userinfoDiv:
                Intent userInfo = new Intent(requireActivity(), UserInfoActivity.class);
                launcher.launch(userInfo);
                break;
            case R.id.btn_realtime:
                Intent realTimeIntent = new Intent(requireActivity(), RealtimeActivity.class);
                launcher.launch(realTimeIntent);
                break;
            case R.id.btn_report:
                Intent reportIntent = new Intent(requireActivity(), ReportActivity.class);
                // With FLAG_ACTIVITY_SINGLE_TOP, if ReportActivity is already at the top of the
                // task the existing instance gets the intent through onNewIntent instead of a new
                // instance starting.
                reportIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                launcher.launch(reportIntent);
                break;
            case R.id.btn_account_setting:
                Intent userSetting = new Intent(requireActivity(), UserSettingActivity.class);
                launcher.launch(userSetting);
                break;
            // Selecting the dashboard item on the activity's bottom navigation switches tabs
            // through its own listener instead of starting a new activity.
            case R.id.btn_sport_alert_statics:
                ((BottomNavigationView) requireActivity().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
                break;
        }
    }

}
