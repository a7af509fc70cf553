/*
 * Drives the home screen, which shows left and right foot outlines, per-foot battery readings and
 * a health summary. Battery and link state come from the DeviceViewModel obtained through
 * BaseApplication, and each LiveData is observed against the view lifecycle. A locally held
 * overview recolours each outline by its foot's highest alert level. A remote overview fills
 * counters, ratings and the eight coloured regions per foot. The region arrays are filled before
 * that subscription is made, and the pending request is dropped and the binding released in
 * onDestroyView.
 */
package com.prilavia.excellentfootprotection.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.richpath.RichPath;
import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.BaseApplication;
import com.prilavia.excellentfootprotection.DeviceViewModel;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.data.pojo.bo.OverView;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserDailyAlert;
import com.prilavia.excellentfootprotection.data.responsitory.SportResponsitory;
import com.prilavia.excellentfootprotection.databinding.FragmentHomeBinding;
import com.prilavia.excellentfootprotection.ui.dashboard.RealtimeActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import io.reactivex.disposables.CompositeDisposable;

public class HomeFragment extends Fragment {

    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * reaches the CREATED state.
     */
    ActivityResultLauncher launcher;
    private FragmentHomeBinding binding;
    private HomeViewModel homeViewModel;
    private DeviceViewModel deviceViewModel;
    /**
     * Index i holds the region whose point number is i + 1, so eight entries cover point values 1
     * to 8.
     */
    RichPath[] leftRichPaths;
    RichPath[] rightRichPaths;
    SportResponsitory sportResponsitory;
    // 页面的视图销毁时取消还没返回的请求
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent resultData = result.getData();
                        int resultCode = result.getResultCode();
                    }
                });
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        sportResponsitory = new SportResponsitory(requireContext());

        RichPathView icLeftSvg = binding.flLeft;
        RichPathView icRightSvg = binding.flRight;

        // Both outline paths named "f" start as a white fill with a thick grey stroke until a link
        // is reported.
        RichPath richPath1 = icLeftSvg.findRichPathByName("f");
        richPath1.setStrokeColor(getResources().getColor(R.color.grey));
        richPath1.setFillColor(getResources().getColor(R.color.white));
        richPath1.setStrokeWidth(30.0f);

        RichPath richPath2 = icRightSvg.findRichPathByName("f");
        richPath2.setFillColor(getResources().getColor(R.color.white));
        richPath2.setStrokeColor(getResources().getColor(R.color.grey));
        richPath2.setStrokeWidth(30.0f);
        // The DeviceViewModel is taken from the provider the application returns, not from this
        // fragment's own ViewModelProvider.
        BaseApplication application = (BaseApplication) ReflectionUtils.getApplication();
        ViewModelProvider appViewModelProvider = application.getAppViewModelProvider(this);
        this.deviceViewModel = appViewModelProvider.get(DeviceViewModel.class);
        // Each battery value is shown twice, as a gauge level and as text, for example 80 becomes
        // "80%".
        this.deviceViewModel.getLeftPowerValue().observe(getViewLifecycleOwner(), integer -> {
            binding.leftBattery.setPower(integer);
            binding.leftBatteryNum.setText(integer + "%");
        });
        this.deviceViewModel.getLeftPowerState().observe(getViewLifecycleOwner(), state -> {
            binding.leftBattery.setChargeStatus(state);
        });
        this.deviceViewModel.getRightPowerValue().observe(getViewLifecycleOwner(), integer -> {
            binding.rightBattery.setPower(integer);
            binding.rightBatteryNum.setText(integer + "%");
        });
        this.deviceViewModel.getRightPowerState().observe(getViewLifecycleOwner(), state -> {
            binding.rightBattery.setChargeStatus(state);
        });
        this.deviceViewModel.getIsLinkCompleted().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts; a false value leaves the outlines and any running
                // animation as they are.
                if (aBoolean) {
                    icLeftSvg.findRichPathByName("f").setFillColor(getResources().getColor(R.color.normal));
                    icRightSvg.findRichPathByName("f").setFillColor(getResources().getColor(R.color.normal));
                    // One animation object serves both outlines, so they fade from opaque to
                    // invisible over a second and back, forever and in step.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(1000); // 设置动画时长
                    alphaAnimation.setRepeatCount(Animation.INFINITE); // 设置动画重复次数
                    alphaAnimation.setRepeatMode(Animation.REVERSE); // 设置动画重复模式
                    binding.flLeft.setAnimation(alphaAnimation);
                    binding.flRight.setAnimation(alphaAnimation);
                }
            }
        });


        homeViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
        binding.gotoMoreRealtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any link state has been posted the value is null, which is read as not
                // connected.
                Boolean aBoolean = Optional.ofNullable(deviceViewModel.getIsLinkCompleted().getValue()).orElse(false);
                if (aBoolean) {
                    Intent intent = new Intent(getContext(), RealtimeActivity.class);
                    startActivityForResult(intent,1);
                } else {
                    Toast.makeText(requireContext(),"请先连接设备",Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.gotoDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BottomNavigationView) requireActivity().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
            }
        });

        RichPathView icLeftFoot = binding.icLeftFoot;
        RichPathView icRightFoot = binding.icRightFoot;
        leftRichPaths = new RichPath[8];
        leftRichPaths[0] = icLeftFoot.findRichPathByName("l1");
        leftRichPaths[1] = icLeftFoot.findRichPathByName("l2");
        leftRichPaths[2] = icLeftFoot.findRichPathByName("l3");
        leftRichPaths[3] = icLeftFoot.findRichPathByName("l4");
        leftRichPaths[4] = icLeftFoot.findRichPathByName("l5");
        leftRichPaths[5] = icLeftFoot.findRichPathByName("l6");
        leftRichPaths[6] = icLeftFoot.findRichPathByName("l7");
        leftRichPaths[7] = icLeftFoot.findRichPathByName("l8");
        rightRichPaths = new RichPath[8];
        rightRichPaths[0] = icRightFoot.findRichPathByName("r1");
        rightRichPaths[1] = icRightFoot.findRichPathByName("r2");
        rightRichPaths[2] = icRightFoot.findRichPathByName("r3");
        rightRichPaths[3] = icRightFoot.findRichPathByName("r4");
        rightRichPaths[4] = icRightFoot.findRichPathByName("r5");
        rightRichPaths[5] = icRightFoot.findRichPathByName("r6");
        rightRichPaths[6] = icRightFoot.findRichPathByName("r7");
        rightRichPaths[7] = icRightFoot.findRichPathByName("r8");

        // Repeats whenever the local overview changes and acts only while linked. The outline
        // takes the highest positive level among that foot's points (direction 0 is left, 1 is
        // right). For example, left levels 0, 2 and 1 give 2, and no positive level gives 0.
        sportResponsitory.localOverview().observe(getViewLifecycleOwner(), localBo -> {
            if (deviceViewModel.getIsLinkCompleted().getValue()) {
                Integer leftFootLevel = localBo.getFootHurtAdjustPoint().stream().filter(item -> item.getDirection() == 0 && item.getLevel() > 0).map(UserDailyAlert::getLevel).max(Comparator.comparingInt(i -> i)).orElse(0);
                Integer rightFootLevel = localBo.getFootHurtAdjustPoint().stream().filter(item -> item.getDirection() == 1 && item.getLevel() > 0).map(UserDailyAlert::getLevel).max(Comparator.comparingInt(i -> i)).orElse(0);
                showFootFlashing(true, leftFootLevel);
                showFootFlashing(false, rightFootLevel);
            }
        });

        // The subscription is kept in disposables so that onDestroyView can drop it before the
        // binding is cleared.
        disposables.add(sportResponsitory.overview().subscribe(result -> {
            // Any code other than 200 leaves every view unchanged.
            if (200 == result.getCode()) {
                OverView data = result.getData();
                binding.tvOnlineNum.setText(data.getOnline().toString());
                binding.tvCountryRank.setText(String.valueOf(data.getCountryRank().floatValue()));
                //计算周有效运动时长
                BigDecimal weekTime = BigDecimal.valueOf(data.getTotalWeekSportTime()).divide(BigDecimal.valueOf(60), 0, RoundingMode.UP);
                binding.tvTotalWeekTime.setText(weekTime.toString());
                Gson gson = new Gson();

                List<UserDailyAlert> footHurtAdjustPoint = data.getFootHurtAdjustPoint();
                // getP() is the point's 1-based region number, so P of 1 colours index 0.
                // Direction 0 selects the left foot, and any other direction selects the right
                // foot.
                footHurtAdjustPoint.stream().forEach(fhap -> {
                    if (fhap.getDirection() == 0) {
                        leftRichPaths[fhap.getP() - 1].setFillColor(selectColorByLevel(fhap.getLevel()));
                    } else {
                        rightRichPaths[fhap.getP() - 1].setFillColor(selectColorByLevel(fhap.getLevel()));
                    }

                });
                Integer leftFootLevel = footHurtAdjustPoint.stream().filter(item -> item.getDirection() == 0 && item.getLevel() > 0).map(UserDailyAlert::getLevel).max(Comparator.comparingInt(i -> i)).orElse(0);
                Integer rightFootLevel = footHurtAdjustPoint.stream().filter(item -> item.getDirection() == 1 && item.getLevel() > 0).map(UserDailyAlert::getLevel).max(Comparator.comparingInt(i -> i)).orElse(0);

                binding.ratingbarLeft.setRating(data.getLeftFootScope());
                binding.ratingbarRight.setRating(data.getRightFootScope());
                binding.tvHurtAdjust.setText(data.getFootHurtAdjustContent().toString());
                // Any nonzero level shows the warning text, and only 0 shows the normal one.
                if (data.getFootScopeLevel() != 0) {
                    binding.tvFootScopeLevelContent.setText("您的健康等级处于预警状态,需要持续监测");
                } else {
                    binding.tvFootScopeLevelContent.setText("您的健康等级处于正常状态。");
                }
            }
        }));
        return root;
    }


    /**
     * Sets the fill of the chosen foot's outline: 0 is normal, 1 alert, 2 serious and 3 danger.
     * Any other level leaves the fill unchanged. It returns early once onDestroyView has cleared
     * the binding.
     */
    public void showFootFlashing(boolean isLeft, int level) {
        if (binding == null || binding.flLeft == null || binding.flRight == null) {
            return;
        }
        RichPathView pathView = isLeft ? binding.flLeft : binding.flRight;
        if (pathView == null) {
            return;
        }
        switch (level) {
            case 0:
                pathView.findRichPathByName("f").setFillColor(getResources().getColor(R.color.normal));
                break;
            case 1:
                pathView.findRichPathByName("f").setFillColor(getResources().getColor(R.color.alert));
                break;
            case 2:
                pathView.findRichPathByName("f").setFillColor(getResources().getColor(R.color.serious));
                break;
            case 3:
                pathView.findRichPathByName("f").setFillColor(getResources().getColor(R.color.danger));
        }

    }

    /**
     * Uses the same level-to-colour mapping as the outlines, except that levels outside 0 to 3 get
     * the nodata colour. requireContext throws if the fragment is not attached.
     */
    public int selectColorByLevel(int level) {
        switch (level) {
            case 0:
                return ContextCompat.getColor(requireContext(), R.color.normal);
            case 1:
                return ContextCompat.getColor(requireContext(), R.color.alert);
            case 2:
                return ContextCompat.getColor(requireContext(), R.color.serious);
            case 3:
                return ContextCompat.getColor(requireContext(), R.color.danger);
            default:
                return ContextCompat.getColor(requireContext(), R.color.nodata);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending work but keeps the container usable, because onCreateView adds to
        // it again if the view is recreated for the same fragment.
        disposables.clear();
        // Dropping the binding releases the view hierarchy, and showFootFlashing relies on this
        // null check.
        binding = null;
    }
}
