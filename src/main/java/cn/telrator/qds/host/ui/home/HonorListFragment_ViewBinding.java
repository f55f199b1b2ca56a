/*
 * Binds HonorListFragment's fields to views found by id under the fragment's root view. It wires
 * the search button to the fragment's onClick through a debouncing listener. unbind may run only
 * once: it clears the fields, which the fragment's callbacks null-check for late responses, and
 * detaches that listener.
 */
package cn.telrator.qds.host.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.widget.MultiStateView;
import cn.telrator.qds.host.widget.MyRefreshLayout;

public class HonorListFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private HonorListFragment target;

    /**
     * Kept so unbind can detach the search listener after the fragment's fields are cleared.
     */
    private View tvSearchView;

    /**
     * There is no one-argument constructor, so the caller must pass the inflated root view as
     * source.
     */
    @UiThread
    public HonorListFragment_ViewBinding(final HonorListFragment target, View source) {
        this.target = target;

        View view;
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", EditText.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MyRecyclerView.class);
        // Bound as a plain View, with no type check, because the field is declared as View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvSelfCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_self_company_name, "field 'tvSelfCompanyName'", TextView.class);
        target.tvSelfScore = Utils.findRequiredViewAsType(source, R.id.tv_self_score, "field 'tvSelfScore'", TextView.class);
        target.tvSelfRanking = Utils.findRequiredViewAsType(source, R.id.tv_self_ranking, "field 'tvSelfRanking'", TextView.class);
        target.rlItemHonor = Utils.findRequiredViewAsType(source, R.id.rl_item_honor, "field 'rlItemHonor'", RelativeLayout.class);
        target.mrl = Utils.findRequiredViewAsType(source, R.id.mrl, "field 'mrl'", MyRefreshLayout.class);
        target.rlMy = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        // tv_search is the only view here with a click handler, and it is looked up once for both
        // the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HonorListFragment target = this.target;
        // A second unbind fails here instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearch = null;
        target.etSearchText = null;
        target.rlSearch = null;
        target.mrv = null;
        target.view = null;
        target.tvSelfCompanyName = null;
        target.tvSelfScore = null;
        target.tvSelfRanking = null;
        target.rlItemHonor = null;
        target.mrl = null;
        target.rlMy = null;
        // After this, the fragment's late network callbacks see msv and mrl as null and skip their
        // UI updates.
        target.msv = null;
        target.tvSearch = null;

        // Detaching the listener drops the view's reference back to the fragment.
        tvSearchView.setOnClickListener(null); tvSearchView = null;

    }
}
