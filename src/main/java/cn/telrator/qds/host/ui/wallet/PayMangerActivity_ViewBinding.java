/*
 * Connects PayMangerActivity's fields to its layout. Each of the three option rows is found by id,
 * cast to the wallet row type, stored on the activity and given a debounced listener that forwards
 * to the activity's onClick. The plain view is only stored. Each row with a listener is also kept
 * in a field here, so unbind can detach its listener after nulling the activity's fields. unbind
 * works once; a second call throws.
 */
package cn.telrator.qds.host.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.CustormWalletView;

public class PayMangerActivity_ViewBinding implements Unbinder {
  private PayMangerActivity target;

  /**
   * Kept so unbind can still reach this row after the activity's field is cleared; the next two
   * fields serve the same purpose.
   */
  private View recomposePayPasswordView;

  private View forgetPayPasswordView;

  private View setPayPasswordView;

  @UiThread
  public PayMangerActivity_ViewBinding(PayMangerActivity target) {
    // Binds under the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMangerActivity_ViewBinding(final PayMangerActivity target, View source) {
    this.target = target;

    // view is reused for each clickable row in turn; each row's reference is copied to its own
    // field before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.recompose_pay_password, "field 'recomposePayPassword' and method 'onClick'");
    target.recomposePayPassword = Utils.castView(view, R.id.recompose_pay_password, "field 'recomposePayPassword'", CustormWalletView.class);
    recomposePayPasswordView = view;
    // ButterKnife's debounced listener ignores a rapid repeat click, so a quick double tap starts
    // only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pay_password, "field 'forgetPayPassword' and method 'onClick'");
    target.forgetPayPassword = Utils.castView(view, R.id.forget_pay_password, "field 'forgetPayPassword'", CustormWalletView.class);
    forgetPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click handler, so only the activity field is set and no reference is kept
    // here.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.set_pay_password, "field 'setPayPassword' and method 'onClick'");
    target.setPayPassword = Utils.castView(view, R.id.set_pay_password, "field 'setPayPassword'", CustormWalletView.class);
    setPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recomposePayPassword = null;
    target.forgetPayPassword = null;
    target.view = null;
    target.setPayPassword = null;

    // Listeners are removed through the references kept here because the activity's fields were
    // already nulled above.
    recomposePayPasswordView.setOnClickListener(null);
    recomposePayPasswordView = null;
    forgetPayPasswordView.setOnClickListener(null);
    forgetPayPasswordView = null;
    setPayPasswordView.setOnClickListener(null);
    setPayPasswordView = null;
  }
}
