/*
 * Connects AddShopMsgActivity's annotated fields to the views of its layout and routes clicks on
 * the license frame, the address chooser and the confirm button to onClickView. The constructor
 * looks up each id in the source view, and Utils fails if a required view is missing or has the
 * wrong type. The three clickable views are also kept here so unbind can detach their listeners.
 * unbind nulls every bound field and listener and throws if it is called a second time.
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

public class AddShopMsgActivity_ViewBinding implements Unbinder {
  private AddShopMsgActivity target;

  private View fmBusinessLicenseView;

  private View tvChooseAddressView;

  private View tvSureView;

  @UiThread
  public AddShopMsgActivity_ViewBinding(AddShopMsgActivity target) {
    // The single-argument form uses the window's decor view as the lookup root, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopMsgActivity_ViewBinding(final AddShopMsgActivity target, View source) {
    this.target = target;

    View view;
    target.imBusinessLicense = Utils.findRequiredViewAsType(source, R.id.im_business_license, "field 'imBusinessLicense'", ImageView.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.fm_business_license, "field 'fmBusinessLicense' and method 'onClickView'");
    target.fmBusinessLicense = Utils.castView(view, R.id.fm_business_license, "field 'fmBusinessLicense'", FrameLayout.class);
    fmBusinessLicenseView = view;
    // Forwards the click to onClickView, which still applies its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.estShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'estShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onClickView'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    tvChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopMsgActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBusinessLicense = null;
    target.tvBusinessLicense = null;
    target.fmBusinessLicense = null;
    target.estShopName = null;
    target.tvChooseAddress = null;
    target.edtAddress = null;
    target.tvSure = null;

    fmBusinessLicenseView.setOnClickListener(null);
    fmBusinessLicenseView = null;
    tvChooseAddressView.setOnClickListener(null);
    tvChooseAddressView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
