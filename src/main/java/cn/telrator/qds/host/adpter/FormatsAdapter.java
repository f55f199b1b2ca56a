/*
 * Pages secondary formats in a view pager, one FormatsFragment per format, each titled by the
 * format's name. setData must be called before the pager asks for a count, because getCount reads
 * the list directly. FragmentPagerAdapter reuses fragments it has already created, so
 * instantiateItem pushes the current code into each one. setPrimaryItem records the page in front
 * for getCurrentFragment.
 */
package cn.telrator.qds.host.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.telrator.qds.host.bean.home.HomeTheSecondaryFormatsBean;
import cn.telrator.qds.host.ui.home.FormatsFragment;

import java.util.List;

public class FormatsAdapter extends FragmentPagerAdapter {
    private FormatsFragment mCurrentFragment;
    private List<HomeTheSecondaryFormatsBean.DataBean> mTitles;

    public FormatsAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        return mTitles.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the list; position 5 with 3 titles reads index 2.
        return mTitles.get(position % mTitles.size()).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for pages the fragment manager has not created yet.
        return new FormatsFragment(mTitles.get(position).getCode());
    }

    public void setData(List<HomeTheSecondaryFormatsBean.DataBean> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this when the shown page settles, so the field tracks the visible
        // fragment; it is null until the first call.
        mCurrentFragment = (FormatsFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public FormatsFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FormatsFragment fragmentPager = (FormatsFragment) super.instantiateItem(container, position);
        // An existing fragment is returned for a position once it has been created, so its code is
        // refreshed here after setData changes the list.
        fragmentPager.setData(mTitles.get(position).getCode());
        return fragmentPager;
    }
}
