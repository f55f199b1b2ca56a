/*
 * Binds the fragment's recycler view, refresh layout and multi-state view from its inflated root
 * through ButterKnife, and clears them again in unbind.
 */
package cn.telrator.qds.host.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.widget.MultiStateView;
import cn.telrator.qds.host.widget.MyRefreshLayout;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  @UiThread
  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    target.mrvMessageCenter = Utils.findRequiredViewAsType(source, R.id.mrv_message_center, "field 'mrvMessageCenter'", MyRecyclerView.class);
    target.mrlMessageCenter = Utils.findRequiredViewAsType(source, R.id.mrl_message_center, "field 'mrlMessageCenter'", MyRefreshLayout.class);
    target.msvMessageCenter = Utils.findRequiredViewAsType(source, R.id.msv_message_center, "field 'msvMessageCenter'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterFragment target = this.target;
    // A second unbind throws. After unbind the fragment's view fields are null, and its request
    // callbacks check for that before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvMessageCenter = null;
    target.mrlMessageCenter = null;
    target.msvMessageCenter = null;
  }
}
