/*
 * Connects the registration-success screen's two required views to the activity, forwarding each
 * view's clicks through a debounced listener to the activity's single onClick, which must tell the
 * two apart by the clicked view. The constructors are marked for the UI thread. unbind drops both
 * listeners and the activity reference, and throws if it is called a second time.
 */
package cn.telrator.qds.host.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

/**
 * 注册成功：立即进店、稍后再说
 */
public class RegisterSuccessfulActivity_ViewBinding implements Unbinder {
  private RegisterSuccessfulActivity target;

  private View rlEnterShop;//立即进店
  private View rlWithholdEnterShop;//稍后再说

  @UiThread
  public RegisterSuccessfulActivity_ViewBinding(RegisterSuccessfulActivity target) {
    // Uses the window's decor view as the lookup root, so both ids must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessfulActivity_ViewBinding(RegisterSuccessfulActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.rl_enter_shop, "method 'onClick'");
    rlEnterShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withhold_enter_shop, "method 'onClick'");
    rlWithholdEnterShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlEnterShop.setOnClickListener(null);
    rlEnterShop = null;
    rlWithholdEnterShop.setOnClickListener(null);
    rlWithholdEnterShop = null;
  }
}
