// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static stub.server.StubServer.map;
import static stub.server.StubServer.page;

/**
 * Home page: banners and icons, data broadcast, the platform's orders to grab (products from StoreRoutes' catalogue,
 * cities from its company cities; a grabbed order becomes the store's order in OrderRoutes), honour roll, message
 * centre, store invitations (StoreUser.status 2 invited, 1 joined, 4 declined).
 */
class HomeRoutes {

    /** A platform order of a business product (StoreRoutes.yts) in a company city (code); grabStoreId is null while it waits (待分配). */
    static class ScOrder {
        String id, productCode, productNames, area, contractNo, grabStoreId;
        double commission;
        long splitTime, grabTime;
    }

    static class Msg {
        String userId, type, title, content, eventCode;
        final Map<String, Object> ext = new LinkedHashMap<>();
        long time;
        boolean read;
    }

    static class Rank {
        String storeId, storeName;
        int received, finished;
    }

    static final List<ScOrder> orders = new ArrayList<>();
    static final List<Msg> messages = new ArrayList<>();
    static final List<Rank> ranks = new ArrayList<>();
    /** Advert position -> adverts {imgUrl, targetUrl}; icon module -> icons {filePath, iconName, otherParams}. */
    static final Map<String, List<Map<String, Object>>> adverts = new LinkedHashMap<>(), icons = new LinkedHashMap<>();

