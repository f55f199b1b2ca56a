/*
 * Connects BusinessMangerTwoActivity's view fields to the views in its layout and routes list item
 * clicks to the activity's onItemClick handler. unbind undoes both steps. The one-argument
 * constructor looks the views up in the activity's decor view. unbind works once only: a second
 * call throws IllegalStateException.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class BusinessMangerTwoActivity_ViewBinding implements Unbinder {
  private BusinessMangerTwoActivity target;

  private View lvBusinessView;

  @UiThread
  public BusinessMangerTwoActivity_ViewBinding(BusinessMangerTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessMangerTwoActivity_ViewBinding(final BusinessMangerTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // A layout without lv_business throws here, naming both the field and the method that need it,
    // so the problem appears at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.lv_business, "field 'lvBusiness' and method 'onItemClick'");
    target.lvBusiness = Utils.castView(view, R.id.lv_business, "field 'lvBusiness'", ListView.class);
    lvBusinessView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked row view and its position are passed on; the parent view and row id are
        // dropped.
        target.onItemClick(p1, p2);
      }
    });
    target.imNoData = Utils.findRequiredViewAsType(source, R.id.im_no_data, "field 'imNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessMangerTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail on the check above.
    this.target = null;

    target.lvBusiness = null;
    target.imNoData = null;
    target.tvNoData = null;
    target.linNoData = null;

    ((AdapterView<?>) lvBusinessView).setOnItemClickListener(null);
    lvBusinessView = null;
  }
}
