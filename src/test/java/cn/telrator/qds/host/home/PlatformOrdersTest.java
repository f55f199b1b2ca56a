/*
 * Robolectric tests of the platform-orders screen against the stub server. The main test works
 * through one screen in sequence: product tabs, paging, price sort from a popup, grabbing an order
 * that stays grabbed after refresh, opening its Flutter detail route, then city and business
 * filters. Because each of these steps reloads the list, the list is looked up again after every
 * step. The city helper picks from a dialog and confirms, and the business filter comes from
 * Screens.filter. Short tests cover an employee trying to grab, grabbing an order already taken,
 * and a city callback with no value.
 */
package cn.telrator.qds.host.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.PlatformOrdersActivity;
import cn.telrator.qds.host.widget.MyRefreshLayout;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: platform orders by product tab, sorted, filtered by city and category, paged, grabbed and opened. */
@RunWith(RobolectricTestRunner.class)
public class PlatformOrdersTest {
    private static PlatformOrdersActivity open(String phone) throws Exception {
        return Screens.open(phone, PlatformOrdersActivity.class, "platform_order_page.do");
    }

    /**
     * Idles before reading because sort, filter, grab and tab changes rebind the shown page and
     * its list.
     */
    private static RecyclerView list(PlatformOrdersActivity a) throws Exception {
        Host.idle();
        return Screens.page(a, R.id.cvp_comprehensive_ranking).findViewById(R.id.rv_formats);
    }

    /**
     * The tab strip keeps its tab views inside its first child, so that child's child count is the
     * number of product tabs.
     */
    private static ViewGroup tabs(PlatformOrdersActivity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.stl_formats)).getChildAt(0);
    }

    private static void city(PlatformOrdersActivity a, String city) throws Exception {
        Host.tap(a.findViewById(R.id.rl_city));
        // The city list loads into the dialog asynchronously, so the tap waits for the name to
        // appear; the confirm button then commits it, and the label in ll_select must show the
        // chosen city.
        assertTrue(Host.waitFor(() -> Host.findText(Host.dialogView(), city) != null, 3000));
        Host.tap(Host.findText(Host.dialogView(), city));
        Host.tap(Screens.find(Host.dialogView(), "确定"));
        assertEquals(city, Host.text(a.findViewById(R.id.ll_select), R.id.tv_city));
    }

    @Test
    public void browseSortFilterPageGrabAndOpen() throws Exception {
        PlatformOrdersActivity a = open("13800138000");
        // Nine product tabs on entry; the business filter later narrows them to two.
        assertEquals(9, tabs(a).getChildCount());
        Screens.find(tabs(a), "全部");
        RecyclerView list = list(a);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("公司注册,代理记账", Host.text(Screens.row(list, 0), R.id.tv_formats_name));
        ((MyRefreshLayout) Screens.page(a, R.id.cvp_comprehensive_ranking).findViewById(R.id.mrl)).autoLoadmore();
        // Load more adds a second page: from 20 to 30 orders.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 30, 3000));

        Host.tap(a.findViewById(R.id.rl_comprehensive_ranking));
        // The sort menu is a PopupWindow rather than a dialog, so it is read through the
        // Robolectric application shadow's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.tap(popup.findViewById(R.id.ll_high_low));
        assertEquals("价格从高到低", Host.text(a.findViewById(R.id.ll_select), R.id.tv_comprehensive_ranking));
        // Waits until the top price becomes the expected highest one. Screens.texts then reads
        // only the rows attached to the list, so the descending check covers the visible rows, not
        // all 30.
        assertTrue(Host.waitFor(() -> Screens.texts(list(a), R.id.tv_price).get(0).equals("889.5"), 3000));
        List<Double> prices = new ArrayList<>();
        for (String p : Screens.texts(list(a), R.id.tv_price)) {
            prices.add(Double.valueOf(p));
        }
        List<Double> sorted = new ArrayList<>(prices);
        sorted.sort(Collections.reverseOrder());
        assertEquals(sorted, prices);

        // Grabbing row 0 must call save_grab_store.do and switch its label to grabbed; the same
        // label after a refresh shows the grab was kept on the server.
        Host.tap(Screens.row(list(a), 0).findViewById(R.id.tv_state));
        Host.asked("save_grab_store.do");
        assertTrue(Host.waitFor(() -> Screens.texts(list(a), R.id.tv_state).get(0).equals("已抢"), 3000));
        ((MyRefreshLayout) Screens.page(a, R.id.cvp_comprehensive_ranking).findViewById(R.id.mrl)).autoRefresh();
        assertTrue(Host.waitFor(() -> Screens.texts(list(a), R.id.tv_state).get(0).equals("已抢"), 3000));
        // Tapping the row body opens the order's Flutter detail route, carrying the order id and
        // the fromPage marker.
        Host.tap(Screens.row(list(a), 0).findViewById(R.id.ll_formats));
        JSONObject detail = Screens.flutter(Host.nextStarted(1000));
        assertEquals("/orderDetail", detail.getString("routePath"));
        assertEquals("SC880113", detail.getJSONObject("parameter").getString("orderId"));
        assertEquals("fromPage", detail.getJSONObject("parameter").getString("fromPage"));

        city(a, "北京市");
        // A city with no orders shows the empty text on the page instead of rows.
        assertTrue(Host.waitFor(() -> Host.findText(Screens.page(a, R.id.cvp_comprehensive_ranking), "暂无订单信息") != null, 3000));
        city(a, "重庆市");
        // Every visible row's site must equal the chosen city, compared as a set so duplicates
        // collapse to one.
        assertTrue(Host.waitFor(() -> new HashSet<>(Screens.texts(list(a), R.id.tv_site)).equals(Collections.singleton("重庆市")), 3000));

        // Picks the intellectual-property group and its trademark entry; the tabs shrink to two
        // and the trademark tab lists exactly two orders.
        Screens.filter(a, "知识产权", "知识产权", "商标注册");
        assertEquals(2, tabs(a).getChildCount());
        Host.tap(Screens.find(tabs(a), "商标注册"));
        assertTrue(Host.waitFor(() -> Screens.texts(list(a), R.id.tv_formats_name).equals(Arrays.asList("商标注册", "商标注册")), 3000));
    }

    @Test
    public void employeeCannotGrab() throws Exception {
        PlatformOrdersActivity a = open("13900139000");
        // The employee's grab is refused with a toast, and the row keeps its grab label.
        Host.tap(Screens.row(list(a), 0).findViewById(R.id.tv_state));
        assertEquals("已入驻成功", Host.toast());
        assertEquals("抢单", Host.text(Screens.row(list(a), 0), R.id.tv_state));
    }

    @Test
    public void grabbingAnOrderAlreadyTakenShowsWhy() throws Exception {
        PlatformOrdersActivity a = open("13800138000");
        // After a grab on the first tab, the first row on tab 1 must be one the stub reports as
        // already taken: the toast explains why and the label stays at grab.
        Host.tap(Screens.row(list(a), 0).findViewById(R.id.tv_state));
        Host.tap(tabs(a).getChildAt(1));
        View row = Screens.row(list(a), 0);
        Host.tap(row.findViewById(R.id.tv_state));
        assertEquals("该订单已被抢", Host.toast());
        assertEquals("抢单", Host.text(row, R.id.tv_state));
    }

    @Test
    public void cityWithoutNameKeepsTheOrders() throws Exception {
        PlatformOrdersActivity a = open("13800138000");
        // Calls the city callback with null directly; the list must keep its 20 orders.
        a.clickListener(null);
        assertEquals(20, list(a).getAdapter().getItemCount());
    }
}
