/*
 * Connects AddBusinessOneActivity's search field, list and Next button to the views in a layout,
 * routes Next taps to onClickView, and undoes all of this in unbind. Every lookup is required, so
 * a missing ID fails when binding instead of leaving a null field.
 */
package cn.telrator.qds.host.ui.my.activity.add_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class AddBusinessOneActivity_ViewBinding implements Unbinder {
  private AddBusinessOneActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131231121;

  @UiThread
  public AddBusinessOneActivity_ViewBinding(AddBusinessOneActivity target) {
    // Without a source view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBusinessOneActivity_ViewBinding(final AddBusinessOneActivity target, View source) {
    this.target = target;

    View view;
    target.edtSelect = Utils.findRequiredViewAsType(source, R.id.edt_select, "field 'edtSelect'", EditText.class);
    target.lvSelect = Utils.findRequiredViewAsType(source, R.id.lv_select, "field 'lvSelect'", ListView.class);
    view = Utils.findRequiredView(source, R.id.next_click, "field 'next_click' and method 'onClickView'");
    target.next_click = Utils.castView(view, R.id.next_click, "field 'next_click'", TextView.class);
    view2131231121 = view;
    // Next taps reach onClickView through a debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBusinessOneActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSelect = null;
    target.lvSelect = null;
    target.next_click = null;

    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
