/*
 * Binds the three wallet rows of WalletActivity. It looks each one up by id, assigns it to the
 * activity's field and sends its clicks to the activity's onClick through a debouncing listener. A
 * reference to each view is kept so unbind can later remove the listeners and clear the fields.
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

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view2131230854;

  private View view2131230856;

  private View view2131230855;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and its message names both the field
    // and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.cwv_balance, "field 'cwvBalance' and method 'onClick'");
    target.cwvBalance = Utils.castView(view, R.id.cwv_balance, "field 'cwvBalance'", CustormWalletView.class);
    view2131230854 = view;
    // DebouncingOnClickListener ignores further clicks that arrive straight after one has been
    // handled, so a double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cwv_cash_deposit, "field 'cwvCashDeposit' and method 'onClick'");
    target.cwvCashDeposit = Utils.castView(view, R.id.cwv_cash_deposit, "field 'cwvCashDeposit'", CustormWalletView.class);
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cwv_bank_card, "field 'cwvBankCard' and method 'onClick'");
    target.cwvBankCard = Utils.castView(view, R.id.cwv_bank_card, "field 'cwvBankCard'", CustormWalletView.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cwvBalance = null;
    target.cwvCashDeposit = null;
    target.cwvBankCard = null;

    // Removing the listeners stops the views from keeping a reference to the activity after it is
    // unbound.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
