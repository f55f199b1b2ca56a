/*
 * Wires a MessageCenterActivity's back button, three tab text views and pager to its fields
 * through ButterKnife. Each of the four clickable views gets its own debounced listener that
 * forwards to the activity's onClick. Those four views are also kept here, because unbind needs
 * them to remove the listeners after the activity's own fields are cleared.
 */
package cn.telrator.qds.host.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.CustomViewPager;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Kept so unbind can detach this listener even after target's fields have been nulled.
   */
  private View ivBackView;

  private View tvOrderMessageView;

  private View tvDealMessageView;

  private View tvSystemMessageView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and castView also throws on a type
    // mismatch; both name the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat clicks that come too quickly. Every clicked view
    // reaches the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_message, "field 'tvOrderMessage' and method 'onClick'");
    target.tvOrderMessage = Utils.castView(view, R.id.tv_order_message, "field 'tvOrderMessage'", TextView.class);
    tvOrderMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal_message, "field 'tvDealMessage' and method 'onClick'");
    target.tvDealMessage = Utils.castView(view, R.id.tv_deal_message, "field 'tvDealMessage'", TextView.class);
    tvDealMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_message, "field 'tvSystemMessage' and method 'onClick'");
    target.tvSystemMessage = Utils.castView(view, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
    tvSystemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager has no click handler, so it is cast directly and not stored here.
    target.cvpMessageCenter = Utils.findRequiredViewAsType(source, R.id.cvp_message_center, "field 'cvpMessageCenter'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Rejects a second unbind; target is nulled first so a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvOrderMessage = null;
    target.tvDealMessage = null;
    target.tvSystemMessage = null;
    target.cvpMessageCenter = null;

    // Removing the listeners breaks the links from the views back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOrderMessageView.setOnClickListener(null);
    tvOrderMessageView = null;
    tvDealMessageView.setOnClickListener(null);
    tvDealMessageView = null;
    tvSystemMessageView.setOnClickListener(null);
    tvSystemMessageView = null;
  }
}
