/*
 * Connects BankCardActivity's annotated fields and its onClick handler to the layout. The
 * constructor finds each required id under the source view and casts it into the activity's field.
 * Only the add row and the count label get a debouncing listener that forwards to target.onClick,
 * and their views are kept so unbind can detach them. unbind nulls the activity's fields and
 * listeners, and throws if called a second time.
 */
package cn.telrator.qds.host.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.widget.MultiStateView;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View addBankCardView;
  private View tvBankCarCountView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Starts lookups at the window's decor view, which holds the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handling are found and cast in one step; a missing id or a wrong view
    // type throws here.
    target.mrvBankCard = Utils.findRequiredViewAsType(source, R.id.mrv_bank_card, "field 'mrvBankCard'", MyRecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card, "field 'addBankCard' and method 'onClick'");
    target.addBankCard = Utils.castView(view, R.id.add_bank_card, "field 'addBankCard'", RelativeLayout.class);
    addBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_car_count, "field 'tvBankCarCount' and method 'onClick'");
    target.tvBankCarCount = Utils.castView(view, R.id.tv_bank_car_count, "field 'tvBankCarCount'", TextView.class);
    tvBankCarCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msvBankList = Utils.findRequiredViewAsType(source, R.id.msv_bank_list, "field 'msvBankList'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mrvBankCard = null;
    target.iv = null;
    target.addBankCard = null;
    target.tvBankCarCount = null;
    target.msvBankList = null;

    addBankCardView.setOnClickListener(null);
    addBankCardView = null;
    tvBankCarCountView.setOnClickListener(null);
    tvBankCarCountView = null;
  }
}
