/*
 * Connects `FormatsFragment`'s list and refresh-layout fields to their views by ID from the given
 * root. `unbind` clears those fields and can run only once per binding.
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

public class FormatsFragment_ViewBinding implements Unbinder {
  private FormatsFragment target;

  @UiThread
  public FormatsFragment_ViewBinding(FormatsFragment target, View source) {
    this.target = target;

    // If the ID is missing or of another type, the lookup throws, and the quoted field description
    // appears in the message.
    target.rvFormats = Utils.findRequiredViewAsType(source, R.id.rv_formats, "field 'rvFormats'", MyRecyclerView.class);
    target.mrl = Utils.findRequiredViewAsType(source, R.id.mrl, "field 'mrl'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormatsFragment target = this.target;
    // A second `unbind` fails here, because the first call already dropped `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFormats = null;
    target.mrl = null;
  }
}
