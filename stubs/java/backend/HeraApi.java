// Part of the backend stand-in: the Hera server (POST forms carrying token, userId, appId, cityId,
// projectId): account checks and web pages, wallet and bank card, payments (they stay unpaid: no
// payment service is reached), chartered-bus and regular-bus orders, bus lines and timetables, the
// school bus (students, stations, ride orders) and the address regions. Every answer is computed
// from the seed data (its own keys in stubs/backend-data.json) and the state the calls leave.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.answer;
import static backend.BackendServer.map;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

public class HeraApi {
    private final BackendServer s;

    private HeraApi(BackendServer s) {
        this.s = s;
    }

    private interface UserHandler {
        Object handle(BackendServer.Request r, Map<String, Object> user) throws Exception;
    }

    /** A route that answers only the user whose token and userId the call carries. */
    private void route(String path, final UserHandler h) {
        s.route(path, r -> {
            Map<String, Object> user = s.user(r);
            return user == null ? notLoggedIn() : h.handle(r, user);
        });
    }

    static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return f.format(new Date(millis));
    }

    static int hour(long millis) {
        return Integer.parseInt(time(millis).substring(11, 13));
    }

    static int num(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString());
    }

    static double dbl(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString());
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && a.toString().equals(b.toString());
    }

    /** The rows of a table whose field equals the value. */
    private List<Map<String, Object>> all(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.table(table)) {
            if (same(row.get(field), value)) out.add(row);
        }
        return out;
    }

    /** One page of the rows, newest first: pageNumber (from 1), totalPage and list. */
    private static Map<String, Object> page(BackendServer.Request r, List<Map<String, Object>> rows) {
        int number = Math.max(1, r.getInt("pageNumber", 1)), size = Math.max(1, r.getInt("pageSize", 10));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = rows.size() - 1 - (number - 1) * size, n = 0; i >= 0 && n < size; i--, n++) list.add(rows.get(i));
        return map("pageNumber", number, "totalPage", (rows.size() + size - 1) / size, "list", list);
    }

    private Map<String, Object> account(Map<String, Object> user) {
        return s.find("heraAccounts", "userId", user.get("id"));
    }

    /** What the payment service needs to start paying, as the JSON text the screens parse. */
    private String prepay(String orderType, String orderId, Object totalFee) {
        String id = s.newId();
        s.table("payments").add(map("id", id, "orderType", orderType, "orderId", orderId, "totalFee", totalFee, "paid", false));
        String stamp = String.valueOf(System.currentTimeMillis() / 1000), nonce = BackendServer.md5(id).substring(0, 16);
        return Json.write(map("appid", s.data.get("heraPayAppId"), "partnerid", s.data.get("heraPayPartnerId"), "prepayid", id,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", stamp,
                "sign", BackendServer.md5(id + nonce + stamp).toUpperCase(), "orderString", "prepayid=" + id));
    }

    public static void register(BackendServer server) {
        HeraApi h = new HeraApi(server);
        h.account();
        h.wallet();
        h.charter();
        h.regularBus();
        h.schoolBus();
        h.freeRide();
    }

    private void account() {
        route("/user/validateAcceptLoginUser", (r, u) -> {
            if (!same(u.get("phone"), r.get("userName"))) return answer(1100401, "账号与登录用户不符");
            Map<String, Object> a = account(u);
            String phone = String.valueOf(s.data.get("heraServicePhone"));
            if (a == null || num(a.get("acceptState")) == 0) return answer(1100470, "该账号未开通服务站权限，请联系客服" + phone);
            if (num(a.get("acceptState")) == 2) return answer(1100483, "该服务站已被停用，请联系客服" + phone);
            Map<String, Object> station = s.find("stations", "id", u.get("orgId"));
            return ok("rm", map("orgId", u.get("orgId"), "orgName", station == null ? null : station.get("orgName"),
                    "realName", u.get("realName"), "openSchoolBusBusiness", a.get("openSchoolBusBusiness")));
        });
        route("/hrea/v1/schoolBus/getSchoolAppUserType", (r, u) -> {
            List<Map<String, Object>> types = new ArrayList<>();
            Map<String, Object> a = account(u);
            if (a != null) for (Object t : (List<?>) a.get("userTypes")) types.add(map("userType", t));
            return ok("data", types);
        });
        s.route("/appWeb/findAppWebPage", r -> {
            Map<String, Object> page = s.find("webPages", "appType", r.get("appType"));
            if (page == null) return answer(1100510, "未找到该页面");
            return ok("rm", map("appType", num(page.get("appType")), "appUrl", s.getBaseUrl() + page.get("path"),
                    "usableState", page.get("usableState"), "reason", page.get("reason")));
        });
        s.route("/user/resetNewPwd", r -> {
            Map<String, Object> user = s.find("users", "phone", r.get("mobile"));
            if (user == null) return answer(1010005, "该手机号未注册");
            if (!r.get("newPwd", "").equals(r.get("confirmPwd"))) return answer(1100402, "两次输入的密码不一致");
            if (!s.useCode(r.get("mobile"), r.get("validateCode"))) return answer(1010008, "验证码错误");
            user.put("pwd", r.get("newPwd"));
            return answer(0, "密码重置成功");
        });
    }

    private void wallet() {
        String walletPath = "/hrea/v1/pay/settlement/wallet/";
        route(walletPath + "queryIncomeInfo", (r, u) -> {
            int count = 0, arrival = 0;
            String pendingSince = null;
            for (Map<String, Object> f : all("walletFlows", "userId", u.get("id"))) {
                if (num(f.get("operType")) != 2) continue;
                count += num(f.get("operBalance"));
                if (Boolean.TRUE.equals(f.get("settled"))) arrival += num(f.get("operBalance"));
                else if (pendingSince == null) pendingSince = (String) f.get("operTime");
            }
            Object error = pendingSince != null && s.find("bankCards", "userId", u.get("id")) == null
                    ? map("msgTime", pendingSince, "errorMsg", "未绑定银行卡，收入无法结算", "csPhone", s.data.get("heraServicePhone")) : null;
            return ok("data", map("countBalance", count, "arrivalBalance", arrival, "noBalance", count - arrival, "error", error));
        });
        route(walletPath + "pageIncomeDetail", (r, u) -> ok("data", page(r, all("walletFlows", "userId", u.get("id")))));
        route("/hrea/v1/tfBank/querySettlementInfo", (r, u) -> {
            for (Map<String, Object> f : all("walletFlows", "userId", u.get("id"))) {
                if (!same(f.get("operOrderNo"), r.get("operOrderNo"))) continue;
                if (!Boolean.TRUE.equals(f.get("settled"))) return answer(2000011, "该笔收入尚未结算");
                return ok("data", map("settlementFee", f.get("operBalance"), "splitOrderNo", "S" + f.get("operOrderNo"),
                        "settlementDesc", f.get("remark"), "settlementTime", f.get("settleTime")));
            }
            return answer(2000010, "未找到结算信息");
        });
        route(walletPath + "queryUserInfo", (r, u) -> {
            Map<String, Object> a = account(u);
            if (a == null) return answer(2000020, "账户不存在");
            return ok("data", map("contactName", a.get("contactName"), "idCard", a.get("idCard"), "contactTel", a.get("contactTel")));
        });
        route(walletPath + "queryBankCard", (r, u) -> {
            Map<String, Object> card = s.find("bankCards", "userId", u.get("id"));
            return card == null ? answer(2000004, "未绑定银行卡") : ok("data", card);
        });
        route(walletPath + "addBindBankCard", (r, u) -> {
            if (s.find("bankCards", "userId", u.get("id")) != null) return answer(2000003, "已绑定银行卡");
            if (!r.get("accountno", "").matches("\\d{12,19}")) return answer(2000001, "银行卡号有误");
            Map<String, Object> card = map("id", s.newId(), "userId", u.get("id"));
            putCard(card, r);
            s.table("bankCards").add(card);
            // income waiting for a card is settled once there is one
            for (Map<String, Object> f : all("walletFlows", "userId", u.get("id"))) {
                if (!Boolean.TRUE.equals(f.get("settled"))) {
                    f.put("settled", true);
                    f.put("settleTime", time(System.currentTimeMillis()));
                }
            }
            return answer(0, "绑定成功");
        });
        route(walletPath + "updateBindBankCard", (r, u) -> {
            Map<String, Object> card = s.find("bankCards", "userId", u.get("id"));
            if (card == null || !same(card.get("id"), r.get("id"))) return answer(2000004, "未绑定银行卡");
            if (same(card.get("accountno"), r.get("accountno")) && same(card.get("bankcode"), r.get("bankcode"))) {
                return answer(2000003, "该银行卡已绑定");
            }
            if (!r.get("accountno", "").matches("\\d{12,19}")) return answer(2000001, "银行卡号有误");
            putCard(card, r);
            return answer(0, "修改成功");
        });
        s.route("/hrea/v1/tfBank/queryAccountMoney", r -> {
            if (s.session(r.get("token")) == null) return notLoggedIn();
            Map<String, Object> holder = s.find("students", "id", r.get("userId"));
            if (holder == null) holder = s.find("heraAccounts", "userId", r.get("userId"));
            if (holder == null) return answer(2000020, "账户不存在");
            return ok("rm", map("money", dbl(holder.get(holder.containsKey("balance") ? "balance" : "money"))));
        });
        route("/payment/userRecharge", (r, u) -> {
            if (s.find("students", "id", r.get("rechargeUserId")) == null) return answer(1100460, "未找到该学生");
            if (dbl(r.get("totalFee", "0")) <= 0) return answer(1100464, "充值金额有误");
            return ok("rm", prepay("recharge", r.get("rechargeUserId"), r.get("totalFee")));
        });
        route("/payment/verifyIdCardByRecharge", (r, u) -> {
            Map<String, Object> st = s.find("students", "identity", r.get("idCard"));
            if (st == null) return answer(1100460, "未找到该学生");
            Map<String, Object> v = student(st);
            v.put("idCard", st.get("identity"));
            v.put("userId", st.get("id"));
            return ok("rm", v);
        });
        route("/hrea/v1/tfBank/onlinePayment", (r, u) -> {
            String type = r.get("orderType", ""), id = r.get("orderId");
            Map<String, Object> o = type.equals("1") ? s.find("charterOrders", "orderId", id)
                    : type.equals("6") ? s.find("regularBusOrders", "id", id) : type.equals("5") ? s.find("orders", "orderId", id) : null;
            if (o == null) return answer(1100104, "没有该订单号信息");
            if (type.equals("1") && num(o.get("status")) != 8 || type.equals("6") && num(o.get("status")) != 4) {
                return answer(1100251, "该订单当前不能支付");
            }
            return ok("data", prepay(type, id, r.get("totalFee")));
        });
        route("/hrea/v1/tfBank/payConfirming", (r, u) -> {
            for (Map<String, Object> p : all("payments", "orderId", r.get("orderId"))) {
                if (same(p.get("orderType"), r.get("orderType")) && Boolean.TRUE.equals(p.get("paid"))) return answer(1100428, "已支付");
            }
            return answer(1100429, "订单未支付");
        });
    }

    private static void putCard(Map<String, Object> card, BackendServer.Request r) {
        for (String k : new String[]{"legalcertno", "mobile", "accountName", "accountno", "bankcode"}) card.put(k, r.get(k));
    }

    private static final String[] CHARTER_STATUS = {"", "待分配", "已取消", "已取消", "待分配", "未通过审核", "待分配", "待分配",
            "待付款", "待分配", "已付款", "线下支付", "退款中", "已退款", "已完成"};

    private static void charterStatus(Map<String, Object> o, int status) {
        o.put("status", status);
        o.put("statusStr", CHARTER_STATUS[status]);
    }

    /** The user's charter order, or null. */
    private Map<String, Object> charterOrder(BackendServer.Request r, Map<String, Object> u) {
        Map<String, Object> o = s.find("charterOrders", "orderId", r.get("orderId"));
        return o != null && same(o.get("createUserId"), u.get("id")) ? o : null;
    }

    private Map<String, Object> charterCar(String orderCarId) {
        for (Map<String, Object> o : s.table("charterOrders")) {
            for (Object c : (List<?>) o.get("carList")) {
                @SuppressWarnings("unchecked") Map<String, Object> car = (Map<String, Object>) c;
                if (same(car.get("orderCarId"), orderCarId)) return car;
            }
        }
        return null;
    }

    private void charter() {
        String charterPath = "/charterOrder/";
        route(charterPath + "createCharterOrder", (r, u) -> {
            long use = Long.parseLong(r.get("useTime", "0")), back = Long.parseLong(r.get("returnTime", "0"));
            int rideType = r.getInt("rideType", -1), count = r.getInt("rideCount", 0);
            if (hour(use) >= 22 || hour(use) < 6) return answer(1100120, "非法时间请求，包车订单的出发时间不能是晚上10点到凌晨6点！");
            if (rideType == 1 && (hour(back) >= 22 || hour(back) < 6)) return answer(1100121, "非法时间请求，包车订单的返回时间不能是晚上10点到凌晨6点！");
            if (s.find("charterAreas", "adcode", r.get("adcode")) == null) return answer(1100141, "未支持该地区的包车服务");
            if (rideType < 0 || rideType > 1 || count < 1 || use <= System.currentTimeMillis()) return answer(1, "提交失败");
            Map<String, Object> o = map("orderId", s.newId(), "createUserId", u.get("id"), "createUserPhone", r.get("createUserPhone"),
                    "adcode", r.get("adcode"), "startAdd", r.get("startAdd"), "startAddLon", r.get("startAddLon"),
                    "startAddLat", r.get("startAddLat"), "endAdd", r.get("endAdd"), "endAddLon", r.get("endAddLon"),
                    "endAddLat", r.get("endAddLat"), "site", r.get("startAdd"), "rideType", rideType,
                    "rideTypeName", rideType == 1 ? "往返" : "单程", "useTime", time(use), "returnTime", rideType == 1 ? time(back) : "",
                    "rideCount", count, "payType", 0, "totalCost", 0, "refuseReason", "", "carList", new ArrayList<>(),
                    "createTime", time(System.currentTimeMillis()));
            charterStatus(o, 1);
            s.table("charterOrders").add(o);
            return answer(0, "提交成功");
        });
        route(charterPath + "listUserCharterOrder", (r, u) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : all("charterOrders", "createUserId", u.get("id"))) {
                Map<String, Object> item = map();
                for (String k : new String[]{"orderId", "createUserId", "createUserPhone", "startAdd", "endAdd", "useTime",
                        "returnTime", "rideType", "rideTypeName", "status", "statusStr", "payType"}) item.put(k, o.get(k));
                rows.add(item);
            }
            return ok("page", page(r, rows));
        });
        route(charterPath + "queryUserOrderDetails", (r, u) -> {
            Map<String, Object> o = charterOrder(r, u);
            if (o == null) return answer(1100104, "没有该订单号信息");
            Map<String, Object> rm = map();
            rm.putAll(o);
            Map<String, Object> paid = null;
            for (Map<String, Object> p : all("payments", "orderId", o.get("orderId"))) if (Boolean.TRUE.equals(p.get("paid"))) paid = p;
            // the detail screens read payment whatever the order's state; only a paid one has a transaction
            rm.put("payment", paid == null ? map("payType", num(o.get("payType")) == 2 ? "线下支付" : "")
                    : map("transactionId", paid.get("id"), "payTime", paid.get("payTime"), "payStatus", "支付成功", "payType", "微信支付"));
            return ok("rm", rm);
        });
        UserHandler cancel = (r, u) -> {
            Map<String, Object> o = charterOrder(r, u);
            if (o == null) return answer(1100104, "没有该订单号信息");
            int st = num(o.get("status"));
            if (st == 2 || st == 3) return answer(1100251, "订单已取消");
            if (st == 5) return answer(1100293, "运管已审核不通过");
            if (st == 12) return answer(1100296, "退款中，不可取消");
            if (st == 13 || st == 14) return answer(1100275, "订单已完成，无法进行此操作");
            if (st == 10) {
                charterStatus(o, 12);
                return answer(1100272, "取消成功，款项退还中");
            }
            charterStatus(o, 2);
            return answer(0, "取消成功");
        };
        route(charterPath + "cancelOrder", cancel);
        route("/tccapi/cancle_charter_order", (r, u) -> {
            Map<String, Object> o = charterOrder(r, u);
            if (o == null) return answer(1100104, "没有该订单号信息");
            int st = num(o.get("status"));
            if (st == 2 || st == 3) return answer(1100132, "订单状态已变更");
            if (st == 5) return answer(4, "订单未通过审核");
            if (st >= 10) return answer(3, "订单取消失败");
            charterStatus(o, 2);
            return answer(0, "取消成功");
        });
        route("/tccapi/use_sure_apply_refund", (r, u) -> {
            Map<String, Object> o = charterOrder(r, u);
            if (o == null || num(o.get("status")) != 10) return answer(1, "暂时无法获取该订单退款信息");
            charterStatus(o, 12);
            return answer(0, "退款申请已提交");
        });
        route(charterPath + "offlinePayment", (r, u) -> {
            Map<String, Object> o = charterOrder(r, u);
            if (o == null) return answer(1100104, "没有该订单号信息");
            if (num(o.get("status")) != 8) return answer(1100251, "该订单当前不能支付");
            charterStatus(o, 10);
            o.put("payType", 2);
            return answer(0, "已选择线下支付");
        });
        route(charterPath + "userEvaluateDriver", (r, u) -> {
            Map<String, Object> car = charterCar(r.get("orderCarId"));
            if (car == null) return answer(1100104, "没有该订单号信息");
            if (num(car.get("isEvaluate")) == 1) return answer(1100308, "已评价");
            car.put("evaluateLevel", r.getInt("evaluateLevel", 5));
            car.put("evaluateMsg", r.get("evaluateMsg", ""));
            car.put("evaluateTime", time(System.currentTimeMillis()));
            car.put("isEvaluate", 1);
            return answer(0, "评价成功");
        });
        route(charterPath + "queryEvaluateDriver", (r, u) -> {
            Map<String, Object> car = charterCar(r.get("orderCarId"));
            if (car == null) return answer(1100104, "没有该订单号信息");
            Map<String, Object> rm = map("orderCarId", car.get("orderCarId"), "busNo", car.get("busNo"), "driverId", car.get("driverId"),
                    "driverName", car.get("driverName"), "evaluateLevel", car.get("evaluateLevel"), "evaluateMsg", car.get("evaluateMsg"));
            Map<String, Object> m = num(car.get("isEvaluate")) == 1 ? answer(1100307, "已评价") : answer(0, "未评价");
            m.put("rm", rm);
            return m;
        });
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> stations(Map<String, Object> road, String direction) {
        return (List<Map<String, Object>>) road.get("1".equals(direction) ? "back" : "forward");
    }

    /** The index of the station nearest to the car. */
    private static int nearest(List<Map<String, Object>> stations, Map<String, Object> car) {
        int best = 0;
        double d = Double.MAX_VALUE;
        for (int i = 0; i < stations.size(); i++) {
            double x = GeoApi.metres(dbl(car.get("latitude")), dbl(car.get("longitude")),
                    dbl(stations.get(i).get("latitude")), dbl(stations.get(i).get("longitude")));
            if (x < d) {
                d = x;
                best = i;
            }
        }
        return best;
    }

    private static final List<Integer> OPEN = java.util.Arrays.asList(1, 4, 5, 8, 12, 13);

    /** Seats left on a bus: its seats less the riders of its open orders. */
    private int freeSeats(Object busNo) {
        Map<String, Object> seats = s.find("regularBusSeats", "busNo", busNo);
        int free = seats == null ? 0 : num(seats.get("seats"));
        for (Map<String, Object> o : all("regularBusOrders", "busNo", busNo)) if (OPEN.contains(num(o.get("status")))) free -= num(o.get("rideCount"));
        return free;
    }

    /** A bus on its way to the station of the given order number (1 is the first), as the screens read it. */
    private Map<String, Object> approach(Map<String, Object> car, List<Map<String, Object>> stations, int onOrderNo) {
        int at = nearest(stations, car), on = Math.max(1, Math.min(onOrderNo, stations.size())) - 1;
        Map<String, Object> st = stations.get(on), last = stations.get(stations.size() - 1);
        long d = at > on ? -1 : Math.round(GeoApi.metres(dbl(car.get("latitude")), dbl(car.get("longitude")),
                dbl(st.get("latitude")), dbl(st.get("longitude"))));
        return map("busNo", car.get("carNo"), "roadId", car.get("roadId"), "direction", num(car.get("direction")),
                "onOrderNo", String.valueOf(on + 1), "onAdd", st.get("name"), "onDistance", d, "onTime", d < 0 ? -1 : (d * 60 + 332) / 333,
                "hasSeat", freeSeats(car.get("carNo")) > 0 ? 0 : 1, "isStop", d == 0 ? 1 : 0, "hasBus", d < 0 ? 3 : 0,
                "busOrderNo", at + 1, "onAddLat", st.get("latitude"), "onAddLon", st.get("longitude"),
                "offAdd", last.get("name"), "offAddLat", last.get("latitude"), "offAddLon", last.get("longitude"));
    }

    private List<Map<String, Object>> carsOn(BackendServer.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> car : all("cars", "roadId", r.get("roadId"))) if (same(car.get("direction"), r.get("direction", "0"))) out.add(car);
        return out;
    }

    private Map<String, Object> busOrder(BackendServer.Request r, Map<String, Object> u) {
        Map<String, Object> o = s.find("regularBusOrders", "id", r.get("orderId"));
        return o != null && same(o.get("createUserId"), u.get("id")) ? o : null;
    }

    /** The timetable city of an adcode: a district's (such as 520102) is its city's (520100). */
    private Map<String, Object> busCity(String adcode) {
        return adcode == null || adcode.length() != 6 ? null : s.find("busTables", "adcode", adcode.substring(0, 4) + "00");
    }

    private void regularBus() {
        String regularBusPath = "/regularBus/";
        route("/tccapi/bus_table", (r, u) -> {
            List<Map<String, Object>> cities = s.table("busTables");
            Map<String, Object> city = busCity(r.get("adcode"));
            if (city == null && !cities.isEmpty()) city = cities.get(0);
            if (city == null) return answer(1100141, "该城市未开通此功能");
            List<Map<String, Object>> rl = new ArrayList<>();
            for (Map<String, Object> c : cities) {
                Map<String, Object> v = map();
                v.putAll(c);
                v.put("busTableTimeUrl", s.getBaseUrl() + c.get("busTableTimeUrl"));
                rl.add(v);
            }
            return map("rc", 0, "rmsg", "成功", "rm", rl.get(cities.indexOf(city)), "rl", rl);
        });
        route("/hrea/v1/gps/queryRegularBusRoadInfo", (r, u) -> {
            Map<String, Object> road = s.find("roads", "id", r.get("roadId"));
            if (road == null) return answer(1100201, "线路不存在");
            List<Map<String, Object>> points = new ArrayList<>();
            for (Map<String, Object> st : stations(road, r.get("direction"))) points.add(map("latitude", st.get("latitude"), "longitude", st.get("longitude")));
            Map<String, Object> m = ok("rl", points);
            m.put("roadName", road.get("name"));
            return m;
        });
        route("/hrea/v1/gps/queryRegularBusPosition", (r, u) -> {
            Map<String, Object> road = s.find("roads", "id", r.get("roadId"));
            if (road == null) return answer(1100201, "线路不存在");
            List<Map<String, Object>> stations = stations(road, r.get("direction")), rl = new ArrayList<>();
            Map<String, Object> mine = null;
            for (Map<String, Object> car : carsOn(r)) {
                boolean it = same(car.get("carNo"), r.get("busNo"));
                if (it) {
                    // this answer's coordinates are whole numbers in the client, so the stop's are left out
                    mine = approach(car, stations, r.getInt("onOrderNo", 1));
                    mine.keySet().removeAll(java.util.Arrays.asList("onAddLat", "onAddLon", "offAddLat", "offAddLon"));
                }
                if (it || "1".equals(r.get("needAll")) || r.get("busNo", "").isEmpty()) {
                    rl.add(map("busNo", car.get("carNo"), "latitude", car.get("latitude"), "longitude", car.get("longitude"), "angle", 0));
                }
            }
            Map<String, Object> m = mine == null ? answer(100, "暂无该车辆位置") : answer(0, "成功");
            m.put("rm", mine);
            m.put("rl", rl);
            return m;
        });
        route(regularBusPath + "queryRegularBusPredict", (r, u) -> {
            Map<String, Object> road = s.find("roads", "id", r.get("roadId"));
            if (road == null) return answer(1100201, "线路不存在");
            List<Map<String, Object>> rl = new ArrayList<>();
            for (Map<String, Object> car : carsOn(r)) {
                Map<String, Object> a = approach(car, stations(road, r.get("direction")), r.getInt("onOrderNo", 1));
                a.put("roadName", road.get("name"));
                rl.add(a);
            }
            return ok("rl", rl);
        });
        route(regularBusPath + "queryDriver", (r, u) -> {
            Map<String, Object> car = s.find("cars", "carNo", r.get("busNo"));
            return car == null ? answer(1100204, "未找到该车辆") : ok("rm", map("driverName", car.get("driverName"), "driverPhone", car.get("driverPhone")));
        });
        route(regularBusPath + "queryDriverPhone", (r, u) -> {
            Map<String, Object> car = s.find("cars", "carNo", r.get("busNo"));
            return car == null ? answer(1100204, "未找到该车辆") : ok("rm", map("driverPhone", car.get("driverPhone")));
        });
        route("/hrea/v1/regionalOperation/queryDriver", (r, u) -> {
            Map<String, Object> car = s.find("cars", "carNo", r.get("carNo"));
            if (car == null || !same(car.get("carColor"), r.get("carColor"))) return answer(1100204, "未找到该车辆");
            List<Map<String, Object>> data = new ArrayList<>();
            data.add(map("carNo", car.get("carNo"), "driverName", car.get("driverName"), "driverPhone", car.get("driverPhone")));
            return ok("data", data);
        });
        route("/road/findByIdRoadInfo", (r, u) -> ok("rl", all("roadDuties", "roadId", r.get("id"))));
        route(regularBusPath + "createOrderRegularBus", (r, u) -> {
            for (Map<String, Object> o : all("regularBusOrders", "createUserId", u.get("id"))) {
                if (OPEN.contains(num(o.get("status")))) {
                    Map<String, Object> m = answer(1100205, "您有正在进行中的订单");
                    m.put("rm", map("id", o.get("id"), "busNo", o.get("busNo")));
                    return m;
                }
            }
            Map<String, Object> car = s.find("cars", "carNo", r.get("busNo"));
            if (car == null) return answer(1100204, "未找到该车辆");
            if (busCity(r.get("adcode")) == null) return answer(1100141, "该城市未开通此功能");
            int riders = r.getInt("rideCount", 1);
            if (riders < 1 || riders > freeSeats(car.get("carNo"))) return answer(1100218, "座位不足，订单创建失败");
            Map<String, Object> fare = s.find("regularBusFares", "roadId", r.get("roadId"));
            Map<String, Object> o = map("id", s.newId(), "status", 1, "payStatus", 0, "payType", 0, "busNo", car.get("carNo"),
                    "driverId", car.get("driverPhone"), "driverName", car.get("driverName"), "driverPhone", car.get("driverPhone"),
                    "createUserId", u.get("id"), "createUserPhone", r.get("createUserPhone"), "adcode", r.get("adcode"),
                    "cityId", r.getInt("cityId", 0), "startAdd", r.get("startAdd"), "endAdd", r.get("endAdd"),
                    "onAdd", r.get("onAdd"), "offAdd", r.get("offAdd"), "roadId", r.get("roadId"),
                    "direction", r.getInt("direction", 0), "onOrderNo", r.getInt("onOrderNo", 1), "rideCount", riders,
                    "totalCost", fare == null ? 0 : dbl(fare.get("price")) * riders,
                    "useTime", time(Long.parseLong(r.get("useTime", "0"))), "createTime", time(System.currentTimeMillis()));
            for (String k : new String[]{"startAddLon", "startAddLat", "endAddLon", "endAddLat", "onAddLon", "onAddLat", "offAddLon", "offAddLat"}) {
                o.put(k, r.get(k) == null || r.get(k).isEmpty() ? 0 : r.getDouble(k));
            }
            s.table("regularBusOrders").add(o);
            return ok("rm", map("id", o.get("id"), "busNo", o.get("busNo")));
        });
        route(regularBusPath + "cancelCallOrderRegularBus", (r, u) -> {
            Map<String, Object> o = busOrder(r, u);
            if (o == null) return answer(1100206, "订单取消失败");
            if (num(o.get("status")) == 6) return answer(1100219, "订单已取消");
            if (num(o.get("status")) != 1) return answer(1100230, "司机已接单，请查看订单");
            o.put("status", 6);
            return answer(0, "取消成功");
        });
        route(regularBusPath + "timeoutOrderRegularBus", (r, u) -> {
            Map<String, Object> o = busOrder(r, u);
            if (o == null) return answer(1100206, "订单取消失败");
            if (num(o.get("status")) == 6) return answer(1100231, "订单已取消");
            if (num(o.get("status")) != 1) return answer(1100230, "司机已接单，请查看订单");
            o.put("status", 6);
            o.put("refundReason", "呼叫超时");
            return answer(0, "呼叫超时，订单已取消");
        });
        route(regularBusPath + "getOrderRegularBusById", (r, u) -> {
            Map<String, Object> o = busOrder(r, u);
            return o == null ? answer(1100206, "没有该订单信息") : ok("rm", o);
        });
        route(regularBusPath + "cancelOrderRegularBus", (r, u) -> {
            Map<String, Object> o = busOrder(r, u);
            if (o == null || num(o.get("status")) == 6) return answer(1100206, "订单取消失败");
            if (!java.util.Arrays.asList(1, 4, 5).contains(num(o.get("status")))) return answer(1100207, "不能取消订单");
            if (num(o.get("payStatus")) == 1) {
                o.put("payStatus", 2);
                o.put("refundCost", o.get("totalCost"));
            }
            o.put("status", 6);
            return ok("rm", o);
        });
        route(regularBusPath + "queryPageOrderRegularBus", (r, u) -> ok("page", page(r, all("regularBusOrders", "createUserId", u.get("id")))));
        route(regularBusPath + "getOrderRegularBusAndEvaluateById", (r, u) -> {
            Map<String, Object> o = busOrder(r, u);
            if (o == null) return answer(1100206, "没有该订单信息");
            int done = 0, rated = 0, sum = 0;
            for (Map<String, Object> x : all("regularBusOrders", "driverId", o.get("driverId"))) {
                if (num(x.get("status")) == 10 || num(x.get("status")) == 11) done++;
                if (num(x.get("status")) == 11) {
                    rated++;
                    sum += num(x.get("evaluteLevel"));
                }
            }
            Map<String, Object> rm = map();
            rm.putAll(o);
            rm.put("driverOrderCount", done);
            rm.put("driverLevel", String.valueOf(rated == 0 ? 5.0 : (double) sum / rated));
            rm.put("payTypeStr", num(o.get("payType")) == 2 ? "线下支付" : num(o.get("payType")) == 1 ? "微信支付" : "未支付");
            return ok("rm", rm);
        });
        UserHandler evaluate = (r, u) -> {
            Map<String, Object> o = busOrder(r, u);
            if (o == null) return answer(1100206, "没有该订单信息");
            if (num(o.get("status")) != 10) return answer(1100209, "当前订单不能评价");
            o.put("status", 11);
            o.put("evaluteLevel", r.getInt("level", 5));
            o.put("evaluteMsg", r.get("evaluteMsg", r.get("evaluateMsg", "")));
            return answer(0, "评价成功");
        };
        route(regularBusPath + "evaluateOrderRegularBus", evaluate);
        route("/tccapi/user_evaluate_driver", evaluate);
        route(regularBusPath + "userConfirmComplete", (r, u) -> {
            Map<String, Object> o = busOrder(r, u);
            if (o == null) return answer(1100206, "没有该订单信息");
            if (!java.util.Arrays.asList(8, 12, 13).contains(num(o.get("status")))) return answer(1100208, "当前订单不能确认完成");
            o.put("status", 10);
            return answer(0, "行程已完成");
        });
    }

    /** Free rides (seeded: nothing in the app creates one): status 2 accepted, 3 on board, 6 cancelled. */
    private void freeRide() {
        String tccapiPath = "/tccapi/";
        route(tccapiPath + "query_free_ride_order_detail", (r, u) -> {
            Map<String, Object> o = s.find("freeRideOrders", "orderId", r.get("orderId"));
            if (o == null || !same(o.get("createUserId"), u.get("id"))) return answer(2, "订单不存在");
            Map<String, Object> rm = map(), car = s.find("cars", "carNo", o.get("carNo"));
            rm.putAll(o);
            rm.put("driverName", car == null ? null : car.get("driverName"));
            rm.put("driverPhone", car == null ? null : car.get("driverPhone"));
            return ok("rm", rm);
        });
        route(tccapiPath + "cancle_taxi_order", (r, u) -> {
            Map<String, Object> o = s.find("freeRideOrders", "orderId", r.get("orderId"));
            if (o == null || !same(o.get("createUserId"), u.get("id"))) return answer(2, "订单不存在");
            if (num(o.get("status")) == 6) return answer(1100122, "该订单已被取消");
            if (num(o.get("status")) != 2) return answer(3, "不能取消此订单");
            o.put("status", 6);
            return answer(0, "取消成功");
        });
        route(tccapiPath + "user_submit_on_car", (r, u) -> {
            Map<String, Object> o = s.find("freeRideOrders", "orderId", r.get("orderId"));
            if (o == null || !same(o.get("createUserId"), u.get("id")) || num(o.get("status")) != 2) return answer(1, "订单错误");
            o.put("status", 3);
            return answer(0, "确认成功");
        });
    }

    /** A student as the school-bus screens read one. */
    private Map<String, Object> student(Map<String, Object> st) {
        Map<String, Object> v = map();
        v.putAll(st);
        Map<String, Object> school = s.find("schools", "id", st.get("schoolId")), station = s.find("schoolStations", "id", st.get("getOffStationId"));
        v.put("schoolName", school == null ? null : school.get("schoolName"));
        v.put("getOffStationName", station == null ? null : station.get("getOffStationName"));
        v.put("commonCost", station == null ? 0 : dbl(station.get("commonCost")));
        v.put("comfortCost", station == null ? 0 : dbl(station.get("comfortCost")));
        v.put("balanceIsFull", station != null && dbl(st.get("balance")) >= dbl(station.get("comfortCost")) ? 1 : 0);
        v.put("studentName", st.get("realName"));
        v.put("studentPhone", st.get("userPhone"));
        return v;
    }

    /** The school order's riders for a trip: useType 2 home, 3 school (1 rides both ways). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> riders(Map<String, Object> order, String useType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object x : (List<Object>) order.get("students")) {
            Map<String, Object> ride = (Map<String, Object>) x;
            int u = num(ride.get("useType"));
            if (useType == null || u == 1 || same(u, useType)) {
                Map<String, Object> st = s.find("students", "id", ride.get("studentId"));
                if (st == null) continue;
                Map<String, Object> v = student(st);
                v.put("useType", u);
                v.put("orderStatus", order.get("orderStatus"));
                v.put("orderStatusName", order.get("statusDescri"));
                v.put("returnPerPrice", v.get("commonCost"));
                v.put("homeBusNo", ride.get("homeBusNo"));
                v.put("schoolBusNo", ride.get("schoolBusNo"));
                if (useType != null) {
                    // the rider's own state on this trip: with its car sent, done, cancelled or still waiting for one
                    Map<String, Object> car = car(ride.get(same(useType, 3) ? "schoolBusNo" : "homeBusNo"));
                    int state = num(order.get("orderStatus")), trip = !car.isEmpty() ? (state == 8 ? 4 : 3) : state == 9 || state == 8 ? state : state == 0 ? 1 : 2;
                    v.putAll(car);
                    v.put("orderStatus", trip);
                    v.put("orderStatusName", RIDE_STATUS[trip]);
                }
                out.add(v);
            }
        }
        return out;
    }

    /** The car that the operator sent for a trip, as the school-bus screens read it; empty when none is sent yet. */
    private Map<String, Object> car(Object busNo) {
        Map<String, Object> car = s.find("cars", "carNo", busNo), seats = s.find("regularBusSeats", "busNo", busNo);
        if (car == null) return map();
        return map("busNo", car.get("carNo"), "busType", car.get("busType"), "carColor", car.get("carColor"), "busId", car.get("carNo"),
                "driverName", car.get("driverName"), "driverPhone", car.get("driverPhone"), "seat", seats == null ? 0 : seats.get("seats"));
    }

    /** A rider's two trips as the student's order detail reads them (returnHome..., returnSchool...). */
    private Map<String, Object> legs(Map<String, Object> v) {
        for (String[] leg : new String[][]{{"returnHome", "homeBusNo", "reHomeCarColor"}, {"returnSchool", "schoolBusNo", "reSchoolCarColor"}}) {
            Map<String, Object> car = car(v.get(leg[1]));
            if (car.isEmpty()) continue;
            for (String k : new String[]{"busNo", "busType", "seat", "driverName", "driverPhone", "busId"}) {
                v.put(leg[0] + Character.toUpperCase(k.charAt(0)) + k.substring(1), car.get(k));
            }
            v.put(leg[0] + "OnBusTime", "-1");
            v.put(leg[2], car.get("carColor"));
        }
        return v;
    }

    private static final String[] RIDE_STATUS = {"", "待配车", "配车中", "已配车", "已完成", "", "", "", "已完成", "已取消"};

    private static final String[] SCHOOL_STATUS = {"待配车", "", "配车中", "", "", "已配车", "", "", "已完成", "已取消", "审核失败"};

    /** Reads orderStudents ([{studentId, getOffStationId, useType}]) into the order; null when a student is not the admin's. */
    @SuppressWarnings("unchecked")
    private String setRiders(Map<String, Object> order, String json, Object tripAdminId) {
        List<Object> rides = (List<Object>) Json.parse(json == null ? "[]" : json);
        double total = 0;
        for (Object x : rides) {
            Map<String, Object> ride = (Map<String, Object>) x;
            Map<String, Object> st = s.find("students", "id", ride.get("studentId"));
            if (st == null || !same(st.get("tripAdminId"), tripAdminId)) return "学生不存在：" + ride.get("studentId");
            Map<String, Object> station = s.find("schoolStations", "id", ride.get("getOffStationId"));
            total += (station == null ? 0 : dbl(station.get("commonCost"))) * (num(ride.get("useType")) == 1 ? 2 : 1);
        }
        if (rides.isEmpty()) return "请选择乘车学生";
        order.put("students", rides);
        order.put("totalPrice", total);
        return null;
    }

    private Map<String, Object> adminView(Map<String, Object> o) {
        int home = 0, school = 0;
        for (Object x : (List<?>) o.get("students")) {
            int u = num(((Map<?, ?>) x).get("useType"));
            if (u == 1 || u == 2) home++;
            if (u == 1 || u == 3) school++;
        }
        Map<String, Object> v = map();
        v.putAll(o);
        v.put("returnHomeCount", home);
        v.put("returnSchoolCount", school);
        v.put("isCanModify", num(o.get("orderStatus")) == 0 ? 1 : 0);
        return v;
    }

    private void schoolBus() {
        String schoolPath = "/school/", schoolOrderPath = "/schoolOrder/", schoolBusPath = "/hrea/v1/schoolBus/";
        route(schoolPath + "toSchoolBusIndex", (r, u) -> {
            String phone = r.get("userPhone");
            Map<String, Object> admin = s.find("tripAdmins", "userPhone", phone), st = s.find("students", "userPhone", phone);
            Map<String, Object> rm = map("isHaveWaitingOrder", 0);
            if (admin != null) {
                Map<String, Object> info = map();
                info.putAll(admin);
                Map<String, Object> school = s.find("schools", "id", admin.get("schoolId"));
                info.put("schoolName", school == null ? null : school.get("schoolName"));
                info.put("appUserType", 2);
                rm.put("userInfo", info);
                for (Map<String, Object> o : all("schoolOrders", "tripAdminId", admin.get("id"))) {
                    if (num(o.get("orderStatus")) == 0) rm.put("isHaveWaitingOrder", 1);
                }
            } else if (st != null) {
                Map<String, Object> info = student(st);
                info.put("appUserType", 1);
                rm.put("userInfo", info);
                for (Map<String, Object> o : s.table("schoolOrders")) {
                    for (Map<String, Object> v : riders(o, null)) {
                        if (same(v.get("id"), st.get("id"))) {
                            Map<String, Object> a = s.find("tripAdmins", "id", o.get("tripAdminId"));
                            v.putAll(map("id", o.get("id"), "returnHomeTime", o.get("returnHomeTime"), "returnSchoolTime", o.get("returnSchoolTime"),
                                    "createTime", o.get("createTime"), "status", o.get("orderStatus"), "adminRealName", a.get("realName"),
                                    "adminUserPhone", a.get("userPhone"), "returnHomePerPrice", v.get("commonCost"), "returnSchoolPerPrice", v.get("commonCost")));
                            rm.put("orderInfo", legs(v));
                        }
                    }
                }
            } else {
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> c : all("students", "parentUserPhone", phone)) children.add(student(c));
                rm.put("userInfo", map("userPhone", phone, "appUserType", children.isEmpty() ? 4 : 3));
                rm.put("childrens", children);
            }
            return ok("rm", rm);
        });
        route(schoolPath + "pageTripStationBySchoolId", (r, u) -> {
            List<Map<String, Object>> rows = new ArrayList<>(all("schoolStations", "schoolId", r.get("schoolId")));
            java.util.Collections.reverse(rows);
            return ok("page", page(r, rows));
        });
        route(schoolPath + "addSchool", (r, u) -> {
            for (Map<String, Object> a : all("schoolApplications", "schoolName", r.get("schoolName"))) {
                if (same(a.get("adcode"), r.get("adcode"))) return answer(1100495, "该学校已提交过开通申请");
            }
            if (r.get("schoolName", "").isEmpty() || r.get("mobile", "").isEmpty()) return answer(1100496, "请填写学校名称和联系电话");
            s.table("schoolApplications").add(map("id", s.newId(), "userId", u.get("id"), "schoolName", r.get("schoolName"),
                    "adcode", r.get("adcode"), "address", r.get("address"), "contactPeople", r.get("contactPeople"), "mobile", r.get("mobile")));
            return answer(0, "申请已提交");
        });
        route(schoolPath + "transferTrainAdmin", (r, u) -> {
            Map<String, Object> admin = s.find("tripAdmins", "userPhone", u.get("phone"));
            if (admin == null || !same(u.get("phone"), r.get("userPhone"))) return answer(1100491, "管理员不存在");
            if (s.find("tripAdmins", "userPhone", r.get("receiverPhone")) != null) return answer(1100497, "对方已是管理员");
            admin.put("userPhone", r.get("receiverPhone"));
            admin.put("realName", r.get("receiverRealName"));
            return answer(0, "转让成功");
        });
        route(schoolBusPath + "findStudentsByTripAdminId", (r, u) -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> st : all("students", "tripAdminId", r.get("tripAdminId"))) {
                if (String.valueOf(st.get("realName")).contains(r.get("keyword", ""))) data.add(student(st));
            }
            return ok("data", data);
        });
        route(schoolBusPath + "findStudentById", (r, u) -> {
            Map<String, Object> st = s.find("students", "id", r.get("studentId"));
            return st == null ? answer(1100460, "未找到该学生") : ok("data", student(st));
        });
        route(schoolBusPath + "findStudentByIdentity", (r, u) -> {
            Map<String, Object> st = s.find("students", "identity", r.get("identity"));
            return ok("data", st == null ? null : student(st));
        });
        UserHandler save = (r, u) -> {
            boolean add = r.path.endsWith("addStudent");
            Map<String, Object> st = add ? map("id", s.newId(), "balance", 0) : s.find("students", "id", r.get("id"));
            if (st == null || !add && !same(st.get("tripAdminId"), r.get("tripAdminId"))) return answer(1100460, "未找到该学生");
            Map<String, Object> other = s.find("students", "identity", r.get("identity"));
            if (r.get("identity", "").isEmpty() || r.get("realName", "").isEmpty()) return answer(1100465, "请填写学生姓名和身份证号");
            if (other != null && other != st) return answer(1100461, "该身份证号已存在");
            Map<String, Object> station = s.find("schoolStations", "id", r.get("getOffStationId"));
            if (station == null || !same(station.get("schoolId"), r.get("schoolId"))) return answer(1100462, "请选择下车站点");
            for (String k : new String[]{"userPhone", "realName", "identity", "addr", "getOffStationId", "tripAdminId",
                    "parentUserPhone", "parentRealName", "schoolId"}) st.put(k, r.get(k));
            st.put("sex", r.getInt("sex", 0));
            if (add) s.table("students").add(st);
            return answer(0, add ? "添加成功" : "修改成功");
        };
        route(schoolBusPath + "addStudent", save);
        route(schoolBusPath + "editStudent", save);
        route(schoolBusPath + "deleteStudent", (r, u) -> {
            Map<String, Object> st = s.find("students", "id", r.get("id"));
            if (st == null || !same(st.get("tripAdminId"), r.get("tripAdminId"))) return answer(1100460, "未找到该学生");
            for (Map<String, Object> o : s.table("schoolOrders")) {
                if (num(o.get("orderStatus")) == 0 || num(o.get("orderStatus")) == 2) {
                    for (Map<String, Object> v : riders(o, null)) if (same(v.get("id"), st.get("id"))) return answer(1100463, "该学生有未完成的订单");
                }
            }
            s.table("students").remove(st);
            return answer(0, "删除成功");
        });
        route(schoolBusPath + "findOriginalOrderStudents", (r, u) -> {
            Map<String, Object> o = s.find("schoolOrders", "id", r.get("orderSchoolOriginalId"));
            return o == null ? answer(1100104, "没有该订单信息") : ok("data", riders(o, r.get("useType")));
        });
        route(schoolOrderPath + "submitOrderByAdmin", (r, u) -> {
            Map<String, Object> admin = s.find("tripAdmins", "id", r.get("tripAdminId"));
            if (admin == null) return answer(1100491, "管理员不存在");
            for (Map<String, Object> o : all("schoolOrders", "tripAdminId", admin.get("id"))) {
                if (num(o.get("orderStatus")) == 0) return answer(1100490, "已有待派车的订单，请勿重复下单");
            }
            Map<String, Object> o = map("id", s.newId(), "tripAdminId", admin.get("id"), "schoolId", r.get("schoolId"),
                    "createTime", time(System.currentTimeMillis()), "commitTime", admin.get("commitTime"),
                    "returnHomeTime", r.get("returnHomeTime", ""), "returnSchoolTime", r.get("returnSchoolTime", ""),
                    "orderStatus", 0, "statusDescri", SCHOOL_STATUS[0]);
            String bad = setRiders(o, r.get("orderStudents"), admin.get("id"));
            if (bad != null) return answer(1100492, bad);
            s.table("schoolOrders").add(o);
            return answer(0, "下单成功");
        });
        route(schoolOrderPath + "saveSchoolOrderStudent", (r, u) -> {
            Map<String, Object> o = s.find("schoolOrders", "id", r.get("orderSchoolOriginalId"));
            if (o == null) return answer(1100104, "没有该订单信息");
            if (num(o.get("orderStatus")) != 0) return answer(1100493, "订单已派车，不能修改");
            String bad = setRiders(o, r.get("orderStudents"), o.get("tripAdminId"));
            if (bad != null) return answer(1100492, bad);
            if (r.get("returnHomeTime") != null) o.put("returnHomeTime", r.get("returnHomeTime"));
            if (r.get("returnSchoolTime") != null) o.put("returnSchoolTime", r.get("returnSchoolTime"));
            return answer(0, "修改成功");
        });
        route(schoolOrderPath + "pageSchoolOrderByAdmin", (r, u) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : all("schoolOrders", "tripAdminId", r.get("tripAdminId"))) rows.add(adminView(o));
            return ok("page", page(r, rows));
        });
        route(schoolOrderPath + "querySchoolOrderDetailByAdmin", (r, u) -> {
            Map<String, Object> o = s.find("schoolOrders", "id", r.get("orderSchoolOriginalId"));
            return o == null ? answer(1100104, "没有该订单信息") : ok("rm", adminView(o));
        });
        route(schoolOrderPath + "pageSchoolOrderByStudent", (r, u) -> {
            Map<String, Object> st = r.get("studentId") != null ? s.find("students", "id", r.get("studentId")) : s.find("students", "userPhone", r.get("userPhone"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.table("schoolOrders")) {
                for (Map<String, Object> v : riders(o, null)) {
                    if (st != null && same(v.get("id"), st.get("id"))) {
                        v.putAll(map("id", o.get("id"), "studentId", st.get("id"), "returnHomeTime", o.get("returnHomeTime"),
                                "returnSchoolTime", o.get("returnSchoolTime")));
                        rows.add(v);
                    }
                }
            }
            return ok("page", page(r, rows));
        });
        route(schoolOrderPath + "querySchoolOrderDetailByStudent", (r, u) -> {
            Map<String, Object> o = s.find("schoolOrders", "id", r.get("orderSchoolOriginalId"));
            if (o == null) return answer(1100104, "没有该订单信息");
            for (Map<String, Object> v : riders(o, null)) {
                if (same(v.get("id"), r.get("studentId"))) {
                    Map<String, Object> a = s.find("tripAdmins", "id", o.get("tripAdminId"));
                    v.putAll(map("id", o.get("id"), "status", o.get("orderStatus"), "createTime", o.get("createTime"),
                            "returnHomeTime", o.get("returnHomeTime"), "returnSchoolTime", o.get("returnSchoolTime"),
                            "adminRealName", a.get("realName"), "adminUserPhone", a.get("userPhone"),
                            "returnHomePrice", v.get("commonCost"), "returnSchoolPrice", v.get("commonCost")));
                    return ok("rm", legs(v));
                }
            }
            return answer(1100460, "该学生不在此订单中");
        });
        route(schoolOrderPath + "listStudentDetailByOsoId", (r, u) -> {
            Map<String, Object> o = s.find("schoolOrders", "id", r.get("orderSchoolOriginalId"));
            if (o == null) return answer(1100104, "没有该订单信息");
            // the riders grouped by the car sent for this trip; those without one are not bound yet
            List<Map<String, Object>> cars = new ArrayList<>(), notBound = new ArrayList<>();
            for (Map<String, Object> v : riders(o, r.get("useType"))) {
                if (v.get("busNo") == null) {
                    notBound.add(v);
                    continue;
                }
                Map<String, Object> car = null;
                for (Map<String, Object> c : cars) if (same(c.get("busNo"), v.get("busNo"))) car = c;
                if (car == null) {
                    car = car(v.get("busNo"));
                    car.putAll(map("useType", r.getInt("useType", 0), "returnHomePerPrice", v.get("commonCost"),
                            "returnSchoolPerPrice", v.get("commonCost"), "students", new ArrayList<>()));
                    cars.add(car);
                }
                v.put("returnHomeOnBusTime", "-1");
                v.put("returnSchoolOnBusTime", "-1");
                @SuppressWarnings("unchecked") List<Map<String, Object>> students = (List<Map<String, Object>>) car.get("students");
                students.add(v);
            }
            Map<String, Object> m = ok("rm", map("orderStatus", o.get("orderStatus")));
            m.put("rl", cars);
            m.put("notBindStudents", notBound);
            return m;
        });
        route(schoolOrderPath + "listStudentByOsoId", (r, u) -> {
            Map<String, Object> o = s.find("schoolOrders", "id", r.get("orderSchoolOriginalId"));
            return o == null ? answer(1100104, "没有该订单信息") : ok("rl", riders(o, null));
        });
        route(schoolOrderPath + "cancelSchoolOrder", (r, u) -> {
            Map<String, Object> o = s.find("schoolOrders", "id", r.get("orderSchoolOriginalId"));
            if (o == null) return answer(1100104, "没有该订单信息");
            if (num(o.get("orderStatus")) != 0) return answer(1100493, "订单已派车，不能取消");
            o.put("orderStatus", 9);
            o.put("statusDescri", SCHOOL_STATUS[9]);
            return answer(0, "取消成功");
        });
        s.route("/hrea0/area/findByParentIdAndRegionType", r -> {
            List<Map<String, Object>> rl = new ArrayList<>();
            for (Map<String, Object> a : all("regions", "parentId", r.get("parentId"))) {
                if (same(a.get("regionType"), r.get("regionType"))) rl.add(a);
            }
            return ok("rl", rl);
        });
    }
}
