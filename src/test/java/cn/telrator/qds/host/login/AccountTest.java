/*
 * Robolectric tests for registration, the screen shown after registering, and password reset, run
 * against the stub server. The register and forget helpers start from LoginTest's login screen,
 * tap through to the next screen and open the intent it started. Each flow then types into fields
 * and taps views through LoginTest.click, which fails on views that are not clickable, and reads
 * SMS codes from Host.sms by phone and purpose. Results are checked by toasts, the stored user,
 * the stub's request log and logsIn, which tries a real password login. On-screen checks must stop
 * a request before it reaches the server, as the log assertions show.
 */
package cn.telrator.qds.host.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.login.ForgetPassWordActivity;
import cn.telrator.qds.host.ui.login.LoginActivity;
import cn.telrator.qds.host.ui.login.RegisterActivity;
import cn.telrator.qds.host.ui.login.RegisterSuccessfulActivity;
import cn.telrator.qds.host.ui.my.activity.AddShopMsgActivity;
import cn.telrator.qds.host.ui.my.activity.AuthenticationNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.server.StubServer;

import static cn.telrator.qds.host.login.LoginTest.OWNER;
import static cn.telrator.qds.host.login.LoginTest.click;
import static cn.telrator.qds.host.login.LoginTest.login;
import static cn.telrator.qds.host.login.LoginTest.stored;
import static cn.telrator.qds.host.login.LoginTest.toast;
import static cn.telrator.qds.host.testing.Host.sms;
import static cn.telrator.qds.host.testing.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 register, J11 the registration-success screen, J12 reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * NEW is a phone the stub does not know, since its reset is refused; NORMAL is a registered
     * user without identity verification, whose reset needs no ID number.
     */
    static final String NEW = "13600136000", NORMAL = "13700137000";

    private static RegisterActivity register() throws Exception {
        // The register link lives on the login screen's title bar, reached through getQtbBase.
        Host.tap(login().getQtbBase().getTvRegisterAccount());
        return Host.open(Host.nextStarted(1000));
    }

    private static ForgetPassWordActivity forget() throws Exception {
        LoginActivity a = login();
        // The forgotten-password link is only reachable after switching to account login.
        click(a, R.id.rb_login_account);
        click(a, R.id.tv_forget_password);
        return Host.open(Host.nextStarted(1000));
    }

    private static boolean idRowShown(ForgetPassWordActivity f) throws Exception {
        // The ID-number row appears only after the phone check comes back for a verified user, so
        // this waits up to 5 s and returns false if it never shows.
        return Host.waitFor(() -> f.findViewById(R.id.rl_card_id).isShown(), 5000);
    }

    /** Password login on the login screen; true when Home opens. */
    private static boolean logsIn(String phone, String pwd) throws Exception {
        LoginActivity a = login();
        click(a, R.id.rb_login_account);
        type(a, R.id.et_phone_account, phone);
        type(a, R.id.et_password, pwd);
        click(a, R.id.rl_login);
        Intent i = Host.nextStarted(5000);
        // A started screen that is not Home, or none within 5 s, counts as a failed login.
        return i != null && i.getComponent().getClassName().equals(HomeActivity.class.getName());
    }

    @Test
    public void registerWithSmsCodeLogsInAndShowsSuccess() throws Exception {
        RegisterActivity r = register();
        type(r, R.id.et_phone, NEW);
        click(r, R.id.tv_get_verification_code);
        assertEquals("验证码已发送", toast());
        // The code comes from what the stub sent to this phone for the register purpose, so it
        // only exists after the send tap above.
        type(r, R.id.et_verification_code, sms(NEW, "register"));
        type(r, R.id.et_password, "d123456");
        // Until the agreement is ticked the register button is not clickable, and click would fail
        // its clickability assertion.
        assertFalse("agreement not ticked", r.findViewById(R.id.rl_register).isClickable());
        click(r, R.id.rl_check);
        click(r, R.id.rl_register);
        Host.started(RegisterSuccessfulActivity.class);
        assertEquals(NEW, stored().phone);
        // A new registration is stored as MERCHANT_NORMAL_USER.
        assertEquals("MERCHANT_NORMAL_USER", stored().roles);
        assertTrue(logsIn(NEW, "d123456"));
    }

    @Test
    public void registerRefusesTakenPhone() throws Exception {
        RegisterActivity r = register();
        type(r, R.id.et_phone, OWNER);
        click(r, R.id.tv_get_verification_code);
        type(r, R.id.et_verification_code, sms(OWNER, "register"));
        type(r, R.id.et_password, "d123456");
        // The agreement is ticked here through tv_read rather than rl_check.
        click(r, R.id.tv_read);
        click(r, R.id.rl_register);
        assertEquals("该手机号已注册", toast());
        // A refused registration stores no user.
        assertEquals(null, stored());
    }

    @Test
    public void registerChecksPasswordRuleOnScreen() throws Exception {
        RegisterActivity r = register();
        type(r, R.id.et_phone, NEW);
        type(r, R.id.et_verification_code, "123456");
        // A digits-only password fails the app's password rule, so the error toast appears and
        // register.do never reaches the stub log.
        type(r, R.id.et_password, "123456");
        click(r, R.id.rl_check);
        click(r, R.id.rl_register);
        assertEquals(r.getString(R.string.error_password), toast());
        assertFalse(StubServer.LOG.toString().contains("register.do"));
    }

    @Test
    public void registrationSuccessOpensShopNowOrLater() throws Exception {
        Host.signIn(NORMAL);
        RegisterSuccessfulActivity s = Robolectric.buildActivity(RegisterSuccessfulActivity.class).setup().get();
        click(s, R.id.rl_enter_shop);
        // Open a shop now goes to name verification; doing it later goes to Home, and so does
        // back.
        Host.started(AuthenticationNameActivity.class);
        click(s, R.id.rl_withhold_enter_shop);
        Host.started(HomeActivity.class);
        s.onBackPressed();
        Host.started(HomeActivity.class);
    }

    @Test
    public void registrationSuccessWithoutStoredUserOpensNothing() throws Exception {
        RegisterSuccessfulActivity s = Robolectric.buildActivity(RegisterSuccessfulActivity.class).setup().get();
        click(s, R.id.rl_enter_shop);
        // With no stored user the open-shop tap starts nothing within 300 ms.
        assertNull(Host.nextStarted(300));
    }

    @Test
    public void registrationSuccessOfVerifiedUserOpensShopDetails() throws Exception {
        Host.signIn(OWNER);
        RegisterSuccessfulActivity s = Robolectric.buildActivity(RegisterSuccessfulActivity.class).setup().get();
        click(s, R.id.rl_enter_shop);
        Intent i = Host.nextStarted(1000);
        // For a verified owner the same tap skips verification and opens the shop details with the
        // phone as an extra.
        assertEquals(AddShopMsgActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(OWNER, i.getStringExtra("user_phone"));
    }

    @Test
    public void forgottenPasswordOfVerifiedUserIsResetWithIdNumber() throws Exception {
        ForgetPassWordActivity f = forget();
        type(f, R.id.et_phone, OWNER);
        click(f, R.id.tv_get_verification_code);
        assertTrue(idRowShown(f));
        // Only a verified user needs the ID number, and it must match the identity on record
        // before the reset goes through.
        type(f, R.id.et_card_id, "510104198703152316");
        type(f, R.id.et_verification_code, sms(OWNER, "forgetpwd"));
        type(f, R.id.et_password, "a654321");
        click(f, R.id.rl_login);
        assertEquals("密码重置成功", toast());
        assertTrue(f.isFinishing());
        // After the reset the old password must no longer log in and the new one must.
        assertFalse(logsIn(OWNER, "a123456"));
        assertTrue(logsIn(OWNER, "a654321"));
    }

    @Test
    public void forgottenPasswordOfUnverifiedUserNeedsNoIdNumber() throws Exception {
        ForgetPassWordActivity f = forget();
        type(f, R.id.et_phone, NORMAL);
        click(f, R.id.tv_get_verification_code);
        type(f, R.id.et_verification_code, sms(NORMAL, "forgetpwd"));
        // For an unverified user the ID row stays hidden even after the code is entered.
        assertEquals(View.GONE, f.findViewById(R.id.rl_card_id).getVisibility());
        type(f, R.id.et_password, "c654321");
        click(f, R.id.rl_login);
        assertEquals("密码重置成功", toast());
        assertTrue(logsIn(NORMAL, "c654321"));
    }

    @Test
    public void forgottenPasswordCodeIsSentAgainAfterTheCountdown() throws Exception {
        ForgetPassWordActivity f = forget();
        type(f, R.id.et_phone, NORMAL);
        click(f, R.id.tv_get_verification_code);
        sms(NORMAL, "forgetpwd");
        // Advances the main looper 61 s past the resend countdown; the button shows resend, and a
        // second request must leave no loading dialog open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", Host.text(f, R.id.tv_get_verification_code));
        click(f, R.id.tv_get_verification_code);
        assertNull("no loading dialog left", Host.dialogView());
    }

    @Test
    public void forgottenPasswordOfUnknownPhoneIsRefused() throws Exception {
        ForgetPassWordActivity f = forget();
        type(f, R.id.et_phone, NEW);
        click(f, R.id.tv_get_verification_code);
        assertEquals("未注册", toast());
        type(f, R.id.et_verification_code, "123456");
        type(f, R.id.et_password, "d123456");
        // An unknown phone is refused at the account check; without that check the submit button
        // stays unclickable, and no SMS request is sent.
        assertFalse("no submit before the account check", f.findViewById(R.id.rl_login).isClickable());
        assertFalse(StubServer.LOG.toString().contains("send_sms.do"));
    }

    @Test
    public void forgottenPasswordIdNumberIsCheckedOnScreenThenByServer() throws Exception {
        ForgetPassWordActivity f = forget();
        type(f, R.id.et_phone, OWNER);
        click(f, R.id.tv_get_verification_code);
        assertTrue(idRowShown(f));
        // This ID number fails the screen's own format check, so the error comes from the app.
        type(f, R.id.et_card_id, "510104198703152317");
        type(f, R.id.et_verification_code, sms(OWNER, "forgetpwd"));
        type(f, R.id.et_password, "a654321");
        click(f, R.id.rl_login);
        assertEquals(f.getString(R.string.error_idcare), toast());
        // This one passes the screen check but not the stub's identity record, so the server
        // refuses it and the old password still works.
        type(f, R.id.et_card_id, "11010519491231002X");
        click(f, R.id.rl_login);
        assertEquals("身份证号码与实名信息不符", toast());
        assertTrue(logsIn(OWNER, "a123456"));
    }
}
