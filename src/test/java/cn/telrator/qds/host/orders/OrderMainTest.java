/*
 * Robolectric tests sign a user in, build HomeActivity, switch to its second tab and locate the
 * OrderMainFragment view. They then check the order-status tiles, the task list and the Flutter
 * pages these open against data from the stub server. ordersTab and backHome wait on the stub's
 * request log, so views hold the server's answers before anything is asserted. A Flutter page is
 * recognised by the JSON in the started intent's ROUTE extra. FlutterPageTest reuses ordersTab,
 * tapItem and tearDown.
 */
package cn.telrator.qds.host.orders;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.order.activity.MyFlutterActivity;
import cn.telrator.qds.host.ui.order.fragment.OrderMainFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;

import stub.server.Data;
import stub.server.StubServer;

import static cn.telrator.qds.host.testing.Host.text;
import static cn.telrator.qds.host.testing.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J47 order-status tiles and J48 task list, on the orders tab of Home. */
@RunWith(RobolectricTestRunner.class)
public class OrderMainTest {
    /**
     * Phones the stub maps to users; the tests expect OWNER to be store owner 10001, and NORMAL to
     * be 10003, who has no store unless Data.storeStatus sets one.
     */
    static final String OWNER = "13800138000", EMPLOYEE = "13900139000", NORMAL = "13700137000";
    /**
     * Exact log line of the task page request. It is compared whole, while the other two requests
     * are matched by substring.
     */
    static final String TASKS = "POST qdsgssc/api/portal/gssc/gs_template_task/v1/select_task_handler_page.do";
    /**
     * Kept so tearDown, backHome and search can drive Home's lifecycle.
     */
    ActivityController<HomeActivity> home;
    View tab;

