/*
 * Drives the launch flow from SplashActivity against StubServer and checks which screen opens
 * next. Each case first sets saved state (the guide-seen flag, a stored user, or the version the
 * server returns). splash waits until the version request appears in StubServer.LOG, and next
 * waits for the next started intent. The update cases install ExitTrap so that the app's exit can
 * be asserted, and tearDown removes it again.
 */
package cn.telrator.qds.host;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.testing.ExitTrap;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.login.GuideActivity;
import cn.telrator.qds.host.ui.login.LoginActivity;
import cn.telrator.qds.host.ui.login.SplashActivity;
import cn.telrator.qds.host.uitls.QdsSPTools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stub.server.Data;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 (start, version check, update) and J2 (first-run guide). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Matches the "METHOD path" form in which StubServer.LOG records requests.
     */
    private static final String VERSION = "GET qdsoperate/api/white/operate/version/app_version_record/v1/get_app_version_info.do";

    @After
    public void tearDown() {
        // Removed after every test so a trap installed by one case does not affect the next.
        ExitTrap.remove();
    }

    private static void splash() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Fails within 5 s if the splash never asks for the version.
        assertTrue("version asked", Host.waitFor(() -> StubServer.LOG.contains(VERSION), 5000));
    }

    private static String next() throws Exception {
        // Up to 8 s, enough for the splash delay and the version check to finish.
        Intent next = Host.nextStarted(8000);
        assertNotNull("a screen opens", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunChecksVersionThenOpensGuide() throws Exception {
        // With nothing saved, the first run goes to the guide.
        splash();
        assertEquals(GuideActivity.class.getName(), next());
    }

    @Test
    public void noSavedUserOpensLogin() throws Exception {
        // Marks the guide as already seen, so the saved user decides the next screen.
        QdsSPTools.saveBooleanData(RuntimeEnvironment.getApplication(), "is_fist_enter", true);
        splash();
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void savedUserWithRolesOpensHome() throws Exception {
        QdsSPTools.saveBooleanData(RuntimeEnvironment.getApplication(), "is_fist_enter", true);
        // A user with a role saved leads straight to Home instead of Login.
        UserInfo user = new UserInfo();
        user.userId = "10001";
        user.roles = "MERCHANT_STORE_OWNER";
        QdsUserHelper.getInstance().setUserInfo(RuntimeEnvironment.getApplication(), user);
        splash();
        assertEquals(HomeActivity.class.getName(), next());
    }

    @Test
    public void guideButtonShowsOnLastPageAndOpensLogin() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Opening the guide sets the seen flag by itself.
        assertTrue(QdsSPTools.getBooleanData(guide, "is_fist_enter"));
        View button = guide.findViewById(R.id.guide_bn);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // On a 3-page adapter the button stays hidden on pages 0 and 1 and shows only on page 2.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, button.getVisibility());
        Host.tap(button);
        assertEquals(LoginActivity.class.getName(), next());
        assertTrue("the guide closes", guide.isFinishing());
    }

    @Test
    public void resultAfterTheCheckOpensTheNextScreenOnce() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls the splash's private isCheckOut field until the version check has finished.
        assertTrue(Host.waitFor(() -> ReflectionHelpers.<Boolean>getField(c.get(), "isCheckOut"), 5000));
        Intent other = new Intent(Intent.ACTION_VIEW);
        c.get().startActivityForResult(other, 0);
        // Consumes the intent just started so the later next() sees only what the splash opens.
        assertNotNull(Host.nextStarted(0));
        c.pause();
        // Delivering a result between pause and resume makes the splash act again after its check
        // is done; it must open the guide only once.
        shadowOf(c.get()).receiveResult(other, Activity.RESULT_CANCELED, null);
        c.resume();
        assertEquals(GuideActivity.class.getName(), next());
        // Six seconds with no further start shows the screen was not opened a second time.
        assertNull("opened once", Host.nextStarted(6000));
    }

    @Test
    public void newerOptionalVersionPromptsOncePerDay() throws Exception {
        // The test name calls this version optional.
        Data.setVersion("1.2.0", 0);
        splash();
        assertTrue(Host.waitFor(() -> Host.dialogView() != null, 3000));
        // An optional update offers no exit button.
        assertNull("no exit on an optional update", Host.findText(Host.dialogView(), "退出"));
        Host.tap(Host.findText(Host.dialogView(), "暂不更新"));
        assertEquals(GuideActivity.class.getName(), next());

        StubServer.LOG.clear();
        // A second launch the same day reaches the guide directly; a dialog would have left next()
        // with no started intent.
        splash();
        assertEquals("asked once a day", GuideActivity.class.getName(), next());
    }

    @Test
    public void newerForcedVersionOffersOnlyUpdateOrExit() throws Exception {
        Data.setVersion("2.0.0", 1);
        splash();
        assertTrue(Host.waitFor(() -> Host.dialogView() != null, 3000));
        assertNull(Host.findText(Host.dialogView(), "暂不更新"));
        // Installed only before the tap, so the exit is thrown as ExitTrap.Exit carrying its
        // status.
        ExitTrap.install();
        try {
            Host.findText(Host.dialogView(), "退出").performClick();
            // Reached only if tapping exit did not exit.
            throw new AssertionError("exit expected");
        } catch (ExitTrap.Exit e) {
            assertEquals(0, e.status);
        }
    }

    @Test
    public void updateDownloadsFromServerAndInstalls() throws Exception {
        Data.setVersion("2.0.0", 1);
        splash();
        assertTrue(Host.waitFor(() -> Host.dialogView() != null, 3000));
        ExitTrap.install();
        ExitTrap.Exit exit = null;
        try {
            Host.tap(Host.findText(Host.dialogView(), "立即更新"));
            // A condition that is never true just keeps the looper running for 5 s while the
            // download and install proceed.
            Host.waitFor(() -> false, 5000);
        } catch (RuntimeException e) {
            // The exit can come wrapped in another RuntimeException; ExitTrap.of unwraps it, and
            // anything else is rethrown.
            exit = ExitTrap.of(e);
            if (exit == null) {
                throw e;
            }
        }
        assertNotNull("exits after starting the install", exit);
        // The file is fetched from StubServer under files/.
        assertTrue(StubServer.LOG.stream().anyMatch(l -> l.startsWith("GET files/")));
        Intent install = Host.nextStarted(1000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent is a VIEW of the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
