/*
 * Assigns DownLoadActivity's list, state view and refresh layout fields from its layout, and
 * clears them again on unbind. When only the activity is given, the views are looked up in its
 * decor view. A layout missing any of the three ids throws at bind time, and a second unbind
 * throws IllegalStateException.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.widget.MultiStateView;
import cn.telrator.qds.host.widget.MyRefreshLayout;

public class DownLoadActivity_ViewBinding implements Unbinder {
  private DownLoadActivity target;

  @UiThread
  public DownLoadActivity_ViewBinding(DownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadActivity_ViewBinding(DownLoadActivity target, View source) {
    this.target = target;

    target.mrvDownload = Utils.findRequiredViewAsType(source, R.id.mrv_download, "field 'mrvDownload'", MyRecyclerView.class);
    target.msvDownload = Utils.findRequiredViewAsType(source, R.id.msv_download, "field 'msvDownload'", MultiStateView.class);
    target.mrl = Utils.findRequiredViewAsType(source, R.id.mrl, "field 'mrl'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail on the check above.
    this.target = null;

    target.mrvDownload = null;
    target.msvDownload = null;
    target.mrl = null;
  }
}
