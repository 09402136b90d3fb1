// Part of the backend stand-in: the small-logistics server (POST forms carrying token, userId,
// appId, cityId, projectId). Orders go between service stations: state 31 waits to be sent, 32 is
// on its way, 33 has arrived and waits for confirmation, 34 has been received. Counts are counted
// from the orders and car jobs it holds; saveOrderFor creates or revises an order.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.answer;
import static backend.BackendServer.map;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

public class LogisticsApi {
    private final BackendServer s;

    private LogisticsApi(BackendServer s) {
        this.s = s;
    }

    /** Routes that answer only a logged-in user: the handler gets the user's service station id. */
    private interface StationHandler {
        Object handle(BackendServer.Request r, String orgId);
    }

    private void route(String path, final StationHandler h) {
        s.route(path, r -> {
            Map<String, Object> user = s.user(r);
            return user == null ? notLoggedIn() : h.handle(r, String.valueOf(user.get("orgId")));
        });
    }

    private int count(String side, String orgId, int state) {
        int n = 0;
        for (Map<String, Object> o : s.table("orders")) {
            if (orgId.equals(o.get(side)) && ((Number) o.get("state")).intValue() == state) n++;
        }
        return n;
    }

    /** The order other than the given one that already holds the item number, or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> holder(String itemNo, Object exceptOrderId) {
        for (Map<String, Object> o : s.table("orders")) {
            if (!o.get("orderId").equals(exceptOrderId) && ((List<Object>) o.get("items")).contains(itemNo)) return o;
        }
        return null;
    }

    private Object orgNum(Object stationId) {
        Map<String, Object> station = s.find("stations", "id", stationId);
        return station == null ? null : station.get("orgNum");
    }

    public static void register(BackendServer server) {
        new LogisticsApi(server).routes();
    }

    @SuppressWarnings("unchecked")
    private void routes() {
        route("/app/admin/orderJob/getOrderCarJobCount", (r, orgId) -> {
            List<String> states = Arrays.asList(r.get("states", "").split(","));
            int n = 0;
            for (Map<String, Object> job : s.table("carJobs")) {
                if (orgId.equals(job.get("orgId")) && states.contains(String.valueOf(job.get("state")))) n++;
            }
            return ok("data", map("orderCount", n));
        });
        route("/hera-logistic/v5/accept/sendingManagementNum", (r, orgId) -> ok("data", map("number", count("fromId", orgId, 31))));
        route("/hera-logistic/v5/accept/acceptOrderTransferCount", (r, orgId) -> ok("data", map("count", count("toId", orgId, 32))));
        route("/hera-logistic/v5/accept/waitConfirmedNum", (r, orgId) -> ok("data", map("number", count("toId", orgId, 33))));
        route("/logistics-api/v1/accept/queryCornerMarkerNum", (r, orgId) -> ok("data", Arrays.asList(
                map("type", 1, "count", count("fromId", orgId, 31)),
                map("type", 2, "count", count("toId", orgId, 33)),
                map("type", 3, "count", count("toId", orgId, 32)))));
        route("/logistics-api/v1/acceptCentre/queryHasPrinterAndKDJC", (r, orgId) -> {
            Map<String, Object> station = s.find("stations", "id", orgId);
            return station == null ? answer(25010, "服务站不存在") : ok("data", map("hasExpressVillage", station.get("hasExpressVillage")));
        });
        route("/logistics-api/v1/accept/orderScan", (r, orgId) -> {
            Map<String, Object> order = s.find("orders", "shipNo", r.get("shipNo"));
            if (order == null) return answer(25000, "运单不存在");
            if (!orgId.equals(order.get("toId"))) return answer(25001, "该运单不属于本服务站");
            if (((Number) order.get("state")).intValue() == 34) return answer(25003, "该运单已收件");
            order.put("state", 34);
            return answer(0, "收件成功");
        });
        route("/hera-logistic/v5/public/queryItemNoRepeatCheckAndBelongCompany", (r, orgId) -> {
            String itemNo = r.get("itemNo", "");
            if (holder(itemNo, null) != null) return answer(26000, "该单号已存在");
            List<Object> company = new ArrayList<>();
            for (Map<String, Object> c : s.table("couriers")) {
                for (Object prefix : (List<Object>) c.get("prefixes")) {
                    if (itemNo.startsWith(prefix.toString())) {
                        company.add(map("id", c.get("id"), "name", c.get("name")));
                        break;
                    }
                }
            }
            return ok("data", map("company", company));
        });
        route("/logistics-api/v1/acceptCentre/findByAcceptCentreIdAndKeyWord", (r, orgId) -> {
            String keyWord = r.get("keyWord", "");
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> st : s.table("stations")) {
                if (!st.get("id").equals(r.get("orgId")) && (st.get("orgName").toString().contains(keyWord) || st.get("name").toString().contains(keyWord))) {
                    found.add(map("id", st.get("id"), "name", st.get("name"), "orgName", st.get("orgName")));
                }
            }
            return ok("data", found);
        });
        route("/logistics-api/v1/order/checkItemNoValid", (r, orgId) ->
                holder(r.get("itemNo", ""), null) == null ? answer(0, "单号可用") : answer(26001, "该运单号已存在于其他订单"));
        route("/logistics-api/v1/order/getReviseOrderInfoByOrderId", (r, orgId) -> {
            Map<String, Object> order = s.find("orders", "orderId", r.get("orderId"));
            if (order == null) return answer(26002, "订单不存在");
            Map<String, Object> station = s.find("stations", "id", order.get("toId"));
            List<Object> list = new ArrayList<>();
            for (Object itemNo : (List<Object>) order.get("items")) list.add(map("itemNo", itemNo));
            return ok("data", map("inbox", map("toId", order.get("toId"), "toName", order.get("toName"),
                    "orgToName", station == null ? null : station.get("orgName")), "list", list));
        });
        route("/logistics-api/v1/order/saveOrderFor", (r, orgId) -> {
            Map<String, Object> revised = r.get("reviseflag") == null ? null : s.find("orders", "orderId", r.get("orderId"));
            if (r.get("reviseflag") != null && revised == null) return answer(26002, "订单不存在");
            if (s.find("stations", "id", r.get("toId")) == null) return answer(26004, "收件服务站不存在");
            List<Object> items = new ArrayList<>();
            List<Object> repeated = new ArrayList<>();
            for (Object item : (List<Object>) Json.parse(r.get("itemList", "[]"))) {
                Object itemNo = ((Map<String, Object>) item).get("itemNo");
                items.add(itemNo);
                if (holder(String.valueOf(itemNo), revised == null ? null : revised.get("orderId")) != null) repeated.add(itemNo);
            }
            if (!repeated.isEmpty()) {
                Map<String, Object> m = answer(26000, "有" + repeated.size() + "个运单已存在于其他订单");
                m.put("data", map("itemList", repeated));
                return m;
            }
            Map<String, Object> order = revised;
            if (order == null) {
                String id = s.newId();
                Map<String, Object> from = s.find("stations", "id", orgId);
                order = map("orderId", id, "shipNo", "XX" + id, "orderType", r.get("orderType"), "fromId", orgId,
                        "fromName", from == null ? null : from.get("orgName"),
                        "orderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                s.table("orders").add(order);
            }
            order.put("state", r.getInt("orderState", 31));
            order.put("toId", r.get("toId"));
            order.put("toName", r.get("toName"));
            order.put("remarks", r.get("remarks"));
            order.put("items", items);
            return ok("data", map("orderId", order.get("orderId"), "shipNo", order.get("shipNo"), "orderDate", order.get("orderDate"),
                    "count", items.size(), "fromName", order.get("fromName"), "toName", order.get("toName")));
        });
        route("/logistics-api/v1/order/queryOrderVillageDetailById", (r, orgId) -> {
            Map<String, Object> order = s.find("orders", "orderId", r.get("orderId"));
            if (order == null) return answer(26002, "订单不存在");
            return ok("data", map("orderId", order.get("orderId"), "shipNo", order.get("shipNo"), "fromName", order.get("fromName"),
                    "toName", order.get("toName"), "toOrgNum", orgNum(order.get("toId")), "goodsCount", ((List<Object>) order.get("items")).size()));
        });
        route("/logistics-api/v1/user/queryOrderUserDetailById", (r, orgId) -> {
            Map<String, Object> order = s.find("orders", "orderId", r.get("orderId"));
            if (order == null || !"1".equals(order.get("orderType"))) return answer(26002, "订单不存在");
            Map<String, Object> to = s.find("stations", "id", order.get("toId"));
            return ok("data", map("orderId", order.get("orderId"), "shipNo", order.get("shipNo"), "goodsTypeName", order.get("goodsTypeName"),
                    "fromUserName", order.get("fromUserName"), "fromUserPhone", order.get("fromUserPhone"), "fromAddress", order.get("fromAddress"),
                    "toUserName", order.get("toUserName"), "toUserPhone", order.get("toUserPhone"), "toAddress", order.get("toAddress"),
                    "toAcceptAddress", to == null ? null : to.get("address"), "toOrgNum", orgNum(order.get("toId"))));
        });
    }
}