    @After
    public void tearDown() {
        // home is null when the test never called ordersTab, as in most FlutterPageTest tests.
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** Signs the user in, opens Home and switches to its orders tab. */
    void ordersTab(String phone) throws Exception {
        Host.signIn(phone);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The second child of the bottom bar is the orders tab.
        Host.tap(((ViewGroup) home.get().findViewById(R.id.ctl_home)).getChildAt(1));
        // The fragment is found by type; tab stays null if none is attached.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderMainFragment) {
                tab = f.getView();
            }
        }
        // The tab sends three requests when shown. Waiting until all three reach the stub log,
        // then idling, lets their answers reach the views.
        assertTrue(Host.waitFor(() -> StubServer.LOG.stream().anyMatch(l -> l.contains("count_grab"))
                && StubServer.LOG.stream().anyMatch(l -> l.contains("statistics_order_status")) && StubServer.LOG.contains(TASKS), 5000));
        Host.idle();
    }

    /** The badge of the tile named name ("" when hidden). */
    String badge(String name) {
        ViewGroup grid = tab.findViewById(R.id.gv_order);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (name.contentEquals(((TextView) tile.findViewById(R.id.tv_name)).getText())) {
                TextView num = tile.findViewById(R.id.tv_num);
                // A tile whose badge is not VISIBLE reads as "", which assertBadges uses to check
                // a hidden count.
                return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Waits until the tiles show these badges (name, badge, name, badge...). */
    void assertBadges(String... pairs) throws Exception {
        // The wait's result is ignored; the asserts below then name the tile that differs.
        Host.waitFor(() -> {
            for (int i = 0; i < pairs.length; i += 2) {
                if (!pairs[i + 1].equals(badge(pairs[i]))) {
                    return false;
                }
            }
            return true;
        }, 3000);
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], pairs[i + 1], badge(pairs[i]));
        }
    }

    static void tapItem(AdapterView<?> list, int position) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Only visible rows are children, so position 5 with first visible position 3 is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // performItemClick returns true only when an item click listener is set, so this also
        // proves the list handles taps.
        assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
        Host.idle();
    }

    /** The Flutter page the app opened: its route and parameters. */
    static JSONObject flutterPage() throws Exception {
        Intent next = Host.nextStarted(3000);
        assertNotNull(next);
        assertEquals(MyFlutterActivity.class.getName(), next.getComponent().getClassName());
        // ROUTE holds JSON with routePath, userInfo and, for task pages, parameter.
        return JSON.parseObject(next.getStringExtra(MyFlutterActivity.ROUTE));
    }

    @Test
    public void tilesShowCountsAndOpenTheirFlutterPages() throws Exception {
        ordersTab(OWNER);
        assertBadges("待抢单", "10", "待接收", "7", "办理中", "16", "已超期", "3", "已完结", "", "退单审核中", "1", "完结待审核", "3");
        // The third tile opens /orderHanding with the owner's id and main role.
        tapItem(tab.findViewById(R.id.gv_order), 2);
        JSONObject page = flutterPage();
        assertEquals("/orderHanding", page.getString("routePath"));
        assertEquals("10001", page.getJSONObject("userInfo").getString("userId"));
        assertEquals("MERCHANT_STORE_OWNER", page.getJSONObject("userInfo").getString("mainRoles"));
    }

    @Test
    public void employeeWithoutAShopOfTheirOwnOpensOrderPages() throws Exception {
        // Store status -1 for user 10002: the employee still opens order pages, with the role
        // under subRoles and an empty mainRoles.
        Data.storeStatus("10002", -1);
        ordersTab(EMPLOYEE);
        assertBadges("待抢单", "10", "待接收", "", "办理中", "3", "完结待审核", "1");
        tapItem(tab.findViewById(R.id.gv_order), 0);
        JSONObject page = flutterPage();
        assertEquals("/grabSingle", page.getString("routePath"));
        assertEquals("MERCHANT_EMPLOYEE", page.getJSONObject("userInfo").getString("subRoles"));
        assertEquals("", page.getJSONObject("userInfo").getString("mainRoles"));
    }

    @Test
    public void withoutAShopTilesAndTasksAskToOpenOne() throws Exception {
        ordersTab(NORMAL);
        // Without a store the badges are hidden, and both tiles and the task radio show the
        // become-a-merchant dialog instead of a page.
        assertBadges("待抢单", "", "办理中", "");
        tapItem(tab.findViewById(R.id.gv_order), 0);
        assertNotNull(Host.findText(Host.dialogView(), "还不是商家？"));
        Host.tap(Host.findText(Host.dialogView(), "取消"));
        RadioButton task = tab.findViewById(R.id.rb_task);
        assertFalse(task.isClickable());
        // The task radio is not clickable, so a raw ACTION_UP is dispatched. It must show the
        // dialog and leave the button unchecked.
        task.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Host.idle();
        assertNotNull(Host.findText(Host.dialogView(), "还不是商家？"));
        assertFalse(task.isChecked());
        // With a limit of 0, nextStarted returns null here: no page was started.
        assertNull(Host.nextStarted(0));
    }

    @Test
    public void storeUnderReviewCannotOpenOrders() throws Exception {
        // Status 0 puts user 10003's store under review, so a tile tap only toasts.
        Data.storeStatus("10003", 0);
        ordersTab(NORMAL);
        tapItem(tab.findViewById(R.id.gv_order), 1);
        assertEquals("入驻审核中，暂不能操作", toast());
        assertNull(Host.nextStarted(0));
    }

    /** Taps a radio button (its click has no listener of its own: the check change does the work). */
    void check(int id) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tab.findViewById(id).performClick();
        Host.idle();
    }

    ListView taskTab() throws Exception {
        check(R.id.rb_task);
        ListView list = tab.findViewById(R.id.lv_task);
        // Rows arrive asynchronously; the list must show a first row within 3000.
        assertTrue(Host.waitFor(() -> list.getChildCount() > 0, 3000));
        return list;
    }

    @Test
    public void taskListPagesSwitchesAndOpensProgress() throws Exception {
        ordersTab(OWNER);
        ListView list = taskTab();
        // The first page holds 10 tasks; loading more brings the total to 14.
        assertEquals(10, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("公司注册", text(row, R.id.tv_name));
        assertEquals("办理中", text(row, R.id.tv_status));
        assertEquals("成都蓉新科技有限公司", text(row, R.id.tv_custom_name));
        assertEquals("合同编号:HT20201001", text(row, R.id.contract_number));
        assertEquals("0/3", text(row, R.id.tv_success_num));
        SmartRefreshLayout refresh = tab.findViewById(R.id.swipe_refresh);
        refresh.autoLoadmore();
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() == 14, 3000));

        Host.tap(list.getChildAt(0).findViewById(R.id.tv_update_progress));
        JSONObject page = flutterPage();
        assertEquals("/taskUpdateProgress", page.getString("routePath"));
        assertEquals("30001", page.getJSONObject("parameter").getString("orderId"));
        assertEquals("QDS_SC_ORDER_STATUS_CODE01", page.getJSONObject("parameter").getString("orderStatus"));
        // Stopping Home and then calling backHome replays leaving for the page and coming back;
        // the reload must keep all 14 rows, not only the first page.
        home.pause().stop();
        backHome();
        assertEquals("the list comes back as it was", 14, list.getAdapter().getCount());

        check(R.id.rb_task_yes);
        // Finished tasks reload as 2 rows. Their button reads as viewing the task, and a row tap
        // opens order details with fromPage "taskPage".
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() == 2, 3000));
        Host.idle();
        assertEquals("完结待审核", text(list.getChildAt(0), R.id.tv_status));
        assertEquals("查看任务", text(list.getChildAt(0), R.id.tv_update_progress));
        assertEquals("3/3", text(list.getChildAt(0), R.id.tv_success_num));
        tapItem(list, 0);
        page = flutterPage();
        assertEquals("/orderDetailsInProgress", page.getString("routePath"));
        assertEquals("30013", page.getJSONObject("parameter").getString("orderId"));
        assertEquals("taskPage", page.getJSONObject("parameter").getString("fromPage"));
    }

    @Test
    public void loadMoreAfterAFailedOneLoadsTheNextPage() throws Exception {
        ordersTab(OWNER);
        ListView list = taskTab();
        SmartRefreshLayout refresh = tab.findViewById(R.id.swipe_refresh);
        // The first load-more fails while the stub is down. The next one must still fetch the
        // second page, for 14 rows, so the failure must not skip or repeat a page.
        StubServer.down = true;
        assertTrue(refresh.autoLoadmore());
        assertTrue(Host.waitFor(() -> !refresh.isLoading(), 10000));
        StubServer.down = false;
        assertTrue(refresh.autoLoadmore());
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() == 14, 3000));
    }

    /** Searches from the task tab on the Flutter search page, which answers through the channel, and comes back. */
    ListView search(String json) throws Exception {
        ListView list = taskTab();
        Host.tap(tab.findViewById(R.id.im_task_search));
        Intent next = Host.nextStarted(3000);
        assertEquals("/serachDgg", JSON.parseObject(next.getStringExtra(MyFlutterActivity.ROUTE)).getString("routePath"));
        // Home is stopped before the search page opens, as it would be when covered.
        home.pause().stop();
        MyFlutterActivity searchPage = Host.open(next);
        HashMap<String, Object> args = new HashMap<>();
        args.put("searchMsg", json);
        // The search page sends the filter JSON back through dggBackSearchInfo, with no reply
        // object, and must finish itself.
        searchPage.getFlutterView().getMethodChannel("dggMerchant.flutter").invokeFromDart("dggBackSearchInfo", args, null);
        assertTrue(searchPage.isFinishing());
        backHome();
        return list;
    }

    /** Home comes back to the front when the page above it closes; the orders tab reloads. */
    void backHome() throws Exception {
        // Clearing the log first means the wait below sees only the request made after the return.
        StubServer.LOG.clear();
        home.restart().resume();
        assertTrue(Host.waitFor(() -> StubServer.LOG.contains(TASKS), 3000));
        Host.idle();
    }

    @Test
    public void searchPageAnswerFiltersTasks() throws Exception {
        ordersTab(OWNER);
        // Name and price range filters leave 2 tasks.
        ListView list = search("{\"searchName\":\"刘洋\",\"minPrice\":\"300\",\"maxPrice\":\"600\"}");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("刘洋", text(list.getChildAt(0), R.id.tv_custom_name));
    }

    @Test
    public void searchWithoutMatchShowsNoTasks() throws Exception {
        ordersTab(OWNER);
        // A date range with no tasks empties the list and shows the no-data view with its message.
        ListView list = search("{\"searchName\":\"刘洋\",\"beginTime\":\"2000-01-01\",\"endTime\":\"2000-12-31\"}");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lin_no_data).getVisibility());
        assertEquals("暂无任务信息", text(tab, R.id.tv_no_data));
    }
}
