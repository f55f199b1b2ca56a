/*
 * Checks Home's three-tab shell and when the saved profile is refreshed. stale overwrites the
 * stored user name. A later refresh from query_user_data.do can then be seen by the server's name
 * coming back. Both tab switches and resume are checked this way, and so is the back-press
 * behaviour.
 */
package cn.telrator.qds.host.home;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J21: the home shell with its three tabs; the profile is refreshed on a tab switch and on resume. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    private static void stale() {
        // Reads the user saved by Host.signIn, so it must run after signing in.
        UserInfo u = QdsUserHelper.getInstance().getUserInfo(RuntimeEnvironment.getApplication());
        u.userName = "旧名字";
        QdsUserHelper.getInstance().setUserInfo(RuntimeEnvironment.getApplication(), u);
    }

    private static String userName() {
        return QdsUserHelper.getInstance().getUserInfo(RuntimeEnvironment.getApplication()).userName;
    }

    @Test
    public void tabsSwitchPagesAndRefreshTheProfile() throws Exception {
        Host.signIn("13800138000");
        stale();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        Host.idle();
        ViewPager pager = home.findViewById(R.id.cvp_home);
        ViewGroup tabs = home.findViewById(R.id.ctl_home);
        assertEquals(3, tabs.getChildCount());
        Screens.find(tabs, "首页");
        // Opening Home on the first tab does not refresh the profile.
        assertEquals("旧名字", userName());

        Host.tap(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        Host.asked("query_user_data.do");
        // The reply is applied asynchronously, so wait before asserting.
        Host.waitFor(() -> "张伟".equals(userName()), 3000);
        assertEquals("张伟", userName());
        Host.tap(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());

        stale();
        // Clearing the log makes the following asks prove requests made by this resume.
        StubServer.LOG.clear();
        c.pause().resume();
        Host.asked("query_user_data.do");
        // Resume also requests the waiting-grab count.
        Host.asked("count_waiting_grab.do");
        Host.waitFor(() -> "张伟".equals(userName()), 3000);
        assertEquals("张伟", userName());

        Host.tap(tabs.getChildAt(0));
        assertEquals(0, pager.getCurrentItem());
        home.onBackPressed();
        // The first back press only warns.
        assertEquals("再按一次退出应用", Host.toast());
        home.onBackPressed();
        // The second back press leaves the activity unfinished.
        assertFalse("moved to the background, not closed", home.isFinishing());
    }
}
