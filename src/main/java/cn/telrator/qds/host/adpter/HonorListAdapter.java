/*
 * Pages honour-list fragments under titles from an array, with one page per title. Each page is a
 * new HonorListFragment given position % 2, so even positions pass 0 and odd ones pass 1. setData
 * must come before the pager reads the count.
 */
package cn.telrator.qds.host.adpter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.telrator.qds.host.ui.home.HonorListFragment;

import java.util.ArrayList;

public class HonorListAdapter extends FragmentPagerAdapter{
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    public HonorListAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        HonorListFragment fragment = new HonorListFragment();
        fragment.setData(position % 2);
        return fragment;
    }
    @Override
    public int getCount() {
        return mTitles.length;
    }
    public void setData(String[] titles) {
        this.mTitles = titles;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position % mTitles.length];
    }
}
