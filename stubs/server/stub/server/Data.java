// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The server's data, held in memory and seeded in seed(). Fields are package-visible so the route modules and
 * tests in this package can read and change them; a module that adds data also clears and seeds it in seed().
 */
public class Data {

    static class User {
        String userId, phone, password, userName, roles, storeId, avatarUrl, registerTime, sex, idCard;
        String wechatOpenId, alipayOpenId, token;
        int certificationStatus, storeStatus;
    }

    static class Sms {
        String code;
        long expires;
    }

    static class Store {
        String storeId, name, ownerId;
        int status, isReceiveOrder;
        List<String> products = new ArrayList<>(), areas = new ArrayList<>();
    }

    static class StoreUser {
        String storeId, userId, role;
        int status;
    }

    static class Version {
        String appType, versionSn, downloadUrl;
        int isForceUpdate;
    }

    static final long SMS_LIFE = 5 * 60 * 1000;
    static final SecureRandom RANDOM = new SecureRandom();

    static final Map<String, User> users = new LinkedHashMap<>();
    /** Every token ever issued -> userId; a token that is no longer its user's current one was replaced. */
    static final Map<String, String> tokens = new LinkedHashMap<>();
    /** "phone|type" -> last code sent. */
    static final Map<String, Sms> sms = new LinkedHashMap<>();
    static final Map<String, Store> stores = new LinkedHashMap<>();
    static final List<StoreUser> storeUsers = new ArrayList<>();
    /** Served files: path (as in the URL, no leading slash) -> bytes. */
    static final Map<String, byte[]> files = new LinkedHashMap<>();
    static Version version;

    static synchronized void seed() {
        users.clear();
        tokens.clear();
        sms.clear();
        stores.clear();
        storeUsers.clear();
        files.clear();
        user("10001", "13800138000", "a123456", "张伟", "MERCHANT_STORE_OWNER", 1, 1, "20001", "1", "510104198703152316", "2019-03-12 10:24:31");
        user("10002", "13900139000", "b123456", "李娜", "MERCHANT_EMPLOYEE", 1, 1, "20001", "2", "510107199210084523", "2019-05-20 16:02:11");
        user("10003", "13700137000", "c123456", "王芳", "MERCHANT_NORMAL_USER", 0, -1, "", "2", "", "2020-01-08 09:45:50");
        user("10004", "13300133000", "d123456", "陈刚", "MERCHANT_NORMAL_USER", 1, 2, "", "1", "510105199001011237", "2020-06-18 14:20:00");
        users.get("10001").wechatOpenId = "oWx3k0Zt8pQd2LwN7xv1rCq5sYbA";
        store("20001", "伟业财税服务中心", "10001", 1, 1, Arrays.asList("公司注册", "代理记账", "商标注册"), Arrays.asList("510100", "510700"));
        store("20002", "锦城知识产权事务所", "10001", 1, 0, Arrays.asList("商标注册"), Arrays.asList("510100"));
        relate("20001", "10001", "MERCHANT_STORE_OWNER");
        relate("20002", "10001", "MERCHANT_STORE_OWNER");
        relate("20001", "10002", "MERCHANT_EMPLOYEE");
        files.put("files/app/qds-host.apk", apk());
        version = new Version();
        version.appType = "ANDROID";
        version.versionSn = "1.1.1";
        version.isForceUpdate = 0;
        version.downloadUrl = StubServer.get().url() + "/files/app/qds-host.apk";
        StoreRoutes.seed();     // the catalogue and cities, before the orders that use them
        OrderRoutes.seed();
        HomeRoutes.seed();
        MyRoutes.seed();
        WalletRoutes.seed();
        FileRoutes.seed();
    }

    /** Logs the user with this phone in (a new token) and gives the stored profile the app keeps, for tests. */
    public static synchronized Map<String, Object> signIn(String phone) {
        User u = userByPhone(phone);
        Map<String, Object> m = AccountRoutes.profile(u);
        m.put("tokenId", login(u));
        return m;
    }

