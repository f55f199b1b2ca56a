/*
 * Binds the fragment's recycler view and refresh layout from the inflated view and clears them
 * again. The constructor fails if either id is missing or has the wrong type. unbind sets both
 * fields to null, which is why the fragment checks mrl for null in its callbacks.
 */
package cn.telrator.qds.host.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.widget.MyRefreshLayout;

public class PlatformOrderFormatsFragment_ViewBinding implements Unbinder {
  private PlatformOrderFormatsFragment target;

  @UiThread
  public PlatformOrderFormatsFragment_ViewBinding(PlatformOrderFormatsFragment target,
      View source) {
    this.target = target;

    target.rvFormats = Utils.findRequiredViewAsType(source, R.id.rv_formats, "field 'rvFormats'", MyRecyclerView.class);
    target.mrl = Utils.findRequiredViewAsType(source, R.id.mrl, "field 'mrl'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformOrderFormatsFragment target = this.target;
    // A second unbind call throws, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFormats = null;
    target.mrl = null;
  }
}
