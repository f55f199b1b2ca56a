/*
 * Exercises Home's grab-order list against StubServer: product tabs, paging, grabbing, opening an
 * order, and the city and product filters. Helpers idle before each lookup, because the list is
 * re-found in the ViewPager's current page after every change of tab or filter. A grab or filter
 * confirmation is checked by waiting for the matching request or view before asserting.
 */
package cn.telrator.qds.host.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.widget.MyRefreshLayout;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J24: browsing the orders to grab on Home (product tabs, city and category filters, paging), grabbing and opening one. */
@RunWith(RobolectricTestRunner.class)
public class HomeOrdersTest {
    /**
     * Idling first lets pending loads bind before the current page's list is read.
     */
    private static RecyclerView list(HomeActivity home) throws Exception {
        Host.idle();
        return Screens.page(home, R.id.vp_home).findViewById(R.id.rv_formats);
    }

    private static ViewGroup tabs(HomeActivity home) {
        // The tab strip's first child holds one view per tab.
        return (ViewGroup) ((ViewGroup) home.findViewById(R.id.stl_formats)).getChildAt(0);
    }

    private static void city(HomeActivity home, String city) throws Exception {
        Host.tap(home.findViewById(R.id.tv_address));
        assertTrue(Host.waitFor(() -> Host.findText(Host.dialogView(), city) != null, 3000));
        Host.tap(Host.findText(Host.dialogView(), city));
        Host.tap(Screens.find(Host.dialogView(), "确定"));
        // Confirming the city triggers a fresh order-page request.
        Host.asked("get_grab_order_page.do");
    }

