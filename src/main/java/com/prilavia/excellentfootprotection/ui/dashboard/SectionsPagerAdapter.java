/*
 * Supplies the four dashboard tabs to a ViewPager. getItem builds the page fragment for a position
 * and passes it a 1-based section number, while the titles and the count come from TAB_TITLES.
 */
package com.prilavia.excellentfootprotection.ui.dashboard;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prilavia.excellentfootprotection.R;

/**
 * 看板的四页：实时、日、月、趋势
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_realtime, R.string.tab_day, R.string.tab_month, R.string.tab_trend};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        // Only the visible page is moved to resumed, and neighbouring pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return RealtimeFragment.newInstance(position + 1);
            case 1:
                return DayFragment.newInstance(position + 1);
            case 2:
                return MonthFragment.newInstance(position + 1);
            // Position 3 and any higher position fall back to TrendFragment, and getCount keeps
            // positions within 0 to 3.
            default:
                return TrendFragment.newInstance(position + 1);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
