/*
 * Serves a caller-supplied list of fragments to a view pager and remembers which one is in front.
 * setData swaps the list and refreshes, and a null or empty list gives zero pages.
 */
package cn.telrator.qds.host.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import cn.telrator.qds.host.base.BaseQdsFragment;

import java.util.ArrayList;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private BaseQdsFragment mCurrentFragment;
    private ArrayList<BaseQdsFragment> mFragments;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        Log.i("HomePagerAdapter", "getItem: ----------->" + mFragments.size());
        if (mFragments != null && mFragments.size() > 0) {
            // The position indexes straight into the list; the pager asks only for positions below
            // getCount.
            return mFragments.get(position);

        }
        // Reached only with a null or empty list, when getCount already reports no pages.
        return null;
    }

    @Override
    public int getCount() {
        if (mFragments != null && mFragments.size() > 0) {
            return mFragments.size();
        }
        return 0;
    }

    public void setData(ArrayList<BaseQdsFragment> fragments) {
        this.mFragments = fragments;
        notifyDataSetChanged();
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Updated by the pager whenever the front page changes; getCurrentFragment returns null
        // until then.
        mCurrentFragment = (BaseQdsFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public BaseQdsFragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
