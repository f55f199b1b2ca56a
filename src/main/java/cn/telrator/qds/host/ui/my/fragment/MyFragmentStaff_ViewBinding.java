/*
 * Binds the staff "my" screen's layout to a fragment. The constructor looks up each view in the
 * inflated source by resource id and stores it into the target's fields. For sixteen of those
 * views it also attaches a debouncing click listener that forwards to the target's single
 * onClickView handler. unbind reverses this: it clears every target field, detaches each listener
 * and drops this binding's own references. Construct once per inflated view and call unbind at
 * most once; a second call throws.
 */
package cn.telrator.qds.host.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder so the fragment can release all view references through one
 * call when its view is torn down.
 */
public class MyFragmentStaff_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live; set to null in unbind, where the null value also
   * marks that the bindings are already cleared.
   */
  private MyFragmentStaff target;

  /**
   * Each *ClickView field keeps the exact view that received a listener, so unbind can remove that
   * listener even after the target's own field has been nulled.
   */
  private View tvSetClickView;

  private View tvChangeCompanyClickView;

  private View tvMoreDataStaffClickView;

  private View tvShopBusinessClickView;

  private View tvShopOrderClickView;

  private View tvShopStaffClickView;

  private View tvShopEvaluateClickView;

  private View tvShopMoneyClickView;

  private View tvBaseMsgClickView;

  private View tvMoreDataClickView;

  private View tvOpenShopClickView;

  private View tvToolAccountClickView;

  private View tvToolServiceClickView;

  private View tvToolQuestionClickView;

  private View tvToolAboutClickView;

  private View tvDownLoadClickView;

  /**
   * Must run on the main thread because it touches views. Every lookup is "required": if an id is
   * absent from source, ButterKnife's Utils throws with the quoted description, so the layout must
   * contain all the ids below.
   */
  @UiThread
  public MyFragmentStaff_ViewBinding(final MyFragmentStaff target, View source) {
    this.target = target;

    // One local is reused for every view that is both stored into a field and given a listener.
    View view;
    // Clickable views are found and cast in two steps, rather than with findRequiredViewAsType,
    // because the raw View is also kept in tvSetClickView and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClickView'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any of its listeners until
    // the main thread has run again, so a quick double tap does not invoke the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClickView, so the fragment must tell
        // the buttons apart by the passed view, for example by its id.
        target.onClickView(v);
      }
    });
    // Views with no listener are fetched and cast in one call; no extra reference is kept for them
    // because unbind only has to null the target field.
    target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_company, "field 'tvChangeCompany' and method 'onClickView'");
    target.tvChangeCompany = Utils.castView(view, R.id.tv_change_company, "field 'tvChangeCompany'", TextView.class);
    tvChangeCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.linCompanyName = Utils.findRequiredViewAsType(source, R.id.lin_company_name, "field 'linCompanyName'", LinearLayout.class);
    // Bound as a Switch with no listener here, so any reaction to its toggle has to be set up by
    // the fragment itself.
    target.vSwitch = Utils.findRequiredViewAsType(source, R.id.v_switch, "field 'vSwitch'", Switch.class);
    target.linOpenOrder = Utils.findRequiredViewAsType(source, R.id.lin_open_order, "field 'linOpenOrder'", LinearLayout.class);
    target.linNotify = Utils.findRequiredViewAsType(source, R.id.lin_notify, "field 'linNotify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_data_staff, "field 'tvMoreDataStaff' and method 'onClickView'");
    target.tvMoreDataStaff = Utils.castView(view, R.id.tv_more_data_staff, "field 'tvMoreDataStaff'", TextView.class);
    tvMoreDataStaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvOrderNumStaff = Utils.findRequiredViewAsType(source, R.id.tv_order_num_staff, "field 'tvOrderNumStaff'", TextView.class);
    target.tvTaskNumStaff = Utils.findRequiredViewAsType(source, R.id.tv_task_num_staff, "field 'tvTaskNumStaff'", TextView.class);
    // RelativeLayout container: the cast fails with an exception if the layout uses a different
    // view type for this id.
    target.rlStaffShop = Utils.findRequiredViewAsType(source, R.id.rl_staff_shop, "field 'rlStaffShop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_business, "field 'tvShopBusiness' and method 'onClickView'");
    target.tvShopBusiness = Utils.castView(view, R.id.tv_shop_business, "field 'tvShopBusiness'", TextView.class);
    tvShopBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_order, "field 'tvShopOrder' and method 'onClickView'");
    target.tvShopOrder = Utils.castView(view, R.id.tv_shop_order, "field 'tvShopOrder'", TextView.class);
    tvShopOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_staff, "field 'tvShopStaff' and method 'onClickView'");
    target.tvShopStaff = Utils.castView(view, R.id.tv_shop_staff, "field 'tvShopStaff'", TextView.class);
    tvShopStaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_evaluate, "field 'tvShopEvaluate' and method 'onClickView'");
    target.tvShopEvaluate = Utils.castView(view, R.id.tv_shop_evaluate, "field 'tvShopEvaluate'", TextView.class);
    tvShopEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_money, "field 'tvShopMoney' and method 'onClickView'");
    target.tvShopMoney = Utils.castView(view, R.id.tv_shop_money, "field 'tvShopMoney'", TextView.class);
    tvShopMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_msg, "field 'tvBaseMsg' and method 'onClickView'");
    target.tvBaseMsg = Utils.castView(view, R.id.tv_base_msg, "field 'tvBaseMsg'", TextView.class);
    tvBaseMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The lin* containers are bound only as fields; they carry no handlers in this binding.
    target.linMyShop = Utils.findRequiredViewAsType(source, R.id.lin_my_shop, "field 'linMyShop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_data, "field 'tvMoreData' and method 'onClickView'");
    target.tvMoreData = Utils.castView(view, R.id.tv_more_data, "field 'tvMoreData'", TextView.class);
    tvMoreDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_shop, "field 'tvOpenShop' and method 'onClickView'");
    target.tvOpenShop = Utils.castView(view, R.id.tv_open_shop, "field 'tvOpenShop'", TextView.class);
    tvOpenShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.linMy = Utils.findRequiredViewAsType(source, R.id.lin_my, "field 'linMy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tool_account, "field 'tvToolAccount' and method 'onClickView'");
    target.tvToolAccount = Utils.castView(view, R.id.tv_tool_account, "field 'tvToolAccount'", TextView.class);
    tvToolAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_service, "field 'tvToolService' and method 'onClickView'");
    target.tvToolService = Utils.castView(view, R.id.tv_tool_service, "field 'tvToolService'", TextView.class);
    tvToolServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_question, "field 'tvToolQuestion' and method 'onClickView'");
    target.tvToolQuestion = Utils.castView(view, R.id.tv_tool_question, "field 'tvToolQuestion'", TextView.class);
    tvToolQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_about, "field 'tvToolAbout' and method 'onClickView'");
    target.tvToolAbout = Utils.castView(view, R.id.tv_tool_about, "field 'tvToolAbout'", TextView.class);
    tvToolAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_load, "field 'tvDownLoad' and method 'onClickView'");
    target.tvDownLoad = Utils.castView(view, R.id.tv_down_load, "field 'tvDownLoad'", TextView.class);
    tvDownLoadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The SmartRefreshLayout is bound as a plain field; refresh listeners are not wired here.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    // Last binding; the fragment's annotated fields are all set once the constructor returns.
    target.tvOpenShopCl = Utils.findRequiredViewAsType(source, R.id.tv_open_shop_cl, "field 'tvOpenShopCl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first so the target's fields can still be cleared after
    // this.target is nulled.
    MyFragmentStaff target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of failing on the
    // already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the binding stops referencing the fragment even though the
    // steps below follow.
    this.target = null;

    // Nulling the fragment's view fields lets a destroyed view hierarchy be garbage collected
    // while the fragment object itself stays alive, as with a fragment on the back stack.
    target.tvSet = null;
    target.imHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvChangeCompany = null;
    target.linCompanyName = null;
    target.vSwitch = null;
    target.linOpenOrder = null;
    target.linNotify = null;
    target.tvMoreDataStaff = null;
    target.tvOrderNumStaff = null;
    target.tvTaskNumStaff = null;
    target.rlStaffShop = null;
    target.tvShopBusiness = null;
    target.tvShopOrder = null;
    target.tvShopStaff = null;
    target.tvShopEvaluate = null;
    target.tvShopMoney = null;
    target.tvBaseMsg = null;
    target.linMyShop = null;
    target.tvMoreData = null;
    target.tvOpenShop = null;
    target.linMy = null;
    target.tvToolAccount = null;
    target.tvToolService = null;
    target.tvToolQuestion = null;
    target.tvToolAbout = null;
    target.tvDownLoad = null;
    target.swipeRefresh = null;
    target.tvOpenShopCl = null;

    // The anonymous listeners capture the fragment, so each view must drop its listener; otherwise
    // a view that outlives this binding would keep the fragment reachable and could call
    // onClickView on it.
    tvSetClickView.setOnClickListener(null);
    tvSetClickView = null;
    tvChangeCompanyClickView.setOnClickListener(null);
    tvChangeCompanyClickView = null;
    tvMoreDataStaffClickView.setOnClickListener(null);
    tvMoreDataStaffClickView = null;
    tvShopBusinessClickView.setOnClickListener(null);
    tvShopBusinessClickView = null;
    tvShopOrderClickView.setOnClickListener(null);
    tvShopOrderClickView = null;
    tvShopStaffClickView.setOnClickListener(null);
    tvShopStaffClickView = null;
    tvShopEvaluateClickView.setOnClickListener(null);
    tvShopEvaluateClickView = null;
    tvShopMoneyClickView.setOnClickListener(null);
    tvShopMoneyClickView = null;
    tvBaseMsgClickView.setOnClickListener(null);
    tvBaseMsgClickView = null;
    tvMoreDataClickView.setOnClickListener(null);
    tvMoreDataClickView = null;
    tvOpenShopClickView.setOnClickListener(null);
    tvOpenShopClickView = null;
    tvToolAccountClickView.setOnClickListener(null);
    tvToolAccountClickView = null;
    tvToolServiceClickView.setOnClickListener(null);
    tvToolServiceClickView = null;
    tvToolQuestionClickView.setOnClickListener(null);
    tvToolQuestionClickView = null;
    tvToolAboutClickView.setOnClickListener(null);
    tvToolAboutClickView = null;
    tvDownLoadClickView.setOnClickListener(null);
    // After this, neither the binding nor the views hold a reference to the fragment.
    tvDownLoadClickView = null;
  }
}
