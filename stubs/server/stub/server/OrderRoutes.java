package stub.server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Orders: status counts (order tab, Home's badges), grab counts, the task list (J47, J48); the H5 host page (J50). */
class OrderRoutes {

    /** An order in production: received by a store, handled by one of its people, done through tasks. */
    static class Order {
        String id, storeId, handlerId, status, commodityName, receiveTime, region, customerName, contractNo;
        LocalDate deadline;
        double commission;
        int finishTask, allTask;
    }

    /** An order the platform offers to stores (status 0 waiting, 1 allocated); stores grab it. */
    static class ScOrder {
        String id, businessCode = "BUS_YT_CY", product, area;
        int status;
        Set<String> grabbedBy = new HashSet<>();
    }

    static final String STATUS = "QDS_SC_ORDER_STATUS_";
    static final Map<String, String> STATUS_NAMES = new LinkedHashMap<>();
    static final List<Order> orders = new ArrayList<>();
    static final List<ScOrder> scOrders = new ArrayList<>();

    static {
        STATUS_NAMES.put(STATUS + "CODE07", "待接收");
        STATUS_NAMES.put(STATUS + "CODE01", "办理中");
        STATUS_NAMES.put(STATUS + "CODE02", "退单审核中");
        STATUS_NAMES.put(STATUS + "CODE03", "完结待审核");
    }

    static void register(StubServer s) {
        s.post("qdsgssc/api/portal/gssc/gs_order/v1/statistics_order_status.do", r -> {
            Map<String, Object> counts = new LinkedHashMap<>();
            for (String code : STATUS_NAMES.keySet()) {
                counts.put(code, 0);
            }
            counts.put("QDS_SC_ORDER_OVERDUE", 0);
            for (Order o : orders) {
                if (sees(r.user, o)) {
                    counts.put(o.status, (Integer) counts.get(o.status) + 1);
                    if (o.status.endsWith("CODE01") && o.deadline.isBefore(LocalDate.now())) {
                        counts.put("QDS_SC_ORDER_OVERDUE", (Integer) counts.get("QDS_SC_ORDER_OVERDUE") + 1);
                    }
                }
            }
            return StubServer.ok(counts);
        });
        s.post("qdsproduction/api/portal/production/sc_order/v1/count_grab.do", r -> {
            String storeId = r.str("storeId");
            Data.Store store = Data.stores.get(storeId == null ? "" : storeId);
            if (store == null || !member(r.user, storeId)) {
                return StubServer.fail(400, "店铺不存在或无权查看");
            }
            int wait = 0, grab = 0;
            for (ScOrder o : scOrders) {
                if (String.valueOf(o.status).equals(r.str("status")) && o.businessCode.equals(r.str("businessCode"))) {
                    if (o.grabbedBy.contains(storeId)) {
                        grab++;
                    } else if (store.products.contains(o.product) && store.areas.contains(o.area)) {
                        wait++;
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("waitCount", wait);
            data.put("grabCount", grab);
            return StubServer.ok(data);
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
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size)));
            data.put("total", found.size());
            data.put("size", size);
            data.put("current", page);
            data.put("pages", (found.size() + size - 1) / size);
            return StubServer.ok(data);
        });
        s.get("h5/index.html", r -> new StubServer.Raw(200, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>商户</title></head>"
                + "<body><h3 id=\"page\"></h3><script>document.getElementById('page').textContent="
                + "decodeURIComponent(location.hash.substring(1));</script></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    /** The user handles the order or owns its store. */
    static boolean sees(Data.User u, Order o) {
        return u.userId.equals(o.handlerId) || u.userId.equals(Data.stores.get(o.storeId).ownerId);
    }

    static boolean member(Data.User u, String storeId) {
        for (Data.StoreUser su : Data.storeUsers) {
            if (su.storeId.equals(storeId) && su.userId.equals(u.userId) && su.status == 1) {
                return true;
            }
        }
        return false;
    }

    /** The search of the task list: text in goods, customer or contract; receive date range; commission range. */
    static boolean matches(Request r, Order o) {
        String text = r.str("condition"), from = r.str("startTime"), to = r.str("endTime");
        String min = r.str("minCommission"), max = r.str("maxCommission");
        String day = o.receiveTime.substring(0, 10);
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
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("commodityName", o.commodityName);
        m.put("receiveTime", o.receiveTime);
        m.put("orderStatus", o.status);
        m.put("orderStatusName", STATUS_NAMES.get(o.status));
        m.put("region", o.region);
        m.put("customerName", o.customerName);
        m.put("storeName", Data.stores.get(o.storeId).name);
        m.put("contractNo", o.contractNo);
        m.put("finishTask", o.finishTask);
        m.put("allTask", o.allTask);
        return m;
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
        orders.clear();
        scOrders.clear();
        String[] goods = {"公司注册+有限公司", "代理记账+小规模纳税人", "商标注册+普通商标", "公司注册+有限公司,代理记账+小规模纳税人"};
        String[] customers = {"成都蓉新科技有限公司", "四川锦程商贸有限公司", "刘洋", "陈静", "绵阳云帆文化传媒有限公司"};
        LocalDateTime now = LocalDateTime.now().withHour(9).withMinute(30).withSecond(0).withNano(0);
        // 0-11 张伟办理中（0、1 已超期），12-13 张伟已完结待审核，14-16 李娜办理中，17 李娜完结待审核，
        // 18-19 待接收（未分配），20 张伟退单审核中，21 张伟在二店办理中
        for (int i = 0; i < 22; i++) {
            Order o = new Order();
            o.id = String.valueOf(30001 + i);
            o.storeId = i == 21 ? "20002" : "20001";
            o.handlerId = i < 14 || i >= 20 ? "10001" : i < 18 ? "10002" : null;
            o.status = STATUS + (i >= 18 && i < 20 ? "CODE07" : i == 12 || i == 13 || i == 17 ? "CODE03" : i == 20 ? "CODE02" : "CODE01");
            o.commodityName = goods[i % goods.length];
            o.customerName = customers[i % customers.length];
            o.receiveTime = now.minusDays(i).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            o.deadline = LocalDate.now().plusDays(i < 2 ? -3 : 30);
            o.region = i % 3 == 0 ? "四川省绵阳市" : "四川省成都市";
            o.contractNo = "HT2020" + (1001 + i);
            o.commission = 300 + 100 * (i % 5);
            o.allTask = 3;
            o.finishTask = o.status.endsWith("CODE03") ? 3 : o.status.endsWith("CODE07") ? 0 : i % 3;
            orders.add(o);
        }
        scOrder("40001", "公司注册", "510100", 0);
        scOrder("40002", "代理记账", "510700", 0);
        scOrder("40003", "商标注册", "510100", 0).grabbedBy.add("20001");
        scOrder("40004", "公司注册", "440300", 0);
        scOrder("40005", "代理记账", "510100", 1);
    }

    static ScOrder scOrder(String id, String product, String area, int status) {
        ScOrder o = new ScOrder();
        o.id = id;
        o.product = product;
        o.area = area;
        o.status = status;
        scOrders.add(o);
        return o;
    }
}
