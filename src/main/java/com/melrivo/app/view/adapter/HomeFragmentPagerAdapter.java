/*
 * Backs a ViewPager with a list of BaseMvpFragment pages: getCount reports the list size, and
 * getItem returns the page at the given index as a plain Fragment.
 */
package com.melrivo.app.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melrivo.app.base.BaseMvpFragment;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseMvpFragment> fragments;

    public HomeFragmentPagerAdapter(FragmentManager fm, List<BaseMvpFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        // No bounds check is needed, because the pager only asks for positions below getCount.
        return fragments.get(position);
    }

}
