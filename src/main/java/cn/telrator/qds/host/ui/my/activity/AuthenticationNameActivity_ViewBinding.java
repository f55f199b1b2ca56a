/*
 * Wires AuthenticationNameActivity's views and click handling. It assigns ten view fields from the
 * layout and sends clicks on the two card frames and the submit text to onClickView. It keeps its
 * own references to those three clickable views, so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class AuthenticationNameActivity_ViewBinding implements Unbinder {
  private AuthenticationNameActivity target;

  private View fmPositiveView;
  private View fmOtherSideView;
  private View tvSureView;

  @UiThread
  public AuthenticationNameActivity_ViewBinding(AuthenticationNameActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationNameActivity_ViewBinding(final AuthenticationNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.imPositive = Utils.findRequiredViewAsType(source, R.id.im_positive, "field 'imPositive'", ImageView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    // For clickable views, findRequiredView is paired with castView so that one View is stored in
    // the field, kept in fmPositiveView for unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.fm_positive, "field 'fmPositive' and method 'onClickView'");
    target.fmPositive = Utils.castView(view, R.id.fm_positive, "field 'fmPositive'", FrameLayout.class);
    fmPositiveView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onClickView runs. onClickView
    // then applies its own ClickUtil double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imOtherSide = Utils.findRequiredViewAsType(source, R.id.im_other_side, "field 'imOtherSide'", ImageView.class);
    target.tvOtherSide = Utils.findRequiredViewAsType(source, R.id.tv_other_side, "field 'tvOtherSide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fm_other_side, "field 'fmOtherSide' and method 'onClickView'");
    target.fmOtherSide = Utils.castView(view, R.id.fm_other_side, "field 'fmOtherSide'", FrameLayout.class);
    fmOtherSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserNum = Utils.findRequiredViewAsType(source, R.id.et_user_num, "field 'etUserNum'", EditText.class);
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationNameActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPositive = null;
    target.tvPositive = null;
    target.fmPositive = null;
    target.imOtherSide = null;
    target.tvOtherSide = null;
    target.fmOtherSide = null;
    target.etUserName = null;
    target.etUserNum = null;
    target.edtPhoneNum = null;
    target.tvSure = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which
    // capture the activity.
    fmPositiveView.setOnClickListener(null);
    fmPositiveView = null;
    fmOtherSideView.setOnClickListener(null);
    fmOtherSideView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
