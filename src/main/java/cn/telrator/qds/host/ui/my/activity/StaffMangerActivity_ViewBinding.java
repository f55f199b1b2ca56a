/*
 * Looks up the five views that StaffMangerActivity declares and forwards ListView item clicks to
 * onItemClickView with the row position. unbind nulls those fields and removes the item listener.
 * Each binding can be unbound once only, because a second call finds the target cleared and
 * throws.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class StaffMangerActivity_ViewBinding implements Unbinder {
    private StaffMangerActivity target;

    /**
     * Retained so the item click listener can still be removed after the activity's lvMyStaff
     * field is nulled.
     */
    private View lvMyStaffView;

    @UiThread
    public StaffMangerActivity_ViewBinding(StaffMangerActivity target) {
        // Uses the decor view as the search root, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffMangerActivity_ViewBinding(final StaffMangerActivity target, View source) {
        this.target = target;

        View view;
        target.edtSelect = Utils.findRequiredViewAsType(source, R.id.edt_select, "field 'edtSelect'", EditText.class);
        view = Utils.findRequiredView(source, R.id.lv_my_staff, "field 'lvMyStaff' and method 'onItemClickView'");
        target.lvMyStaff = Utils.castView(view, R.id.lv_my_staff, "field 'lvMyStaff'", ListView.class);
        lvMyStaffView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClickView(p2);
            }
        });
        target.imNoData = Utils.findRequiredViewAsType(source, R.id.im_no_data, "field 'imNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffMangerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled is what makes any repeated call fail at the
        // check above.
        this.target = null;

        target.edtSelect = null;
        target.lvMyStaff = null;
        target.imNoData = null;
        target.tvNoData = null;
        target.linNoData = null;

        ((AdapterView<?>) lvMyStaffView).setOnItemClickListener(null);
        lvMyStaffView = null;
    }
}
