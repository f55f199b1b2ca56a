/*
 * Connects BindingPhoneActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view, stores it in the activity, and routes clicks on the
 * code, eye and login views to onClickView; unbind reverses this once. The three stored click
 * views let unbind remove the listeners after the activity's fields have been cleared.
 */
package cn.telrator.qds.host.ui.login;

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

/**
 * Binding between one activity and its view tree, holding the activity until unbind clears it.
 */
public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BindingPhoneActivity target;

  /**
   * Kept so unbind can remove this listener without searching the view tree again.
   */
  private View getVerificationCodeClickView;
  private View hideOrShowPasswordClickView;
  private View loginClickView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another type, so a layout change
    // fails here at binding time rather than later with a null field.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // One lookup serves both the field and the click handler; the description string names both in
    // the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClickView'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    getVerificationCodeClickView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, then
    // forwards the view so onClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rlGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.rl_get_verification_code, "field 'rlGetVerificationCode'", RelativeLayout.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_or_show_password, "field 'ivHideOrShowPassword' and method 'onClickView'");
    target.ivHideOrShowPassword = Utils.castView(view, R.id.iv_hide_or_show_password, "field 'ivHideOrShowPassword'", ImageView.class);
    hideOrShowPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The activity's field named view is bound here; onClickView's parameter of the same name
    // shadows it inside that method.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.rlInputPassword = Utils.findRequiredViewAsType(source, R.id.rl_input_password, "field 'rlInputPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onClickView'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    loginClickView = view;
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
    BindingPhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after unbind.
    target.ivPhone = null;
    target.etPhone = null;
    target.viewPhone = null;
    target.tvVerification = null;
    target.ivVerificationCode = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.rlGetVerificationCode = null;
    target.ivPassword = null;
    target.etPassword = null;
    target.ivHideOrShowPassword = null;
    target.view = null;
    target.tvForgetPassword = null;
    target.rlInputPassword = null;
    target.rlLogin = null;

    // Removing listeners drops the anonymous classes that captured the activity, so the views no
    // longer hold a reference to it.
    getVerificationCodeClickView.setOnClickListener(null);
    getVerificationCodeClickView = null;
    hideOrShowPasswordClickView.setOnClickListener(null);
    hideOrShowPasswordClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
