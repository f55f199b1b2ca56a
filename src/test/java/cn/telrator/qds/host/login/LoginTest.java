/*
 * Robolectric tests for the login screen, the server-address screen and forced logout, run against
 * the stub server. The helpers are static and package-visible so AccountTest reuses them: login
 * opens the screen, click taps a view only if a user could tap it and clears earlier toasts, toast
 * waits for the next one, and stored reads the saved user. The tests cover code login, password
 * login, wrong credentials, input checks before sending, edited server addresses and a token
 * replaced by a newer sign-in. The address test writes to static fields of NetConstant, so
 * tearDown resets them after every test.
 */
package cn.telrator.qds.host.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.TempIPActivity;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.NetConstant;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Data;
import stub.server.StubServer;

import static cn.telrator.qds.host.testing.Host.sms;
import static cn.telrator.qds.host.testing.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J3 test server addresses, J4 forced logout, J5 SMS-code login, J6 password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A verified store owner in the stub data, also used by AccountTest.
     */
    static final String OWNER = "13800138000";

    @After
    public void tearDown() {
        // The address test changes these static URLs, and static fields outlive a single test, so
        // all three are reset to BASE_URL after each test.
        NetConstant.URL_MY = NetConstant.URL_ORDER = NetConstant.URL_SHOP = NetConstant.BASE_URL;
    }

    static LoginActivity login() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.idle();
        return a;
    }

    /** Taps a view a user can tap (a view made unclickable can't be). */
    static void click(Activity a, int id) throws Exception {
        // Fails unless the view is both clickable and shown, so a disabled button counts as a test
        // failure rather than a silent tap.
        View v = a.findViewById(id);
        assertTrue("clickable", v.isClickable() && v.isShown());
        // Clearing toasts here means toast() only returns a toast raised by this tap.
        ShadowToast.reset();
        Host.tap(v);
    }

    private static String next() throws Exception {
        // Waits up to 5 s for a started screen and returns its class name, failing if none opens.
        Intent next = Host.nextStarted(5000);
        assertNotNull("a screen opens", next);
        return next.getComponent().getClassName();
    }

    static UserInfo stored() {
        return QdsUserHelper.getInstance().getUserInfo(RuntimeEnvironment.getApplication());
    }

    /** The text of the toast shown next (click resets them). */
    static String toast() throws Exception {
        // The waitFor result is not checked; if no toast appears within 5 s, Host.toast's value
        // decides the assertion.
        Host.waitFor(() -> ShadowToast.getLatestToast() != null, 5000);
        return Host.toast();
    }

    @Test
    public void smsCodeLoginStoresProfileAndOpensHome() throws Exception {
        LoginActivity a = login();
        type(a, R.id.et_phone, OWNER);
        click(a, R.id.tv_get_verification_code);
        type(a, R.id.et_verification_code, sms(OWNER, "loginCheck"));
        click(a, R.id.rl_login);
        Host.started(HomeActivity.class);
        UserInfo u = stored();
        assertEquals("10001", u.userId);
        assertEquals("MERCHANT_STORE_OWNER", u.roles);
        assertEquals("张伟", u.userName);
        assertEquals(1, u.storeStatus);
        assertNotNull(u.tokenId);
        // After login the app must fetch the profile through query_user_data.do, which is where
        // the stored name and store status come from.
        assertTrue(StubServer.LOG.contains("POST qdsmerchant/api/portal/merchant/user/v1/query_user_data.do"));
    }

    @Test
    public void passwordLoginStoresProfileAndOpensHome() throws Exception {
        LoginActivity a = login();
        click(a, R.id.rb_login_account);
        type(a, R.id.et_phone_account, "13700137000");
        type(a, R.id.et_password, "c123456");
        click(a, R.id.rl_login);
        Host.started(HomeActivity.class);
        assertEquals("10003", stored().userId);
        assertEquals("MERCHANT_NORMAL_USER", stored().roles);
    }

    @Test
    public void wrongPasswordIsRefusedAndClearsStoredUser() throws Exception {
        Host.signIn(OWNER);
        LoginActivity a = login();
        click(a, R.id.rb_login_account);
        type(a, R.id.et_phone_account, OWNER);
        type(a, R.id.et_password, "a654321");
        click(a, R.id.rl_login);
        assertEquals("账号或密码错误", toast());
        // A refused password login also clears the user signed in before it.
        assertNull(stored());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        LoginActivity a = login();
        type(a, R.id.et_phone, OWNER);
        click(a, R.id.tv_get_verification_code);
        String code = sms(OWNER, "loginCheck");
        // Picks a six-digit code that surely differs from the one sent: 000001 if the real code is
        // 000000, otherwise 000000.
        type(a, R.id.et_verification_code, code.equals("000000") ? "000001" : "000000");
        click(a, R.id.rl_login);
        assertEquals("验证码错误或已失效", toast());
        assertNull(stored());
    }

    @Test
    public void inputChecksRefuseBeforeSending() throws Exception {
        LoginActivity a = login();
        // Checks run in order and each stops the login: a bad phone, then a five-digit code, then
        // a password too short for the rule, and none of them sends loginin.do.
        type(a, R.id.et_phone, "12345678901");
        type(a, R.id.et_verification_code, "123456");
        click(a, R.id.rl_login);
        assertEquals(a.getString(R.string.error_phone), toast());
        type(a, R.id.et_phone, OWNER);
        type(a, R.id.et_verification_code, "12345");
        click(a, R.id.rl_login);
        assertEquals(a.getString(R.string.error_verification_code), toast());
        click(a, R.id.rb_login_account);
        type(a, R.id.et_phone_account, OWNER);
        type(a, R.id.et_password, "a123");
        click(a, R.id.rl_login);
        assertEquals(a.getString(R.string.error_password), toast());
        assertFalse(StubServer.LOG.toString().contains("loginin.do"));
    }

    @Test
    public void changedServerAddressesAreKeptAndShownAgain() throws Exception {
        LoginActivity a = login();
        click(a, R.id.change_ip);
        Intent intent = Host.nextStarted(1000);
        TempIPActivity ip = Host.open(intent);
        assertEquals(NetConstant.BASE_URL, ((EditText) ip.findViewById(R.id.edt_my)).getText().toString());
        // Replacing the host gives an address that differs from BASE_URL but still reaches the
        // stub.
        String other = NetConstant.BASE_URL.replace("127.0.0.1", "localhost");
        type(ip, R.id.edt_my, other);
        type(ip, R.id.edt_order, other);
        click(ip, R.id.tv_sure);
        assertTrue(ip.isFinishing());
        assertEquals(other, NetConstant.URL_MY);
        assertEquals(other, NetConstant.URL_ORDER);
        // Only the two edited fields change; URL_SHOP keeps BASE_URL.
        assertEquals(NetConstant.BASE_URL, NetConstant.URL_SHOP);
        // Reopening from the same intent must show the kept address, not the default.
        ip = Host.open(intent);
        assertEquals(other, ((EditText) ip.findViewById(R.id.edt_my)).getText().toString());
    }

    @Test
    public void tokenReplacedByNewerLoginForcesLogout() throws Exception {
        Host.signIn(OWNER);
        // Signing in again on the stub's side leaves the token held by the app outdated, so its
        // next request must trigger the forced-logout dialog.
        Data.signIn(OWNER);
        HomeActivity home = Host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        View tab = Host.findText(home.findViewById(R.id.ctl_home), "我的");
        // The tab text is not clickable itself, so the loop climbs to the first clickable
        // ancestor.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        Host.tap(tab);
        String msg = "该账号在其他设备登录，如非本人操作请及时修改密码";
        assertTrue(Host.waitFor(() -> Host.dialogView() != null && Host.findText(Host.dialogView(), msg) != null, 5000));
        Host.tap(Host.findText(Host.dialogView(), "确定"));
        assertNull(stored());
        String started;
        // Other screens may start before the login screen, so started intents are skipped until
        // LoginActivity appears; Home must be finishing by then.
        do {
            started = next();
        } while (!started.equals(LoginActivity.class.getName()));
        assertTrue(home.isFinishing());
    }
}
