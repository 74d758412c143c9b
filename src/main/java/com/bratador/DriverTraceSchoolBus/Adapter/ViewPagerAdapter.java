package com.bratador.DriverTraceSchoolBus.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager2, one per added fragment, in the order they are added. The fragments are
 * hosted by the given fragment manager and follow the activity's lifecycle.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public ViewPagerAdapter(FragmentActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, activity.getLifecycle());
    }

    /**
     * Must be called before the adapter is set on the pager; the position is the call order. The
     * tab text itself is set by the caller's TabLayoutMediator.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }
}
