/*
 * Connects BalanceActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each id under the source view, casts it to the field's type and assigns it
 * into the activity. The six clickable views are also kept in fields here, and each gets a
 * listener that forwards to target.onClick. unbind reverses this by nulling the activity's fields
 * and detaching those listeners, and it may run only once per binding.
 */
package cn.telrator.qds.host.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.CustormWalletView;

public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null means the bindings were already cleared.
   */
  private BalanceActivity target;

  /**
   * References to the clickable views, kept only so unbind can detach their listeners.
   */
  private View ivBackView;
  private View tvView;
  private View tvAvailView;
  private View cwvWithdrawDepositView;
  private View cwvRechargeView;
  private View tvDetailView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // With no explicit root, lookups start from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the description text
    // in its message; the returned View is then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself on the
    // main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onClick'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_avail, "field 'tvAvail' and method 'onClick'");
    target.tvAvail = Utils.castView(view, R.id.tv_avail, "field 'tvAvail'", TextView.class);
    tvAvailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cwv_withdraw_deposit, "field 'cwvWithdrawDeposit' and method 'onClick'");
    target.cwvWithdrawDeposit = Utils.castView(view, R.id.cwv_withdraw_deposit, "field 'cwvWithdrawDeposit'", CustormWalletView.class);
    cwvWithdrawDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cwv_recharge, "field 'cwvRecharge' and method 'onClick'");
    target.cwvRecharge = Utils.castView(view, R.id.cwv_recharge, "field 'cwvRecharge'", CustormWalletView.class);
    cwvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so each is looked up and cast in one step and no view
    // reference is kept.
    target.tvToEarnThisMonth = Utils.findRequiredViewAsType(source, R.id.tv_to_earn_this_month, "field 'tvToEarnThisMonth'", TextView.class);
    target.tvTheCumulativeEarn = Utils.findRequiredViewAsType(source, R.id.tv_the_cumulative_earn, "field 'tvTheCumulativeEarn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv = null;
    target.tvAvail = null;
    target.cwvWithdrawDeposit = null;
    target.cwvRecharge = null;
    target.tvDetail = null;
    target.tvToEarnThisMonth = null;
    target.tvTheCumulativeEarn = null;

    // Detaching the listeners matters because each one captures the activity as target; left in
    // place, a view would keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvView.setOnClickListener(null);
    tvView = null;
    tvAvailView.setOnClickListener(null);
    tvAvailView = null;
    cwvWithdrawDepositView.setOnClickListener(null);
    cwvWithdrawDepositView = null;
    cwvRechargeView.setOnClickListener(null);
    cwvRechargeView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
