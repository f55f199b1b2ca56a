// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;

import java.util.HashMap;
import java.util.Map;

import static stub.server.StubServer.map;

/** My pages: account settings (phone, passwords, WeChat/Alipay binding, real name, log out). */
class MyRoutes {
    static final String MY = "qdsmerchant/api/portal/merchant/";
    static final String AUTH = "qdsmerchant/api/white/authfund/v1/";
    /** Wrong tries of check_account_pwd.do in a row, and the time until which it stays locked (7113). */
    static final int MAX_PWD_TRIES = 5;
    static final long PWD_LOCK = 30 * 60 * 1000;
    static final Map<String, Integer> pwdTries = new HashMap<>();
    static final Map<String, Long> pwdLocked = new HashMap<>();

    static void register(StubServer s) {
        s.post(MY + "user/v1/query_userinfo_setup.do", r -> {
            Data.User u = me(r);
            if (u == null) {
                return noUser();
            }
            return StubServer.ok(map("phone", u.phone, "wechatOpenSign", u.wechatOpenId.isEmpty() ? "1" : "0",
                    "aliPayOpenSign", u.alipayOpenId.isEmpty() ? "1" : "0",
                    "certificationStatus", u.certificationStatus));
        });
        s.get(MY + "user/v1/get_photo_file_id.do", r -> {
            Data.User u = me(r);
            return u == null ? noUser() : StubServer.ok(FileRoutes.fileId(u.userId, "photo"));
        });
        s.get(MY + "user/v1/get_card_file_id.do", r -> {
            Data.User u = me(r);
            if (u == null) {
                return noUser();
            }
            return StubServer.ok(map("left", FileRoutes.fileId(u.userId, "idcard_front"),
                    "right", FileRoutes.fileId(u.userId, "idcard_back")));
        });
        s.post(AUTH + "verify_Code.do", r -> {
            Data.User u = Data.users.get(r.str("userId"));
            if (u == null) {
                return noUser();
            }
            return Data.useSms(u.phone, "cophone", r.str("smsCode")) ? StubServer.ok("") : badSms();
        });
        s.post(AUTH + "check_account_pwd.do", r -> {
            Data.User u = Data.users.get(r.str("userId"));
            if (u == null) {
                return noUser();
            }
            Long locked = pwdLocked.get(u.userId);
            if (locked != null && System.currentTimeMillis() < locked) {
                return StubServer.fail(7113, "密码错误次数过多，请稍后再试");
            }
            if (u.password.equals(r.str("password"))) {
                pwdTries.remove(u.userId);
                return StubServer.ok("");
            }
            int tries = pwdTries.containsKey(u.userId) ? pwdTries.get(u.userId) + 1 : 1;
            pwdTries.put(u.userId, tries);
            if (tries >= MAX_PWD_TRIES) {
                pwdTries.remove(u.userId);
                pwdLocked.put(u.userId, System.currentTimeMillis() + PWD_LOCK);
                return StubServer.fail(7113, "密码错误次数过多，请稍后再试");
            }
            return StubServer.fail(7107, "密码错误，还可以尝试" + (MAX_PWD_TRIES - tries) + "次");
        });
        s.post(AUTH + "change_phone.do", r -> {
            Data.User u = Data.users.get(r.str("userId"));
            String phone = r.str("phone");
            if (u == null) {
                return noUser();
            }
            if (!u.password.equals(r.str("pwd"))) {
                return StubServer.fail(7107, "登录密码错误");
            }
            if (phone == null || !phone.matches("1\\d{10}")) {
                return StubServer.fail(400, "手机号格式不正确");
            }
            if (Data.userByPhone(phone) != null) {
                return StubServer.fail(7108, "该手机号已被注册");
            }
            if (!Data.useSms(phone, "cnphone", r.str("smsCode"))) {
                return badSms();
            }
            u.phone = phone;
            return StubServer.ok("");
        });
        s.post(AUTH + "change_pwd.do", r -> {
            Data.User u = Data.users.get(r.str("userId"));
            String pwd = r.str("pwd");
            if (u == null) {
                return noUser();
            }
            if (!u.password.equals(r.str("oldPwd"))) {
                return StubServer.fail(7107, "原登录密码错误");
            }
            if (pwd == null || !pwd.matches(AccountRoutes.PWD)) {
                return StubServer.fail(400, "密码须为6-16位字母和数字组合");
            }
            u.password = pwd;
            return StubServer.ok("");
        });
        s.post("qdsmerchant/api/white/authfund/v1/login_out.do", r -> {
            Data.User u = Data.users.get(r.str("userId"));
            if (u != null && u.token != null && u.token.equals(r.str("tokenId"))) {
                Data.tokens.remove(u.token);
                u.token = null;
            }
            return StubServer.ok("");
        });
        s.post(MY + "user/v1/release_binding.do", r -> {
            Data.User u = me(r);
            String type = r.str("releaseType");
            if (u == null) {
                return noUser();
            }
            boolean wx = "wx".equals(type);
            if (!wx && !"zfb".equals(type)) {
                return StubServer.fail(400, "解绑类型错误");
            }
            if ((wx ? u.wechatOpenId : u.alipayOpenId).isEmpty()) {
                return StubServer.fail(7121, wx ? "未绑定微信" : "未绑定支付宝");
            }
            if (wx) {
                u.wechatOpenId = "";
            } else {
                u.alipayOpenId = "";
            }
            return StubServer.ok("");
        });
        // type "alipay" from SetUpActivity; WeChat binding (WX_USE_TYPE "binding") sends "wechat" with WeChat's auth code
        s.post(MY + "userSetting/v1/other_band_phone_two.do", r -> {
            Data.User u = me(r);
            String type = r.str("type"), openId = r.str("otherCount");
            if (u == null) {
                return noUser();
            }
            boolean wx = "wechat".equals(type) || "wx".equals(type);
            if (wx) {
                openId = AccountRoutes.wechatOpenId(openId);
            }
            if (!wx && !"alipay".equals(type)) {
                return StubServer.fail(400, "绑定类型错误");
            }
            String name = wx ? "微信" : "支付宝";
            if (openId == null || openId.isEmpty()) {
                return StubServer.fail(400, name + "授权信息为空");
            }
            if (!(wx ? u.wechatOpenId : u.alipayOpenId).isEmpty()) {
                return StubServer.fail(7122, "已绑定" + name);
            }
            if (AccountRoutes.bound(wx, openId) != null) {
                return StubServer.fail(7120, "该" + name + "已绑定其他账号");
            }
            if (wx) {
                u.wechatOpenId = openId;
            } else {
                u.alipayOpenId = openId;
            }
            return StubServer.ok("");
        });
        s.post(MY + "user/v1/verify_realname.do", r -> {
            Data.User u = me(r);
            String no = r.str("idCardNo"), name = r.str("idCardName");
            if (u == null) {
                return noUser();
            }
            if (u.certificationStatus == 1) {
                return StubServer.fail(7130, "已实名认证");
            }
            if (name == null || name.trim().isEmpty() || no == null || !no.matches("\\d{17}[\\dXx]")) {
                return StubServer.fail(400, "姓名或身份证号有误");
            }
            if (!FileRoutes.uploaded(u.userId, "idcard_front") || !FileRoutes.uploaded(u.userId, "idcard_back")) {
                return StubServer.fail(7132, "请先上传身份证正反面照片");
            }
            for (Data.User o : Data.users.values()) {
                if (o.certificationStatus == 1 && no.equalsIgnoreCase(o.idCard)) {
                    return StubServer.fail(7131, "该身份证已被认证");
                }
            }
            u.idCard = no.toUpperCase();
            u.userName = name.trim();
            u.certificationStatus = 1;
            return StubServer.ok(map("certificationStatus", 1));
        });
    }

    /** The signed-in user, when userId names them; else null. */
    static Data.User me(Request r) {
        return r.user != null && r.user.userId.equals(r.str("userId")) ? r.user : null;
    }

    static Map<String, Object> noUser() {
        return StubServer.fail(7101, "用户不存在");
    }

    static Map<String, Object> badSms() {
        return StubServer.fail(7105, "验证码错误或已失效");
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
        pwdTries.clear();
        pwdLocked.clear();
    }
}
