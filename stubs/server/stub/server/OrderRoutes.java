// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.map;

/**
 * Orders: the stores' orders (status counts for the order tab and Home's badges, the task list, StoreRoutes' store
 * figures), grab counts over HomeRoutes' platform orders; the H5 host page.
 */
class OrderRoutes {

    /** An order in production: received by a store (allocated, or grabbed on Home), handled by one of its people, done through tasks. */
    static class Order {
        String id, storeId, handlerId, status, commodityName, region, customerName, contractNo;
        long received;
        LocalDate deadline;
        double commission;
        int finishTask, allTask;
    }

    static final String STATUS = "QDS_SC_ORDER_STATUS_";
    static final Map<String, String> STATUS_NAMES = new LinkedHashMap<>();
    static final List<Order> orders = new ArrayList<>();

    static {
        STATUS_NAMES.put(STATUS + "CODE07", "待接收");
        STATUS_NAMES.put(STATUS + "CODE01", "办理中");
        STATUS_NAMES.put(STATUS + "CODE02", "退单审核中");
        STATUS_NAMES.put(STATUS + "CODE03", "完结待审核");
    }

    static void register(StubServer s) {
        s.post("qdsgssc/api/portal/gssc/gs_order/v1/statistics_order_status.do", r -> StubServer.ok(counts(r.user)));
        s.post("qdsproduction/api/portal/production/sc_order/v1/count_grab.do", r -> {
            String storeId = r.str("storeId");
            if (!Data.stores.containsKey(storeId == null ? "" : storeId) || StoreRoutes.role(storeId, r.user.userId) == null) {
                return StubServer.fail(400, "店铺不存在或无权查看");
            }
            boolean cy = "BUS_YT_CY".equals(r.str("businessCode"));     // 平台订单都属于这个业态
            return StubServer.ok(map("waitCount", cy ? HomeRoutes.waiting(storeId) : 0,
                    "grabCount", cy ? HomeRoutes.orders.stream().filter(o -> storeId.equals(o.grabStoreId)).count() : 0));
        });
        s.post("qdsgssc/api/portal/gssc/gs_template_task/v1/select_task_handler_page.do", r -> {
            String state = r.str("orderTaskStatus");
            if (!"QDS_SC_TASK_HANDLE".equals(state) && !"QDS_SC_TASK_OVER".equals(state)) {
                return StubServer.fail(400, "任务状态不正确");
            }
            int page = r.integer("currentPage", 1), size = r.integer("pageSize", 10);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Order o : orders) {
                boolean own = "1".equals(r.str("isOwn")) ? r.user.userId.equals(o.handlerId) : sees(r.user, o);
                if (own && o.handlerId != null && (o.finishTask < o.allTask) == state.endsWith("HANDLE") && matches(r, o)) {
                    found.add(record(o));
                }
            }
            found.sort((a, b) -> ((String) b.get("receiveTime")).compareTo((String) a.get("receiveTime")));
            return StubServer.ok(map("records",
                    found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size)),
                    "total", found.size(), "size", size, "current", page, "pages", (found.size() + size - 1) / size));
        });
        s.get("h5/index.html", r -> new StubServer.Raw(200, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>商户</title></head>"
                + "<body><h3 id=\"page\"></h3><script>document.getElementById('page').textContent="
                + "decodeURIComponent(location.hash.substring(1));</script></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    /** The user's orders by status, and those in progress past their deadline (QDS_SC_ORDER_OVERDUE). */
    static Map<String, Object> counts(Data.User u) {
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String code : STATUS_NAMES.keySet()) {
            counts.put(code, 0);
        }
        counts.put("QDS_SC_ORDER_OVERDUE", 0);
        for (Order o : orders) {
            if (sees(u, o)) {
                counts.put(o.status, (Integer) counts.get(o.status) + 1);
                if (overdue(o)) {
                    counts.put("QDS_SC_ORDER_OVERDUE", (Integer) counts.get("QDS_SC_ORDER_OVERDUE") + 1);
                }
            }
        }
        return counts;
    }

    static boolean overdue(Order o) {
        return o.status.endsWith("CODE01") && o.deadline.isBefore(LocalDate.now());
    }

    /** A platform order the store grabbed becomes its order (same id), waiting to be received. */
    static void receive(HomeRoutes.ScOrder sc, long time) {
        Order o = order(sc.id, sc.grabStoreId, null, STATUS + "CODE07", sc.productNames, "", time);
        String[] city = StoreRoutes.regions.get(sc.area);
        String province = StoreRoutes.regions.get(city[1])[0];
        o.region = province.equals(city[0]) ? city[0] : province + city[0];
        o.contractNo = sc.contractNo;
        o.commission = sc.commission;
    }

    /** The user handles the order or owns its store. */
    static boolean sees(Data.User u, Order o) {
        return u.userId.equals(o.handlerId) || u.userId.equals(Data.stores.get(o.storeId).ownerId);
    }

    /** The search of the task list: text in goods, customer or contract; receive date range; commission range. */
    static boolean matches(Request r, Order o) {
        String text = r.str("condition"), from = r.str("startTime"), to = r.str("endTime");
        String min = r.str("minCommission"), max = r.str("maxCommission");
        String day = time(o).substring(0, 10);
        return (empty(text) || o.commodityName.contains(text) || o.customerName.contains(text) || o.contractNo.contains(text))
                && (empty(from) || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (empty(to) || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)
                && (empty(min) || o.commission >= Double.parseDouble(min))
                && (empty(max) || o.commission <= Double.parseDouble(max));
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static Map<String, Object> record(Order o) {
        return map("id", o.id, "commodityName", o.commodityName, "receiveTime", time(o), "orderStatus", o.status,
                "orderStatusName", STATUS_NAMES.get(o.status), "region", o.region, "customerName", o.customerName,
                "storeName", Data.stores.get(o.storeId).name, "contractNo", o.contractNo, "finishTask", o.finishTask,
                "allTask", o.allTask);
    }

    static String time(Order o) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.received));
    }

    /** Seeds this module's data (called by Data.seed, before HomeRoutes adds the orders its stores grabbed). */
    static void seed() {
        orders.clear();
        String[] goods = {"公司注册+有限公司", "代理记账+小规模纳税人", "商标注册+普通商标", "公司注册+有限公司,代理记账+小规模纳税人"};
        String[] customers = {"成都蓉新科技有限公司", "四川锦程商贸有限公司", "刘洋", "陈静", "绵阳云帆文化传媒有限公司"};
        long today = StoreRoutes.since("0") + 570 * 60_000L, lastYear = today - 400 * 86400_000L;
        // 0-11 张伟办理中（0、1 已超期），12-13 张伟已完结待审核，14-16 李娜办理中（14 已超期），17 李娜完结待审核，
        // 18-19 待接收（未分配），20 张伟退单审核中，21 张伟在二店办理中；12、13、20 是去年接的，其余今天 9:30 起依次接
        for (int i = 0; i < 22; i++) {
            String status = STATUS + (i >= 18 && i < 20 ? "CODE07" : i == 12 || i == 13 || i == 17 ? "CODE03" : i == 20 ? "CODE02" : "CODE01");
            Order o = order(String.valueOf(30001 + i), i == 21 ? "20002" : "20001", i < 14 || i >= 20 ? "10001" : i < 18 ? "10002" : null,
                    status, goods[i % goods.length], customers[i % customers.length], (i == 12 || i == 13 || i == 20 ? lastYear : today) - i * 60_000L);
            o.deadline = LocalDate.now().plusDays(i < 2 || i == 14 ? -3 : 30);
            o.region = i % 3 == 0 ? "四川省绵阳市" : "四川省成都市";
            o.contractNo = "HT2020" + (1001 + i);
            o.commission = 300 + 100 * (i % 5);
            o.finishTask = status.endsWith("CODE03") ? 3 : status.endsWith("CODE07") ? 0 : i % 3;
        }
    }

    static Order order(String id, String storeId, String handlerId, String status, String goods, String customer, long received) {
        Order o = new Order();
        o.id = id;
        o.storeId = storeId;
        o.handlerId = handlerId;
        o.status = status;
        o.commodityName = goods;
        o.customerName = customer;
        o.received = received;
        o.deadline = LocalDate.now().plusDays(30);
        o.allTask = 3;
        orders.add(o);
        return o;
    }
}
