/*
 * Connects SingleWebActivity's annotated view fields and its back-button click to the inflated
 * layout. The constructor finds each view by id in source, which is the window's decor view when
 * only the activity is given, and assigns it to the matching field. The findRequired helpers throw
 * when a view is missing or has the wrong type, naming the field in the message. unbind nulls
 * every field, detaches the click listener and drops target, so a second call throws
 * IllegalStateException.
 */
package cn.telrator.qds.host.jsbridge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class SingleWebActivity_ViewBinding implements Unbinder {
  private SingleWebActivity target;

  private View flLeftView;

  @UiThread
  public SingleWebActivity_ViewBinding(SingleWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleWebActivity_ViewBinding(final SingleWebActivity target, View source) {
    this.target = target;

    View view;
    target.bridgeView = Utils.findRequiredViewAsType(source, R.id.bridgeView, "field 'bridgeView'", BridgeWebView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // fl_left is looked up once and serves both as the flLeft field and as the click source. Its
    // debouncing listener ignores rapid repeat taps before calling onBackClicked, and the view is
    // kept in flLeftView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onBackClicked'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", LinearLayout.class);
    flLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.reTitleBar = Utils.findRequiredViewAsType(source, R.id.re_title_bar, "field 'reTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeView = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.reTitleBar = null;

    flLeftView.setOnClickListener(null);
    flLeftView = null;
  }
}
