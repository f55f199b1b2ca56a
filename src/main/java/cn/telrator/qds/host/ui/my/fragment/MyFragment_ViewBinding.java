/*
 * Binds the generic "my" fragment's FrameLayout field to its inflated layout, requiring that id to
 * exist; unbind nulls the field and throws if called twice.
 */
package cn.telrator.qds.host.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The single frame container is bound without a click handler, so no listener needs removing
    // later.
    target.fmLay = Utils.findRequiredViewAsType(source, R.id.fm_lay, "field 'fmLay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmLay = null;
  }
}
