/*
 * Binds the activity's views and click handling. The constructor looks up each required view under
 * a root view, stores it in the activity's fields, and routes clicks on the three clickable views
 * to onClickView. unbind clears those fields and removes the listeners, and it may run only once
 * per binding.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class AddShopChooseActivity_ViewBinding implements Unbinder {
  private AddShopChooseActivity target;

  /**
   * The three stored click views are kept only so unbind can remove their listeners.
   */
  private View view2131230821;

  private View view2131230798;

  private View view2131230912;

  @UiThread
  public AddShopChooseActivity_ViewBinding(AddShopChooseActivity target) {
    // With no root given, the window's decor view is searched, so every bound id must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopChooseActivity_ViewBinding(final AddShopChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.city_click, "field 'city_click' and method 'onClickView'");
    target.city_click = Utils.castView(view, R.id.city_click, "field 'city_click'", LinearLayout.class);
    view2131230821 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open a screen
    // or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.city_tips = Utils.findRequiredViewAsType(source, R.id.city_tips, "field 'city_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_click, "field 'business_click' and method 'onClickView'");
    target.business_click = Utils.castView(view, R.id.business_click, "field 'business_click'", LinearLayout.class);
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.business_tips = Utils.findRequiredViewAsType(source, R.id.business_tips, "field 'business_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.examine_click, "field 'examine_click' and method 'onClickView'");
    target.examine_click = Utils.castView(view, R.id.examine_click, "field 'examine_click'", TextView.class);
    view2131230912 = view;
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
    AddShopChooseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a failure later in this method still marks the binding as
    // released.
    this.target = null;

    target.city_click = null;
    target.city_tips = null;
    target.business_click = null;
    target.business_tips = null;
    target.examine_click = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
  }
}
