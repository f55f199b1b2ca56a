/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up five views by id from the source view. It keeps the two clickable ones and routes their
 * clicks to target.onClick. unbind undoes all of this. The one-argument constructor uses the
 * window's decor view, so the content view must already be set. unbind may run once; a second call
 * throws because target is already null.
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

public class UnBindBankCardSMSVerificationActivity_ViewBinding implements Unbinder {
  private UnBindBankCardSMSVerificationActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View tvCountDownView;
  private View tvBindBankCarView;

  @UiThread
  public UnBindBankCardSMSVerificationActivity_ViewBinding(
      UnBindBankCardSMSVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindBankCardSMSVerificationActivity_ViewBinding(
      final UnBindBankCardSMSVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.icvVerifyCode = Utils.findRequiredViewAsType(source, R.id.icv_verify_code, "field 'icvVerifyCode'", IdentifyingCodeView.class);
    // The same view fills tvCountDown and gets the click listener. The description string names
    // both uses in the exception raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onClick'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    tvCountDownView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its next queued
    // task, so a quick double tap is delivered once.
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
    UnBindBankCardSMSVerificationActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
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
