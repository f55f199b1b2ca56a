/*
 * Fills StaffAddActivity's view fields by id and sends taps on the confirm text view to
 * onClickView. The two-argument constructor does the lookups. unbind clears the same fields and
 * the stored click view, so each binding can be unbound once only.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class StaffAddActivity_ViewBinding implements Unbinder {
    private StaffAddActivity target;

    /**
     * Kept so unbind can still detach the click listener after the activity's tvSure field has
     * been nulled.
     */
    private View view2131231446;

    @UiThread
    public StaffAddActivity_ViewBinding(StaffAddActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffAddActivity_ViewBinding(final StaffAddActivity target, View source) {
        this.target = target;

        View view;
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.tvIsCheck = Utils.findRequiredViewAsType(source, R.id.tv_is_check, "field 'tvIsCheck'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The raw view is fetched first because it is needed both for the typed field and for the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view2131231446 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap calls onClickView only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView();
            }
        });
        target.linMsg = Utils.findRequiredViewAsType(source, R.id.lin_msg, "field 'linMsg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffAddActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.tvIsCheck = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvSure = null;
        target.linMsg = null;

        view2131231446.setOnClickListener(null);
        view2131231446 = null;
    }
}
