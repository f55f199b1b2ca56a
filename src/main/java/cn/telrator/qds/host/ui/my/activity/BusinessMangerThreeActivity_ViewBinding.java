/*
 * Connects BusinessMangerThreeActivity's four view fields to its layout and clears them again. The
 * constructor looks up each view by id in the given source, which the one-argument form takes from
 * the activity window's decor view, and throws if a view is missing or has the wrong type. No
 * listeners are attached here; the activity sets up the title button's click itself. unbind nulls
 * the fields and throws if it is called a second time.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class BusinessMangerThreeActivity_ViewBinding implements Unbinder {
    private BusinessMangerThreeActivity target;

    @UiThread
    public BusinessMangerThreeActivity_ViewBinding(BusinessMangerThreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessMangerThreeActivity_ViewBinding(BusinessMangerThreeActivity target, View source) {
        this.target = target;

        target.lvBusiness = Utils.findRequiredViewAsType(source, R.id.lv_business, "field 'lvBusiness'", ListView.class);
        target.imNoData = Utils.findRequiredViewAsType(source, R.id.im_no_data, "field 'imNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessMangerThreeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvBusiness = null;
        target.imNoData = null;
        target.tvNoData = null;
        target.linNoData = null;
    }
}
