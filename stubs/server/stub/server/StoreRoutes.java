// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import static stub.server.StubServer.map;
import static stub.server.StubServer.page;

/**
 * Stores, products, cities: regions, business types (the one catalogue: Home's tabs and orders use it), store products,
 * store figures (over OrderRoutes' orders), staff, downloads.
 */
public class StoreRoutes {

    /** A business product (second level of a business type). */
    static class Yt {
        String code, name, pcode, pname;
    }

    /** A product of the catalogue (one business product has several). */
    static class Product {
        String id, name, yt;
    }

    /** A business product a store offers in some cities; status "0" under review, "1" approved, "2" rejected. */
    static class Relate {
        String id, storeId, yt, productId, productName, status;
        List<String> areas = new ArrayList<>();
    }

    /** A file a user downloaded (download centre). */
    static class Annex {
        String userId, path, fileName, businessNo;
        long time;
    }

    /** code -> {name, parent code}. */
    static final Map<String, String[]> regions = new LinkedHashMap<>();
    static final List<String> companyCities = new ArrayList<>();
    static final Map<String, Yt> yts = new LinkedHashMap<>();
    static final List<Product> products = new ArrayList<>();
    static final List<Relate> relates = new ArrayList<>();
    static final List<Annex> annexes = new ArrayList<>();
    static String servicePhone;
    static int nextId;

