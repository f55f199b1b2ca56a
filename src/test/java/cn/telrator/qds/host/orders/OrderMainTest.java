package cn.telrator.qds.host.orders;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.order.activity.MyFlutterActivity;
import cn.telrator.qds.host.ui.order.fragment.OrderMainFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import stub.server.Data;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J47 order-status tiles and J48 task list, on the orders tab of Home. */
@RunWith(RobolectricTestRunner.class)
public class OrderMainTest {
    static final String OWNER = "13800138000", NORMAL = "13700137000";
    static final String TASKS = "POST qdsgssc/api/portal/gssc/gs_template_task/v1/select_task_handler_page.do";
    ActivityController<HomeActivity> home;
    View tab;

    /** Signs the user in, opens Home and switches to its orders tab. */
    void ordersTab(String phone) throws Exception {
        Host.signIn(phone);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        Host.tap(((ViewGroup) home.get().findViewById(R.id.ctl_home)).getChildAt(1));
        for (android.support.v4.app.Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderMainFragment) {
                tab = f.getView();
            }
        }
        assertTrue(Host.waitFor(() -> StubServer.LOG.stream().filter(l -> l.contains("count_grab")).count() > 0
                && StubServer.LOG.contains(TASKS), 5000));
        Host.idle();
    }

    /** The badge of the tile named name ("" when hidden). */
    String badge(String name) {
        ViewGroup grid = tab.findViewById(R.id.gv_order);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (name.contentEquals(((TextView) tile.findViewById(R.id.tv_name)).getText())) {
                TextView num = tile.findViewById(R.id.tv_num);
                return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
            }
        }
        throw new AssertionError("no tile " + name);
    }

    static void tapItem(AdapterView<?> list, int position) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
        Host.idle();
    }

    /** The Flutter page the app opened: its route and parameters. */
    static JSONObject flutterPage() throws Exception {
        Intent next = Host.nextStarted(3000);
        assertNotNull(next);
        assertEquals(MyFlutterActivity.class.getName(), next.getComponent().getClassName());
        return JSON.parseObject(next.getStringExtra(MyFlutterActivity.ROUTE));
    }

    @SuppressWarnings("unchecked")
    static void setStoreStatus(String userId, int status) {
        Object user = ((Map<String, Object>) ReflectionHelpers.getStaticField(Data.class, "users")).get(userId);
        ReflectionHelpers.setField(user, "storeStatus", status);
    }

    @Test
    public void tilesShowCountsAndOpenTheirFlutterPages() throws Exception {
        ordersTab(OWNER);
        assertEquals("2", badge("待抢单"));
        assertEquals("2", badge("待接收"));
        assertEquals("16", badge("办理中"));
        assertEquals("2", badge("已超期"));
        assertEquals("", badge("已完结"));
        assertEquals("1", badge("退单审核中"));
        assertEquals("3", badge("完结待审核"));
        tapItem(tab.findViewById(R.id.gv_order), 2);
        JSONObject page = flutterPage();
        assertEquals("/orderHanding", page.getString("routePath"));
        assertEquals("10001", page.getJSONObject("userInfo").getString("userId"));
        assertEquals("MERCHANT_STORE_OWNER", page.getJSONObject("userInfo").getString("mainRoles"));
    }
}
