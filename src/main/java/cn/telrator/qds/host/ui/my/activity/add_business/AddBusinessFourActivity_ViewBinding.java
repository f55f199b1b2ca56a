/*
 * Connects AddBusinessFourActivity's three view fields and its confirm tap to the views in a
 * layout, and undoes that in unbind. Each lookup is required, so a layout missing one of the IDs
 * fails at bind time rather than leaving a null field.
 */
package cn.telrator.qds.host.ui.my.activity.add_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.recycler.ScrollRecyclerView;

public class AddBusinessFourActivity_ViewBinding implements Unbinder {
  private AddBusinessFourActivity target;

  /**
   * Held so that unbind can detach the click listener.
   */
  private View view2131231446;

  @UiThread
  public AddBusinessFourActivity_ViewBinding(AddBusinessFourActivity target) {
    // With no source given, the views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBusinessFourActivity_ViewBinding(final AddBusinessFourActivity target, View source) {
    this.target = target;

    View view;
    target.gvRight = Utils.findRequiredViewAsType(source, R.id.gv_right, "field 'gvRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231446 = view;
    // Taps on tv_sure reach onClickView through a debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rcSelect = Utils.findRequiredViewAsType(source, R.id.rc_select, "field 'rcSelect'", ScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBusinessFourActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvRight = null;
    target.tvSure = null;
    target.rcSelect = null;

    view2131231446.setOnClickListener(null);
    view2131231446 = null;
  }
}
