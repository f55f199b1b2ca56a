/*
 * Connects LoginActivity's view fields to views in its layout and sends clicks on ten of those
 * views to the activity's single onClick method. The constructor looks each id up under a root
 * view, casts the result to the field's widget type, and for clickable views attaches a debouncing
 * listener and keeps the view in a private field. unbind() undoes this by clearing the target,
 * nulling every bound field on the activity and removing each listener it attached. Each binding
 * object is constructed once and unbound at most once, since a second unbind throws.
 */
package cn.telrator.qds.host.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private LoginActivity target;

  // Views with click listeners, kept so unbind() can detach them
  private View view2131231155;
  private View view2131231154;
  private View view2131231168;
  private View view2131231366;
  private View view2131231191;
  private View view2131231016;
  private View view2131231015;
  private View view2131231008;
  private View view2131231370;
  private View view2131230816;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so it must be stored in its own
    // field before the next lookup overwrites it.
    View view;
    // The description text is only used to build the error message if the id is missing under
    // source.
    view = Utils.findRequiredView(source, R.id.rb_login_phone, "field 'rbLoginPhone' and method 'onClick'");
    // castView fails with an error naming the field if the found view is not a RadioButton.
    target.rbLoginPhone = Utils.castView(view, R.id.rb_login_phone, "field 'rbLoginPhone'", RadioButton.class);
    view2131231155 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before passing the click on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same onClick, so the activity must tell them apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_login_account, "field 'rbLoginAccount' and method 'onClick'");
    target.rbLoginAccount = Utils.castView(view, R.id.rb_login_account, "field 'rbLoginAccount'", RadioButton.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group gets a plain click listener here; selection changes inside it are not routed
    // through this binding.
    view = Utils.findRequiredView(source, R.id.rg_login, "field 'rgLogin' and method 'onClick'");
    target.rgLogin = Utils.castView(view, R.id.rg_login, "field 'rgLogin'", RadioGroup.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are found and cast in one step and need no private field, because
    // unbind has no listener to remove from them.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // The field is typed LinearLayout, so the layout view with this id must be a LinearLayout or
    // the cast fails.
    target.rlLoginPhone = Utils.findRequiredViewAsType(source, R.id.rl_login_phone, "field 'rlLoginPhone'", LinearLayout.class);
    target.ivPhoneAccount = Utils.findRequiredViewAsType(source, R.id.iv_phone_account, "field 'ivPhoneAccount'", ImageView.class);
    target.etPhoneAccount = Utils.findRequiredViewAsType(source, R.id.et_phone_account, "field 'etPhoneAccount'", EditText.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Bound as a plain View, so no type check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLoginPhoneAndAccount = Utils.findRequiredViewAsType(source, R.id.rl_login_phone_and_account, "field 'rlLoginPhoneAndAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onClick'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onClick'");
    target.ivLoginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_alipay, "field 'ivLoginAlipay' and method 'onClick'");
    target.ivLoginAlipay = Utils.castView(view, R.id.iv_login_alipay, "field 'ivLoginAlipay'", ImageView.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_or_show_password, "field 'ivHideOrShowPassword' and method 'onClick'");
    target.ivHideOrShowPassword = Utils.castView(view, R.id.iv_hide_or_show_password, "field 'ivHideOrShowPassword'", ImageView.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only: the activity gets no field for this view, so unbind just removes
    // its listener.
    view = Utils.findRequiredView(source, R.id.change_ip, "method 'onClick'");
    view2131230816 = view;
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
    // Copied to a local so the field can be cleared before the activity's fields are nulled.
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not use them.
    target.rbLoginPhone = null;
    target.rbLoginAccount = null;
    target.rgLogin = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.ivVerificationCode = null;
    target.etVerificationCode = null;
    target.rlLoginPhone = null;
    target.ivPhoneAccount = null;
    target.etPhoneAccount = null;
    target.ivPassword = null;
    target.etPassword = null;
    target.view = null;
    target.tvForgetPassword = null;
    target.rlLoginPhoneAndAccount = null;
    target.rlLogin = null;
    target.ivLoginWechat = null;
    target.ivLoginAlipay = null;
    target.ivHideOrShowPassword = null;
    target.tvGetVerificationCode = null;

    // Removing each listener drops the views' references to the listeners, which hold the activity
    // through target.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
