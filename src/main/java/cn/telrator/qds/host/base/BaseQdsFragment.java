/*
 * Base fragment that inflates the layout named by getLayoutResID in onCreateView, binds
 * ButterKnife fields in onActivityCreated, then runs initBundle, initView and initData in order.
 * The binding is released when the view is destroyed.
 */
package cn.telrator.qds.host.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类
 */
public abstract class BaseQdsFragment extends BaseFragment {
    /**
     * Root view set in onCreateView and used as the source for view binding.
     */
    public View view;

    private Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResID(), container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Bound before the init hooks run so that they can use the bound views.
        bind = ButterKnife.bind(this, view);
        super.onActivityCreated(savedInstanceState);
        initBundle();
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onActivityCreated ever bound it.
        if (bind != null)
            bind.unbind();
    }

    public abstract int getLayoutResID();

    public void initBundle() {}

    public void initView() {}

    public void initData() {}
}