    static void register(StubServer s) {
        String city = "qdsmerchant/api/white/merchant/city/v1/", product = "qdsmerchant/api/white/merchant/product/v1/",
                store = "qdsmerchant/api/portal/merchant/store/v1/", mine = "qdsmerchant/api/portal/merchant/product/v2/",
                applicant = "qdsmerchant/api/portal/merchant/store_applicant/v2/", staff = "qdsmerchant/api/portal/merchant/usershoprelate/v1/";

        s.get(city + "get_city.do", r -> {
            String code = r.str("code") == null ? "" : r.str("code");
            if (!code.isEmpty() && !regions.containsKey(code)) {
                return StubServer.fail(400, "地区编码不存在");
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String[]> e : regions.entrySet()) {
                if (e.getValue()[1].equals(code)) {
                    list.add(map("code", e.getKey(), "name", e.getValue()[0]));
                }
            }
            return StubServer.ok(list);
        });
        s.get(city + "get_company_city.do", r -> {
            List<Object> list = new ArrayList<>();
            for (String c : companyCities) {
                list.add(map("code", c, "name", regions.get(c)[0]));
            }
            return StubServer.ok(list);
        });
        s.get(product + "get_yt_info.do", r -> {
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (Yt y : yts.values()) {
                Map<String, Object> t = types.get(y.pcode);
                if (t == null) {
                    types.put(y.pcode, t = map("code", y.pcode, "name", y.pname, "ytList", new ArrayList<>()));
                }
                ((List<Object>) t.get("ytList")).add(map("code", y.code, "name", y.name, "pcode", y.pcode, "pname", y.pname));
            }
            return StubServer.ok(new ArrayList<>(types.values()));
        });
        s.get(product + "get_product_list.do", r -> {
            String type = r.str("proType"), key = r.str("keywords");
            if (r.str("area") != null && areas(r.str("area")) == null) {
                return StubServer.fail(400, "不支持的办理城市");
            }
            List<Object> list = new ArrayList<>();
            for (Product p : products) {
                Yt y = yts.get(p.yt);
                if ((type == null || type.isEmpty() || type.equals(y.code) || type.equals(y.pcode))
                        && (key == null || p.name.contains(key) || y.name.contains(key))) {
                    list.add(map("id", p.id, "name", p.name, "productType", y.code, "productTypeName", y.name,
                            "productTypeParent", y.pcode, "productTypeParentName", y.pname));
                }
            }
            return StubServer.ok(page(list, r, "pageNO", "pageSize"));
        });
        s.get("qdsoperate/api/system/operate/common/v1/get_server_tell.do", r -> StubServer.ok(servicePhone));

        s.post("qdsmerchant/api/system/merchant/store/v1/get_my_store.do", r -> {
            if (!r.user.userId.equals(r.str("userId"))) {
                return StubServer.fail(403, "无权查看");
            }
            List<Object> list = new ArrayList<>();
            for (Data.StoreUser su : Data.storeUsers) {
                if (su.userId.equals(r.user.userId) && su.status == 1) {
                    Data.Store st = Data.stores.get(su.storeId);
                    list.add(map("storeId", st.storeId, "merchantName", st.name, "roleCode", su.role, "storeStatus", st.status));
                }
            }
            return StubServer.ok(map("stores", list), list.isEmpty() ? "暂无店铺" : null);
        });
        s.post(store + "get_my_store.do", r -> {
            long from = since(r.str("timeType"));
            if (from < 0 || !r.user.userId.equals(r.str("userId"))) {
                return StubServer.fail(400, "参数错误");
            }
            List<Object> list = new ArrayList<>();
            for (Data.StoreUser su : Data.storeUsers) {
                if (su.userId.equals(r.user.userId) && su.status == 1
                        && su.storeId.equals(r.user.storeId) == "1".equals(r.str("myType"))) {
                    int[] n = count(su.storeId, null, from);
                    list.add(map("storeId", su.storeId, "merchantName", Data.stores.get(su.storeId).name,
                            "orderNum", n[0], "finishOrder", n[1], "taskNum", n[3]));
                }
            }
            return StubServer.ok(map("stores", list));
        });
        s.post(store + "count_store_data.do", r -> {
            Object no = member(r, false);
            long from = since(r.str("timeType"));
            if (no != null || from < 0) {
                return no != null ? no : StubServer.fail(400, "时间类型错误");
            }
            int[] n = count(r.str("storeId"), null, from);
            return StubServer.ok(map("orderNum", n[0], "finishOrder", n[1], "backOrderNum", n[2],
                    "commission", commission(r.str("storeId"), from), "orderOverdueNum", n[4]));
        });
        s.post(store + "count_employee_store_data.do", r -> {
            long from = since(r.str("timeType"));
            if (from < 0 || !r.user.userId.equals(r.str("userId"))) {
                return StubServer.fail(400, "参数错误");
            }
            List<Object> list = new ArrayList<>();
            for (String id : String.valueOf(r.str("storeIds")).split(",")) {
                if (role(id, r.user.userId) != null) {
                    int[] n = count(id, r.user.userId, from);
                    list.add(map("storeId", id, "orderNum", n[0], "taskNum", n[3]));
                }
            }
            return StubServer.ok(list, list.isEmpty() ? "暂无店铺数据" : null);
        });
        s.get(store + "get_store_info_vo.do", r -> {
            Object no = member(r, false);
            if (no != null) {
                return no;
            }
            Data.Store st = Data.stores.get(r.str("storeId"));
            return StubServer.ok(map("storeId", st.storeId, "merchantName", st.name, "storeStatus", st.status,
                    "isReceiveOrder", st.isReceiveOrder));
        });
        s.post(store + "set_store_permission.do", r -> {
            Object no = member(r, true);
            if (no != null) {
                return no;
            }
            Data.Store st = Data.stores.get(r.str("storeId"));
            if (!"1".equals(r.str("flag")) || !("0".equals(r.str("val")) || "1".equals(r.str("val")))) {
                return StubServer.fail(400, "参数错误");
            }
            if (st.status != 1) {
                return StubServer.fail(400, "店铺未通过审核，不能接单");
            }
            st.isReceiveOrder = Integer.parseInt(r.str("val"));
            return StubServer.ok(map("storeId", st.storeId, "isReceiveOrder", st.isReceiveOrder),
                    st.isReceiveOrder == 1 ? "已开启接单" : "已停止接单");
        });
        s.get(store + "is_store_name_repeat.do", r -> {
            String name = r.str("storeName");
            if (name == null || name.trim().isEmpty()) {
                return StubServer.fail(400, "店铺名称不能为空");
            }
            return storeNamed(name.trim()) ? StubServer.fail(400, "店铺名称已存在") : StubServer.ok(map("storeName", name.trim()));
        });
        s.post(store + "apply_store.do", r -> {
            Data.User u = r.user;
            String name = r.str("merchantName") == null ? "" : r.str("merchantName").trim();
            List<Map<String, Object>> items = items(r);
            if (!u.userId.equals(r.str("currentUserId"))) {
                return StubServer.fail(403, "无权操作");
            }
            if (u.certificationStatus != 1) {
                return StubServer.fail(400, "请先完成实名认证");
            }
            if (u.storeStatus == 0 || u.storeStatus == 1) {
                return StubServer.fail(400, u.storeStatus == 0 ? "入驻审核中，请勿重复提交" : "您已入驻成功");
            }
            if (name.isEmpty() || storeNamed(name)) {
                return StubServer.fail(400, name.isEmpty() ? "店铺名称不能为空" : "店铺名称已存在");
            }
            if (!regions.containsKey(r.str("provinceCode")) || r.str("merchantAddress") == null || r.str("merchantAddress").trim().isEmpty()) {
                return StubServer.fail(400, "请填写店铺地址");
            }
            String id = String.valueOf(20001 + Data.stores.size());
            Data.store(id, name, u.userId, 0, 0, new ArrayList<String>(), new ArrayList<String>());
            Object no = addRelates(id, items);
            if (no != null) {
                Data.stores.remove(id);
                return no;
            }
            Data.relate(id, u.userId, "MERCHANT_STORE_OWNER");
            u.storeStatus = 0;
            if (u.storeId == null || u.storeId.isEmpty()) {
                u.storeId = id;
            }
            return StubServer.ok(map("storeId", id), "已提交平台审核");
        });

        s.get(mine + "count_shop_product_relate.do", r -> {
            Object no = member(r, false);
            if (no != null) {
                return no;
            }
            // Counts per business type, or with a code per business under that type.
            String code = r.str("code");
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (Relate re : relates) {
                Yt y = yts.get(re.yt);
                if (re.storeId.equals(r.str("storeId")) && (code == null || code.equals(y.pcode))) {
                    String key = code == null ? y.pcode : y.code;
                    Map<String, Object> t = types.get(key);
                    if (t == null) {
                        types.put(key, t = map("code", key, "name", code == null ? y.pname : y.name, "num", 0));
                    }
                    t.put("num", (Integer) t.get("num") + 1);
                }
            }
            return StubServer.ok(new ArrayList<>(types.values()));
        });
        s.get(mine + "get_product_by_yt.do", r -> {
            Object no = member(r, false);
            if (no != null) {
                return no;
            }
            List<Object> list = new ArrayList<>();
            for (Relate re : relates) {
                Yt y = yts.get(re.yt);
                if (re.storeId.equals(r.str("storeId")) && y.pcode.equals(r.str("code"))) {
                    List<Object> areas = new ArrayList<>();
                    for (String a : re.areas) {
                        areas.add(map("companyCode", a, "companyName", regions.get(a)[0]));
                    }
                    list.add(map("ids", re.id, "businessTypeName", y.name, "productStatus", re.status, "areasArr", areas,
                            "businessProductName", re.productName != null ? re.productName : y.name));
                }
            }
            return StubServer.ok(page(list, r, "pageNO", "pageSize"));
        });
        s.post(mine + "del_store_product.do", r -> {
            Object no = member(r, true);
            if (no != null) {
                return no;
            }
            List<Relate> gone = new ArrayList<>();
            for (Object id : r.params.get("idArr") instanceof List ? (List<?>) r.params.get("idArr") : new ArrayList<>()) {
                Relate re = relate(r.str("storeId"), String.valueOf(id));
                if (re == null) {
                    return StubServer.fail(400, "产品不存在");
                }
                gone.add(re);
            }
            if (gone.isEmpty()) {
                return StubServer.fail(400, "请选择要删除的产品");
            }
            relates.removeAll(gone);
            for (Relate re : gone) {
                Data.stores.get(re.storeId).products.remove(yts.get(re.yt).name);
            }
            return StubServer.ok(map("deleted", gone.size()));
        });
        s.post(applicant + "update_product_area.do", r -> {
            Object no = member(r, true);
            if (no != null) {
                return no;
            }
            Relate re = relate(r.str("storeId"), r.str("ids"));
            List<String> areas = areas(r.str("areas"));
            if (re == null || areas == null) {
                return StubServer.fail(400, re == null ? "产品不存在" : "不支持的办理城市");
            }
            re.areas = areas;
            re.status = "0";
            return StubServer.ok(map("ids", re.id, "areas", re.areas));
        });
        s.post(applicant + "add_product.do", r -> {
            Object no = member(r, true);
            if (no != null) {
                return no;
            }
            no = addRelates(r.str("storeId"), items(r));
            return no != null ? no : StubServer.ok(map("storeId", r.str("storeId")), "已提交平台审核");
        });
        s.get("qdsmerchant/api/portal/merchant/user/v1/get_business_license_file_id.do", r ->
                r.user.userId.equals(r.str("userId")) ? StubServer.ok(FileRoutes.fileId(r.user.userId, "license"))
                        : StubServer.fail(403, "无权查看"));

        s.post(staff + "get_store_user.do", r -> {
            Object no = member(r, true);
            if (no != null) {
                return no;
            }
            String key = r.str("userOrPhone") == null ? "" : r.str("userOrPhone");
            List<Object> list = new ArrayList<>();
            for (Data.StoreUser su : Data.storeUsers) {
                Data.User u = Data.users.get(su.userId);
                if (su.storeId.equals(r.str("storeId")) && !"MERCHANT_STORE_OWNER".equals(su.role) && su.status != 4
                        && (u.phone.contains(key) || u.userName.contains(key))) {
                    int[] n = count(su.storeId, su.userId, 0);
                    list.add(map("userId", u.userId, "relateId", HomeRoutes.relateId(su), "userName", u.userName,
                            "phone", u.phone, "photoUrl", u.avatarUrl, "currentStatus", "EMPLOYEE_STATUS_" + su.status,
                            "finishRate", n[0] == 0 ? 0 : (double) n[1] / n[0]));
                }
            }
            return StubServer.ok(map("list", list));
        });
        s.post(staff + "get_store_adduser.do", r -> {
            Object no = member(r, true);
            if (no != null) {
                return no;
            }
            Data.User u = Data.userByPhone(String.valueOf(r.str("phone")));
            if (u == null) {
                return StubServer.fail(400, "该手机号未注册");
            }
            // A user who never applied for real-name verification has no status yet.
            return StubServer.ok(map("employeeId", u.userId, "phone", u.phone, "realName", u.userName,
                    "certificationStatus", u.certificationStatus == 0 ? null : String.valueOf(u.certificationStatus)));
        });
        s.post(staff + "add_store_user.do", r -> {
            Object no = member(r, true);
            if (no != null) {
                return no;
            }
            Data.User u = Data.users.get(r.str("employeeId"));
            if (u == null) {
                return StubServer.fail(400, "用户不存在");
            }
            Data.StoreUser rel = Data.storeUser(r.str("storeId"), u.userId);
            if (rel != null && rel.status != 4) {       // 拒绝过的可以再邀请
                return StubServer.fail(400, rel.status == 1 ? "该用户已是店铺成员" : "已邀请该用户，等待对方同意");
            }
            rel = rel != null ? rel : Data.relate(r.str("storeId"), u.userId, "MERCHANT_EMPLOYEE");
            rel.status = 2;
            HomeRoutes.invite(rel, System.currentTimeMillis());
            return StubServer.ok(map("relateId", HomeRoutes.relateId(rel)));
        });

        s.get("qdsmerchant/api/portal/merchant/user/v1/get_annex_record.do", r -> {
            if (!r.user.userId.equals(r.str("userId"))) {
                return StubServer.fail(403, "无权查看");
            }
            List<Object> list = new ArrayList<>();
            for (Annex a : annexes) {
                if (a.userId.equals(r.user.userId)) {
                    list.add(map("fileUrl", StubServer.get().url() + "/" + a.path, "fileName", a.fileName,
                            "businessNo", a.businessNo, "downloadTimeStamp", String.valueOf(a.time)));
                }
            }
            return StubServer.ok(page(list, r, "pageNO", "pageSize"));
        });
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
        regions.clear();
        companyCities.clear();
        yts.clear();
        products.clear();
        relates.clear();
        annexes.clear();
        nextId = 30001;
        servicePhone = "400-962-6688";
        String[] r = {"110000", "北京市", "", "110100", "北京市", "110000", "110105", "朝阳区", "110100", "110108", "海淀区", "110100",
                "310000", "上海市", "", "310100", "上海市", "310000", "310115", "浦东新区", "310100",
                "440000", "广东省", "", "440100", "广州市", "440000", "440106", "天河区", "440100",
                "440300", "深圳市", "440000", "440305", "南山区", "440300",
                "500000", "重庆市", "", "500100", "重庆市", "500000", "500103", "渝中区", "500100",
                "510000", "四川省", "", "510100", "成都市", "510000", "510104", "锦江区", "510100", "510107", "武侯区", "510100",
                "510700", "绵阳市", "510000", "510703", "涪城区", "510700"};
        for (int i = 0; i < r.length; i += 3) {
            regions.put(r[i], new String[]{r[i + 1], r[i + 2]});
        }
        companyCities.addAll(Arrays.asList("510100", "510700", "500100", "110100", "310100", "440100", "440300"));
        String[][] y = {{"GSFW", "工商服务", "GSFW01", "公司注册", "GSFW02", "公司变更", "GSFW03", "公司注销"},
                {"CSFW", "财税服务", "CSFW01", "代理记账", "CSFW02", "税务筹划"},
                {"ZSCQ", "知识产权", "ZSCQ01", "商标注册", "ZSCQ02", "专利申请", "ZSCQ03", "版权登记"}};
        for (String[] type : y) {
            for (int i = 2; i < type.length; i += 2) {
                Yt t = new Yt();
                t.pcode = type[0];
                t.pname = type[1];
                t.code = type[i];
                t.name = type[i + 1];
                yts.put(t.code, t);
            }
        }
        String[] p = {"p101", "有限责任公司注册", "GSFW01", "p102", "个体工商户注册", "GSFW01", "p103", "公司名称变更", "GSFW02",
                "p104", "公司注销登记", "GSFW03", "p201", "小规模纳税人代理记账", "CSFW01", "p202", "一般纳税人代理记账", "CSFW01",
                "p203", "企业税务筹划", "CSFW02", "p301", "商标注册申请", "ZSCQ01", "p302", "发明专利申请", "ZSCQ02",
                "p303", "软件著作权登记", "ZSCQ03"};
        for (int i = 0; i < p.length; i += 3) {
            Product pr = new Product();
            pr.id = p[i];
            pr.name = p[i + 1];
            pr.yt = p[i + 2];
            products.add(pr);
        }
        for (Data.Store st : Data.stores.values()) {
            for (String name : st.products) {
                for (Yt t : yts.values()) {
                    if (t.name.equals(name)) {
                        Relate re = new Relate();
                        re.id = String.valueOf(nextId++);
                        re.storeId = st.storeId;
                        re.yt = t.code;
                        re.status = "1";
                        re.areas.addAll(st.areas);
                        relates.add(re);
                    }
                }
            }
        }
        long now = System.currentTimeMillis();
        annex("10001", "files/annex/contract-QDS2020031500012.pdf", "服务合同.pdf", "QDS2020031500012", now - 3600 * 1000,
                ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                        + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"));
        annex("10001", "files/annex/quote-QDS2020031100007.doc", "报价单.doc", "QDS2020031100007", now - 5 * 24 * 3600 * 1000,
                "公司注册报价单：有限责任公司注册 1200 元");
    }

    /** For tests: gives a user this role in a store (as a member), as if the store had been someone else's. */
    public static void join(String storeId, String userId, String role) {
        synchronized (Data.class) {
            Data.StoreUser su = Data.storeUser(storeId, userId);
            if (su != null) {
                su.role = role;
            } else {
                Data.relate(storeId, userId, role);
            }
        }
    }

    /** For tests: sets a store's review status (0 under review, 1 approved, 2 rejected). */
    public static void storeStatus(String storeId, int status) {
        synchronized (Data.class) {
            Data.stores.get(storeId).status = status;
        }
    }

    private static void annex(String userId, String path, String fileName, String businessNo, long time, String content) {
        Annex a = new Annex();
        a.userId = userId;
        a.path = path;
        a.fileName = fileName;
        a.businessNo = businessNo;
        a.time = time;
        annexes.add(a);
        Data.files.put(path, content.getBytes(StandardCharsets.UTF_8));
    }

    /** Start of the timeType window (0 today, 1 this week, 2 this month, 3 all); -1 for an unknown type. */
    static long since(String timeType) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if ("1".equals(timeType)) {
            c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        } else if ("2".equals(timeType)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        } else if (!"0".equals(timeType)) {
            return "3".equals(timeType) ? 0 : -1;
        }
        return c.getTimeInMillis();
    }

