// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stub.server.StubServer.map;

/** Wallet, bank cards, pay password: one account per store (balance, deposit, pay password, bound cards). */
public class WalletRoutes {

    static class Account {
        BigDecimal balance = BigDecimal.ZERO, frozen = BigDecimal.ZERO, month = BigDecimal.ZERO, total = BigDecimal.ZERO;
        BigDecimal margin = BigDecimal.ZERO, requireMargin = new BigDecimal("5000");
        String payPwd;
        final List<Card> cards = new ArrayList<>();
    }

    static class Card {
        String id, bank, number, phone;
    }

    /** A card checked by verify_bankcardanduser.do, bound by bind_bankcard.do with its key and SMS code. */
    static class Pending {
        String storeId, userId;
        Card card;
    }

    /** Card number prefix -> bank. */
    static final Map<String, String> BANKS = new LinkedHashMap<>();
    static final Map<String, Account> accounts = new LinkedHashMap<>();
    static final Map<String, Pending> pending = new LinkedHashMap<>();
    static int nextCardId;

    static {
        BANKS.put("622202", "中国工商银行");
        BANKS.put("622848", "中国农业银行");
        BANKS.put("621700", "中国建设银行");
        BANKS.put("621661", "中国银行");
        BANKS.put("622588", "招商银行");
        BANKS.put("622262", "交通银行");
    }

    static void register(StubServer s) {
        String acc = "qdsmerchant/api/portal/account/account/v1/", bc = "qdsmerchant/api/portal/merchant/bankcard_record/v1/";
        // WalletApi.getWalletData/getBalanceData and ShopApi.postShopMoney
        s.post(acc + "get_account_info.do", r -> {
            Account a = account(r);
            if (a == null) {
                return noStore();
            }
            return StubServer.ok(map("affiliatioApp", r.str("affiliatioApp"), "balance", money(a.balance),
                    "frozenAmount", money(a.frozen), "totalBalance", money(a.balance.add(a.frozen)),
                    "amountMonth", money(a.month), "amountTotal", money(a.total)));
        });
        s.post("qdsmerchant/api/portal/merchant/store/v1/get_margin.do", r -> {
            Account a = account(r);
            if (a == null) {
                return noStore();
            }
            return StubServer.ok(map("payMargin", money(a.margin), "requireMargin", money(a.requireMargin),
                    "havePwd", a.payPwd == null ? 1 : 0, "bankNum", a.cards.size(),
                    "merchantName", Data.stores.get(r.str("storeId")).name));
        });
        s.post("qdsmerchant/api/portal/merchant/user/v1/verify_identity.do", r -> {
            if (account(r) == null) {
                return noStore();
            }
            String bad = identity(r.user, r.str("idCardName"), r.str("idCardNo"));
            return bad != null ? StubServer.fail(400, bad) : StubServer.ok("", "身份验证成功");
        });
        // 设置（或忘记后重设）支付密码
        s.post(acc + "set_up_pwd.do", r -> {
            Account a = account(r);
            if (a == null) {
                return noStore();
            }
            String bad = !r.user.userId.equals(r.str("userId")) ? "用户信息不一致"
                    : identity(r.user, r.str("idCardName"), r.str("idCardNo"));
            if (bad == null) {
                bad = pwdError(r.str("pwd"));
            }
            if (bad != null) {
                return StubServer.fail(400, bad);
            }
            a.payPwd = r.str("pwd");
            return StubServer.ok("", "支付密码设置成功");
        });
        s.post(acc + "verify_pay_pwd.do", r -> {
            Account a = account(r);
            if (a == null) {
                return noStore();
            }
            if (a.payPwd == null) {
                return StubServer.fail(400, "尚未设置支付密码");
            }
            return a.payPwd.equals(r.str("pwd")) ? StubServer.ok("", "验证成功") : StubServer.fail(400, "支付密码错误");
        });
        s.post(acc + "update_pay_pwd.do", r -> {
            Account a = account(r);
            if (a == null) {
                return noStore();
            }
            String pwd = r.str("pwd");
            String bad = a.payPwd == null || !a.payPwd.equals(r.str("oldPwd")) ? "原支付密码错误" : pwdError(pwd);
            if (bad == null && pwd.equals(a.payPwd)) {
                bad = "新密码不能与原密码相同";
            }
            if (bad != null) {
                return StubServer.fail(400, bad);
            }
            a.payPwd = pwd;
            return StubServer.ok("", "支付密码修改成功");
        });
        s.post(bc + "get_bind_bankcard.do", r -> {
            Account a = account(r);
            if (a == null) {
                return noStore();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Card c : a.cards) {
                list.add(map("blankId", c.id, "blankName", c.bank,
                        "blankAccount", "**** **** **** " + c.number.substring(c.number.length() - 4)));
            }
            return StubServer.ok(list);
        });
        // 校验卡号与持卡人（须是当前用户的实名），给出银行和绑卡用的 key
        s.post(bc + "verify_bankcardanduser.do", r -> {
            Account a = account(r);
            if (a == null) {
                return noStore();
            }
            String no = r.str("bankcard"), phone = r.str("phone");
            String bad = r.user.idCard == null || r.user.idCard.isEmpty() ? "请先完成实名认证"
                    : !r.user.userName.equals(r.str("realname")) ? "持卡人须与实名认证信息一致"
                    : no == null || !no.matches("\\d{16,19}") || !luhn(no) ? "银行卡号有误"
                    : bank(no) == null ? "暂不支持该银行的卡"
                    : phone == null || !phone.matches("1\\d{10}") ? "手机号格式不正确"
                    : bound(a, no) ? "该银行卡已绑定" : null;
            if (bad != null) {
                return StubServer.fail(400, bad);
            }
            Pending p = new Pending();
            p.storeId = r.str("storeId");
            p.userId = r.user.userId;
            p.card = card(no, phone);
            String key = UUID.randomUUID().toString().replace("-", "");
            pending.put(key, p);
            return StubServer.ok(map("bankname", p.card.bank, "key", key));
        });
        s.post(bc + "bind_bankcard.do", r -> {
            Pending p = pending.get(r.str("key"));
            if (p == null || !p.userId.equals(r.user.userId)) {
                return StubServer.fail(400, "银行卡信息已失效，请重新添加");
            }
            if (!Data.checkSms(p.card.phone, "bbankcard", r.str("smsCode"))) {
                return StubServer.fail(400, "验证码错误或已过期");
            }
            pending.remove(r.str("key"));
            Account a = accounts.get(p.storeId);
            if (bound(a, p.card.number)) {
                return StubServer.fail(400, "该银行卡已绑定");
            }
            a.cards.add(p.card);
            return StubServer.ok("", "银行卡绑定成功");
        });
        s.post(bc + "release_bankcard.do", r -> {
            Account a = account(r);
            if (a == null) {
                return noStore();
            }
            Card card = null;
            for (Card c : a.cards) {
                if (c.id.equals(r.str("bankId"))) {
                    card = c;
                }
            }
            if (card == null) {
                return StubServer.fail(404, "银行卡不存在");
            }
            if (!Data.checkSms(r.user.phone, "rbankcard", r.str("smsCode"))) {
                return StubServer.fail(400, "验证码错误或已过期");
            }
            a.cards.remove(card);
            return StubServer.ok("", "银行卡解绑成功");
        });
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
        accounts.clear();
        pending.clear();
        nextCardId = 0;
        Account a = new Account();
        a.balance = new BigDecimal("12580.50");
        a.frozen = new BigDecimal("1200.00");
        a.month = new BigDecimal("3260.00");
        a.total = new BigDecimal("45800.00");
        a.margin = new BigDecimal("5000.00");
        a.payPwd = "246810";
        a.cards.add(card("6222021002384571", "13800138000"));
        accounts.put("20001", a);
    }

