/*
 * Connects BusinessMangerOneActivity's annotated fields and click handlers to the views of its
 * layout, and disconnects them again. The constructor looks up each required view by id in the
 * given source, casts it to the field's type and stores it on the activity. The add panel gets a
 * debouncing click listener that calls onClickAdd, and the grid gets an item listener that calls
 * onItemClick. unbind nulls those fields and listeners and may run only once.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class BusinessMangerOneActivity_ViewBinding implements Unbinder {
    private BusinessMangerOneActivity target;

    private View linBusinessMangerView;
    private View gvBusinessMangerView;

    @UiThread
    public BusinessMangerOneActivity_ViewBinding(BusinessMangerOneActivity target) {
        // The one-argument form binds against the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessMangerOneActivity_ViewBinding(final BusinessMangerOneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.tvBusinessManger = Utils.findRequiredViewAsType(source, R.id.tv_business_manger, "field 'tvBusinessManger'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_business_manger, "field 'linBusinessManger' and method 'onClickAdd'");
        target.linBusinessManger = Utils.castView(view, R.id.lin_business_manger, "field 'linBusinessManger'", LinearLayout.class);
        // The raw view is kept so unbind can still remove its listener after the field on the
        // target has been cleared.
        linBusinessMangerView = view;
        // DebouncingOnClickListener drops clicks that follow an accepted one too closely, on top
        // of the activity's own ClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAdd(clickedView);
            }
        });
        target.imNoData = Utils.findRequiredViewAsType(source, R.id.im_no_data, "field 'imNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gv_business_manger, "field 'gvBusinessManger' and method 'onItemClick'");
        target.gvBusinessManger = Utils.castView(view, R.id.gv_business_manger, "field 'gvBusinessManger'", GridView.class);
        gvBusinessMangerView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The AdapterView parent and the row id are dropped; the activity gets only the
                // tapped cell view and its position.
                target.onItemClick(itemView, position);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessMangerOneActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBusinessManger = null;
        target.linBusinessManger = null;
        target.imNoData = null;
        target.tvNoData = null;
        target.linNoData = null;
        target.gvBusinessManger = null;

        // The listeners are removed so the views no longer hold callbacks into the activity.
        linBusinessMangerView.setOnClickListener(null);
        linBusinessMangerView = null;
        ((AdapterView<?>) gvBusinessMangerView).setOnItemClickListener(null);
        gvBusinessMangerView = null;
    }
}
