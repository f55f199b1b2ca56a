/*
 * Looks up the views of a MyFragmentShop layout inside a given root view, stores them in the
 * fragment's fields and routes taps on the clickable ones to the fragment's onClickView method.
 * The constructor does all lookups in one pass and fails fast if any required id is missing or has
 * the wrong widget type. It keeps its own references to the views that carry listeners, so unbind
 * can later detach those listeners as well as clear the fragment's fields. Construction must come
 * first; unbind may then run exactly once.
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
 * Implements Unbinder so the owner can keep the returned object and call unbind when its view
 * hierarchy is torn down; there is no other public entry point.
 */
public class MyFragmentShop_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value as its "already cleared"
     * marker.
     */
    private MyFragmentShop target;

    /**
     * These hold only the views that got a click listener, so unbind can reach them after the
     * fragment's own fields have been nulled; plain display views need no entry here.
     */
    private View tvSetView;
    private View imHeadView;
    private View tvChangeCompanyView;
    private View tvShopBusinessView;
    private View tvShopOrderView;
    private View tvShopStaffView;
    private View tvShopEvaluateView;
    private View tvShopMoneyView;
    private View tvMoreDataView;
    private View tvDataGetCashView;
    private View tvToolAccountView;
    private View tvToolServiceView;
    private View tvToolQuestionView;
    private View tvToolAboutView;
    private View tvBaseMsgView;
    private View tvDownLoadView;
    private View tvMoreDataStaffView;

    /**
     * Must run on the UI thread because it touches views and installs listeners; source is the
     * root searched for every id, and each lookup throws immediately rather than leaving a field
     * null.
     */
    @UiThread
    public MyFragmentShop_ViewBinding(final MyFragmentShop target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is absent under
        // source, naming both the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClickView'");
        // Casting is separate from lookup so the same untyped view can be both stored in the
        // fragment and kept here for listener removal; a layout that puts a non-TextView at this
        // id fails here.
        target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
        // Saved before the listener is attached so unbind has a handle on the exact view that owns
        // the listener.
        tvSetView = view;
        // The anonymous listener captures the final target parameter, so as long as this view
        // holds the listener the fragment stays reachable; unbind breaks that link.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in the layout calls the same method with itself as v, so
                // onClickView must tell them apart, typically by v's id; adding a new clickable
                // view here means handling its id there.
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_head, "field 'imHead' and method 'onClickView'");
        target.imHead = Utils.castView(view, R.id.im_head, "field 'imHead'", ImageView.class);
        imHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Views that need no click handling use the combined find-and-cast call and keep no local
        // copy, since there is nothing to detach from them later.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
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
        // The switch is only looked up and stored; no listener is attached here, so any toggle
        // handling has to be set up by the fragment itself.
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
        // These four text views are display-only and get no listener, while the neighbouring
        // tv_data_get_cash below is clickable and so goes through the longer find, cast and keep
        // sequence.
        target.tvDataGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_get_money, "field 'tvDataGetMoney'", TextView.class);
        target.tvDataGetNum = Utils.findRequiredViewAsType(source, R.id.tv_data_get_num, "field 'tvDataGetNum'", TextView.class);
        target.tvDataCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_data_complete_num, "field 'tvDataCompleteNum'", TextView.class);
        target.tvDataCurMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_cur_money, "field 'tvDataCurMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_data_get_cash, "field 'tvDataGetCash' and method 'onClickView'");
        target.tvDataGetCash = Utils.castView(view, R.id.tv_data_get_cash, "field 'tvDataGetCash'", TextView.class);
        tvDataGetCashView = view;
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
        // Container layouts are looked up with their concrete types; if the layout file changes a
        // LinearLayout to another kind of view, this cast fails at construction.
        target.linMyShop = Utils.findRequiredViewAsType(source, R.id.lin_my_shop, "field 'linMyShop'", LinearLayout.class);
        target.linMoney = Utils.findRequiredViewAsType(source, R.id.lin_money, "field 'linMoney'", LinearLayout.class);
        target.rlOrderDate = Utils.findRequiredViewAsType(source, R.id.rl_order_date, "field 'rlOrderDate'", RelativeLayout.class);
        target.rlStaffShop = Utils.findRequiredViewAsType(source, R.id.rl_staff_shop, "field 'rlStaffShop'", RelativeLayout.class);
        // Follows the same pattern as the other clickable text views.
        view = Utils.findRequiredView(source, R.id.tv_more_data_staff, "field 'tvMoreDataStaff' and method 'onClickView'");
        target.tvMoreDataStaff = Utils.castView(view, R.id.tv_more_data_staff, "field 'tvMoreDataStaff'", TextView.class);
        tvMoreDataStaffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvDev = Utils.findRequiredViewAsType(source, R.id.tv_dev, "field 'tvDev'", TextView.class);
        target.tvOrderNumStaff = Utils.findRequiredViewAsType(source, R.id.tv_order_num_staff, "field 'tvOrderNumStaff'", TextView.class);
        target.tvTaskNumStaff = Utils.findRequiredViewAsType(source, R.id.tv_task_num_staff, "field 'tvTaskNumStaff'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        // Looked up with the third-party SmartRefreshLayout type, so the layout has to use that
        // class at this id; refresh listeners are not set here.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragmentShop target = this.target;
        // Calling unbind twice, or after a failed constructor left target unset, ends here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled so the fragment no longer keeps
        // references to views that belong to a destroyed hierarchy; a field added to the
        // constructor needs a matching line here.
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
        target.tvDataGetMoney = null;
        target.tvDataGetNum = null;
        target.tvDataCompleteNum = null;
        target.tvDataCurMoney = null;
        target.tvDataGetCash = null;
        target.tvToolAccount = null;
        target.tvToolService = null;
        target.tvToolQuestion = null;
        target.tvToolAbout = null;
        target.tvBaseMsg = null;
        target.tvDownLoad = null;
        target.linMyShop = null;
        target.linMoney = null;
        target.rlOrderDate = null;
        target.rlStaffShop = null;
        target.tvMoreDataStaff = null;
        target.tvDev = null;
        target.tvOrderNumStaff = null;
        target.tvTaskNumStaff = null;
        target.tvLine = null;
        target.swipeRefresh = null;

        // Removing the listener drops the view's reference to the anonymous listener and, through
        // it, to the fragment; the kept reference is then cleared so this binder holds no views
        // either.
        tvSetView.setOnClickListener(null);
        tvSetView = null;
        imHeadView.setOnClickListener(null);
        imHeadView = null;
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
        tvDataGetCashView.setOnClickListener(null);
        tvDataGetCashView = null;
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
        tvDownLoadView.setOnClickListener(null);
        tvDownLoadView = null;
        // The last kept view is handled the same way; after this line the binder holds no views,
        // no target and no listeners.
        tvMoreDataStaffView.setOnClickListener(null);
        tvMoreDataStaffView = null;
    }
}
