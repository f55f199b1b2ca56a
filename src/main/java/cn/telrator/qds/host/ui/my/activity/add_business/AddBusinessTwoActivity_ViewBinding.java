/*
 * Connects AddBusinessTwoActivity to its layout. The constructor finds each required view by id,
 * casts it into the activity's field, and attaches listeners: list taps go to onItemClickView, and
 * clicks on the select-all row and the next button go to onClickView. The three views that carry
 * listeners are kept, so unbind can detach them after clearing every field.
 */
package cn.telrator.qds.host.ui.my.activity.add_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddBusinessTwoActivity_ViewBinding implements Unbinder {
  private AddBusinessTwoActivity target;

  private View lvSelectChildView;

  private View tvSureView;

  private View selectorAllView;

  @UiThread
  public AddBusinessTwoActivity_ViewBinding(AddBusinessTwoActivity target) {
    // Uses the window's decor view as the root, so it works only after the content view is set; a
    // missing id makes findRequiredView throw with the description naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBusinessTwoActivity_ViewBinding(final AddBusinessTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_select_child, "field 'lvSelect' and method 'onItemClickView'");
    target.lvSelect = Utils.castView(view, R.id.lv_select_child, "field 'lvSelect'", ListView.class);
    lvSelectChildView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClickView(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener drops a click that quickly follows another, so a fast double tap
    // on next does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imNoData = Utils.findRequiredViewAsType(source, R.id.im_no_data, "field 'imNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.selector_all, "field 'selector_all' and method 'onClickView'");
    target.selector_all = Utils.castView(view, R.id.selector_all, "field 'selector_all'", LinearLayout.class);
    selectorAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.ck_box = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'ck_box'", CheckBox.class);
    target.all_view = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'all_view'", LinearLayout.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.edtSelect = Utils.findRequiredViewAsType(source, R.id.edt_select, "field 'edtSelect'", EditText.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", LinearLayout.class);
    target.search_no_data = Utils.findRequiredView(source, R.id.search_no_data, "field 'search_no_data'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBusinessTwoActivity target = this.target;
    // A second unbind throws, because the target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSelect = null;
    target.tvSure = null;
    target.imNoData = null;
    target.tvNoData = null;
    target.swipeRefresh = null;
    target.selector_all = null;
    target.ck_box = null;
    target.all_view = null;
    target.no_data = null;
    target.edtSelect = null;
    target.search_view = null;
    target.search_no_data = null;

    ((AdapterView<?>) lvSelectChildView).setOnItemClickListener(null);
    lvSelectChildView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    selectorAllView.setOnClickListener(null);
    selectorAllView = null;
  }
}
