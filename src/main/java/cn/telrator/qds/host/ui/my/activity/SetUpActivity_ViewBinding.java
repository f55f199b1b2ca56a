/*
 * Binds SetUpActivity's views from a root view into the activity's fields and sends clicks on six
 * LinearLayout rows and the exit-login text to the activity's single onClickView method. The
 * constructor does all lookups and listener setup at once. unbind reverses it: it clears the
 * activity's view fields, removes each click listener, and drops the saved views. The seven View
 * fields exist only so unbind can reach the views that got listeners.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private SetUpActivity target;

  /**
   * Each saved View is kept from construction until unbind so its click listener can be removed
   * later; tvCountSet has no listener and so no saved view.
   */
  private View view2131231044;

  private View view2131231057;

  private View view2131231045;

  private View view2131231060;

  private View view2131231062;

  private View view2131231059;

  private View view2131231364;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole window; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing, so a layout without any of these ids fails here rather than on first use.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.imHeadPicture = Utils.findRequiredViewAsType(source, R.id.im_head_picture, "field 'imHeadPicture'", ImageView.class);
    // The row is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.lin_head_picture, "field 'linHeadPicture' and method 'onClickView'");
    target.linHeadPicture = Utils.castView(view, R.id.lin_head_picture, "field 'linHeadPicture'", LinearLayout.class);
    view2131231044 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap on a row reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven targets call the same onClickView, so the activity must tell them apart by the
        // view it is passed.
        target.onClickView(p0);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_phone_num, "field 'linPhoneNum' and method 'onClickView'");
    target.linPhoneNum = Utils.castView(view, R.id.lin_phone_num, "field 'linPhoneNum'", LinearLayout.class);
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_login_pwd, "field 'linLoginPwd' and method 'onClickView'");
    target.linLoginPwd = Utils.castView(view, R.id.lin_login_pwd, "field 'linLoginPwd'", LinearLayout.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wx, "field 'linWx' and method 'onClickView'");
    target.linWx = Utils.castView(view, R.id.lin_wx, "field 'linWx'", LinearLayout.class);
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zfb, "field 'linZfb' and method 'onClickView'");
    target.linZfb = Utils.castView(view, R.id.lin_zfb, "field 'linZfb'", LinearLayout.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvShopAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_shop_authentication, "field 'tvShopAuthentication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_shop_authentication, "field 'linShopAuthentication' and method 'onClickView'");
    target.linShopAuthentication = Utils.castView(view, R.id.lin_shop_authentication, "field 'linShopAuthentication'", LinearLayout.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onClickView'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    view2131231364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvCountSet = Utils.findRequiredViewAsType(source, R.id.tv_count_set, "field 'tvCountSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.imHeadPicture = null;
    target.linHeadPicture = null;
    target.tvPhoneNum = null;
    target.linPhoneNum = null;
    target.tvLoginPwd = null;
    target.linLoginPwd = null;
    target.tvWx = null;
    target.linWx = null;
    target.tvZfb = null;
    target.linZfb = null;
    target.tvShopAuthentication = null;
    target.linShopAuthentication = null;
    target.tvExitLogin = null;
    target.tvCountSet = null;

    // Removing the listeners matters because each anonymous listener captures the activity;
    // leaving them would keep it reachable through its views.
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231364.setOnClickListener(null);
    view2131231364 = null;
  }
}
