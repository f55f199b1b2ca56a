/*
 * Wires ModifyPhoneOneActivity's views from its layout. The constructor looks up five views by id
 * and stores them in the activity's fields. Clicks on the get-code, no-message and confirm views
 * go to the activity's onClickView. Those three clickable views are also kept here so unbind can
 * detach their listeners. Unbind must run only once; afterwards the activity fields and the kept
 * views are null.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class ModifyPhoneOneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneOneActivity target;

  private View tvGetVerificationCodeView;

  private View tvNoReceivedMsgView;

  private View tvSureView;

  @UiThread
  public ModifyPhoneOneActivity_ViewBinding(ModifyPhoneOneActivity target) {
    // Uses the window's decor view as the search root, so every lookup below covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneOneActivity_ViewBinding(final ModifyPhoneOneActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // The description string is what the lookup reports if the id is absent from the layout or the
    // view has the wrong type. It names both the field and the click method that depend on this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClickView'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    // Kept apart from the activity field so unbind can still clear the listener after that field
    // is nulled.
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_received_msg, "field 'tvNoReceivedMsg' and method 'onClickView'");
    target.tvNoReceivedMsg = Utils.castView(view, R.id.tv_no_received_msg, "field 'tvNoReceivedMsg'", TextView.class);
    tvNoReceivedMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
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
    ModifyPhoneOneActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvNoReceivedMsg = null;
    target.tvSure = null;

    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvNoReceivedMsgView.setOnClickListener(null);
    tvNoReceivedMsgView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
