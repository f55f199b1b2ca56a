/*
 * Robolectric tests for the My tab of HomeActivity, which shows a different fragment for a shop
 * owner, a staff member and a normal user. Tests reach the tab and its dialogs through helpers
 * statically imported from Screens. They then tap entries and check which activity starts, which
 * toast shows, and what the views, SPUtils and the stored user info hold. StoreRoutes changes the
 * stub's store status and memberships before the UI reads them. Several tests swap the signed-in
 * account or destroy Home partway through, to check the tab follows the session and drops late
 * answers.
 */
package cn.telrator.qds.host.store;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.jsbridge.JsConstant;
import cn.telrator.qds.host.jsbridge.SingleWebActivity;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.order.activity.MyFlutterActivity;
import cn.telrator.qds.host.ui.my.activity.AuthenticationNameActivity;
import cn.telrator.qds.host.ui.my.activity.BusinessMangerOneActivity;
import cn.telrator.qds.host.ui.my.activity.ShopDataActivity;
import cn.telrator.qds.host.ui.my.activity.StaffMangerActivity;
import cn.telrator.qds.host.ui.my.fragment.MyFragmentNormal;
import cn.telrator.qds.host.ui.my.fragment.MyFragmentShop;
import cn.telrator.qds.host.ui.my.fragment.MyFragmentStaff;
import cn.telrator.qds.host.ui.wallet.WalletActivity;
import cn.telrator.qds.host.uitls.ClickUtil;

import com.dgg.library.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import stub.server.Data;
import stub.server.StoreRoutes;
import stub.server.StubServer;