    static User user(String userId, String phone, String password, String userName, String roles, int certificationStatus,
                     int storeStatus, String storeId, String sex, String idCard, String registerTime) {
        User u = new User();
        u.userId = userId;
        u.phone = phone;
        u.password = password;
        u.userName = userName;
        u.roles = roles;
        u.certificationStatus = certificationStatus;
        u.storeStatus = storeStatus;
        u.storeId = storeId;
        u.sex = sex;
        u.idCard = idCard;
        u.registerTime = registerTime;
        u.avatarUrl = "";
        u.wechatOpenId = "";
        u.alipayOpenId = "";
        users.put(userId, u);
        return u;
    }

    static Store store(String storeId, String name, String ownerId, int status, int isReceiveOrder, List<String> products, List<String> areas) {
        Store s = new Store();
        s.storeId = storeId;
        s.name = name;
        s.ownerId = ownerId;
        s.status = status;
        s.isReceiveOrder = isReceiveOrder;
        s.products.addAll(products);
        s.areas.addAll(areas);
        stores.put(storeId, s);
        return s;
    }

    /** The user's relation to the store (one at most, any status); null if none. */
    static StoreUser storeUser(String storeId, String userId) {
        for (StoreUser su : storeUsers) {
            if (su.storeId.equals(storeId) && su.userId.equals(userId)) {
                return su;
            }
        }
        return null;
    }

    static StoreUser relate(String storeId, String userId, String role) {
        StoreUser r = new StoreUser();
        r.storeId = storeId;
        r.userId = userId;
        r.role = role;
        r.status = 1;
        storeUsers.add(r);
        return r;
    }

    static synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Sets the version record the server answers (for tests). */
    public static synchronized void setVersion(String versionSn, int isForceUpdate) {
        version.versionSn = versionSn;
        version.isForceUpdate = isForceUpdate;
    }

    /** The user whose current token this is, else null. */
    static synchronized User userByToken(String token) {
        User u = token == null ? null : users.get(tokens.get(token));
        return u != null && token.equals(u.token) ? u : null;
    }

    /** A new login: a fresh token that replaces the user's previous one. */
    static synchronized String login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.userId);
        return u.token;
    }

    static synchronized String sendSms(String phone, String type) {
        Sms s = new Sms();
        s.code = String.format("%06d", RANDOM.nextInt(1000000));
        s.expires = System.currentTimeMillis() + SMS_LIFE;
        sms.put(phone + "|" + type, s);
        return s.code;
    }

    /** For tests: sets the store status query_user_data answers for a user. */
    public static synchronized void storeStatus(String userId, int status) {
        users.get(userId).storeStatus = status;
    }

    /** For tests: no icons are configured for this icon module. */
    public static synchronized void noIcons(String module) {
        HomeRoutes.icons.remove(module);
    }

    /** The last code sent for (phone, type), for tests; null if none. */
    public static synchronized String lastSms(String phone, String type) {
        Sms s = sms.get(phone + "|" + type);
        return s == null ? null : s.code;
    }

    /** True if code is the unexpired last code sent for (phone, type). */
    static synchronized boolean checkSms(String phone, String type, String code) {
        Sms s = sms.get(phone + "|" + type);
        return s != null && s.code.equals(code) && System.currentTimeMillis() < s.expires;
    }

    /** Checks the code and, when right, uses it up. */
    static synchronized boolean useSms(String phone, String type, String code) {
        if (!checkSms(phone, type, code)) {
            return false;
        }
        sms.remove(phone + "|" + type);
        return true;
    }

    /** A small zip laid out like an APK. */
    private static byte[] apk() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write("<manifest package=\"cn.telrator.qds.host\"/>".getBytes("UTF-8"));
                zip.putNextEntry(new ZipEntry("classes.dex"));
                zip.write(new byte[]{'d', 'e', 'x', '\n', '0', '3', '5', 0});
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
