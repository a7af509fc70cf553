/*
 * Hosts the dashboard's tab strip. It inflates a ViewPager and a TabLayout, fills the pager from
 * SectionsPagerAdapter through the child fragment manager, and links the tabs so their titles and
 * selection follow the pager. The resume and attach callbacks only log, and the binding is dropped
 * when the view is destroyed.
 */
package com.prilavia.excellentfootprotection.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilavia.excellentfootprotection.databinding.FragmentDashboardBinding;

public class DashboardFragment extends Fragment {

    private FragmentDashboardBinding binding;


    @Override
    public void onResume() {
        Log.d("test", "dsf onresume");
        super.onResume();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Log.d("test", "dsf onAttach");
        super.onAttach(context);
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.d("test", "dsf onCreateView");
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        ViewPager viewPager = binding.viewPager;
        TabLayout tabs = binding.tabs;
        // The child fragment manager makes the pages belong to this fragment, so they are torn
        // down along with it.
        SectionsPagerAdapter sectionsPagerAdapter =
                new SectionsPagerAdapter(getContext(), this.getChildFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        // ViewPager treats any limit below 1 as 1, so the neighbouring page is still built ahead
        // of time.
        viewPager.setOffscreenPageLimit(0);
        // Tab titles come from the adapter's page titles, and the tabs are rebuilt whenever the
        // adapter changes.
        tabs.setupWithViewPager(viewPager);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
