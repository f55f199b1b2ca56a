/*
 * Feeds a fragment pager from a list the caller builds, with one page per entry in list order. The
 * list is kept by reference, not copied.
 */
package cn.telrator.qds.host.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.telrator.qds.host.base.BaseQdsFragment;

import java.util.ArrayList;

/**
 * 消息中心各分类页
 */
public class MessageCenterAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseQdsFragment> mFragments;

    public MessageCenterAdapter(FragmentManager fm, ArrayList<BaseQdsFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be in 0..size-1, or ArrayList throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
