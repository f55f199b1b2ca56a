/*
 * Wires a GuideActivity's ViewPager and Button to its fields under the ButterKnife Unbinder
 * contract. The constructor looks each view up by id, throwing if either is missing, and sends
 * taps on the button to target.onClick() through a debouncing listener. unbind() undoes this by
 * nulling both activity fields and detaching the listener. A second unbind() call throws, because
 * the first one already set target to null.
 */
package cn.telrator.qds.host.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View guideBnView;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.guide_bn, "field 'guideBn' and method 'onClick'");
        target.guideBn = Utils.castView(view, R.id.guide_bn, "field 'guideBn'", Button.class);
        // The raw button view is kept here so unbind can still clear its listener after
        // target.guideBn has been nulled.
        guideBnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGuide = null;
        target.guideBn = null;

        guideBnView.setOnClickListener(null);
        guideBnView = null;
    }
}
