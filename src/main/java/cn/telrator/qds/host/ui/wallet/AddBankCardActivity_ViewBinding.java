/*
 * Binds AddBankCardActivity's input rows and tappable views and sends every tap to its single
 * onClick(View) method. The constructor looks up each required view under a root; the one-argument
 * form uses the window's decor view as that root. It stores typed references on the activity and
 * keeps the raw View for each view that has a listener. unbind clears those activity fields,
 * detaches the listeners and drops the activity, and throws if called a second time.
 */
package cn.telrator.qds.host.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.HintTextOnRightEt;

/**
 * Implements Unbinder, so the activity can release its views and listeners through one call.
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Each of these keeps a view with an attached listener, so unbind can remove that listener.
   */
  private View ivCheckView;

  private View tvReadProtocolView;

  private View tvNextStepView;

  private View tvReadView;

  private View rlCheckView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The four input rows have no handler here and are only looked up and cast; a missing id or a
    // wrong type throws at bind time.
    target.htoreBankNam = Utils.findRequiredViewAsType(source, R.id.htore_bank_nam, "field 'htoreBankNam'", HintTextOnRightEt.class);
    target.htoreBankCardNumber = Utils.findRequiredViewAsType(source, R.id.htore_bank_card_number, "field 'htoreBankCardNumber'", HintTextOnRightEt.class);
    target.htoreBankSite = Utils.findRequiredViewAsType(source, R.id.htore_bank_site, "field 'htoreBankSite'", HintTextOnRightEt.class);
    target.htorePhone = Utils.findRequiredViewAsType(source, R.id.htore_phone, "field 'htorePhone'", HintTextOnRightEt.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view itself, because the activity's onClick tells
        // them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_protocol, "field 'tvReadProtocol' and method 'onClick'");
    target.tvReadProtocol = Utils.castView(view, R.id.tv_read_protocol, "field 'tvReadProtocol'", TextView.class);
    tvReadProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_read and rl_check have no field on the activity; only their listener is wired, so the
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'onClick'");
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check, "method 'onClick'");
    rlCheckView = view;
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
    AddBankCardActivity target = this.target;
    // The activity reference is cleared first, so a repeated unbind fails here rather than at the
    // null View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.htoreBankNam = null;
    target.htoreBankCardNumber = null;
    target.htoreBankSite = null;
    target.htorePhone = null;
    target.ivCheck = null;
    target.tvReadProtocol = null;
    target.tvNextStep = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvReadProtocolView.setOnClickListener(null);
    tvReadProtocolView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
  }
}
