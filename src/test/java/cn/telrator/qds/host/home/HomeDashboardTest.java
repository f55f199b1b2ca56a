/*
 * Checks Home's dashboard for three roles against StubServer data: icon labels, badge counts, the
 * broadcast line, the unread dot and banners. It then checks which screen each icon or banner
 * opens. Screens.home opens Home for the given account. Screens.texts and Screens.row read the
 * rows of a RecyclerView, and Host.nextStarted returns the intent each tap started.
 */
package cn.telrator.qds.host.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.jsbridge.SingleWebActivity;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.home.HonorListActivity;
import cn.telrator.qds.host.ui.home.MessageCenterActivity;
import cn.telrator.qds.host.ui.home.PlatformOrdersActivity;
import cn.telrator.qds.host.ui.my.activity.ShopDataActivity;
import cn.telrator.qds.host.widget.MyRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stub.server.Data;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J22 (the dashboard by role, badges, broadcast, unread dot, pull to refresh) and J23 (where its icons and banners lead). */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    private static String marquee(HomeActivity home) {
        // The broadcast line is the text of the first child of the marquee view.
        return ((TextView) ((ViewGroup) home.findViewById(R.id.mv)).getChildAt(0)).getText().toString();
    }

    @Test
    public void ownerDashboardShowsCountsAndRefreshes() throws Exception {
        HomeActivity home = Screens.home("13800138000");
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_home).getVisibility());
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.llShapes)).getChildCount());
        RecyclerView top = home.findViewById(R.id.rv_business_slide_top);
        // Labels and badges pair by position, so the first label has badge 7 and the second 10.
        assertEquals(Arrays.asList("接单", "抢单", "更新订单", "超期订单"), Screens.texts(top, R.id.tv_business));
        assertEquals(Arrays.asList("7", "10", "16", "3"), Screens.texts(top, R.id.tv_unread_count));
        assertEquals(Arrays.asList("店铺数据", "荣誉榜", "平台订单", "商家动态"),
                Screens.texts(home.findViewById(R.id.rv_business_slide_center), R.id.tv_order_broadcast));
        assertEquals("恭喜伟业财税服务中心抢单成功：公司注册", marquee(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_read_dot).getVisibility());

        RecyclerView list = Screens.page(home, R.id.vp_home).findViewById(R.id.rv_formats);
        // Grabbing one order from the list triggers save_grab_store.do before the confirmation
        // dialog.
        Host.tap(Screens.row(list, 1).findViewById(R.id.tv_state));
        Host.asked("save_grab_store.do");
        Host.tap(Screens.find(Host.dialogView(), "知道了"));
        ((MyRefreshLayout) home.findViewById(R.id.mrl_home)).autoRefresh();
        // After the refresh, the one grabbed order moves a count across: the first badge goes from
        // 7 to 8 and the second from 10 to 9.
        assertTrue(Host.waitFor(() -> Screens.texts(top, R.id.tv_unread_count).equals(Arrays.asList("8", "9", "16", "3")), 5000));
        assertEquals("恭喜伟业财税服务中心抢单成功：代理记账", marquee(home));
        Host.tap(home.findViewById(R.id.rl_message));
        // Opening the message center clears the unread dot at once.
        assertEquals(View.GONE, home.findViewById(R.id.iv_read_dot).getVisibility());
        assertEquals(MessageCenterActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void employeeSeesTheStaffIcons() throws Exception {
        HomeActivity home = Screens.home("13900139000");
        RecyclerView top = home.findViewById(R.id.rv_business_slide_top);
        // The staff account sees three icons, without the grab icon.
        assertEquals(Arrays.asList("接单", "更新订单", "超期订单"), Screens.texts(top, R.id.tv_business));
        // An empty string means the first icon shows no count at all.
        assertEquals(Arrays.asList("", "3", "1"), Screens.texts(top, R.id.tv_unread_count));
        assertEquals(View.GONE, home.findViewById(R.id.iv_read_dot).getVisibility());
    }

    @Test
    public void roleWithoutIconsShowsNone() throws Exception {
        // Makes the server return no icons for this module, so the top list has no items.
        Data.noIcons("app_module_home_1");
        HomeActivity home = Screens.home("13900139000");
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_business_slide_top)).getAdapter().getItemCount());
    }

    @Test
    public void normalUserTappingAnIconIsAskedToOpenAShop() throws Exception {
        HomeActivity home = Screens.home("13700137000");
        Host.tap(Screens.row(home.findViewById(R.id.rv_business_slide_top), 0));
        Screens.find(Host.dialogView(), "还不是商家？");
        // The account is only prompted; no screen starts within 300 ms.
        assertNull(Host.nextStarted(300));
    }

    @Test
    public void iconsAndBannersOpenTheirScreens() throws Exception {
        HomeActivity home = Screens.home("13800138000");
        RecyclerView center = home.findViewById(R.id.rv_business_slide_center);
        Host.tap(Screens.row(center, 0));
        Intent shop = Host.nextStarted(1000);
        assertEquals(ShopDataActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen receives the shop id through its extra.
        assertEquals("20001", shop.getStringExtra("shop_id_data"));
        Host.tap(Screens.row(center, 1));
        assertEquals(HonorListActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
        Host.tap(Screens.row(center, 2));
        assertEquals(PlatformOrdersActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
        Host.tap(Screens.row(center, 3));
        Intent web = Host.nextStarted(1000);
        assertEquals(SingleWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("商家动态", web.getStringExtra("jump_to_js_title"));
        // The web address is the server address followed by the h5 page path.
        assertEquals(StubServer.get().url() + "/h5/index.html#pages/homePage/labelMenu/businessDynamics/businessDynamics",
                web.getStringExtra("jump_to_js_url"));

        Host.tap(Screens.row(home.findViewById(R.id.rv_business_slide_top), 1));
        // Screens.flutter reads the launch parameters; the grab icon routes to /grabSingle.
        assertEquals("/grabSingle", Screens.flutter(Host.nextStarted(1000)).getString("routePath"));
        Host.tap(Screens.row(home.findViewById(R.id.rv_business_top), 0).findViewById(R.id.iv_top_top));
        assertEquals("/waitRecive", Screens.flutter(Host.nextStarted(1000)).getString("routePath"));

        ViewPager banner = home.findViewById(R.id.viewPager);
        Host.tap(banner.getChildAt(0));
        web = Host.nextStarted(1000);
        assertEquals(SingleWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("jump_to_js_url").startsWith(StubServer.get().url() + "/h5/index.html#"));
        // Accepts either banner, since the test does not fix which page is child 0.
        assertTrue(web.getStringExtra("jump_to_js_url").matches(".*#pages/homePage/banner/(settleIn|grabGuide)"));
    }
}
