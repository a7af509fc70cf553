/*
 * Colors the same two eight-zone foot drawings as the realtime activity, but inside a paged
 * fragment and with stepped rather than blended colors. onCreate stores the page index from the
 * arguments in a PageViewModel. onCreateView inflates the view, looks up the paths, and observes
 * both feet through the view lifecycle, sending each reading through colorFoot. colorFoot in turn
 * calls selectColorByPressure for each zone.
 */
package com.prilavia.excellentfootprotection.ui.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.richpath.RichPath;
import com.richpath.RichPathView;
import com.prilavia.excellentfootprotection.BaseApplication;
import com.prilavia.excellentfootprotection.DeviceViewModel;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserPressureData;
import com.prilavia.excellentfootprotection.databinding.FragmentRealtimeBinding;

public class RealtimeFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    private PageViewModel pageViewModel;
    private FragmentRealtimeBinding binding;

    // 左足
    private RichPath[] leftRichPaths;
    // 右足
    private RichPath[] rightRichPaths;

    private DeviceViewModel deviceViewModel;

    /**
     * The index goes into the fragment arguments, so it is still there when the framework
     * recreates the fragment.
     */
    public static RealtimeFragment newInstance(int index) {
        RealtimeFragment fragment = new RealtimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        // Defaults to 1 when the fragment was created without arguments.
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        pageViewModel.setIndex(index);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentRealtimeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        RichPathView leftFoot = binding.icLeftFoot;
        RichPathView rightFoot = binding.icRightFoot;

        // Slot i is path "l(i+1)". colorFoot pairs it with reading P(i+1), so this order must
        // match the pressures array.
        leftRichPaths = new RichPath[]{
                leftFoot.findRichPathByName("l1"), leftFoot.findRichPathByName("l2"), leftFoot.findRichPathByName("l3"), leftFoot.findRichPathByName("l4"),
                leftFoot.findRichPathByName("l5"), leftFoot.findRichPathByName("l6"), leftFoot.findRichPathByName("l7"), leftFoot.findRichPathByName("l8")
        };

        rightRichPaths = new RichPath[]{
                rightFoot.findRichPathByName("r1"), rightFoot.findRichPathByName("r2"), rightFoot.findRichPathByName("r3"), rightFoot.findRichPathByName("r4"),
                rightFoot.findRichPathByName("r5"), rightFoot.findRichPathByName("r6"), rightFoot.findRichPathByName("r7"), rightFoot.findRichPathByName("r8")
        };

        // The Application is reached through ReflectionUtils instead of getActivity(), then cast
        // to BaseApplication.
        deviceViewModel = ((BaseApplication) ReflectionUtils.getApplication())
                .getAppViewModelProvider(this)
                .get(DeviceViewModel.class);
        // Using getViewLifecycleOwner ties these observers to the view. They are removed when the
        // view is destroyed, and a recreated view registers fresh ones without stacking
        // duplicates.
        deviceViewModel.getLeftShoes().observe(getViewLifecycleOwner(), data -> colorFoot(leftRichPaths, data));
        deviceViewModel.getRightShoes().observe(getViewLifecycleOwner(), data -> colorFoot(rightRichPaths, data));

        return root;
    }

    /**
     * Pressure i is applied to path i. The loop runs over richPaths.length, which is 8 here,
     * matching the eight readings.
     */
    private void colorFoot(RichPath[] richPaths, UserPressureData data) {
        float[] pressures = {data.getP1(), data.getP2(), data.getP3(), data.getP4(), data.getP5(), data.getP6(), data.getP7(), data.getP8()};
        for (int i = 0; i < richPaths.length; i++) {
            richPaths[i].setFillColor(selectColorByPressure(pressures[i]));
        }
    }

    /**
     * Returns Color.GRAY when the fragment is not attached, because ContextCompat needs a context.
     * Otherwise the half-open ranges are 5 wide up to 30, then 30–40, 40–60, 60–80 and 80 or more,
     * running from color_10 down to color_1. For example, 27 gives color_5 and 45 gives color_3.
     */
    public int selectColorByPressure(float pressure) {
        if (getActivity() == null){
            return Color.GRAY;
        }
        if (0 <= pressure && pressure < 5) {
            return ContextCompat.getColor(getActivity(), R.color.color_10);
        } else if (5 <= pressure && pressure < 10) {
            return ContextCompat.getColor(getActivity(), R.color.color_9);
        } else if (10 <= pressure && pressure < 15) {
            return ContextCompat.getColor(getActivity(), R.color.color_8);
        } else if (15 <= pressure && pressure < 20) {
            return ContextCompat.getColor(getActivity(), R.color.color_7);
        } else if (20 <= pressure && pressure < 25) {
            return ContextCompat.getColor(getActivity(), R.color.color_6);
        } else if (25 <= pressure && pressure < 30) {
            return ContextCompat.getColor(getActivity(), R.color.color_5);
        } else if (30 <= pressure && pressure < 40) {
            return ContextCompat.getColor(getActivity(), R.color.color_4);
        } else if (40 <= pressure && pressure < 60) {
            return ContextCompat.getColor(getActivity(), R.color.color_3);
        } else if (60 <= pressure && pressure < 80) {
            return ContextCompat.getColor(getActivity(), R.color.color_2);
        } else if (pressure >= 80) {
            return ContextCompat.getColor(getActivity(), R.color.color_1);
        } else {
            // Only negative values or NaN end up here.
            return ContextCompat.getColor(getActivity(), R.color.black);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding's reference to the destroyed view hierarchy.
        binding = null;
    }
}
