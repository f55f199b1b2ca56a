/*
 * Binds the four TextViews of AuthenticationMsgActivity to their layout views and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root view.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class AuthenticationMsgActivity_ViewBinding implements Unbinder {
  private AuthenticationMsgActivity target;

  @UiThread
  public AuthenticationMsgActivity_ViewBinding(AuthenticationMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationMsgActivity_ViewBinding(AuthenticationMsgActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found or the view has
    // another type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationMsgActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserNum = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
  }
}
