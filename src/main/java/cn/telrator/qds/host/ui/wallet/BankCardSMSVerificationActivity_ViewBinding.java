/*
 * Wires a bank-card SMS verification screen to its layout. The constructor looks up four required
 * views by id and stores them in the activity's fields. The count-down and bind views each get a
 * debounced click listener that forwards to the activity's single onClick. unbind reverses this by
 * clearing the activity's fields and then the listeners; it works once, because the nulled target
 * marks the binding as done.
 */
package cn.telrator.qds.host.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.IdentifyingCodeView;

public class BankCardSMSVerificationActivity_ViewBinding implements Unbinder {
  private BankCardSMSVerificationActivity target;

  /**
   * Kept here as well as on the activity so unbind can still reach this view to remove its
   * listener after the activity's field has been nulled.
   */
  private View tvCountDownView;

  private View tvBindBankCarView;

  @UiThread
  public BankCardSMSVerificationActivity_ViewBinding(BankCardSMSVerificationActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardSMSVerificationActivity_ViewBinding(final BankCardSMSVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.icvVerifyCode = Utils.findRequiredViewAsType(source, R.id.icv_verify_code, "field 'icvVerifyCode'", IdentifyingCodeView.class);
    // One lookup serves both the field and the click handler, so the same view object gets the
    // listener and is stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onClick'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    tvCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_bank_car, "field 'tvBindBankCar' and method 'onClick'");
    target.tvBindBankCar = Utils.castView(view, R.id.tv_bind_bank_car, "field 'tvBindBankCar'", TextView.class);
    tvBindBankCarView = view;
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
    BankCardSMSVerificationActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.icvVerifyCode = null;
    target.tvCountDown = null;
    target.tvBindBankCar = null;

    tvCountDownView.setOnClickListener(null);
    tvCountDownView = null;
    tvBindBankCarView.setOnClickListener(null);
    tvBindBankCarView = null;
  }
}
