/*
 * Connects ForgetPassWordActivity's annotated fields to views found by ID under a root view, and
 * routes clicks on four of them to the activity's onClick. The constructor looks up every field
 * once and keeps each clicked view in a field so unbind can detach its listener later. unbind
 * nulls the activity's fields and listeners and may run only once; a second call throws.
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

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which uses that to detect a repeated call.
   */
  private ForgetPassWordActivity target;

  /**
   * view2131231370, view2131231008, view2131231191 and view2131231478 keep the code button, eye
   * icon, confirm row and tv_verification views, in that order, so unbind can remove their
   * listeners.
   */
  private View view2131231370;

  private View view2131231008;

  private View view2131231191;

  private View view2131231478;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the ID is absent or the
    // view has another type, so a layout mismatch surfaces at bind time instead of as a later
    // null.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // The local view is reused for each clicked view: found untyped, cast to the field type,
    // stored for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view2131231370 = view;
    // Each listener passes the tapped view to onClick, which switches on its ID to pick the
    // action.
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
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onClick'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onClick'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCardId = Utils.findRequiredViewAsType(source, R.id.iv_card_id, "field 'ivCardId'", ImageView.class);
    target.viewCardId = Utils.findRequiredView(source, R.id.view_card_id, "field 'viewCardId'");
    target.rlCardId = Utils.findRequiredViewAsType(source, R.id.rl_card_id, "field 'rlCardId'", RelativeLayout.class);
    target.rlGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.rl_get_verification_code, "field 'rlGetVerificationCode'", RelativeLayout.class);
    target.rlInputPassword = Utils.findRequiredViewAsType(source, R.id.rl_input_password, "field 'rlInputPassword'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before any field is touched.
    this.target = null;

    // Releases the activity's references to every bound view.
    target.etPhone = null;
    target.ivPhone = null;
    target.etCardId = null;
    target.viewPhone = null;
    target.ivVerificationCode = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.ivPassword = null;
    target.etPassword = null;
    target.ivHideOrShowPassword = null;
    target.view = null;
    target.tvForgetPassword = null;
    target.rlLogin = null;
    target.tvVerification = null;
    target.ivCardId = null;
    target.viewCardId = null;
    target.rlCardId = null;
    target.rlGetVerificationCode = null;
    target.rlInputPassword = null;
    target.tvLogin = null;

    // Detaching the listeners drops each view's reference to its anonymous listener, which holds
    // the activity.
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
  }
}