    static void register(StubServer s) {
        s.get("qdsoperate/api/white/operate/advertising/v1/get_adv_and_app_icon.do", r -> {
            List<Map<String, Object>> adv = new ArrayList<>();
            for (String p : split(r.str("advPositions"))) {
                adv.addAll(adverts.getOrDefault(p, new ArrayList<>()));
            }
            Map<String, Object> appIcons = new LinkedHashMap<>();
            for (String m : split(r.str("modules"))) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> icon : icons.getOrDefault(m, new ArrayList<>())) {
                    Map<String, Object> i = new LinkedHashMap<>(icon);
                    i.put("unReadCount", unread(String.valueOf(icon.get("otherParams")), r.user));
                    list.add(i);
                }
                appIcons.put(m, list);
            }
            return StubServer.ok(map("advList", adv, "appIcons", appIcons));
        });
        s.get("qdsmerchant/api/white/merchant/store_message/v1/get_data_broadcast.do", r -> StubServer.ok(orders.stream()
                .filter(o -> o.grabStoreId != null).sorted(Comparator.comparingLong((ScOrder o) -> -o.grabTime)).limit(10)
                .map(o -> "恭喜" + Data.stores.get(o.grabStoreId).name + "抢单成功：" + StoreRoutes.yts.get(o.productCode).name)
                .collect(Collectors.toList())));
        s.get("qdsmerchant/api/portal/merchant/message_record/v1/get_un_read.do", r -> StubServer.ok(String.valueOf(
                messages.stream().filter(m -> m.userId.equals(r.user.userId) && !m.read).count())));
        s.post("qdsmerchant/api/portal/merchant/message_record/v1/read_msg.do", r -> {
            messages.stream().filter(m -> m.userId.equals(r.user.userId)).forEach(m -> m.read = true);
            return StubServer.ok("");
        });
        s.get("qdsmerchant/api/portal/merchant/message_record/v1/get_message.do", r -> {
            String type = r.str("msgType");
            if (!r.user.userId.equals(r.str("userId"))) {
                return StubServer.fail(403, "无权查看该用户的消息");
            }
            if (type == null || !type.startsWith("QDS_MSG_TYPE_")) {
                return StubServer.fail(400, "消息类型不能为空");
            }
            List<Object> list = new ArrayList<>();
            for (Msg m : page(messages.stream().filter(m -> m.userId.equals(r.user.userId) && m.type.equals(type))
                    .sorted(Comparator.comparingLong((Msg m) -> -m.time)).collect(Collectors.toList()), r, "pageNo", "pageSize")) {
                list.add(map("title", m.title, "msgContent", m.content, "createTimeStamp", String.valueOf(m.time),
                        "eventCode", m.eventCode, "extendParamsJson", m.ext));
            }
            return StubServer.ok(list);
        });
        s.get("qdsproduction/api/portal/production/sc_order/v1/tree_book_list.do", r -> {
            List<Object> list = new ArrayList<>();
            if ("BUS_YT_CY".equals(r.str("code"))) {
                StoreRoutes.yts.values().forEach(y -> list.add(map("name", y.name, "code", y.code)));
            }
            return StubServer.ok(list);
        });
        s.post("qdsproduction/api/portal/production/sc_order/v1/count_waiting_grab.do", r -> Data.stores.containsKey(r.str("storeId"))
                ? StubServer.ok(waiting(r.str("storeId"))) : StubServer.fail(404, "店铺不存在"));
        s.post("qdsproduction/api/portal/production/sc_order/v1/get_grab_order_page.do", r -> {
            String storeId = r.str("storeId"), code = r.str("businessProductCode"), area = r.str("area");
            List<Object> records = new ArrayList<>();
            for (ScOrder o : page(find(o -> (o.grabStoreId == null || o.grabStoreId.equals(storeId))
                    && empty(code, o.productCode) && empty(area, city(o)), Comparator.comparingLong(o -> -o.splitTime)), r, "start", "limit")) {
                records.add(map("id", o.id, "scOrderId", o.id, "productNames", o.productNames, "area", city(o),
                        "commission", o.commission, "contractNo", o.contractNo, "status", o.grabStoreId == null ? 0 : 1));
            }
            return StubServer.ok(map("systemNow", String.valueOf(System.currentTimeMillis()), "pageInfo", map("records", records)));
        });
        s.post("qdsproduction/api/portal/production/sc_order/v1/save_grab_store.do", r -> {
            Data.Store store = Data.stores.get(r.str("storeId"));
            List<ScOrder> found = find(o -> o.id.equals(r.str("scOrderId")), null);
            if (store == null || !store.ownerId.equals(r.user.userId)) {
                return StubServer.fail(403, "只有店主可以抢单");
            }
            if (store.status != 1 || store.isReceiveOrder != 1) {
                return StubServer.fail(400, "店铺未开启接单");
            }
            if (found.isEmpty()) {
                return StubServer.fail(404, "订单不存在");
            }
            ScOrder o = found.get(0);
            if (o.grabStoreId != null) {
                return StubServer.fail(400, "该订单已被抢");
            }
            grab(o, store.storeId, System.currentTimeMillis());
            return StubServer.ok(o.id);
        });
        s.post("qdsproduction/api/portal/production/sc_order/v1/platform_order_page.do", r -> {
            String code = r.str("businessProductCode"), city = r.str("city"), sort = r.str("sortType");
            Comparator<ScOrder> by = "1".equals(sort) ? Comparator.comparingLong(o -> -o.splitTime)
                    : "4".equals(sort) ? Comparator.comparingDouble(o -> -o.commission)
                    : Comparator.comparing((ScOrder o) -> o.grabStoreId != null).thenComparingLong(o -> -o.splitTime);
            List<Object> records = new ArrayList<>();
            for (ScOrder o : page(find(o -> empty(code, o.productCode) && empty(city, city(o)), by), r, "start", "limit")) {
                records.add(map("id", o.id, "contractNo", o.contractNo, "commodityName", o.productNames, "region", city(o),
                        "splitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.splitTime)),
                        "commission", o.commission, "orderStatus", o.grabStoreId == null ? "待分配" : "已分配"));
            }
            return StubServer.ok(map("records", records));
        });
        s.get("qdsmerchant/api/white/merchant/store_message/v1/get_store_honor_roll.do", r -> {
            int flag = r.integer("flag", -1);
            if (flag != 0 && flag != 1) {
                return StubServer.fail(400, "排行类型错误");
            }
            List<Rank> sorted = new ArrayList<>(ranks);
            sorted.sort(Comparator.comparingDouble(k -> -ratio(k, flag)));
            String key = r.str("ketWords") == null ? "" : r.str("ketWords");
            Map<String, Object> self = map("index", 0, "storeName", "", "ratio", 0);
            List<Object> roll = new ArrayList<>();
            for (int i = 0; i < sorted.size(); i++) {
                Rank k = sorted.get(i);
                Map<String, Object> row = map("index", i + 1, "storeName", k.storeName, "ratio", ratio(k, flag));
                if (k.storeId.equals(r.str("storeId"))) {
                    self = row;
                }
                if (k.storeName.contains(key)) {
                    roll.add(row);
                }
            }
            return StubServer.ok(map("self", self, "honorRoll", page(roll, r, "pageNO", "pageSize")));
        });
        s.get("qdsmerchant/api/portal/merchant/store/v1/get_join_store_info.do", r -> {
            Data.Store store = Data.stores.get(r.str("storeId"));
            if (store == null) {
                return StubServer.fail(404, "店铺不存在");
            }
            Data.User owner = Data.users.get(store.ownerId);
            return StubServer.ok(map("ownerName", owner.userName, "photoUrl", owner.avatarUrl, "storeName", store.name));
        });
        s.post("qdsmerchant/api/portal/merchant/usershoprelate/v1/add_store_user_agree.do", r -> {
            Data.StoreUser rel = null;
            for (Data.StoreUser su : Data.storeUsers) {
                if (relateId(su).equals(r.str("relateId")) && su.userId.equals(r.user.userId)) {
                    rel = su;
                }
            }
            boolean join = "EMPLOYEE_STATUS_1".equals(r.str("state"));
            if (rel == null) {
                return StubServer.fail(404, "邀请不存在");
            }
            if (rel.status != 2) {
                return StubServer.fail(400, "该邀请已处理");
            }
            if (!join && !"EMPLOYEE_STATUS_4".equals(r.str("state"))) {
                return StubServer.fail(400, "状态错误");
            }
            rel.status = join ? 1 : 4;
            if (join) {
                Data.User u = r.user;
                u.roles = u.roles.contains("MERCHANT_NORMAL_USER") ? "MERCHANT_EMPLOYEE"
                        : u.roles.contains("MERCHANT_EMPLOYEE") ? u.roles : u.roles + ",MERCHANT_EMPLOYEE";
                u.storeId = u.storeId == null || u.storeId.isEmpty() ? rel.storeId : u.storeId;
            }
            return StubServer.ok("", join ? "已加入" + Data.stores.get(rel.storeId).name : "已拒绝邀请");
        });
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
        adverts.clear();
        icons.clear();
        orders.clear();
        messages.clear();
        ranks.clear();
        String[] p = {"GSFW01", "CSFW01", "GSFW02", "ZSCQ01", "ZSCQ02"}, cities = {"510100", "510700", "500100"};
        long now = System.currentTimeMillis();
        for (int i = 0; i < 30; i++) {
            ScOrder o = new ScOrder();
            o.id = "SC" + (880100 + i);
            o.productCode = p[i % 5];
            o.productNames = StoreRoutes.yts.get(p[i % 5]).name + "+1" + (i % 7 == 0 ? "," + StoreRoutes.yts.get(p[(i + 1) % 5]).name + "+1" : "");
            o.area = cities[i % 3];
            o.contractNo = "HT2024" + (5000 + i);
            o.commission = 200 + i * 53 % 700 + (i % 4) * 0.5;
            o.splitTime = now - i * 3600_000L;
            orders.add(o);
            if (i >= 25) {      // 本店今天抢到的订单（在 OrderRoutes 中待接收）
                grab(o, "20001", StoreRoutes.since("0") + (29 - i) * 60_000L);
            }
        }
        String url = StubServer.get().url() + "/files/home/";
        advert("HOME_ADV", url + "banner1.png", StubServer.get().url() + "/h5/index.html#pages/homePage/banner/settleIn", 0x3F51B5);
        advert("HOME_ADV", url + "banner2.png", StubServer.get().url() + "/h5/index.html#pages/homePage/banner/grabGuide", 0xF5A623);
        icon("app_module_home_3", "接单", "/waitRecive", 0x417505);
        icon("app_module_home_3", "抢单", "/grabSingle", 0xF5A623);
        icon("app_module_home_3", "更新订单", "/orderHanding", 0x4A90E2);
        icon("app_module_home_3", "超期订单", "/orderOverTime", 0xD0021B);
        icon("app_module_home_1", "接单", "/waitRecive", 0x417505);
        icon("app_module_home_1", "更新订单", "/orderHanding", 0x4A90E2);
        icon("app_module_home_1", "超期订单", "/orderOverTime", 0xD0021B);
        icon("app_module_home_2", "店铺数据", "DGGMerchant:DGGMerchant/DGGShopDataViewController//HomeSB/push", 0x7ED321);
        icon("app_module_home_2", "荣誉榜", "DGGMerchant:DGGMerchant/DGGHonorViewController//HomeSB/push", 0xBD10E0);
        icon("app_module_home_2", "平台订单", "DGGMerchant:DGGMerchant/DGGPlatformOrderViewController//HomeSB/push", 0x50E3C2);
        icon("app_module_home_2", "商家动态", "http://www.baidu.com", 0x9013FE);
        String[] areas = {"蓉城", "天府", "锦江", "青羊", "武侯", "成华", "金牛", "高新", "双流", "温江", "郫都"};
        rank("20001", Data.stores.get("20001").name, 128, 121);
        rank("20002", Data.stores.get("20002").name, 64, 63);
        for (int i = 0; i < 22; i++) {
            int received = 150 - i * 6 - i % 3;
            rank("3" + (1001 + i), areas[i % 11] + (i < 11 ? "财税咨询" : "企业服务"), received, received - (i * 7 % 9));
        }
        String[][] orderEvents = {{"MSG_EVENT_6", "新订单待抢"}, {"MSG_EVENT_7", "订单待接收"}, {"MSG_EVENT_8", "订单已分配"},
                {"MSG_EVENT_9", "订单办理中"}, {"MSG_EVENT_10", "订单资料待补充"}, {"MSG_EVENT_11", "订单已退回"},
                {"MSG_EVENT_12", "订单已完结"}, {"MSG_EVENT_13", "订单审核通过"}, {"MSG_EVENT_14", "任务待处理"},
                {"MSG_EVENT_15", "任务即将超期"}, {"MSG_EVENT_16", "订单待更新进度"}, {"MSG_EVENT_17", "订单待处理"}};
        for (int i = 0; i < 24; i++) {
            ScOrder o = orders.get(i);
            Msg m = message("10001", "QDS_MSG_TYPE_ORDER", orderEvents[i % 12][0], orderEvents[i % 12][1],
                    "合同编号" + o.contractNo + "，" + StoreRoutes.yts.get(o.productCode).name + "（" + city(o) + "）", now - i * 7200_000L, i >= 3);
            m.ext.put("scOrderId", o.id);
            m.ext.put("taskId", "T" + (770100 + i));
            m.ext.put("storeId", "20001");
        }
        message("10001", "QDS_MSG_TYPE_TRADE", "MSG_EVENT_5", "佣金到账", "订单HT20245025的佣金1,525.00元已到账", now - 3600_000L, true);
        message("10001", "QDS_MSG_TYPE_SYSTEM", "MSG_EVENT_4", "业务审核通过", "您申请的商标注册业务已审核通过", now - 5400_000L, true);
        message("10001", "QDS_MSG_TYPE_SYSTEM", "MSG_EVENT_0", "新功能预告", "店铺装修功能即将上线", now - 86400_000L, true);
        message("10001", "QDS_MSG_TYPE_SYSTEM", "MSG_EVENT_3", "系统维护通知", "本周六凌晨2:00-4:00系统维护", now - 2 * 86400_000L, true);
        message("10003", "QDS_MSG_TYPE_SYSTEM", "MSG_EVENT_3", "系统维护通知", "本周六凌晨2:00-4:00系统维护", now - 2 * 86400_000L, true);
        Data.StoreUser invite = Data.relate("20002", "10003", "MERCHANT_EMPLOYEE");
        invite.status = 2;
        invite(invite, now - 1800_000L);
    }

    /** Sends the invited user of a relation in status 2 the invitation message (MSG_EVENT_1) the app opens the invitation screen from. */
    static void invite(Data.StoreUser rel, long time) {
        Data.Store store = Data.stores.get(rel.storeId);
        Msg m = message(rel.userId, "QDS_MSG_TYPE_SYSTEM", "MSG_EVENT_1", "店铺邀请",
                Data.users.get(store.ownerId).userName + "邀请你加入" + store.name, time, false);
        m.ext.put("storeId", rel.storeId);
        m.ext.put("relateId", relateId(rel));
    }

    /** The id the app sends back for a store-user relation. */
    static String relateId(Data.StoreUser su) {
        return su.storeId + "-" + su.userId;
    }

    /** The store grabs the order at this time: it becomes the store's order, waiting to be received (OrderRoutes). */
    static void grab(ScOrder o, String storeId, long time) {
        o.grabStoreId = storeId;
        o.grabTime = time;
        OrderRoutes.receive(o, time);
    }

    /** The orders waiting to be grabbed that the store can take: of a business it offers, in a city it serves. */
    static int waiting(String storeId) {
        Data.Store st = Data.stores.get(storeId);
        return st == null ? 0 : count(o -> o.grabStoreId == null && st.products.contains(StoreRoutes.yts.get(o.productCode).name)
                && st.areas.contains(o.area));
    }

    static String city(ScOrder o) {
        return StoreRoutes.regions.get(o.area)[0];
    }

    private static Msg message(String userId, String type, String eventCode, String title, String content, long time, boolean read) {
        Msg m = new Msg();
        m.userId = userId;
        m.type = type;
        m.eventCode = eventCode;
        m.title = title;
        m.content = content;
        m.time = time;
        m.read = read;
        m.ext.put("eventCode", eventCode);
        messages.add(m);
        return m;
    }

    private static void rank(String storeId, String storeName, int received, int finished) {
        Rank k = new Rank();
        k.storeId = storeId;
        k.storeName = storeName;
        k.received = received;
        k.finished = finished;
        ranks.add(k);
    }

    /** flag 0: 接单量; 1: 完成率. */
    private static double ratio(Rank k, int flag) {
        return flag == 0 ? k.received : Math.round(k.finished * 100.0 / k.received) / 100.0;
    }

    private static void advert(String position, String imgUrl, String targetUrl, int rgb) {
        Data.files.put(imgUrl.substring(imgUrl.indexOf("files/")), png(rgb, 360, 150));
        adverts.computeIfAbsent(position, k -> new ArrayList<>()).add(map("imgUrl", imgUrl, "targetUrl", targetUrl));
    }

    private static void icon(String module, String name, String action, int rgb) {
        String path = "files/home/icon" + Integer.toHexString(rgb) + ".png";
        Data.files.put(path, png(rgb, 48, 48));
        icons.computeIfAbsent(module, k -> new ArrayList<>()).add(map("filePath", StubServer.get().url() + "/" + path,
                "iconName", name, "otherParams", StubServer.GSON.toJson(map("action_android", action))));
    }

    private static byte[] png(int rgb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static List<ScOrder> find(Predicate<ScOrder> filter, Comparator<ScOrder> order) {
        List<ScOrder> list = orders.stream().filter(filter).collect(Collectors.toList());
        if (order != null) {
            list.sort(order);
        }
        return list;
    }

    /** An icon's unread count, as the badges count: orders to grab for the user's store; the user's orders to receive, in progress, overdue. */
    private static int unread(String otherParams, Data.User u) {
        String status = otherParams.contains("/waitRecive") ? "QDS_SC_ORDER_STATUS_CODE07" : otherParams.contains("/orderHanding")
                ? "QDS_SC_ORDER_STATUS_CODE01" : otherParams.contains("/orderOverTime") ? "QDS_SC_ORDER_OVERDUE" : null;
        return u == null ? 0 : otherParams.contains("/grabSingle") || otherParams.contains("PlatformOrder") ? waiting(u.storeId)
                : status != null ? (Integer) OrderRoutes.counts(u).get(status) : 0;
    }

    private static int count(Predicate<ScOrder> filter) {
        return find(filter, null).size();
    }

    /** True if the filter value is empty or equals the field. */
    private static boolean empty(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static List<String> split(String s) {
        return s == null || s.isEmpty() ? new ArrayList<>() : Arrays.asList(s.split(","));
    }
}
