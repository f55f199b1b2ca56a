/*
 * Pages through order fragments, one for each secondary category in the list given to setData.
 * Each page is a PlatformOrderFormatsFragment keyed by its category code. setData must be called
 * before the pager asks for the count, because every method reads mTitles.
 */
package cn.telrator.qds.host.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.telrator.qds.host.bean.home.HomeTheSecondaryFormatsBean;
import cn.telrator.qds.host.ui.home.PlatformOrderFormatsFragment;

import java.util.List;

/**
 * 平台订单
 */
public class PlatformOrdersAdapter extends FragmentPagerAdapter {

    private List<HomeTheSecondaryFormatsBean.DataBean> mTitles;
    /**
     * Updated by setPrimaryItem each time the pager changes its primary page, so it tracks the
     * page on screen.
     */
    private PlatformOrderFormatsFragment mCurrentFragment;

    public PlatformOrdersAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        // The position wraps around the title list. With 3 titles, position 4 maps to index 1.
        pos = pos % mTitles.size();
        return mTitles.get(pos).getName();//标题名称
    }

    @Override
    public Fragment getItem(int pos) {
        // Called only when the FragmentManager has no fragment for this position yet.
        return new PlatformOrderFormatsFragment(mTitles.get(pos).getCode());
    }

    public void setData(List<HomeTheSecondaryFormatsBean.DataBean> titles) {
        this.mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentFragment = (PlatformOrderFormatsFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public PlatformOrderFormatsFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PlatformOrderFormatsFragment fragment = (PlatformOrderFormatsFragment) super.instantiateItem(container, position);
        fragment.setData(mTitles.get(position).getCode());
        return fragment;
    }
}
