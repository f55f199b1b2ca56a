/*
 * Connects `HomeActivity`'s pager and tab bar to their views by ID. `unbind` clears both fields
 * and can run only once per binding.
 */
package cn.telrator.qds.host.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.CustomViewPager;
import cn.telrator.qds.host.widget.tablayout.CommonTabLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no root given, searches from the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type makes the lookup throw, naming the quoted field in
    // the message.
    target.cvpHom = Utils.findRequiredViewAsType(source, R.id.cvp_home, "field 'cvpHom'", CustomViewPager.class);
    target.ctlHome = Utils.findRequiredViewAsType(source, R.id.ctl_home, "field 'ctlHome'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against a second `unbind`, since the first one dropped `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvpHom = null;
    target.ctlHome = null;
  }
}
