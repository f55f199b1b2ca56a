/*
 * Robolectric tests for the account flows reachable from SetUpActivity: the settings summary,
 * avatar upload, phone change, Alipay and WeChat binding, login password, sign-out, the ID-card
 * real-name check and the certification page. Each flow is driven through the real screens by taps
 * and typing. Its effect is then confirmed a second way, by posting straight to the stub server
 * with OkHttp under the token of the last sign-in. SMS codes are read back from the stub's record
 * of sent codes, not guessed. setUp() starts most tests: it signs in, stores the token and waits
 * for the settings data.
 */
package cn.telrator.qds.host.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.jsbridge.JsConstant;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.my.activity.SetUpActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.ui.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.server.Data;
import stub.server.StubServer;

import static cn.telrator.qds.host.testing.Host.next;
import static cn.telrator.qds.host.testing.Host.picture;
import static cn.telrator.qds.host.testing.Host.tap;
import static cn.telrator.qds.host.testing.Host.text;
import static cn.telrator.qds.host.testing.Host.toast;
import static cn.telrator.qds.host.testing.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13-J20: account settings, run from SetUpActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * OWNER is the store owner, user 10001 in the setupInfo checks. NORMAL is a second account,
     * queried as user 10003 in the real-name tests.
     */
    static final String OWNER = "13800138000", NORMAL = "13700137000";
    /** The session the test signed in last (the app may clear its own copy). */
    static String token;

    // ---- helpers ----
    static SetUpActivity setUp(String phone) throws Exception {
        // The token is kept apart from the app, so server() can still send it after the app logs
        // out; logOut relies on this to see the 401.
        token = Host.signIn(phone).tokenId;
        SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // A non-empty phone field shows the settings query has answered. The wait is capped at 5
        // s, and only then is anything tapped.
        assertTrue("settings loaded", Host.waitFor(() -> text(a, R.id.tv_phone_num).length() > 0, 5000));
        return a;
    }

    /**
     * Compares s with toast() for up to 5 s, because most toasts appear only after a server round
     * trip.
     */
    static boolean toastIs(String s) throws Exception {
        return Host.waitFor(() -> s.equals(toast()), 5000);
    }

    /** Taps the sure button of the dialog shown last. */
    static void confirm() throws Exception {
        // The dialog may appear only after a request, so the method waits up to 3 s before tapping
        // its tv_sure button.
        assertTrue(Host.waitFor(() -> Host.dialogView() != null, 3000));
        tap(Host.dialogView().findViewById(R.id.tv_sure));
    }

    /** Grants the permissions, then follows the camera the screen opens and hands its result back. */
    static void shoot(Activity from, int id) throws Exception {
        // Storage and camera permissions are granted first, so the tap opens the camera instead of
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(from, id);
        Intent request = Host.nextStarted(3000);
        assertEquals(CameraActivity.class.getName(), request.getComponent().getClassName());
        // The camera activity is built from the very intent the screen sent, so its result carries
        // the picture the test prepared beforehand. That result code and intent are handed back to
        // the origin screen as an activity result.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request).setup().get();
        shadowOf(from).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Lets the screen handle the returned result before the test goes on.
        Host.idle();
    }

    /** Posts JSON to the server stand-in as the app would, with the test's session token. */
    static JSONObject server(String path, String json) throws Exception {
        // Posts straight to the stub with the stored token in X-Auth-Token, bypassing the app, so
        // tests can check server state. The body is parsed with fastjson, and try-with-resources
        // closes the response.
        Request b = new Request.Builder().url(StubServer.get().url() + "/" + path).header("X-Auth-Token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response r = new OkHttpClient().newCall(b).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    static JSONObject setupInfo(String userId) throws Exception {
        // Returns the setup info the stub holds for userId. Tests read phone, bindings and
        // certificationStatus from its data, or its code.
        return server("qdsmerchant/api/portal/merchant/user/v1/query_userinfo_setup.do", "{\"userId\":\"" + userId + "\"}");
    }

    // ---- J13 settings page ----

    @Test
    public void settingsPageShowsMaskedPhoneNameAndBindings() throws Exception {
        SetUpActivity a = setUp(OWNER);
        // The masked phone keeps the first three and last two digits and replaces the middle six
        // with asterisks.
        assertEquals("138******00", text(a, R.id.tv_phone_num));
        assertEquals("张伟", text(a, R.id.tv_user_name));
        assertEquals("已绑定", text(a, R.id.tv_wx));
        // An unbound Alipay row shows empty text, while a bound row shows the bound label.
        assertEquals("", text(a, R.id.tv_zfb));
        assertEquals("已认证", text(a, R.id.tv_shop_authentication));
        assertEquals("已设置", text(a, R.id.tv_login_pwd));
    }

    @Test
    public void settingsPageWithoutAccountInfoToastsAndBlocksRows() throws Exception {
        Host.signIn(OWNER);
        // After this line the stub accepts only the newer session, so the settings query made with
        // the app's token fails.
        Data.signIn(OWNER);                      // a login elsewhere replaces this session
        SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertTrue(toastIs("该账号在其他设备登录"));
        assertEquals("", text(a, R.id.tv_phone_num));
        // With no account info loaded, tapping a row only toasts and starts no flow.
        tap(a, R.id.lin_zfb);
        assertEquals("账户信息获取异常", toast());
    }

    // ---- J14 avatar ----

    @Test
    public void avatarIsShotUploadedAndStored() throws Exception {
        SetUpActivity a = setUp(OWNER);
        picture("");
        shoot(a, R.id.lin_head_picture);
        // Uploaded files are expected under the stub's /files/annex/ path.
        String base = StubServer.get().url() + "/files/annex/";
        // The stored avatar URL changes only after the upload answers, so the test polls until it
        // points at the stub.
        assertTrue(Host.waitFor(() -> {
            String url = QdsUserHelper.getInstance().getUserInfo(a).avatarUrl;
            return url != null && url.startsWith(base);
        }, 5000));
        String url = QdsUserHelper.getInstance().getUserInfo(a).avatarUrl;
        // Fetching the stored URL proves the file reached the server and is served as JPEG.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            assertEquals("image/jpeg", r.header("Content-Type"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shotThatIsNoPictureIsUploadedAsItIs() throws Exception {
        SetUpActivity a = setUp(OWNER);
        File shot = File.createTempFile("pic", ".jpg");
        Files.write(shot.toPath(), "no picture".getBytes(StandardCharsets.UTF_8));
        // nextPicture makes this file the next camera result in place of a prepared picture.
        CameraActivity.nextPicture = shot;
        shoot(a, R.id.lin_head_picture);
        assertTrue(Host.waitFor(() -> {
            String url = QdsUserHelper.getInstance().getUserInfo(a).avatarUrl;
            return url != null && url.startsWith(StubServer.get().url() + "/files/annex/");
        }, 5000));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(QdsUserHelper.getInstance().getUserInfo(a).avatarUrl).build()).execute()) {
            // The served body equals the written text, so the bytes were not re-encoded.
            assertEquals("no picture", r.body().string());
        }
    }

    // ---- J15 change phone ----

    @Test
    public void changePhoneBySmsCode() throws Exception {
        SetUpActivity a = setUp(OWNER);
        tap(a, R.id.lin_phone_num);
        Activity one = next(cn.telrator.qds.host.ui.my.activity.ModifyPhoneOneActivity.class);
        assertEquals(OWNER, text(one, R.id.tv_phone));
        tap(one, R.id.tv_get_verification_code);
        // The code sent for step one is looked up by phone and the tag "cophone".
        assertTrue(Host.waitFor(() -> Data.lastSms(OWNER, "cophone") != null, 3000));
        type(one, R.id.et_verification_code, Data.lastSms(OWNER, "cophone"));
        tap(one, R.id.tv_sure);
        Activity three = next(cn.telrator.qds.host.ui.my.activity.ModifyPhoneThreeActivity.class);
        // Once the code is accepted, step one finishes and the flow goes straight to step three;
        // step two is skipped.
        assertTrue(one.isFinishing());
        newPhone(three, "13600136000", "a123456");
        assertTrue(toastIs("修改成功"));
        // A successful phone change starts HomeActivity.
        assertEquals("cn.telrator.qds.host.ui.home.HomeActivity", Host.nextStarted(3000).getComponent().getClassName());
        assertEquals("13600136000", setupInfo("10001").getJSONObject("data").getString("phone"));
    }

    /** Fills the new phone, its SMS code and (when shown) the password on the third screen, then submits. */
    static void newPhone(Activity three, String phone, String pwd) throws Exception {
        // The new number's code is looked up under the tag "cnphone", unlike "cophone" on step
        // one.
        type(three, R.id.et_phone, phone);
        tap(three, R.id.tv_get_verification_code);
        assertTrue(Host.waitFor(() -> Data.lastSms(phone, "cnphone") != null, 3000));
        type(three, R.id.et_verification_code, Data.lastSms(phone, "cnphone"));
        // pwd is null when the password row is hidden, as after the password path.
        if (pwd != null) {
            type(three, R.id.et_password, pwd);
        }
        tap(three, R.id.tv_sure);
    }

    /**
     * Reaches step two through the link for a code that never arrived, instead of entering the SMS
     * code.
     */
    static Activity phoneTwo() throws Exception {
        SetUpActivity a = setUp(OWNER);
        tap(a, R.id.lin_phone_num);
        Activity one = next(cn.telrator.qds.host.ui.my.activity.ModifyPhoneOneActivity.class);
        tap(one, R.id.tv_no_received_msg);
        return next(cn.telrator.qds.host.ui.my.activity.ModifyPhoneTwoActivity.class);
    }

    /** The new-phone step, reached through the owner's password. */
    static Activity phoneThree() throws Exception {
        Activity two = phoneTwo();
        type(two, R.id.et_password, "a123456");
        tap(two, R.id.tv_sure);
        return next(cn.telrator.qds.host.ui.my.activity.ModifyPhoneThreeActivity.class);
    }

    @Test
    public void changePhoneByPassword() throws Exception {
        Activity three = phoneThree();
        // After the password is proved on step two, step three hides its password row, so newPhone
        // gets null.
        assertEquals(View.GONE, three.findViewById(R.id.rl_input_password).getVisibility());
        newPhone(three, "13600136000", null);
        assertTrue(toastIs("修改成功"));
        assertEquals("13600136000", setupInfo("10001").getJSONObject("data").getString("phone"));
    }

    @Test
    public void wrongSmsCodeIsRejected() throws Exception {
        SetUpActivity a = setUp(OWNER);
        tap(a, R.id.lin_phone_num);
        Activity one = next(cn.telrator.qds.host.ui.my.activity.ModifyPhoneOneActivity.class);
        tap(one, R.id.tv_get_verification_code);
        assertTrue(Host.waitFor(() -> Data.lastSms(OWNER, "cophone") != null, 3000));
        // Picks a code that surely differs from the one sent: 111111 if the real code is 000000,
        // else 000000.
        type(one, R.id.et_verification_code, Data.lastSms(OWNER, "cophone").equals("000000") ? "111111" : "000000");
        tap(one, R.id.tv_sure);
        assertTrue(toastIs("验证码错误或已失效"));
        assertFalse(one.isFinishing());
    }

    @Test
    public void wrongPasswordToastsThenLocksTheButton() throws Exception {
        Activity two = phoneTwo();
        type(two, R.id.et_password, "x123456");
        // Each wrong try counts down the remaining attempts in the toast: 4, 3, 2, 1.
        for (int left = 4; left > 0; left--) {
            tap(two, R.id.tv_sure);
            assertTrue(toastIs("密码错误，还可以尝试" + left + "次"));
        }
        // The fifth wrong try shows a dialog with the change_phone text and leaves the sure button
        // disabled.
        tap(two, R.id.tv_sure);
        assertTrue(Host.waitFor(() -> Host.dialogView() != null, 3000));
        assertNotNull(Host.findText(Host.dialogView(), two.getString(R.string.change_phone)));
        assertFalse(two.findViewById(R.id.tv_sure).isEnabled());
    }

    @Test
    public void newPhoneAlreadyRegisteredOrUnchangedIsRejected() throws Exception {
        Activity three = phoneThree();
        // An already registered number is refused by the server. OWNER's own number is then
        // refused with a different toast.
        newPhone(three, NORMAL, null);
        assertTrue(toastIs("该手机号已被注册"));
        newPhone(three, OWNER, null);
        assertEquals("请勿填写相同手机号码", toast());
        // Neither rejection starts a screen within 300 ms.
        assertNull(Host.nextStarted(300));
    }

    @Test
    public void codeButtonStaysLockedWhileItsCountdownRuns() throws Exception {
        Activity three = phoneThree();
        type(three, R.id.et_phone, "13600136000");
        tap(three, R.id.tv_get_verification_code);
        // After a code is requested, editing the number must not unlock the button while its
        // countdown runs.
        type(three, R.id.et_phone, "13600136001");
        assertFalse(three.findViewById(R.id.tv_get_verification_code).isClickable());
    }

    // ---- J16 Alipay / WeChat ----

    @Test
    public void alipayBindThenUnbind() throws Exception {
        SetUpActivity a = setUp(OWNER);
        // An unbound row binds on a single tap with no confirmation. A bound row asks first, so
        // unbinding needs confirm().
        tap(a, R.id.lin_zfb);
        assertTrue(Host.waitFor(() -> "已绑定".equals(text(a, R.id.tv_zfb)), 5000));
        assertEquals("操作成功", toast());
        tap(a, R.id.lin_zfb);
        confirm();
        assertTrue(Host.waitFor(() -> "".equals(text(a, R.id.tv_zfb)), 5000));
        // After unbinding, the stub reports aliPayOpenSign as "1".
        assertEquals("1", setupInfo("10001").getJSONObject("data").getString("aliPayOpenSign"));
    }

    @Test
    public void wechatUnbind() throws Exception {
        SetUpActivity a = setUp(OWNER);
        tap(a, R.id.lin_wx);
        confirm();
        assertTrue(Host.waitFor(() -> "".equals(text(a, R.id.tv_wx)), 5000));
        assertEquals("操作成功", toast());
        assertEquals("1", setupInfo("10001").getJSONObject("data").getString("wechatOpenSign"));
    }

    @Test
    public void alipayBoundToAnotherAccountIsRejected() throws Exception {
        // Alipay is bound as NORMAL first, so OWNER's later attempt is refused and OWNER's row
        // stays empty.
        SetUpActivity first = setUp(NORMAL);
        tap(first, R.id.lin_zfb);
        assertTrue(Host.waitFor(() -> "已绑定".equals(text(first, R.id.tv_zfb)), 5000));
        SetUpActivity a = setUp(OWNER);
        tap(a, R.id.lin_zfb);
        assertTrue(toastIs("该支付宝已绑定其他账号"));
        assertEquals("", text(a, R.id.tv_zfb));
    }

    @Test
    public void wechatBindNeedsWeChatInstalled() throws Exception {
        // NORMAL's tap leads to a WeChat bind attempt, which the app refuses with a toast because
        // WeChat is not installed.
        SetUpActivity a = setUp(NORMAL);
        tap(a, R.id.lin_wx);
        assertEquals("您还没有安装微信", toast());
    }

    // ---- J17 login password ----

    static Activity modifyPwd(String oldPwd, String pwd, String again) throws Exception {
        // Opens the password screen as OWNER, fills the old, new and repeated password, and
        // submits. It returns the screen so the test can check whether it finished.
        SetUpActivity a = setUp(OWNER);
        tap(a, R.id.lin_login_pwd);
        Activity m = next(cn.telrator.qds.host.ui.my.activity.ModifyPwdActivity.class);
        type(m, R.id.et_old_password, oldPwd);
        type(m, R.id.et_new_password, pwd);
        type(m, R.id.et_new_password_again, again);
        tap(m, R.id.tv_sure);
        return m;
    }

    static int checkPwd(String pwd) throws Exception {
        // Asks the stub whether pwd is user 10001's password; code 200 means it matches.
        return server("qdsmerchant/api/white/authfund/v1/check_account_pwd.do",
                "{\"userId\":\"10001\",\"password\":\"" + pwd + "\"}").getIntValue("code");
    }

    @Test
    public void changeLoginPassword() throws Exception {
        Activity m = modifyPwd("a123456", "n654321", "n654321");
        assertTrue(toastIs("修改成功"));
        assertTrue(m.isFinishing());
        assertEquals(200, checkPwd("n654321"));
    }

    @Test
    public void wrongOldPasswordIsRejected() throws Exception {
        Activity m = modifyPwd("z999999", "n654321", "n654321");
        assertTrue(toastIs("原登录密码错误"));
        assertFalse(m.isFinishing());
        // A rejected change leaves the old password valid on the server.
        assertEquals(200, checkPwd("a123456"));
    }

    @Test
    public void differentNewPasswordsAreNotSent() throws Exception {
        modifyPwd("a123456", "n654321", "n654322");
        // The mismatch is caught on the device: the toast is checked at once, and the server still
        // holds the old password.
        assertEquals("两次密码不一致", toast());
        assertEquals(200, checkPwd("a123456"));
    }

    // ---- J18 log out ----

    @Test
    public void logOut() throws Exception {
        SetUpActivity a = setUp(OWNER);
        tap(a, R.id.tv_exit_login);
        confirm();
        // The local user info is gone right after confirming. The logout request is then awaited
        // in the stub's log.
        assertNull(QdsUserHelper.getInstance().getUserInfo(a));
        assertEquals("cn.telrator.qds.host.ui.login.LoginActivity", Host.nextStarted(3000).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(Host.waitFor(() -> StubServer.LOG.contains("POST qdsmerchant/api/white/authfund/v1/login_out.do"), 3000));
        // The token saved at sign-in now gets 401, so the session ended on the server and not just
        // in the app.
        assertEquals("the session ended", 401, setupInfo("10001").getIntValue("code"));
    }

    // ---- J19 real name with ID card OCR ----

    static Activity authentication() throws Exception {
        // For NORMAL the authentication row opens the real-name screen; for OWNER it opens the
        // certification web page, as certificationDataOpensWebPage shows.
        SetUpActivity a = setUp(NORMAL);
        tap(a, R.id.lin_shop_authentication);
        return next(cn.telrator.qds.host.ui.my.activity.AuthenticationNameActivity.class);
    }

    /**
     * Key-value text carried by the prepared shots: FRONT holds the name and ID number, BACK the
     * issue and expiry dates.
     */
    static final String FRONT = "name=王芳\nid_card=510107199305162424", BACK = "issue_date=20180301\nexpiry_date=20380301";

    @Test
    public void realNameWithIdCardOcr() throws Exception {
        Activity auth = authentication();
        assertFalse("off until both sides are read", auth.findViewById(R.id.tv_sure).isEnabled());
        picture(FRONT);
        shoot(auth, R.id.fm_positive);
        // OCR of the front fills the number field and then the name, so the test waits on the
        // number first.
        assertTrue(Host.waitFor(() -> "510107199305162424".equals(text(auth, R.id.et_user_num)), 5000));
        assertEquals("王芳", text(auth, R.id.et_user_name));
        picture(BACK);
        shoot(auth, R.id.fm_other_side);
        // The sure button enables only once both sides are read.
        assertTrue(Host.waitFor(() -> auth.findViewById(R.id.tv_sure).isEnabled(), 5000));
        tap(auth, R.id.tv_sure);
        Intent shop = Host.nextStarted(5000);
        // Submitting starts AddShopMsgActivity with the user's phone as an extra, and sets
        // certificationStatus to 1 both locally and on the stub.
        assertEquals("cn.telrator.qds.host.ui.my.activity.AddShopMsgActivity", shop.getComponent().getClassName());
        assertEquals(NORMAL, shop.getStringExtra("user_phone"));
        assertEquals(1, QdsUserHelper.getInstance().getUserInfo(auth).certificationStatus);
        assertEquals(1, setupInfo("10003").getJSONObject("data").getIntValue("certificationStatus"));
    }

    @Test
    public void unreadableIdCardSidesAreRefused() throws Exception {
        Activity auth = authentication();
        picture(BACK);                           // the back side shot as the front carries no front fields
        shoot(auth, R.id.fm_positive);
        assertTrue(toastIs("图片识别失败"));
        assertEquals("", text(auth, R.id.et_user_name));
        // Clears toasts so the second toastIs cannot match the first failure's toast.
        ShadowToast.reset();
        picture("");
        shoot(auth, R.id.fm_other_side);
        assertTrue(toastIs("图片识别失败"));
        assertFalse(auth.findViewById(R.id.tv_sure).isEnabled());
    }

    @Test
    public void editedIdNumberIsChecked() throws Exception {
        Activity auth = authentication();
        picture(FRONT);
        shoot(auth, R.id.fm_positive);
        picture(BACK);
        shoot(auth, R.id.fm_other_side);
        assertTrue(Host.waitFor(() -> auth.findViewById(R.id.tv_sure).isEnabled(), 5000));
        // The last digit of the read number is changed, which makes the app refuse it with a
        // toast; the stub still shows status 0.
        type(auth, R.id.et_user_num, "510107199305162425");
        tap(auth, R.id.tv_sure);
        assertEquals("证件号码有误", toast());
        assertEquals(0, setupInfo("10003").getJSONObject("data").getIntValue("certificationStatus"));
    }

    // ---- J20 certification data ----

    @Test
    public void certificationDataOpensWebPage() throws Exception {
        SetUpActivity a = setUp(OWNER);
        // For the certified OWNER, this row opens SingleWebActivity with the certification-data
        // route and its title.
        tap(a, R.id.lin_shop_authentication);
        Intent web = Host.nextStarted(3000);
        assertEquals("cn.telrator.qds.host.jsbridge.SingleWebActivity", web.getComponent().getClassName());
        assertEquals(JsConstant.JS_SERVER_URL + "pages/personalCenter/personalSettings/certificationData/certificationData",
                web.getStringExtra(JsConstant.JUMP_URL));
        assertEquals("认证资料", web.getStringExtra(JsConstant.JUMP_TITLE));
    }
}
