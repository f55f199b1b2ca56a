/*
 * Butter Knife binding for TempIPActivity. The constructor looks up the three edit boxes and the
 * save button in the source view and assigns them to the activity's fields. It also sends button
 * clicks to onClickSure. unbind clears those fields and the listener, and it may be called only
 * once.
 */
package cn.telrator.qds.host;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

// Generated code from Butter Knife. Do not modify!
public class TempIPActivity_ViewBinding implements Unbinder {
  private TempIPActivity target;

  private View view2131231446;

  @UiThread
  public TempIPActivity_ViewBinding(TempIPActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempIPActivity_ViewBinding(final TempIPActivity target, View source) {
    this.target = target;

    View view;
    target.edtMy = Utils.findRequiredViewAsType(source, R.id.edt_my, "field 'edtMy'", EditText.class);
    target.edtOrder = Utils.findRequiredViewAsType(source, R.id.edt_order, "field 'edtOrder'", EditText.class);
    target.edtShop = Utils.findRequiredViewAsType(source, R.id.edt_shop, "field 'edtShop'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, so renaming a view id breaks
    // binding at runtime.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickSure'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    view2131231446 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempIPActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMy = null;
    target.edtOrder = null;
    target.edtShop = null;
    target.tvSure = null;

    view2131231446.setOnClickListener(null);
    view2131231446 = null;
  }
}
