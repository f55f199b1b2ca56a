/*
 * Casts the host Activity to one of two base types. A host of another type throws
 * ClassCastException, and a fragment that is not attached gets null.
 */
package cn.telrator.qds.host.base;

import android.support.v4.app.Fragment;

/**
 * Fragment 根基类：取宿主 Activity
 */
public abstract class BaseFragment extends Fragment {

    public BaseActivity getmBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public BaseQdsActivity getmBaseQdsActivity() {
        return (BaseQdsActivity) getActivity();
    }
}
