/*
 * Finds the title, description and password input views by id in the supplied view and stores them
 * in the activity's fields, which initView then relabels and hooks up. unbind clears the three
 * fields and may run only once; a second call throws.
 */
package cn.telrator.qds.host.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.PswInputView;

public class InputPayPasswordAgainActivity_ViewBinding implements Unbinder {
  private InputPayPasswordAgainActivity target;

  @UiThread
  public InputPayPasswordAgainActivity_ViewBinding(InputPayPasswordAgainActivity target) {
    // Looks views up under the decor view, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPayPasswordAgainActivity_ViewBinding(InputPayPasswordAgainActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.pswInputNews = Utils.findRequiredViewAsType(source, R.id.psw_input_news, "field 'pswInputNews'", PswInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPayPasswordAgainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.pswInputNews = null;
  }
}
