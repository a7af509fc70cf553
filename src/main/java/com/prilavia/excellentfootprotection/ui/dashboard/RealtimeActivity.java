/*
 * Shows live per-zone pressure on a left and a right foot drawing, each split into eight named
 * paths whose fill colors are recomputed whenever the device view model publishes a new reading
 * for that foot. onCreate does all the wiring in order: it inflates the layout, gets the
 * repository and the view model, looks up the sixteen paths, and then registers the observers that
 * use them. A third observer copies the repository's per-foot alert text into two labels.
 * selectColorByPressure turns one pressure value into a color, blending between resource colors in
 * the lower ranges and using fixed colors above 60.
 */
package com.prilavia.excellentfootprotection.ui.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.richpath.RichPath;
import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.BaseApplication;
import com.prilavia.excellentfootprotection.DeviceViewModel;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserPressureData;
import com.prilavia.excellentfootprotection.data.responsitory.SportResponsitory;
import com.prilavia.excellentfootprotection.databinding.ActivityRealtimeBinding;
import com.prilavia.excellentfootprotection.utils.LinearGradientUtil;

public class RealtimeActivity extends AppCompatActivity {
    // 左足
    private RichPath[] leftRichPaths;
    // 右足
    private RichPath[] rightRichPaths;

    /**
     * Obtained through the application's provider, not a provider scoped to this activity.
     */
    DeviceViewModel deviceViewModel;
    ActivityRealtimeBinding binding;

    SportResponsitory sportResponsitory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRealtimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sportResponsitory = new SportResponsitory(this);
        // The cast means the running Application must be a BaseApplication, or this line throws
        // ClassCastException.
        deviceViewModel = ((BaseApplication) getApplication()).getAppViewModelProvider(this)
                .get(DeviceViewModel.class);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RichPathView rpRealtimeLeft = binding.rpRealtimeLeft;
        RichPathView rpRealtimeRight = binding.rpRealtimeRight;

        // Slot i holds path "l(i+1)", and the observer writes reading P(i+1) into slot i, so the
        // order of this array is the sensor-to-zone mapping. It is built before the observers are
        // registered because they index into it.
        leftRichPaths = new RichPath[]{
                rpRealtimeLeft.findRichPathByName("l1"), rpRealtimeLeft.findRichPathByName("l2"), rpRealtimeLeft.findRichPathByName("l3"), rpRealtimeLeft.findRichPathByName("l4"),
                rpRealtimeLeft.findRichPathByName("l5"), rpRealtimeLeft.findRichPathByName("l6"), rpRealtimeLeft.findRichPathByName("l7"), rpRealtimeLeft.findRichPathByName("l8")
        };

        // Same layout as the left array: slot i is "r(i+1)" and receives P(i+1).
        rightRichPaths = new RichPath[]{
                rpRealtimeRight.findRichPathByName("r1"), rpRealtimeRight.findRichPathByName("r2"), rpRealtimeRight.findRichPathByName("r3"), rpRealtimeRight.findRichPathByName("r4"),
                rpRealtimeRight.findRichPathByName("r5"), rpRealtimeRight.findRichPathByName("r6"), rpRealtimeRight.findRichPathByName("r7"), rpRealtimeRight.findRichPathByName("r8")
        };


        // Observing with the activity as lifecycle owner means readings are only delivered while
        // the activity is at least started, and the observer is removed when it is destroyed. Each
        // reading is logged as JSON and then recolors all eight left zones.
        deviceViewModel.getLeftShoes().observe(this, new Observer<UserPressureData>() {
            @Override
            public void onChanged(UserPressureData userPressureData) {
                Log.d("UserPressureDataL", new Gson().toJson(userPressureData));
                leftRichPaths[0].setFillColor(selectColorByPressure(userPressureData.getP1()));
                leftRichPaths[1].setFillColor(selectColorByPressure(userPressureData.getP2()));
                leftRichPaths[2].setFillColor(selectColorByPressure(userPressureData.getP3()));
                leftRichPaths[3].setFillColor(selectColorByPressure(userPressureData.getP4()));
                leftRichPaths[4].setFillColor(selectColorByPressure(userPressureData.getP5()));
                leftRichPaths[5].setFillColor(selectColorByPressure(userPressureData.getP6()));
                leftRichPaths[6].setFillColor(selectColorByPressure(userPressureData.getP7()));
                leftRichPaths[7].setFillColor(selectColorByPressure(userPressureData.getP8()));
            }
        });

        // Mirror of the left observer, with its own log tag so the two feet can be told apart in
        // the log.
        deviceViewModel.getRightShoes().observe(this, new Observer<UserPressureData>() {
            @Override
            public void onChanged(UserPressureData userPressureData) {
                Log.d("UserPressureDataR", new Gson().toJson(userPressureData));
                rightRichPaths[0].setFillColor(selectColorByPressure(userPressureData.getP1()));
                rightRichPaths[1].setFillColor(selectColorByPressure(userPressureData.getP2()));
                rightRichPaths[2].setFillColor(selectColorByPressure(userPressureData.getP3()));
                rightRichPaths[3].setFillColor(selectColorByPressure(userPressureData.getP4()));
                rightRichPaths[4].setFillColor(selectColorByPressure(userPressureData.getP5()));
                rightRichPaths[5].setFillColor(selectColorByPressure(userPressureData.getP6()));
                rightRichPaths[6].setFillColor(selectColorByPressure(userPressureData.getP7()));
                rightRichPaths[7].setFillColor(selectColorByPressure(userPressureData.getP8()));
            }
        });

        // Only the two alert strings of the overview are shown; the other fields are ignored here.
        sportResponsitory.localOverview().observe(this, dOverView -> {
            binding.tvLeftAlertContent.setText(dOverView.leftFootAlertContent);
            binding.tvRightAlertContent.setText(dOverView.rightFootAlertContent);
        });
    }

    /**
     * Ranges are half-open and checked in order. Below 60 the color is blended with a fraction in
     * [0, 1): for example, 15 falls in the second range, giving (15 - 10) / 10 = 0.5, halfway from
     * normal to alert, and 40 gives (40 - 20) / 40 = 0.5, halfway from alert to danger. 60 up to
     * 80 is solid danger, and 80 or more is black.
     */
    public int selectColorByPressure(float pressure) {
        if (0 <= pressure && pressure < 10) {
            return LinearGradientUtil.getColor(
                    ContextCompat.getColor(this, R.color.nodata),
                    ContextCompat.getColor(this, R.color.normal),
                    pressure / 10);
        } else if (10 <= pressure && pressure < 20) {
            return LinearGradientUtil.getColor(
                    ContextCompat.getColor(this, R.color.normal),
                    ContextCompat.getColor(this, R.color.alert),
                    (pressure - 10) / 10);
        } else if (20 <= pressure && pressure < 60) {
            return LinearGradientUtil.getColor(
                    ContextCompat.getColor(this, R.color.alert),
                    ContextCompat.getColor(this, R.color.danger),
                    (pressure - 20) / 40);
        } else if (60 <= pressure && pressure < 80) {
            return ContextCompat.getColor(this, R.color.danger);
        } else if (pressure >=80){
            return ContextCompat.getColor(this,R.color.black);
        }else {
            // Reached only for negative values or NaN, because every comparison with NaN is false.
            return ContextCompat.getColor(this, R.color.nodata);
        }
    }
}