    /**
     * {orders, finished (完结待审核), sent back (退单审核中), tasks, overdue} of a store's orders (OrderRoutes; those
     * of one handler when userId is set) received since from.
     */
    static int[] count(String storeId, String userId, long from) {
        int[] n = new int[5];
        for (OrderRoutes.Order o : OrderRoutes.orders) {
            if (o.storeId.equals(storeId) && (userId == null || userId.equals(o.handlerId)) && o.received >= from) {
                n[0]++;
                n[1] += o.status.endsWith("CODE03") ? 1 : 0;
                n[2] += o.status.endsWith("CODE02") ? 1 : 0;
                n[3] += o.allTask;
                n[4] += OrderRoutes.overdue(o) ? 1 : 0;
            }
        }
        return n;
    }

    /** The commission of the store's finished orders received since from. */
    static double commission(String storeId, long from) {
        double sum = 0;
        for (OrderRoutes.Order o : OrderRoutes.orders) {
            if (o.storeId.equals(storeId) && o.status.endsWith("CODE03") && o.received >= from) {
                sum += o.commission;
            }
        }
        return sum;
    }

    /** The user's role in the store (joined members only), else null. */
    static String role(String storeId, String userId) {
        Data.StoreUser su = Data.storeUser(storeId, userId);
        return su != null && su.status == 1 ? su.role : null;
    }

