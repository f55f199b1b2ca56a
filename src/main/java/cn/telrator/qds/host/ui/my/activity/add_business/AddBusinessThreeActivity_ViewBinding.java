/*
 * Connects AddBusinessThreeActivity's list view and confirm button by resource id, and routes list
 * item clicks to onClickSelectAddress and confirm clicks to onClickView. unbind clears the fields
 * and detaches both listeners.
 */
package cn.telrator.qds.host.ui.my.activity.add_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class AddBusinessThreeActivity_ViewBinding implements Unbinder {
  private AddBusinessThreeActivity target;

  private View lvSelectClickView;

  private View tvSureClickView;

  @UiThread
  public AddBusinessThreeActivity_ViewBinding(AddBusinessThreeActivity target) {
    // Searches the activity's window decor view, so both ids must be present in the layout already
    // set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBusinessThreeActivity_ViewBinding(final AddBusinessThreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.lv_select_child, "field 'lvSelect' and method 'onClickSelectAddress'");
    target.lvSelect = Utils.castView(view, R.id.lv_select_child, "field 'lvSelect'", ListView.class);
    // Kept so unbind can detach the item click listener later.
    lvSelectClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onClickSelectAddress(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    // ButterKnife's DebouncingOnClickListener briefly ignores further clicks after one is handled,
    // on top of the ClickUtil check inside onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBusinessThreeActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer refers to these views.
    target.lvSelect = null;
    target.tvSure = null;

    ((AdapterView<?>) lvSelectClickView).setOnItemClickListener(null);
    lvSelectClickView = null;
    // Detaching the listeners drops the views' references back to the activity.
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
