/*
 * Robolectric tests drive the login screen through the Alipay and WeChat buttons, and through a
 * WeChat response sent to the app, then check which screen starts next and which user ends up
 * stored. alipayUnbound stops at the intent for the phone-binding screen, and other tests open
 * that intent to finish binding. wechatAnswers builds a SendAuth response, sends it to the app and
 * returns the WXEntryActivity that receives it. The WeChat tests set the static WX_USE_TYPE first,
 * choosing between the login outcome and the binding outcome for the same kind of response.
 */
package cn.telrator.qds.host.login;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.constant.StringKeyConstant;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.login.BindingPhoneActivity;
import cn.telrator.qds.host.ui.login.LoginActivity;
import cn.telrator.qds.host.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.AccountRoutes;
import stub.server.StubServer;

import static cn.telrator.qds.host.login.LoginTest.click;
import static cn.telrator.qds.host.login.LoginTest.login;
import static cn.telrator.qds.host.login.LoginTest.stored;
import static cn.telrator.qds.host.login.LoginTest.toast;
import static cn.telrator.qds.host.testing.Host.sms;
import static cn.telrator.qds.host.testing.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7 Alipay login, J8 WeChat login (through the WeChat receiver), J9 binding a phone after a third-party login. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    /**
     * Phone used for binding; after binding, the tests expect the stored user to be 10003 with
     * role MERCHANT_NORMAL_USER.
     */
    static final String NORMAL = "13700137000";

    /** J7 up to the server's answer for an Alipay account bound to no user. */
    private static Intent alipayUnbound() throws Exception {
        LoginActivity a = login();
        click(a, R.id.iv_login_alipay);
        // For an Alipay account bound to no user, the click leads straight to the binding screen
        // and nobody is logged in.
        Intent bind = Host.nextStarted(5000);
        assertEquals(BindingPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("alipay", bind.getStringExtra(BindingPhoneActivity.USE_TYPE));
        // The open id handed on must equal the one kept under "open_id" in the "alipay_stub"
        // preferences, so the binding screen binds the same Alipay account the login returned.
        assertEquals(a.getSharedPreferences("alipay_stub", 0).getString("open_id", null),
                bind.getStringExtra(BindingPhoneActivity.OPEN_ID));
        return bind;
    }

    /** WeChat answers the app's SendAuth request: it starts the app's receiver with the response, as its SDK channel does. */
    private static WXEntryActivity wechatAnswers(int errCode, String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        args.launchMode = 1;
        // send must return true; the next started intent must then target the app's
        // WXEntryActivity, which is opened and returned so callers can check whether it finishes.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = Host.nextStarted(1000);
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Host.open(intent);
    }

    @Test
    public void alipayLoginOfUnboundAccountAsksToBindPhone() throws Exception {
        alipayUnbound();
        // Reaching the binding screen must leave no stored user.
        assertEquals(null, stored());
    }

    @Test
    public void bindingPhoneAfterAlipayLoginOpensHomeAndNextAlipayLoginToo() throws Exception {
        BindingPhoneActivity b = Host.open(alipayUnbound());
        type(b, R.id.et_phone, NORMAL);
        click(b, R.id.tv_get_verification_code);
        // The code typed is the one sms gives for this phone.
        type(b, R.id.et_verification_code, sms(NORMAL, "otherband"));
        type(b, R.id.et_password, "c654321");
        click(b, R.id.rl_login);
        Host.started(HomeActivity.class);
        assertEquals("10003", stored().userId);
        assertEquals("MERCHANT_NORMAL_USER", stored().roles);

        // A second Alipay login from a fresh login screen goes straight to Home as the same user,
        // so the binding persisted on the stub.
        click(login(), R.id.iv_login_alipay);
        Host.started(HomeActivity.class);
        assertEquals("10003", stored().userId);
    }

    @Test
    public void bindingPhonePasswordShowsOnFirstTap() throws Exception {
        BindingPhoneActivity b = Host.open(alipayUnbound());
        EditText pwd = b.findViewById(R.id.et_password);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // One tap switches the field from masked to plain text.
        click(b, R.id.iv_hide_or_show_password);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void bindingPhoneWithWrongCodeIsRefused() throws Exception {
        BindingPhoneActivity b = Host.open(alipayUnbound());
        type(b, R.id.et_phone, NORMAL);
        click(b, R.id.tv_get_verification_code);
        String code = sms(NORMAL, "otherband");
        // Types a code certain to differ from the sent one: if the sent code is 000000 it types
        // 000001, otherwise 000000.
        type(b, R.id.et_verification_code, code.equals("000000") ? "000001" : "000000");
        type(b, R.id.et_password, "c654321");
        click(b, R.id.rl_login);
        assertEquals("验证码错误或已失效", toast());
        // A refused binding stores no user.
        assertEquals(null, stored());
    }

    @Test
    public void wechatLoginOfBoundAccountOpensHome() throws Exception {
        // WX_USE_TYPE is static and shared with the app, so it must be set before the response
        // arrives.
        StringKeyConstant.WX_USE_TYPE = "login";
        // wechatCode turns this open id into a code; the test expects its account to log in as
        // user 10001.
        WXEntryActivity wx = wechatAnswers(BaseResp.ErrCode.ERR_OK, AccountRoutes.wechatCode("oWx3k0Zt8pQd2LwN7xv1rCq5sYbA"));
        Host.started(HomeActivity.class);
        assertEquals("10001", stored().userId);
        assertEquals("MERCHANT_STORE_OWNER", stored().roles);
        // The receiver finishes itself once Home is started.
        assertTrue(wx.isFinishing());
    }

    @Test
    public void wechatLoginOfUnboundAccountAsksToBindPhone() throws Exception {
        StringKeyConstant.WX_USE_TYPE = "login";
        String code = AccountRoutes.wechatCode("oWx9nEwUs3rQ4aT6bL2mKd8pZxYc");
        wechatAnswers(BaseResp.ErrCode.ERR_OK, code);
        Intent bind = Host.nextStarted(5000);
        assertEquals(BindingPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wechat", bind.getStringExtra(BindingPhoneActivity.USE_TYPE));
        // Unlike Alipay, the OPEN_ID extra is the WeChat code itself.
        assertEquals(code, bind.getStringExtra(BindingPhoneActivity.OPEN_ID));
    }

    @Test
    public void wechatBindingBindsTheSignedInUser() throws Exception {
        // Binding attaches WeChat to the signed-in user, so NORMAL signs in first.
        Host.signIn(NORMAL);
        StringKeyConstant.WX_USE_TYPE = "binding";
        WXEntryActivity wx = wechatAnswers(BaseResp.ErrCode.ERR_OK, AccountRoutes.wechatCode("oWx7hTq2Lm9Vd4Ks1Pz8Ry6Nc3Jb"));
        // The binding answer comes later: the test waits for the receiver to finish, then reads
        // the success toast.
        assertTrue(Host.waitFor(wx::isFinishing, 5000));
        assertEquals("操作成功", toast());
        // Sending the same WeChat account a second time must end in the already-bound toast.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, AccountRoutes.wechatCode("oWx7hTq2Lm9Vd4Ks1Pz8Ry6Nc3Jb"));
        assertTrue(Host.waitFor(() -> "已绑定微信".equals(toast()), 5000));
    }

    @Test
    public void wechatNotInstalledIsToldOnLogin() throws Exception {
        // In this test environment the button only shows the not-installed toast.
        click(login(), R.id.iv_login_wechat);
        assertEquals("您还没有安装微信", toast());
    }

    @Test
    public void wechatAuthorisationDeniedLogsNoOneIn() throws Exception {
        StringKeyConstant.WX_USE_TYPE = "login";
        WXEntryActivity wx = wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("授权失败", toast());
        assertTrue(wx.isFinishing());
        // A denied authorisation must make no login request: the stub's log holds no loginin.do
        // call.
        assertFalse(StubServer.LOG.toString().contains("loginin.do"));
    }
}
