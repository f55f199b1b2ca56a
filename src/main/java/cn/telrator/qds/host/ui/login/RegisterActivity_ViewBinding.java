/*
 * Connects RegisterActivity to its layout: the constructor looks up each view by id, casts it to
 * the field's type and assigns it. It attaches a debouncing click listener to six views, all
 * forwarding to the activity's single onClick, which switches on the view id. unbind reverses this
 * by nulling the activity's fields and detaching each listener, and it may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the binding as already
   * released.
   */
  private RegisterActivity target;

  /**
   * Kept only so that unbind can detach the listener; there is one such field per clickable view,
   * in the order they are wired below.
   */
  private View view2131231370;

  private View view2131231008;

  private View view2131231200;

  private View view2131231372;

  private View view2131231420;

  private View view2131231182;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root so that lookups cover the whole activity layout;
    // the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, naming the quoted field in its message,
    // instead of leaving the field null.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view2131231370 = view;
    // DebouncingOnClickListener drops a second click that arrives before clicks are enabled again
    // on the main thread; the ClickUtil checks inside onClick apply on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_or_show_password, "field 'ivHideOrShowPassword' and method 'onClick'");
    target.ivHideOrShowPassword = Utils.castView(view, R.id.iv_hide_or_show_password, "field 'ivHideOrShowPassword'", ImageView.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_register, "field 'rlRegister' and method 'onClick'");
    target.rlRegister = Utils.castView(view, R.id.rl_register, "field 'rlRegister'", RelativeLayout.class);
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvReadProtocol = Utils.findRequiredViewAsType(source, R.id.tv_read_protocol, "field 'tvReadProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_login, "field 'tvGotoLogin' and method 'onClick'");
    target.tvGotoLogin = Utils.castView(view, R.id.tv_goto_login, "field 'tvGotoLogin'", TextView.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_check has no field in the activity, so it is looked up only for its listener; its clicks
    // reach the rl_check case of onClick.
    view = Utils.findRequiredView(source, R.id.rl_check, "method 'onClick'");
    view2131231182 = view;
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
    RegisterActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and, below, the listeners drops the references in both directions between
    // the views and the activity.
    target.ivPhone = null;
    target.etPhone = null;
    target.viewPhone = null;
    target.ivVerificationCode = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.ivPassword = null;
    target.etPassword = null;
    target.ivHideOrShowPassword = null;
    target.view = null;
    target.tvForgetPassword = null;
    target.rlRegister = null;
    target.ivCheck = null;
    target.tvReadProtocol = null;
    target.tvGotoLogin = null;
    target.tvRead = null;

    // Each stored view loses its listener, so a late click cannot reach the released activity.
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
  }
}
