/*
 * Wires ModifyPhoneThreeActivity's views from its layout. The constructor looks up ten views by id
 * into the activity's fields and routes clicks on the get-code, confirm and eye-icon views to
 * onClickView. Those three views are kept here so unbind can remove their listeners. Unbind clears
 * every reference and throws if it is called a second time.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class ModifyPhoneThreeActivity_ViewBinding implements Unbinder {
  private ModifyPhoneThreeActivity target;

  private View tvGetVerificationCodeView;

  private View tvSureView;

  private View hideOrShowPasswordView;

  @UiThread
  public ModifyPhoneThreeActivity_ViewBinding(ModifyPhoneThreeActivity target) {
    // The decor view is the search root, so each lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneThreeActivity_ViewBinding(final ModifyPhoneThreeActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // Clickable views are fetched untyped first, so the same reference can be kept for unbind and
    // cast into the activity field.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClickView'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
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
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The eye icon's click goes to the same onClickView, whose switch sends it to the password
    // show/hide toggle.
    view = Utils.findRequiredView(source, R.id.iv_hide_or_show_password, "field 'ivHideOrShowPassword' and method 'onClickView'");
    target.ivHideOrShowPassword = Utils.castView(view, R.id.iv_hide_or_show_password, "field 'ivHideOrShowPassword'", ImageView.class);
    hideOrShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound as a plain View, so there is no type check beyond the view being present.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.rlInputPassword = Utils.findRequiredViewAsType(source, R.id.rl_input_password, "field 'rlInputPassword'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than touch released views.
    this.target = null;

    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvSure = null;
    target.ivPassword = null;
    target.etPassword = null;
    target.ivHideOrShowPassword = null;
    target.view = null;
    target.tvForgetPassword = null;
    target.rlInputPassword = null;

    // Listeners are removed through the kept references because the activity fields were already
    // set to null above.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    hideOrShowPasswordView.setOnClickListener(null);
    hideOrShowPasswordView = null;
  }
}
