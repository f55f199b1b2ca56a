// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static stub.server.StubServer.map;

/** Accounts: SMS codes, login, register, passwords, profile. */
public class AccountRoutes {
    static final String PWD = "(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]{6,16}";
    /** WeChat's side of its sign-in: each auth code it granted -> the open id of the WeChat user (kept per code). */
    static final Map<String, String> wechatCodes = new LinkedHashMap<>();

    /** WeChat grants the WeChat user with this open id an auth code, as its sign-in does (for tests). */
    public static synchronized String wechatCode(String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wechatCodes.put(code, openId);
        return code;
    }

    /** The open id a WeChat auth code stands for (the server's code exchange), null for a code WeChat never gave. */
    static synchronized String wechatOpenId(String code) {
        return code == null ? null : wechatCodes.get(code);
    }

    static void register(StubServer s) {
        s.post("qdsmerchant/api/white/authfund/v1/send_sms.do", r -> {
            String phone = r.str("phone"), type = r.str("type");
            if ((phone == null || phone.isEmpty()) && r.str("userId") != null) {
                Data.User u = Data.users.get(r.str("userId"));
                phone = u == null ? null : u.phone;
            }
            if (phone == null || !phone.matches("1\\d{10}")) {
                return StubServer.fail(400, "手机号格式不正确");
            }
            if (type == null || type.isEmpty()) {
                return StubServer.fail(400, "验证码类型不能为空");
            }
            Data.sendSms(phone, type);
            return StubServer.ok("", "验证码已发送");
        });
        s.post("qdsmerchant/api/white/authfund/v1/loginin.do", r -> {
            Object o = r.params.get("params");
            Map<?, ?> p = o instanceof Map ? (Map<?, ?>) o : new LinkedHashMap<>();
            String type = r.str("loginType"), acount = (String) p.get("acount"), pwd = (String) p.get("pwd");
            String other = (String) p.get("otherCount");
            Data.User u;
            if ("phone_pwd".equals(type) || "phone_verify".equals(type)) {
                u = Data.userByPhone(acount);
                if (u == null) {
                    return StubServer.fail(7116, "该手机号未注册");
                }
                if ("phone_pwd".equals(type) && !u.password.equals(pwd)) {
                    return StubServer.fail(7107, "账号或密码错误");
                }
                if ("phone_verify".equals(type) && !Data.useSms(acount, "loginCheck", pwd)) {
                    return MyRoutes.badSms();
                }
            } else if ("alipay_authorization".equals(type) || "wechat_authorization".equals(type)) {
                boolean wechat = type.startsWith("wechat");
                String openId = wechat ? wechatOpenId(other) : other;
                if (openId == null || openId.isEmpty()) {
                    return StubServer.fail(5629, "授权失败");
                }
                u = bound(wechat, openId);
                if (u == null) {
                    return wechat ? StubServer.fail(5628, "该微信未绑定账号") : StubServer.fail(5627, "该支付宝未绑定账号");
                }
            } else {
                return StubServer.fail(400, "不支持的登录方式");
            }
            return StubServer.ok(session(u));
        });
        s.post("qdsmerchant/api/white/authfund/v1/other_band_phone.do", r -> {
            String type = r.str("type"), phone = r.str("phone"), pwd = r.str("pwd");
            boolean wechat = "wechat".equals(type);
            String openId = wechat ? wechatOpenId(r.str("otherCount")) : "alipay".equals(type) ? r.str("otherCount") : null;
            if (openId == null || openId.isEmpty()) {
                return StubServer.fail(5629, "授权失败");
            }
            if (pwd == null || !pwd.matches(PWD)) {
                return StubServer.fail(7108, "密码须为6-16位字母和数字组合");
            }
            if (!Data.checkSms(phone, "otherband", r.str("smsCode"))) {
                return MyRoutes.badSms();
            }
            Data.User u = Data.userByPhone(phone);
            if (bound(wechat, openId) != null || u != null && !(wechat ? u.wechatOpenId : u.alipayOpenId).isEmpty()) {
                return StubServer.fail(5630, wechat ? "该微信或手机号已绑定其他账号" : "该支付宝或手机号已绑定其他账号");
            }
            Data.useSms(phone, "otherband", r.str("smsCode"));
            if (u == null) {
                u = newUser(phone, pwd);
            }
            u.password = pwd;
            if (wechat) {
                u.wechatOpenId = openId;
            } else {
                u.alipayOpenId = openId;
            }
            return StubServer.ok(session(u));
        });
        s.post("qdsmerchant/api/white/authfund/v1/register.do", r -> {
            String phone = r.str("phone"), pwd = r.str("pdw");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return StubServer.fail(400, "手机号格式不正确");
            }
            if (Data.userByPhone(phone) != null) {
                return StubServer.fail(7104, "该手机号已注册");
            }
            if (pwd == null || !pwd.matches(PWD)) {
                return StubServer.fail(7108, "密码须为6-16位字母和数字组合");
            }
            if (!Data.useSms(phone, "register", r.str("verificationCode"))) {
                return MyRoutes.badSms();
            }
            newUser(phone, pwd);
            return StubServer.ok(new LinkedHashMap<String, Object>(), "注册成功");
        });
        s.post("qdsmerchant/api/white/merchant/user/v1/query_user_byphone.do", r -> {
            Data.User u = Data.userByPhone(r.str("phone"));
            if (u == null) {
                return StubServer.fail(7116, "该手机号未注册");
            }
            return StubServer.ok(map("certificationStatus", u.certificationStatus));
        });
        s.post("qdsmerchant/api/white/authfund/v1/forget_password.do", r -> {
            String phone = r.str("phone"), pwd = r.str("pwd"), id = r.str("idNumber");
            Data.User u = Data.userByPhone(phone);
            if (u == null) {
                return StubServer.fail(7116, "该手机号未注册");
            }
            if (u.certificationStatus == 1 && !u.idCard.equalsIgnoreCase(id == null ? "" : id)) {
                return StubServer.fail(7117, "身份证号码与实名信息不符");
            }
            if (pwd == null || !pwd.matches(PWD)) {
                return StubServer.fail(7108, "密码须为6-16位字母和数字组合");
            }
            if (!Data.useSms(phone, "forgetpwd", r.str("smsCode"))) {
                return MyRoutes.badSms();
            }
            u.password = pwd;
            return StubServer.ok("", "密码重置成功");
        });
        s.post("qdsmerchant/api/portal/merchant/user/v1/query_user_data.do", r -> {
            Data.User u = r.str("userId") == null ? r.user : Data.users.get(r.str("userId"));
            if (u == null) {
                return StubServer.fail(7116, "用户不存在");
            }
            return StubServer.ok(profile(u));
        });
    }

    static Data.User bound(boolean wechat, String openId) {
        for (Data.User u : Data.users.values()) {
            if (openId.equals(wechat ? u.wechatOpenId : u.alipayOpenId)) {
                return u;
            }
        }
        return null;
    }

    private static Data.User newUser(String phone, String pwd) {
        long id = 10000;
        for (String k : Data.users.keySet()) {
            id = Math.max(id, Long.parseLong(k));
        }
        return Data.user(String.valueOf(id + 1), phone, pwd, phone, "MERCHANT_NORMAL_USER", 0, -1, "", "", "", now());
    }

    private static Map<String, Object> session(Data.User u) {
        return map("userId", u.userId, "tokenId", Data.login(u));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The profile fields OherUserInfoBean reads (query_user_data.do). */
    static Map<String, Object> profile(Data.User u) {
        return map("userId", u.userId, "accountStatus", "1", "certificationStatus", u.certificationStatus,
                "loginName", u.phone, "phone", u.phone, "registerTime", u.registerTime, "roles", u.roles, "sex", u.sex,
                "storeId", u.storeId, "time", now(), "userName", u.userName, "avatarUrl", u.avatarUrl,
                "storeStatus", u.storeStatus);
    }
}
