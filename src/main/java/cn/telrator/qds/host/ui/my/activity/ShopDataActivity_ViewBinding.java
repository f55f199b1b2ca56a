/*
 * Binds ShopDataActivity's list view from a root view and clears it on unbind; the one-argument
 * constructor searches the window's decor view, and a second unbind throws IllegalStateException.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class ShopDataActivity_ViewBinding implements Unbinder {
  private ShopDataActivity target;

  @UiThread
  public ShopDataActivity_ViewBinding(ShopDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDataActivity_ViewBinding(ShopDataActivity target, View source) {
    this.target = target;

    // Throws if the layout has no ListView with this id.
    target.lvMyShopData = Utils.findRequiredViewAsType(source, R.id.lv_my_shop_data, "field 'lvMyShopData'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyShopData = null;
  }
}
