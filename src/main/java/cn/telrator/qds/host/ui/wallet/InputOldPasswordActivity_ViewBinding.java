/*
 * Finds the required password input by id in the given view and assigns it to the activity's
 * pswInput; unbind nulls that field and throws if the binding was already cleared.
 */
package cn.telrator.qds.host.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.PswInputView;

public class InputOldPasswordActivity_ViewBinding implements Unbinder {
  private InputOldPasswordActivity target;

  @UiThread
  public InputOldPasswordActivity_ViewBinding(InputOldPasswordActivity target) {
    // Uses the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputOldPasswordActivity_ViewBinding(InputOldPasswordActivity target, View source) {
    this.target = target;

    target.pswInput = Utils.findRequiredViewAsType(source, R.id.psw_input, "field 'pswInput'", PswInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputOldPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pswInput = null;
  }
}
