/*
 * Binds HonorListActivity's fields to views found by id under a source view, by default the
 * window's decor view. Both header layouts get a debouncing click listener that forwards to the
 * activity's onClick. unbind may run only once: it clears the activity's view fields, detaches the
 * two listeners and throws on a second call.
 */
package cn.telrator.qds.host.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.CustomViewPager;

public class HonorListActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; set to null there so a second unbind can be detected.
     */
    private HonorListActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's own fields are already
     * null.
     */
    private View llOrderReceivingView;
    private View llPercentageCompleteView;

    @UiThread
    public HonorListActivity_ViewBinding(HonorListActivity target) {
        // Uses the decor view as the search root, so every bound id must be somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HonorListActivity_ViewBinding(final HonorListActivity target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field if the id is missing or the view has another
        // type, so a layout change shows up at bind time.
        target.tvOrderReceiving = Utils.findRequiredViewAsType(source, R.id.tv_order_receiving, "field 'tvOrderReceiving'", TextView.class);
        target.ivOrderReceiving = Utils.findRequiredViewAsType(source, R.id.iv_order_receiving, "field 'ivOrderReceiving'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_receiving, "field 'llOrderReceiving' and method 'onClick'");
        target.llOrderReceiving = Utils.castView(view, R.id.ll_order_receiving, "field 'llOrderReceiving'", LinearLayout.class);
        llOrderReceivingView = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPercentageComplete = Utils.findRequiredViewAsType(source, R.id.tv_percentage_complete, "field 'tvPercentageComplete'", TextView.class);
        target.ivPercentageComplete = Utils.findRequiredViewAsType(source, R.id.iv_percentage_complete, "field 'ivPercentageComplete'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_percentage_complete, "field 'llPercentageComplete' and method 'onClick'");
        target.llPercentageComplete = Utils.castView(view, R.id.ll_percentage_complete, "field 'llPercentageComplete'", LinearLayout.class);
        llPercentageCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.cvp = Utils.findRequiredViewAsType(source, R.id.cvp, "field 'cvp'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HonorListActivity target = this.target;
        // A second unbind, or one after the bindings are cleared, fails here instead of touching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderReceiving = null;
        target.ivOrderReceiving = null;
        target.llOrderReceiving = null;
        target.tvPercentageComplete = null;
        target.ivPercentageComplete = null;
        target.llPercentageComplete = null;
        target.cvp = null;

        // Detaching the listener removes the last reference from the view back to the activity.
        llOrderReceivingView.setOnClickListener(null);
        llOrderReceivingView = null;
        llPercentageCompleteView.setOnClickListener(null);
        llPercentageCompleteView = null;
    }
}