    /** The store's pay password on the server (null when none is set), for tests. */
    public static String payPassword(String storeId) {
        synchronized (Data.class) {
            Account a = accounts.get(storeId);
            return a == null ? null : a.payPwd;
        }
    }

    /** The account of the store named by storeId if the signed-in user works there, else null. */
    private static Account account(Request r) {
        String id = r.str("storeId");
        return StoreRoutes.role(id, r.user.userId) == null ? null : accounts.computeIfAbsent(id, k -> new Account());
    }

    private static Map<String, Object> noStore() {
        return StubServer.fail(404, "门店不存在或无权访问");
    }

    /** Why the name/ID number do not match the user's real-name record, or null when they do. */
    private static String identity(Data.User u, String name, String idNo) {
        if (u.idCard == null || u.idCard.isEmpty()) {
            return "请先完成实名认证";
        }
        return u.userName.equals(name) && u.idCard.equalsIgnoreCase(idNo) ? null : "姓名或证件号码与实名认证信息不一致";
    }

    private static String pwdError(String pwd) {
        return pwd != null && pwd.matches("\\d{6}") ? null : "支付密码须为6位数字";
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Card card(String number, String phone) {
        Card c = new Card();
        c.id = String.valueOf(++nextCardId);
        c.bank = bank(number);
        c.number = number;
        c.phone = phone;
        return c;
    }

    private static String bank(String number) {
        return BANKS.get(number.substring(0, 6));
    }

    private static boolean bound(Account a, String number) {
        for (Card c : a.cards) {
            if (c.number.equals(number)) {
                return true;
            }
        }
        return false;
    }

    /** The card number's check digit (Luhn) is right. */
    private static boolean luhn(String no) {
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }
}
