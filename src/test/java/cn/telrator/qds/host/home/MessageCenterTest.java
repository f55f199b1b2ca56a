/*
 * Robolectric tests for the message centre and for answering a store invitation, run against the
 * stub server. A test signs a user in, opens the centre and reads the list on the shown pager
 * page, switching between the message kinds with their tab labels. The go helper taps a row's
 * action button and returns the intent that was started, or null when nothing starts; the checks
 * read either the target activity class or the Flutter route JSON. The invitation helper reaches a
 * JoinInvitationActivity through the system-message tab, and the two answer tests then check the
 * toast, whether the screen finishes, and the user's role afterwards.
 */
package cn.telrator.qds.host.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.home.JoinInvitationActivity;
import cn.telrator.qds.host.ui.home.MessageCenterActivity;
import cn.telrator.qds.host.ui.my.activity.BusinessMangerOneActivity;
import cn.telrator.qds.host.ui.wallet.BalanceActivity;
import cn.telrator.qds.host.widget.MyRefreshLayout;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stub.server.Data;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J27 (the message centre: read, three kinds, paging, each event's jump) and J28 (answering a store invitation). */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    /**
     * Returns after get_message.do has been requested and the loop idled, so the first kind's list
     * is filled.
     */
    private static MessageCenterActivity open(String phone) throws Exception {
        return Screens.open(phone, MessageCenterActivity.class, "get_message.do");
    }

    /**
     * Idles first because a tab tap may swap the pager page; the list has to be read from
     * whichever page is shown afterwards.
     */
    private static RecyclerView list(MessageCenterActivity m) throws Exception {
        Host.idle();
        return Screens.page(m, R.id.cvp_message_center).findViewById(R.id.mrv_message_center);
    }

    /** Taps the go button of a message and gives the screen it opens. */
    private static Intent go(MessageCenterActivity m, int pos) throws Exception {
        // The go button sits inside the row, so the row is scrolled into view and bound before its
        // button is tapped.
        Host.tap(Screens.row(list(m), pos).findViewById(R.id.tv_go_dispose));
        // Waits up to 500 ms for a started screen; a null result means nothing was opened, which
        // the no-target cases assert.
        return Host.nextStarted(500);
    }

    @Test
    public void readMessagesOfEachKindAndFollowTheirEvents() throws Exception {
        HomeActivity home = Screens.home("13800138000");
        // The unread dot on Home must show before the centre is opened and must be gone at the end
        // of the test.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_read_dot).getVisibility());
        ViewGroup tabs = home.findViewById(R.id.ctl_home);
        // The message icon im_order_msg is tapped after selecting Home's second tab.
        Host.tap(tabs.getChildAt(1));
        Host.tap(home.findViewById(R.id.im_order_msg));
        MessageCenterActivity m = Host.open(Host.nextStarted(1000));
        // Opening the centre must send read_msg.do; the Home refresh at the end of the test
        // depends on this to clear the dot.
        Host.asked("read_msg.do");

        RecyclerView list = list(m);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("新订单待抢", Host.text(Screens.row(list, 0), R.id.tv_title));
        ((MyRefreshLayout) Screens.page(m, R.id.cvp_message_center).findViewById(R.id.mrl_message_center)).autoLoadmore();
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 24, 3000));
        // Twelve routes, one for each of the first twelve rows; row i stands for event i + 6, the
        // label the assertion prints when it fails.
        List<String> routes = Arrays.asList("/grabSingle", "/orderDetail", "/orderDetail", "/orderDetailsInProgress", "/orderDetailsInProgress",
                "/orderDetailsInProgress", "/orderDetailsInProgress", "/orderDetailsInProgress", "/taskDetailInProcess", "/taskDetailInProcess",
                "/orderUpdateProgress", "/orderHanding");
        List<JSONObject> params = new java.util.ArrayList<>();
        for (int i = 0; i < routes.size(); i++) {
            // Each iteration taps a row and parses the Flutter route it starts, collecting each
            // route's parameter object for the checks below.
            JSONObject page = Screens.flutter(go(m, i));
            assertEquals("event " + (i + 6), routes.get(i), page.getString("routePath"));
            params.add(page.getJSONObject("parameter"));
        }
        assertEquals(Arrays.asList("SC880100", "1"), Arrays.asList(params.get(0).getString("orderId"), params.get(0).getString("userType")));
        // Rows 1 and 2 both open /orderDetail; they are told apart by userType, 2 versus 3, and by
        // the fromPage value they carry.
        assertEquals(Arrays.asList("2", "fromPage"), Arrays.asList(params.get(1).getString("userType"), params.get(1).getString("fromPage")));
        assertEquals(Arrays.asList("3", "native"), Arrays.asList(params.get(2).getString("userType"), params.get(2).getString("fromPage")));
        assertEquals(Arrays.asList("SC880103", "orderPage"), Arrays.asList(params.get(3).getString("orderId"), params.get(3).getString("fromPage")));
        assertEquals("T770108", params.get(8).getString("taskId"));
        // Row 10's update-progress route must carry the store id along with the order id.
        assertEquals(Arrays.asList("SC880110", "20001"), Arrays.asList(params.get(10).getString("orderId"), params.get(10).getString("storeId")));

        Host.tap(m.findViewById(R.id.tv_deal_message));
        assertEquals("佣金到账", Host.text(Screens.row(list(m), 0), R.id.tv_title));
        // On the deal tab the first message is a commission notice, and its go button opens
        // BalanceActivity, a native screen, not a Flutter route.
        assertEquals(BalanceActivity.class.getName(), go(m, 0).getComponent().getClassName());
        Host.tap(m.findViewById(R.id.tv_system_message));
        assertEquals(BusinessMangerOneActivity.class.getName(), go(m, 0).getComponent().getClassName());
        // On the system tab the second message has no target: nothing starts and a
        // not-yet-available toast is shown instead.
        assertNull(go(m, 1));
        assertEquals("该功能暂未开通", Host.toast());
        // The third system message shows an empty action label, and tapping it starts nothing.
        assertEquals("", Host.text(Screens.row(list(m), 2), R.id.tv_go_dispose));
        assertNull(go(m, 2));

        Host.tap(tabs.getChildAt(0));
        ((MyRefreshLayout) home.findViewById(R.id.mrl_home)).autoRefresh();
        // Home's unread dot is cleared only after a refresh, once read_msg.do has marked the
        // messages read on the server.
        assertTrue("all read", Host.waitFor(() -> home.findViewById(R.id.iv_read_dot).getVisibility() == View.GONE, 3000));
    }

    @Test
    public void pullWithoutStoredUserEndsInTheErrorView() throws Exception {
        // No user is signed in, so the pull has no stored user to send, and the page must end in
        // its error view.
        MessageCenterActivity m = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        Host.idle();
        View page = Screens.page(m, R.id.cvp_message_center);
        ((MyRefreshLayout) page.findViewById(R.id.mrl_message_center)).autoRefresh();
        assertTrue(Host.waitFor(() -> page.findViewById(R.id.tv_error).isShown(), 3000));
    }

    @Test
    public void messagesArrivingAfterLeavingAreDropped() throws Exception {
        Host.signIn("13800138000");
        // The centre is torn down while this lock is held, so get_message.do is answered only
        // after the screen is destroyed; idling must then deliver the reply without throwing.
        synchronized (Data.class) {             // the server answers only once the screen is gone
            Robolectric.buildActivity(MessageCenterActivity.class).setup().pause().stop().destroy();
        }
        Host.asked("get_message.do");
        Host.idle();
    }

    @Test
    public void userWithoutMessagesSeesNone() throws Exception {
        MessageCenterActivity m = open("13900139000");
        // A user with no messages sees the no-data text in place of rows.
        assertTrue(Host.waitFor(() -> Host.findText(Screens.page(m, R.id.cvp_message_center), "暂无数据") != null, 3000));
    }

    @Test
    public void invitationListedAboveANoticeShowsItsAction() throws Exception {
        MessageCenterActivity m = open("13700137000");
        Host.tap(m.findViewById(R.id.tv_system_message));
        RecyclerView list = list(m);
        // Before the invitation exists, the row at position 1 is a notice with an empty action
        // label.
        assertEquals("", Host.text(Screens.row(list, 1), R.id.tv_go_dispose));
        // A separate raw HTTP call made with the owner's token asks the stub to invite user 10003
        // into store 20001, outside the app, so the signed-in user's screen has to pick it up on
        // refresh.
        new OkHttpClient().newCall(new Request.Builder()
                .url(StubServer.get().url() + "/qdsmerchant/api/portal/merchant/usershoprelate/v1/add_store_user.do")
                .header("X-Auth-Token", String.valueOf(Data.signIn("13800138000").get("tokenId")))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"storeId\":\"20001\",\"employeeId\":\"10003\"}"))
                .build()).execute().close();
        ((MyRefreshLayout) Screens.page(m, R.id.cvp_message_center).findViewById(R.id.mrl_message_center)).autoRefresh();
        // After the refresh there are three system messages, and the invitation now sits at row 1
        // above the notice, with its action label shown.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 3, 3000));
        assertEquals("店铺邀请", Host.text(Screens.row(list, 1), R.id.tv_title));
        assertEquals("去处理", Host.text(Screens.row(list, 1), R.id.tv_go_dispose));
    }

    /**
     * Shared setup for the answer tests: the signed-in user's first system message must be an
     * invitation whose go intent carries store id 20002 in extendParams. The join screen is ready
     * once get_join_store_info.do is answered and its inviter and store texts are shown.
     */
    private static JoinInvitationActivity invitation() throws Exception {
        MessageCenterActivity m = open("13700137000");
        Host.tap(m.findViewById(R.id.tv_system_message));
        assertEquals("店铺邀请", Host.text(Screens.row(list(m), 0), R.id.tv_title));
        Intent join = go(m, 0);
        assertEquals(JoinInvitationActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("20002", join.getStringExtra("extendParams"));
        JoinInvitationActivity a = Host.open(join);
        Host.asked("get_join_store_info.do");
        Host.idle();
        assertEquals("张伟邀请你加入他的店铺", Host.text(a, R.id.tv_des));
        assertEquals("锦城知识产权事务所", Host.text(a, R.id.tv_name_inviter));
        return a;
    }

    @Test
    public void acceptingAnInvitationJoinsTheStore() throws Exception {
        JoinInvitationActivity a = invitation();
        Host.tap(a.findViewById(R.id.tv_join_inviter));
        assertEquals("已加入锦城知识产权事务所", Host.toast());
        // Accepting finishes the join screen, and the role the stub reports for this user becomes
        // MERCHANT_EMPLOYEE.
        assertTrue(a.isFinishing());
        assertEquals("MERCHANT_EMPLOYEE", Host.signIn("13700137000").roles);
    }

    @Test
    public void declinedInvitationCannotBeAnsweredAgain() throws Exception {
        JoinInvitationActivity a = invitation();
        Host.tap(a.findViewById(R.id.tv_unjoin_inviter));
        assertEquals("已拒绝邀请", Host.toast());
        assertTrue(a.isFinishing());
        // Reopening goes through a fresh message centre; the already-declined invitation is still
        // listed, but joining is refused with a toast, the screen stays open and the role stays
        // MERCHANT_NORMAL_USER.
        a = invitation();
        Host.tap(a.findViewById(R.id.tv_join_inviter));
        assertEquals("该邀请已处理", Host.toast());
        assertFalse(a.isFinishing());
        assertEquals("MERCHANT_NORMAL_USER", Host.signIn("13700137000").roles);
    }
}
