package stub.server;

/** Accounts: SMS codes, login, register, passwords, profile. */
class AccountRoutes {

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
            return StubServer.ok("");
        });
    }
}
