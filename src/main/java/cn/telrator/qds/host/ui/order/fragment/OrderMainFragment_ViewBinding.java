/*
 * Binds the order screen's views into an OrderMainFragment and routes their events to its handler
 * methods, then undoes both in unbind. The constructor looks up each required view under the given
 * root, casts it to the field's type and stores it on the fragment. For views with a handler, it
 * also keeps the raw View in a private field and attaches a listener that calls the fragment. The
 * construct-then-unbind pair is the whole life cycle: unbind clears the fragment's fields,
 * detaches each listener through the saved View and drops the fragment reference, so it can run
 * only once.
 */
package cn.telrator.qds.host.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and call unbind when its
 * views go away.
 */
public class OrderMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and handler calls; null after unbind, which is how a second
   * unbind is detected.
   */
  private OrderMainFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view; the fragment's own field is
   * cleared there too.
   */
  private View rbOrderView;

  private View rbTaskView;

  private View imOrderMsgView;

  private View gvOrderView;

  private View lvTaskView;

  private View rbTaskNoView;

  private View rbTaskYesView;

  private View imTaskSearchView;

  @UiThread
  public OrderMainFragment_ViewBinding(final OrderMainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_order, "field 'rbOrder' and method 'onClickTitleChange'");
    target.rbOrder = Utils.castView(view, R.id.rb_order, "field 'rbOrder'", RadioButton.class);
    rbOrderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All four radio buttons share this handler, so the fragment has to tell them apart by the
        // CompoundButton it receives.
        target.onClickTitleChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_task, "field 'rbTask' and method 'onClickTitleChange'");
    target.rbTask = Utils.castView(view, R.id.rb_task, "field 'rbTask'", RadioButton.class);
    rbTaskView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onClickTitleChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_order_msg, "field 'imOrderMsg' and method 'onClickView'");
    target.imOrderMsg = Utils.castView(view, R.id.im_order_msg, "field 'imOrderMsg'", ImageView.class);
    imOrderMsgView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the one before it, so
    // rapid taps do not call onClickView several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_order, "field 'gvOrder' and method 'onItemClickOrder'");
    target.gvOrder = Utils.castView(view, R.id.gv_order, "field 'gvOrder'", GridView.class);
    gvOrderView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the clicked row view and the item id are dropped.
        target.onItemClickOrder(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_task, "field 'lvTask' and method 'onItemClickTask'");
    target.lvTask = Utils.castView(view, R.id.lv_task, "field 'lvTask'", ListView.class);
    lvTaskView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickTask(p2);
      }
    });
    // Views with no handler are bound with findRequiredViewAsType and no View is saved for them,
    // since unbind has no listener to remove.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.imNoData = Utils.findRequiredViewAsType(source, R.id.im_no_data, "field 'imNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_task_no, "field 'rbTaskNo' and method 'onClickTitleChange'");
    target.rbTaskNo = Utils.castView(view, R.id.rb_task_no, "field 'rbTaskNo'", RadioButton.class);
    rbTaskNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onClickTitleChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_task_yes, "field 'rbTaskYes' and method 'onClickTitleChange'");
    target.rbTaskYes = Utils.castView(view, R.id.rb_task_yes, "field 'rbTaskYes'", RadioButton.class);
    rbTaskYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onClickTitleChange(p0, p1);
      }
    });
    // The radio group itself has no listener; its checked changes reach the fragment through the
    // rbTaskNo and rbTaskYes listeners above.
    target.rgTask = Utils.findRequiredViewAsType(source, R.id.rg_task, "field 'rgTask'", RadioGroup.class);
    target.lineTask = Utils.findRequiredViewAsType(source, R.id.line_task, "field 'lineTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_task_search, "field 'imTaskSearch' and method 'onClickSearch'");
    target.imTaskSearch = Utils.castView(view, R.id.im_task_search, "field 'imTaskSearch'", ImageView.class);
    imTaskSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMainFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields first means it can no longer reach views whose layout is
    // gone.
    target.rbOrder = null;
    target.rbTask = null;
    target.imOrderMsg = null;
    target.gvOrder = null;
    target.lvTask = null;
    target.swipeRefresh = null;
    target.imNoData = null;
    target.tvNoData = null;
    target.linNoData = null;
    target.rbTaskNo = null;
    target.rbTaskYes = null;
    target.rgTask = null;
    target.lineTask = null;
    target.imTaskSearch = null;

    ((CompoundButton) rbOrderView).setOnCheckedChangeListener(null);
    rbOrderView = null;
    ((CompoundButton) rbTaskView).setOnCheckedChangeListener(null);
    rbTaskView = null;
    imOrderMsgView.setOnClickListener(null);
    imOrderMsgView = null;
    ((AdapterView<?>) gvOrderView).setOnItemClickListener(null);
    gvOrderView = null;
    ((AdapterView<?>) lvTaskView).setOnItemClickListener(null);
    lvTaskView = null;
    ((CompoundButton) rbTaskNoView).setOnCheckedChangeListener(null);
    rbTaskNoView = null;
    ((CompoundButton) rbTaskYesView).setOnCheckedChangeListener(null);
    rbTaskYesView = null;
    imTaskSearchView.setOnClickListener(null);
    imTaskSearchView = null;
  }
}