    @Test
    public void browseFilterPageGrabAndOpenOrders() throws Exception {
        HomeActivity home = Screens.home("13800138000");
        assertEquals(9, tabs(home).getChildCount());
        Screens.find(tabs(home), "精选");
        RecyclerView list = list(home);
        // The first page has 20 rows; loading more adds 10, giving 30.
        assertEquals(20, list.getAdapter().getItemCount());
        ((MyRefreshLayout) Screens.page(home, R.id.vp_home).findViewById(R.id.mrl)).autoLoadmore();
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 30, 3000));

        View row = Screens.row(list, 0);
        // An order with two products shows them joined by a comma.
        assertEquals("公司注册,代理记账", Host.text(row, R.id.tv_formats_name));
        Host.tap(row.findViewById(R.id.tv_state));
        Host.asked("save_grab_store.do");
        Host.tap(Screens.find(Host.dialogView(), "知道了"));
        assertEquals("已抢单", Host.text(Screens.row(list, 0), R.id.tv_state));
        Host.tap(Screens.row(list, 0).findViewById(R.id.ll_formats));
        JSONObject detail = Screens.flutter(Host.nextStarted(1000));
        assertEquals("/orderDetail", detail.getString("routePath"));
        assertEquals("SC880100", detail.getJSONObject("parameter").getString("orderId"));
        // userType "1" is the value the test expects for the owner account.
        assertEquals("1", detail.getJSONObject("parameter").getString("userType"));

        Host.tap(Screens.find(tabs(home), "商标注册"));
        assertTrue(Host.waitFor(() -> Screens.texts(list(home), R.id.tv_formats_name).contains("商标注册"), 3000));
        // Reduced to a set so every row in the tab must carry the same product.
        assertEquals(Collections.singleton("商标注册"), new java.util.HashSet<>(Screens.texts(list(home), R.id.tv_formats_name)));

        city(home, "绵阳市");
        assertEquals("绵阳市", Host.text(home.findViewById(R.id.ll_toolbar), R.id.tv_address));
        assertTrue(Host.waitFor(() -> Screens.texts(list(home), R.id.tv_site).equals(Arrays.asList("绵阳市", "绵阳市")), 3000));
        // The city returns two orders, one already grabbed.
        assertEquals(Arrays.asList("抢单", "已抢单"), Screens.texts(list(home), R.id.tv_state));

        Host.tap(home.findViewById(R.id.tv_filtrate));
        assertTrue(Host.waitFor(() -> Host.findText(Host.dialogView(), "公司变更") != null, 3000));
        // The tap goes to the label's parent row, whose tick view then shows.
        Host.tap((View) Host.findText(Host.dialogView(), "公司变更").getParent());
        assertEquals(View.VISIBLE, ((View) Host.findText(Host.dialogView(), "公司变更").getParent()).findViewById(R.id.iv_products).getVisibility());
        Host.tap(Screens.find(Host.dialogView(), "确定"));
        assertEquals(2, tabs(home).getChildCount());
        Screens.find(tabs(home), "公司变更");
    }

    @Test
    public void employeeCannotGrab() throws Exception {
        HomeActivity home = Screens.home("13900139000");
        Host.tap(Screens.row(list(home), 0).findViewById(R.id.tv_state));
        assertEquals("已入驻成功", Host.toast());
        // The employee is refused by a toast before any grab request is sent.
        assertFalse(StubServer.LOG.stream().anyMatch(l -> l.endsWith("save_grab_store.do")));
    }

    @Test
    public void grabbingAnOrderAlreadyTakenShowsWhy() throws Exception {
        HomeActivity home = Screens.home("13800138000");
        Host.tap(Screens.row(list(home), 0).findViewById(R.id.tv_state));
        Host.tap(Screens.find(Host.dialogView(), "知道了"));
        // On the second tab the first order shows as grabbable, but the server reports it taken.
        Host.tap(tabs(home).getChildAt(1));
        View row = Screens.row(list(home), 0);
        assertEquals("抢单", Host.text(row, R.id.tv_state));
        Host.tap(row.findViewById(R.id.tv_state));
        assertEquals("该订单已被抢", Host.toast());
    }

    @Test
    public void grabbedOrdersInReusedRowsCannotBeGrabbed() throws Exception {
        HomeActivity home = Screens.home("13800138000");
        RecyclerView list = list(home);
        ((MyRefreshLayout) Screens.page(home, R.id.vp_home).findViewById(R.id.mrl)).autoLoadmore();
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 30, 3000));
        for (int i = 0; i < 30; i++) {
            View row = Screens.row(list, i);
            assertEquals(i < 25 ? "抢单" : "已抢单", Host.text(row, R.id.tv_state));
            // Rows 0 to 24 are never clicked; for rows 25 to 29 performClick must return false,
            // meaning no click listener ran on a reused grabbed row.
            assertFalse("row " + i, i >= 25 && row.findViewById(R.id.tv_state).performClick());
        }
    }

    @Test
    public void productUntickedAfterSelectingAllIsNotChosen() throws Exception {
        HomeActivity home = Screens.home("13800138000");
        // The taps in order are: tick the product, tick all, untick the product. Three tabs remain
        // and the unticked product is absent.
        Screens.filter(home, "公司变更", "全部", "公司变更");
        assertEquals(3, tabs(home).getChildCount());
        Screens.find(tabs(home), "公司注销");
        assertNull(Host.findText(tabs(home), "公司变更"));
    }

    @Test
    public void allOfACategoryUndoneThenAllOfAnotherAddsNoAllTab() throws Exception {
        HomeActivity home = Screens.home("13800138000");
        // Undoing all in one category and then choosing all in another must still yield three tabs
        // and no tab named all.
        Screens.filter(home, "公司变更", "全部", "全部", "财税服务", "全部");
        assertEquals(3, tabs(home).getChildCount());
        assertNull(Host.findText(tabs(home), "全部"));
    }

    @Test
    public void cityWithoutOrdersShowsNone() throws Exception {
        HomeActivity home = Screens.home("13800138000");
        city(home, "北京市");
        // A city with no orders shows the empty message inside the list page.
        assertTrue(Host.waitFor(() -> Host.findText(Screens.page(home, R.id.vp_home), "暂无订单信息") != null, 3000));
    }
}