    /** null when the requester may act on the store in r's "storeId" (as its owner if owner), else the refusal. */
    static Object member(Request r, boolean owner) {
        String role = role(String.valueOf(r.str("storeId")), r.user.userId);
        if (!Data.stores.containsKey(r.str("storeId"))) {
            return StubServer.fail(400, "店铺不存在");
        }
        return role == null || owner && !"MERCHANT_STORE_OWNER".equals(role) ? StubServer.fail(403, "无权操作该店铺") : null;
    }

    static boolean storeNamed(String name) {
        for (Data.Store st : Data.stores.values()) {
            if (st.name.equals(name) && st.status != 2) {
                return true;
            }
        }
        return false;
    }

    static Relate relate(String storeId, String id) {
        for (Relate re : relates) {
            if (re.storeId.equals(storeId) && re.id.equals(id)) {
                return re;
            }
        }
        return null;
    }

    /** The company-city codes in a comma list, or null if one is unknown or the list is empty. */
    static List<String> areas(String codes) {
        List<String> list = new ArrayList<>();
        for (String c : String.valueOf(codes).split(",")) {
            if (!companyCities.contains(c)) {
                return null;
            }
            list.add(c);
        }
        return list;
    }

    /** The products of r's "productJson" (a JSON array of AddShopResult.ProductBean). */
    static List<Map<String, Object>> items(Request r) {
        String json = r.str("productJson");
        List<Map<String, Object>> list = json == null ? null
                : StubServer.GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() {}.getType());
        return list == null ? new ArrayList<Map<String, Object>>() : list;
    }

    /** Adds one product under review per item (all checked first) to the store and its Data.Store; null, or the refusal. */
    static Object addRelates(String storeId, List<Map<String, Object>> items) {
        List<Relate> added = new ArrayList<>();
        for (Map<String, Object> it : items) {
            Relate re = new Relate();
            re.storeId = storeId;
            re.yt = (String) it.get("businessProductCode");
            re.productId = (String) it.get("productId");
            re.productName = (String) it.get("productName");
            re.status = "0";
            List<String> areas = areas((String) it.get("areas"));
            if (!yts.containsKey(re.yt) || areas == null) {
                return StubServer.fail(400, areas == null ? "请选择办理城市" : "业务不存在");
            }
            re.areas = areas;
            for (Relate old : relates) {
                if (old.storeId.equals(storeId) && old.yt.equals(re.yt) && String.valueOf(old.productId).equals(String.valueOf(re.productId))) {
                    return StubServer.fail(400, "已添加过该业务：" + (re.productName != null ? re.productName : yts.get(re.yt).name));
                }
            }
            added.add(re);
        }
        if (added.isEmpty()) {
            return StubServer.fail(400, "请选择业务");
        }
        Data.Store st = Data.stores.get(storeId);
        for (Relate re : added) {
            re.id = String.valueOf(nextId++);
            relates.add(re);
            st.products.add(yts.get(re.yt).name);
            st.areas.removeAll(re.areas);
            st.areas.addAll(re.areas);
        }
        return null;
    }
}
