/*
 * Connects the join-invitation screen's views to fields of a JoinInvitationActivity through
 * ButterKnife's Unbinder contract. It also routes clicks on tvJoinInviter and tvUnjoinInviter to
 * the activity's onClick. The constructor looks up five views and keeps the two clickable ones, so
 * unbind can later remove their listeners and clear every field it set.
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

public class JoinInvitationActivity_ViewBinding implements Unbinder {
  private JoinInvitationActivity target;

  private View tvJoinInviterView;

  private View tvUnjoinInviterView;

  @UiThread
  public JoinInvitationActivity_ViewBinding(JoinInvitationActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinInvitationActivity_ViewBinding(final JoinInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivInviterIcon = Utils.findRequiredViewAsType(source, R.id.iv_inviter_icon, "field 'ivInviterIcon'", ImageView.class);
    target.tvNameInviter = Utils.findRequiredViewAsType(source, R.id.tv_name_inviter, "field 'tvNameInviter'", TextView.class);
    // findRequiredView throws if the id is missing from source, and castView then throws if the
    // view is not a TextView. A layout change therefore fails at bind time, not later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_join_inviter, "field 'tvJoinInviter' and method 'onClick'");
    target.tvJoinInviter = Utils.castView(view, R.id.tv_join_inviter, "field 'tvJoinInviter'", TextView.class);
    tvJoinInviterView = view;
    // Both clickable views share target.onClick, which receives the clicked view as its argument.
    // The debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unjoin_inviter, "field 'tvUnjoinInviter' and method 'onClick'");
    target.tvUnjoinInviter = Utils.castView(view, R.id.tv_unjoin_inviter, "field 'tvUnjoinInviter'", TextView.class);
    tvUnjoinInviterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinInvitationActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.ivInviterIcon = null;
    target.tvNameInviter = null;
    target.tvJoinInviter = null;
    target.tvUnjoinInviter = null;

    // Each listener holds the activity, so detaching it and dropping the view reference lets both
    // be collected.
    tvJoinInviterView.setOnClickListener(null);
    tvJoinInviterView = null;
    tvUnjoinInviterView.setOnClickListener(null);
    tvUnjoinInviterView = null;
  }
}
