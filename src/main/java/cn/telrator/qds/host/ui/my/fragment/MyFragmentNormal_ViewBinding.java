/*
 * Connects the widgets of an inflated fragment layout to the fields of MyFragmentNormal and routes
 * their clicks to it. The constructor resolves each widget by resource id, casts it to the field's
 * declared type and stores it on the target; fifteen of those widgets also get a click listener
 * that calls target.onClickView. The binding keeps those fifteen views so that unbind can later
 * detach the listeners and null every target field, breaking references from the view tree back to
 * the fragment. unbind may run once per binding; a second call throws.
 */
package cn.telrator.qds.host.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Acts as the Unbinder handed back to the fragment, so the fragment must keep this instance and
 * call unbind on it when its views are destroyed.
 */
public class MyFragmentNormal_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private MyFragmentNormal target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same pattern holds for
   * each View field below, while widgets without a listener get no such field.
   */
  private View tvSetView;

  private View tvChangeCompanyView;

  private View tvShopBusinessView;

  private View tvShopOrderView;

  private View tvShopStaffView;

  private View tvShopEvaluateView;

  private View tvShopMoneyView;

  private View tvMoreDataView;

  private View tvOpenShopView;

  private View tvToolAccountView;

  private View tvToolServiceView;

  private View tvToolQuestionView;

  private View tvToolAboutView;

  private View tvBaseMsgView;

  private View tvDownLoadView;

  /**
   * Must run on the main thread, after source holds the inflated layout, because every lookup
   * below fails if its id is absent from that view tree.
   */
  @UiThread
  public MyFragmentNormal_ViewBinding(final MyFragmentNormal target, View source) {
    this.target = target;

    // Reused as scratch storage for each clickable widget so the same found view can be cast,
    // stored on the target and given a listener.
    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is
    // missing, so a layout change that drops tv_set fails here at bind time instead of later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClickView'");
    // castView checks the found view against TextView and throws with the field name on a
    // mismatch, so changing the widget type in XML requires changing the field type too.
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    // Stored before the listener is attached; unbind relies on this reference being non-null to
    // detach the listener.
    tvSetView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after any
    // click, further clicks on any bound widget are ignored until that flag is reset on a later
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable widget calls the same handler, which must tell them apart by the clicked
        // view, for example by comparing v.getId() with R.id.tv_set.
        target.onClickView(v);
      }
    });
    // Views that only display data are found and typed in one step and get no listener, so unbind
    // only has to null their fields.
    target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // tv_change_company follows the same find, cast, remember, listen sequence as tv_set; the
    // blocks from here through tv_down_load differ only in id, field and stored view.
    view = Utils.findRequiredView(source, R.id.tv_change_company, "field 'tvChangeCompany' and method 'onClickView'");
    target.tvChangeCompany = Utils.castView(view, R.id.tv_change_company, "field 'tvChangeCompany'", TextView.class);
    tvChangeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.linCompanyName = Utils.findRequiredViewAsType(source, R.id.lin_company_name, "field 'linCompanyName'", LinearLayout.class);
    // vSwitch is bound as a field only; any change listener on it has to be set by the fragment
    // itself.
    target.vSwitch = Utils.findRequiredViewAsType(source, R.id.v_switch, "field 'vSwitch'", Switch.class);
    target.linOpenOrder = Utils.findRequiredViewAsType(source, R.id.lin_open_order, "field 'linOpenOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_business, "field 'tvShopBusiness' and method 'onClickView'");
    target.tvShopBusiness = Utils.castView(view, R.id.tv_shop_business, "field 'tvShopBusiness'", TextView.class);
    tvShopBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_order, "field 'tvShopOrder' and method 'onClickView'");
    target.tvShopOrder = Utils.castView(view, R.id.tv_shop_order, "field 'tvShopOrder'", TextView.class);
    tvShopOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_staff, "field 'tvShopStaff' and method 'onClickView'");
    target.tvShopStaff = Utils.castView(view, R.id.tv_shop_staff, "field 'tvShopStaff'", TextView.class);
    tvShopStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_evaluate, "field 'tvShopEvaluate' and method 'onClickView'");
    target.tvShopEvaluate = Utils.castView(view, R.id.tv_shop_evaluate, "field 'tvShopEvaluate'", TextView.class);
    tvShopEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_money, "field 'tvShopMoney' and method 'onClickView'");
    target.tvShopMoney = Utils.castView(view, R.id.tv_shop_money, "field 'tvShopMoney'", TextView.class);
    tvShopMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_data, "field 'tvMoreData' and method 'onClickView'");
    target.tvMoreData = Utils.castView(view, R.id.tv_more_data, "field 'tvMoreData'", TextView.class);
    tvMoreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // For example, a tap on tv_open_shop reaches target.onClickView with that view as v, provided
    // no other debounced click was handled just before it.
    view = Utils.findRequiredView(source, R.id.tv_open_shop, "field 'tvOpenShop' and method 'onClickView'");
    target.tvOpenShop = Utils.castView(view, R.id.tv_open_shop, "field 'tvOpenShop'", TextView.class);
    tvOpenShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_account, "field 'tvToolAccount' and method 'onClickView'");
    target.tvToolAccount = Utils.castView(view, R.id.tv_tool_account, "field 'tvToolAccount'", TextView.class);
    tvToolAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_service, "field 'tvToolService' and method 'onClickView'");
    target.tvToolService = Utils.castView(view, R.id.tv_tool_service, "field 'tvToolService'", TextView.class);
    tvToolServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_question, "field 'tvToolQuestion' and method 'onClickView'");
    target.tvToolQuestion = Utils.castView(view, R.id.tv_tool_question, "field 'tvToolQuestion'", TextView.class);
    tvToolQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_about, "field 'tvToolAbout' and method 'onClickView'");
    target.tvToolAbout = Utils.castView(view, R.id.tv_tool_about, "field 'tvToolAbout'", TextView.class);
    tvToolAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_msg, "field 'tvBaseMsg' and method 'onClickView'");
    target.tvBaseMsg = Utils.castView(view, R.id.tv_base_msg, "field 'tvBaseMsg'", TextView.class);
    tvBaseMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_load, "field 'tvDownLoad' and method 'onClickView'");
    target.tvDownLoad = Utils.castView(view, R.id.tv_down_load, "field 'tvDownLoad'", TextView.class);
    tvDownLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The refresh layout is bound last and is not clickable; its refresh behavior is configured by
    // the fragment, not here.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fields and listeners it
   * clears stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be cleared immediately while the remaining steps
    // still reach the fragment.
    MyFragmentNormal target = this.target;
    // Guards against a second unbind; without it the listener views below would already be null
    // and the calls would fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest of the work means a call that runs after this point
    // takes the exception path above.
    this.target = null;

    // Nulling the twenty-two target fields lets the detached view tree be collected even though
    // the fragment instance may live on.
    target.tvSet = null;
    target.imHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvChangeCompany = null;
    target.linCompanyName = null;
    target.vSwitch = null;
    target.linOpenOrder = null;
    target.tvShopBusiness = null;
    target.tvShopOrder = null;
    target.tvShopStaff = null;
    target.tvShopEvaluate = null;
    target.tvShopMoney = null;
    target.tvMoreData = null;
    target.tvOpenShop = null;
    target.tvToolAccount = null;
    target.tvToolService = null;
    target.tvToolQuestion = null;
    target.tvToolAbout = null;
    target.tvBaseMsg = null;
    target.tvDownLoad = null;
    target.swipeRefresh = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so a view
    // kept alive elsewhere cannot invoke onClickView on an unbound fragment.
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvChangeCompanyView.setOnClickListener(null);
    tvChangeCompanyView = null;
    tvShopBusinessView.setOnClickListener(null);
    tvShopBusinessView = null;
    tvShopOrderView.setOnClickListener(null);
    tvShopOrderView = null;
    tvShopStaffView.setOnClickListener(null);
    tvShopStaffView = null;
    tvShopEvaluateView.setOnClickListener(null);
    tvShopEvaluateView = null;
    tvShopMoneyView.setOnClickListener(null);
    tvShopMoneyView = null;
    tvMoreDataView.setOnClickListener(null);
    tvMoreDataView = null;
    tvOpenShopView.setOnClickListener(null);
    tvOpenShopView = null;
    tvToolAccountView.setOnClickListener(null);
    tvToolAccountView = null;
    tvToolServiceView.setOnClickListener(null);
    tvToolServiceView = null;
    tvToolQuestionView.setOnClickListener(null);
    tvToolQuestionView = null;
    tvToolAboutView.setOnClickListener(null);
    tvToolAboutView = null;
    tvBaseMsgView.setOnClickListener(null);
    tvBaseMsgView = null;
    // tv_down_load is the last of the fifteen clickable views; a widget added with a listener in
    // the constructor needs a matching pair of lines here.
    tvDownLoadView.setOnClickListener(null);
    tvDownLoadView = null;
  }
}
