/*
 * The constructor looks up three views and the confirm button and assigns them to the activity's
 * fields. It then attaches a debouncing listener to the button that forwards to onClickView.
 * unbind clears the activity's fields and removes that listener. It can run only once, because
 * target is nulled and checked first.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

/**
 * Binds ModifyPhoneTwoActivity's password row and its confirm button, whose click goes to
 * onClickView.
 */
public class ModifyPhoneTwoActivity_ViewBinding implements Unbinder {
  private ModifyPhoneTwoActivity target;

  /**
   * Kept separately so that unbind can still reach the button after the activity's tvSure field
   * has been nulled.
   */
  private View tvSureView;

  @UiThread
  public ModifyPhoneTwoActivity_ViewBinding(ModifyPhoneTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneTwoActivity_ViewBinding(final ModifyPhoneTwoActivity target, View source) {
    this.target = target;

    View view;
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivHideOrShowPassword = Utils.findRequiredViewAsType(source, R.id.iv_hide_or_show_password, "field 'ivHideOrShowPassword'", ImageView.class);
    // Found as a plain View first, so the same reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before its reset is posted,
    // so a fast double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, which unbind sets to null.
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPassword = null;
    target.etPassword = null;
    target.ivHideOrShowPassword = null;
    target.tvSure = null;

    // Removing the listener drops the anonymous class's reference to the activity. Clicks after
    // unbind no longer reach onClickView.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