import static cn.telrator.qds.host.store.Screens.*;
import static cn.telrator.qds.host.testing.Host.asked;
import static cn.telrator.qds.host.testing.Host.tap;
import static cn.telrator.qds.host.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab: J29 page by role, J30 switch store, J31 owner dashboard, J32 order switch, J33 service call, J34 staff and
 * normal pages, J40 H5 pages. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Test
    public void myTabShowsThePageOfTheUsersRole() throws Exception {
        // Signing in as another account and pausing and resuming home is enough for the tab to
        // swap in the staff page, and then the normal page.
        Fragment page = myTab("13800138000");
        assertTrue(page instanceof MyFragmentShop);
        assertEquals("张伟", text(page.getView(), R.id.tv_name));
        Host.signIn("13900139000");
        home.pause().resume();
        settle();
        assertTrue(page() instanceof MyFragmentStaff);
        assertEquals("李娜", text(page().getView(), R.id.tv_name));
        Host.signIn("13700137000");
        home.pause().resume();
        settle();
        assertTrue(page() instanceof MyFragmentNormal);
        assertEquals("王芳", text(page().getView(), R.id.tv_name));
    }

    @Test
    public void switchStoreShowsAndKeepsThePickedStore() throws Exception {
        View my = myTab("13800138000").getView();
        assertEquals("伟业财税服务中心", text(my, R.id.tv_company_name));
        // The owner's first store takes orders, so the switch starts checked.
        assertTrue(((Switch) my.findViewById(R.id.v_switch)).isChecked());
        tap(my, R.id.tv_change_company);
        pick(dialog("锦城知识产权事务所").findViewById(R.id.lv_data), "锦城知识产权事务所");
        asked("GET qdsmerchant/api/portal/merchant/store/v1/get_store_info_vo.do");
        Host.idle();
        assertEquals("锦城知识产权事务所", text(my, R.id.tv_company_name));
        assertFalse("20002 takes no orders", ((Switch) my.findViewById(R.id.v_switch)).isChecked());
        // The picked store id is written both to SPUtils and to the stored user info.
        assertEquals("20002", SPUtils.get("currentStoreId", ""));
        assertEquals("20002", QdsUserHelper.getInstance().getUserInfo(RuntimeEnvironment.getApplication()).currentStoreId);
    }

    @Test
    public void ownerDashboardShowsTheStoreAndItsEntries() throws Exception {
        View my = myTab("13800138000").getView();
        assertEquals("500.00", text(my, R.id.tv_data_get_money));
        assertEquals("23", text(my, R.id.tv_data_get_num));
        assertEquals("1", text(my, R.id.tv_data_complete_num));
        // The balance text comes from the wallet, with a yen sign and a space.
        assertEquals("the wallet's balance", "¥ 12580.50", text(my, R.id.tv_data_cur_money));
        assertEquals(View.GONE, my.findViewById(R.id.rl_staff_shop).getVisibility());
        // Each pair is an entry view and the activity it must start. next consumes each start
        // before the following tap.
        Object[][] entries = {{R.id.tv_shop_staff, StaffMangerActivity.class}, {R.id.tv_shop_business, BusinessMangerOneActivity.class},
                {R.id.tv_more_data, ShopDataActivity.class}, {R.id.tv_tool_account, WalletActivity.class},
                {R.id.tv_data_get_cash, WalletActivity.class}, {R.id.tv_shop_order, MyFlutterActivity.class}};
        for (Object[] e : entries) {
            tap(my, (Integer) e[0]);
            next((Class<?>) e[1]);
        }
        // This entry is not open yet and only toasts.
        tap(my, R.id.tv_shop_money);
        assertTrue(toasted("该功能暂未开通"));

        // Makes user 10001 an employee of store 20002. Picking that store then shows the staff
        // block, with the employee figures and no order-switch row.
        StoreRoutes.join("20002", "10001", "MERCHANT_EMPLOYEE");
        tap(my, R.id.tv_change_company);
        pick(dialog("锦城知识产权事务所").findViewById(R.id.lv_data), "锦城知识产权事务所");
        asked("POST qdsmerchant/api/portal/merchant/store/v1/count_employee_store_data.do");
        Host.idle();
        assertEquals(View.VISIBLE, my.findViewById(R.id.rl_staff_shop).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.lin_open_order).getVisibility());
        assertEquals("1", text(my, R.id.tv_order_num_staff));
        assertEquals("3", text(my, R.id.tv_task_num_staff));
    }

    @Test
    public void orderSwitchStopsAndRestartsOrderTaking() throws Exception {
        Switch sw = myTab("13800138000").getView().findViewById(R.id.v_switch);
        // The tab is reopened after each toggle, so the switch state seen is the one reloaded from
        // the server.
        tap(sw);
        assertTrue(toasted("已停止接单"));
        sw = myTab("13800138000").getView().findViewById(R.id.v_switch);
        assertFalse("kept by the server", sw.isChecked());
        tap(sw);
        assertTrue(toasted("已开启接单"));
        assertTrue(myTab("13800138000").getView().<Switch>findViewById(R.id.v_switch).isChecked());
    }

    @Test
    public void orderSwitchFallsBackOffForAStoreUnderReview() throws Exception {
        // Status 0 makes store 20002 count as under review; turning its switch on is refused and
        // the switch falls back to off.
        StoreRoutes.storeStatus("20002", 0);
        View my = myTab("13800138000").getView();
        tap(my, R.id.tv_change_company);
        pick(dialog("锦城知识产权事务所").findViewById(R.id.lv_data), "锦城知识产权事务所");
        Host.idle();
        Switch sw = my.findViewById(R.id.v_switch);
        tap(sw);
        assertTrue(toasted("店铺未通过审核，不能接单"));
        assertFalse(sw.isChecked());
    }

    @Test
    public void serviceEntryDialsTheServiceNumber() throws Exception {
        View my = myTab("13700137000").getView();
        tap(my, R.id.tv_tool_service);
        // Confirming the dialog starts an ACTION_DIAL intent with a tel: URI, not a direct call.
        tapText(dialog("拨打集团客服电话 ，电话400-962-6688"), "确认");
        Intent dial = Host.nextStarted(2000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-962-6688", dial.getDataString());
    }

    @Test
    public void staffPageShowsTheStaffFiguresAndEntries() throws Exception {
        Fragment page = myTab("13900139000");
        View my = page.getView();
        assertEquals("伟业财税服务中心", text(my, R.id.tv_company_name));
        assertEquals("4", text(my, R.id.tv_order_num_staff));
        assertEquals("12", text(my, R.id.tv_task_num_staff));
        tap(my, R.id.tv_tool_account);
        next(WalletActivity.class);
        tap(my, R.id.tv_more_data_staff);
        // Staff "more data" passes the store id in the shop_id_data extra.
        assertEquals("20001", next(ShopDataActivity.class).getStringExtra("shop_id_data"));
        tap(my, R.id.tv_open_shop_cl);
        assertTrue(toasted("已入驻成功"));
    }

    @Test
    public void normalPageSendsAnUnverifiedUserToVerification() throws Exception {
        View my = myTab("13700137000").getView();
        // A normal user has no company row. Both the order entry and the open-shop entry lead to
        // real-name verification.
        assertEquals(View.GONE, my.findViewById(R.id.lin_company_name).getVisibility());
        tap(my, R.id.tv_shop_order);
        tapText(dialog("还不是商家？"), "去入驻");
        next(AuthenticationNameActivity.class);
        tap(my, R.id.tv_open_shop);
        next(AuthenticationNameActivity.class);
    }

    @Test
    public void refreshAfterSigningInElsewhereEnds() throws Exception {
        View my = myTab("13700137000").getView();
        // A new session on the stub makes the refresh request fail; the spinner must still stop
        // within 5 s.
        Data.signIn("13700137000");
        SmartRefreshLayout refresh = my.findViewById(R.id.swipe_refresh);
        assertTrue(refresh.autoRefresh());
        assertTrue(Host.waitFor(() -> !refresh.isRefreshing(), 5000));
    }

    @Test
    public void myH5EntriesOpenTheirPages() throws Exception {
        View my = myTab("13800138000").getView();
        // Each pair is an entry view and the H5 route placed after "#" in the stub's
        // /h5/index.html.
        Object[][] pages = {{R.id.tv_tool_question, "pages/personalCenter/commonProblem/problemList/commonProblem"},
                {R.id.tv_tool_about, "pages/agreement/innerPath/about/about"},
                {R.id.tv_shop_evaluate, "pages/personalCenter/shopSettings/evaluate/evaluate"},
                {R.id.tv_base_msg, "pages/personalCenter/shopSettings/basicInformation/basicInformation"}};
        Intent web = null;
        for (Object[] p : pages) {
            tap(my, (Integer) p[0]);
            web = next(SingleWebActivity.class);
            assertEquals(StubServer.get().url() + "/h5/index.html#" + p[1], web.getStringExtra(JsConstant.JUMP_URL));
        }
        // Only the last entry's title is checked.
        assertEquals("基础信息", web.getStringExtra(JsConstant.JUMP_TITLE));
        // Opening the last intent loads exactly its URL into the bridge view.
        SingleWebActivity page = Host.open(web);
        assertEquals(web.getStringExtra(JsConstant.JUMP_URL),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.bridgeView)).getLastLoadedUrl());
    }

    @Test
    public void myH5EntryWithoutNetworkSaysSo() throws Exception {
        View my = myTab("13800138000").getView();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the H5 entry toast a connection failure instead of opening
        // the page.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(my, R.id.tv_tool_about);
        assertTrue(toasted("网络连接失败，请稍后重试"));
    }

    @Test
    public void leavingBeforeTheStoreListArrivesDropsItsAnswer() throws Exception {
        // Errors RxJava cannot deliver to a subscriber go to the plugin handler. Collecting them
        // lets the test require that none arrive.
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            for (String phone : new String[]{"13800138000", "13900139000", "13700137000"}) {
                View change = myTab(phone).getView().findViewById(R.id.tv_change_company);
                synchronized (Data.class) {         // the server answers only once Home is gone
                    // ClickUtil's static click times are zeroed, so the click made in an earlier
                    // iteration cannot count as recent.
                    ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
                    ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime2", 0L);
                    change.performClick();
                    // Home is destroyed while the store-list request is still waiting on the lock.
                    home.pause().stop().destroy();
                }
                settle();
            }
        } finally {
            // The handler is reset in finally, so later tests get default RxJava error handling
            // even if this one fails.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", errors.toString());
    }

    @Test
    public void refreshWithoutAStoreEnds() throws Exception {
        Host.signIn("13800138000");
        Data.signIn("13800138000");                 // a login elsewhere: the store list is refused
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The third child of ctl_home, index 2, is the My tab.
        tap(((ViewGroup) home.get().findViewById(R.id.ctl_home)).getChildAt(2));
        settle();
        assertTrue(page() instanceof MyFragmentShop);
        SmartRefreshLayout refresh = page().getView().findViewById(R.id.swipe_refresh);
        refresh.autoRefresh();
        settle();
        // Even with no store list, the refresh must finish.
        assertFalse(refresh.isRefreshing());
    }
}
