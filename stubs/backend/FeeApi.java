// Stand-in backend (see BackendServer): rooms and check-ins, fee configuration and balances, fee
// payments and bills, the security agreement, repairs (old repair/*.json and repair-api) and
// check-out refunds.
package backend;

import static backend.BackendServer.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class FeeApi {

    /** The balance kinds of RoomFeeData, in the order of the fee_kinds seed. */
    private static final String[] KINDS = {"roomfee", "cold_water_fee", "hot_water_fee", "electric", "internet", "deposit",
            "air_conditioner", "heating"};
    private static final String[] LISTS = {"roomFeeList", "coldWaterFeeList", "hotWaterFeeList", "electricFeeList",
            "internetFeeList", "AirConditionerFeeList", "heatingFeeList"};
    private static final String[] REPAIR_STEPS = {"wait", "handing", "repairing", "assess"};
    private static final String[] REPAIR_LOGS = {"", "维修师傅已接单", "维修师傅正在维修", "维修完成，请评价"};

    static void register() {
        auth("common/RoomInfo.json", r -> {
            JSONObject c = checkin(r);
            JSONObject f = c.getJSONObject("fees");
            long left = (parse(c.getString("end_day")) - parse(today())) / 86400;
            boolean expire = left <= 30;
            return o("store_id", c.get("store_id"), "room_text", room(c).get("text"),
                    "room_fee_balance", bal(f, "roomfee"), "is_room_fee_qianfei", debt(f, "roomfee") > 0, "room_fee_qianfei", debt(f, "roomfee"),
                    "cold_water_fee_balance", bal(f, "cold_water_fee"), "is_cold_water_fee_qianfei", debt(f, "cold_water_fee") > 0,
                    "cold_water_fee_qianfei", debt(f, "cold_water_fee"), "hot_water_fee_balance", bal(f, "hot_water_fee"),
                    "is_send_notice", expire, "is_show_agreement", !c.getBooleanValue("agreement"),
                    "framework_expire_notice", expire ? "您的租约于 " + c.getString("end_day") + " 到期，请及时续约" : "",
                    "is_sign", c.getBooleanValue("agreement"));
        });
        auth("common/confirmAgreement.json", r -> {
            JSONObject c = checkin(r);
            ensure(!r.s("sign_img").isEmpty(), "SIGN_EMPTY", "请先签名");
            c.put("agreement", true);
            c.put("sign_img", r.s("sign_img"));
            c.put("sign_time", now());
            return "已签署";
        });
        auth("checkin/base.json", r -> {
            JSONObject c = checkin(r), s = store(c), fee = s.getJSONObject("fee");
            JSONObject d = new JSONObject(true);
            for (JSONObject k : all("fee_kinds", k -> k.containsKey("key"))) {
                String key = k.getString("key");
                JSONObject f = c.getJSONObject("fees").getJSONObject(key);
                double b = f.getDoubleValue("balance"), q = f.getDoubleValue("qianfei");
                d.put(key, o("update_time", f.getString("update_time"), "balance", b, "qianfei", q, "is_qianfei", q > 0,
                        "text", q > 0 ? "欠费 " + q + " 元" : "余额 " + b + " 元", "is_show", true, "subject_id", k.get("subject_id"),
                        "subject_name", k.get("subject_name"), "is_intelligence", key.equals("electric") && fee.getBooleanValue("electric_intelligent"),
                        "meter_balance", key.equals("electric") ? b : 0, "network_end_day", c.get("network_end_day"),
                        "network_time", !key.equals("internet") ? "" : days(c.getString("network_end_day")) < 0 ? "已到期"
                                : "剩余 " + days(c.getString("network_end_day")) + " 天",
                        "is_endday", key.equals("roomfee") && b < fee.getDoubleValue("month_price"),
                        "is_auth", key.equals("internet") && days(c.getString("network_end_day")) >= 0,
                        "is_store_auth", key.equals("internet") && c.containsKey("network_end_day"), "abnormal", b < 0));
            }
            JSONObject room = room(c);
            d.put("info", o("bed_no", room.get("bed_no"), "room_no", room.get("room_no"), "store_id", s.get("id"), "store_no", s.get("store_no"),
                    "bill_cycle_type", s.get("bill_cycle_type"), "cycle_type", s.get("bill_cycle_type"), "cycle_price", fee.get("month_price"),
                    "start_day", c.get("checkin_time"), "end_day", c.get("end_day"),
                    "internet_fee_info", fee.get("internet"), "air_conditioner_fee_info", fee.get("air_conditioner"),
                    "heating_fee_info", fee.get("heating")));
            return d;
        });
        auth("checkin/electricConfig.json", r -> {
            JSONObject fee = store(checkin(r)).getJSONObject("fee");
            JSONObject d = o("is_intelligence", fee.getBooleanValue("electric_intelligent"));
            for (Object m : fee.getJSONArray("electric")) {
                d.put("money_" + m, m);
            }
            return d.toJSONString();
        });
        auth("checkin/ColdWaterFeeConfig.json", r -> {
            JSONObject c = checkin(r);
            double month = store(c).getJSONObject("fee").getDoubleValue("cold_water_month");
            JSONArray list = new JSONArray();
            for (int m : new int[]{1, 3, 6, 12}) {
                list.add(String.valueOf(money(month * m)));
            }
            return o("expire_day", c.get("cold_water_expire"), "is_smart_lock", c.getBooleanValue("is_smart_lock"), "list", list).toJSONString();
        });
        auth("checkin/depositConfig.json", r -> {
            JSONObject c = checkin(r);
            double need = store(c).getJSONObject("fee").getDoubleValue("deposit"), paid = bal(c.getJSONObject("fees"), "deposit");
            return String.valueOf(money(Math.max(need - paid, 0)));
        });
        auth("checkin/payLog.json", r -> payments(r, 0));
        for (int k = 0; k < LISTS.length; k++) {
            int type = new int[]{1, 2, 3, 4, 5, 8, 9}[k];
            auth("checkin/" + LISTS[k] + ".json", r -> payments(r, type));
        }
        auth("checkin/arrearageList.json", r -> {
            JSONObject fees = checkin(r).getJSONObject("fees");
            return map(arrears(checkin(r)), k -> o("_id", k.get("type"), "subject_id", k.get("subject_id"), "subject_name", k.get("subject_name"),
                    "money", debt(fees, k.getString("key")), "remark", k.getString("subject_name") + "欠费", "update_time", today()));
        });
        auth("checkin/payConfig.json", r -> {
            JSONObject c = checkin(r);
            JSONArray items = new JSONArray();
            JSONArray billIds = r.s("bill_ids").isEmpty() ? new JSONArray() : JSON.parseArray(r.s("bill_ids"));
            for (Object id : billIds) {
                JSONObject b = need("bills", "id", id);
                ensure(!(b.getBooleanValue("paid") || b.getIntValue("checkin_id") != c.getIntValue("checkin_id")), "BILL_INVALID", "账单已支付或不存在");
                items.add(b);
            }
            if (billIds.isEmpty()) {
                items = JSON.parseArray(r.s("cost_data").isEmpty() ? "[]" : r.s("cost_data"));
                double debt = 0;
                for (JSONObject k : arrears(c)) {
                    debt += c.getJSONObject("fees").getJSONObject(k.getString("key")).getDoubleValue("qianfei");
                }
                ensure(!(r.s("cost_type").equals("recharge") && debt > 0), "HAVE_DEBT_CANCEL", "您还有 " + money(debt) + " 元欠费未缴，请先缴清欠费");
            }
            double sum = 0;
            for (Object x : items) {
                kind(((JSONObject) x).getString("subject_id"));
                sum += ((JSONObject) x).getDoubleValue("money");
            }
            ensure(!(items.isEmpty() || Math.abs(sum - Double.parseDouble("0" + r.s("money"))) > 0.01), "MONEY_ERROR", "缴费金额不正确");
            String no = "F" + System.currentTimeMillis() + nextId("trade");
            arr("trades").add(o("out_trade_no", no, "kind", "fee", "checkin_id", c.get("checkin_id"), "user_id", r.uid(),
                    "items", items, "bill_ids", billIds, "cost_type", r.s("cost_type"), "pay_type", r.s("pay_type"),
                    "money", money(sum), "status", "wait", "time", now()));
            return o("out_trade_no", no, "config", payBean(no, sum, r.s("pay_type"), "缴费"));
        });
        auth("checkin/recharge.json", r -> {
            JSONObject t = trade(r, "fee");
            JSONObject c = need("checkins", "checkin_id", t.get("checkin_id"));
            for (Object x : t.getJSONArray("items")) {
                JSONObject it = (JSONObject) x;
                JSONObject k = kind(it.getString("subject_id"));
                double m = it.getDoubleValue("money");
                if (k.containsKey("key")) {
                    JSONObject f = c.getJSONObject("fees").getJSONObject(k.getString("key"));
                    double pay = it.getBooleanValue("arrears") || t.getString("cost_type").equals("receipt") ? Math.min(m, f.getDoubleValue("qianfei")) : 0;
                    f.put("qianfei", money(f.getDoubleValue("qianfei") - pay));
                    f.put("balance", money(f.getDoubleValue("balance") + m - pay));
                    f.put("update_time", now());
                    if (m - pay > 0) {
                        extend(c, k.getString("key"), it, m - pay);
                    }
                }
                arr("payments").add(o("checkin_id", c.get("checkin_id"), "type", k.getIntValue("type"), "subject_id", k.get("subject_id"),
                        "subject_name", k.get("subject_name"), "money", m, "out_trade_no", t.get("out_trade_no"),
                        "pay_name", t.getString("pay_type").equals("alipay") ? "支付宝" : "微信支付", "op_name", r.user.get("fullname"),
                        "pay_time", now(), "remark", it.getString("remark")));
            }
            for (Object id : t.getJSONArray("bill_ids")) {
                need("bills", "id", id).put("paid", true);
            }
            t.put("status", "paid");
            return "缴费成功";
        });
        auth("checkin/cancelPay.json", r -> {
            trade(r, "fee").put("status", "cancel");
            return "已取消支付";
        });
        auth("checkin/resetNetWork.json", r -> {
            JSONObject c = checkin(r);
            ensure(days(c.getString("network_end_day")) >= 0, "NETWORK_EXPIRED", "网络已到期，请先续费");
            c.put("network_resets", c.getIntValue("network_resets") + 1);
            return "网络已重置（第 " + c.getIntValue("network_resets") + " 次）";
        });

        // bills
        auth("bill/add.json", r -> {
            JSONObject c = checkin(r);
            ensure(arrears(c).isEmpty(), "HAVE_DEBT_CANCEL", "您还有欠费未缴，请先生成欠费账单");
            return String.valueOf(bill(c, r.p, false).get("id"));
        });
        auth("bill/force.json", r -> {
            JSONObject c = checkin(r);
            for (JSONObject k : arrears(c)) {
                if (all("bills", b -> !b.getBooleanValue("paid") && b.getBooleanValue("arrears")
                        && b.getIntValue("checkin_id") == c.getIntValue("checkin_id") && b.getString("subject_id").equals(k.getString("subject_id"))).isEmpty()) {
                    bill(c, o("subject_id", k.getString("subject_id"), "subject_name", k.getString("subject_name"),
                            "money", c.getJSONObject("fees").getJSONObject(k.getString("key")).getString("qianfei"), "type", "", "cycle", ""), true);
                }
            }
            bill(c, r.p, false);
            return String.valueOf(unpaid(c).size());
        });
        auth("bill/list.json", r -> {
            return map(unpaid(checkin(r)), b -> o("id", b.getString("id"), "checkin_id", b.getString("checkin_id"), "subject_id", b.get("subject_id"),
                    "subject_name", b.get("subject_name"), "money", b.get("money"), "type", b.get("type"), "cycle", b.getIntValue("cycle"),
                    "isPay", false, "isDelete", !b.getBooleanValue("arrears"), "pay_time", "", "add_time", b.get("add_time")));
        });
        auth("bill/del.json", r -> {
            JSONObject b = need("bills", "id", r.s("bill_id"));
            ensure(!(b.getBooleanValue("paid") || b.getBooleanValue("arrears") || !ownsCheckin(r, b.getIntValue("checkin_id"))), "BILL_LOCKED", "该账单不能删除");
            arr("bills").remove(b);
            return "已删除";
        });
        auth("bill/count.json", r -> unpaid(checkin(r)).size());

        // old repairs
        auth("repair/add.json", r -> {
            JSONObject c = checkin(r);
            ensure(!r.s("content").trim().isEmpty(), "CONTENT_EMPTY", "请描述报修内容");
            int id = nextId("old_repair");
            JSONArray imgs = JSON.parseArray(r.s("images"));
            arr("old_repairs").add(o("id", id, "checkin_id", c.get("checkin_id"), "text", r.s("content"), "images", imgs,
                    "status", "wait", "op_id", 0, "op_name", "", "publish_uid", r.uid(), "publish_name", r.user.get("fullname"),
                    "add_time", now(), "created", ts(), "bed_info", room(c).get("text")));
            return String.valueOf(id);
        });
        auth("repair/list.json", r -> {
            JSONObject c = checkin(r);
            int min = r.i("min_id", 0), num = r.i("num", 20);
            List<JSONObject> l = all("old_repairs", x -> oldRepair(x).getIntValue("checkin_id") == c.getIntValue("checkin_id")
                    && (min <= 0 || x.getIntValue("id") < min) && (r.s("status").isEmpty() || x.getString("status").equals(r.s("status"))));
            l.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
            r.end = l.size() <= num;
            l = l.subList(0, Math.min(num, l.size()));
            r.minId = l.isEmpty() ? 0 : l.get(l.size() - 1).getIntValue("id");
            return l;
        });
        auth("repair/detail.json", r -> {
            JSONObject x = need("old_repairs", "id", r.s("id"));
            ensure(ownsCheckin(r, x.getIntValue("checkin_id")), "NOT_FOUND", "记录不存在");
            return oldRepair(x);
        });

        // repair-api
        free("repair-api/front/type", r -> db.get("repair_types"));
        auth("POST repair-api/order", r -> {
            JSONObject b = r.body();
            JSONObject[] type = repairType(b.getString("type_id"));
            ensure(!(b.getString("describe") == null || b.getString("describe").trim().isEmpty()), "CONTENT_EMPTY", "请描述故障");
            return String.valueOf(repairOrder(r, b, type, "").get("id"));
        });
        auth("GET repair-api/order", r -> {
            int store = r.i("store_id", 0);
            List<JSONObject> l = mine("repairs", r);
            l.removeIf(x -> store != 0 && x.getIntValue("store_id") != store);
            return map(page(r, l, 10), x -> o("id", x.get("id"), "status", advance(x).get("status"), "type_name", x.get("type_name"),
                    "parent_type_name", x.get("parent_type_name"), "describe", x.get("describe"), "add_time", x.get("add_time"),
                    "last_order_sn", x.get("last_order_sn")));
        });
        auth("repair-api/order/detail", r -> {
            JSONObject x = repair(r, r.s("id"));
            JSONObject d = o("data", o("id", x.getString("id"), "status", x.get("status"), "parent_type_name", x.get("parent_type_name"),
                    "type_name", x.get("type_name"), "describe", x.get("describe"), "img", x.get("img"), "user_name", x.get("user_name"),
                    "phone", x.get("phone"), "add_time", x.get("add_time"), "order_sn", x.get("order_sn")));
            if (x.containsKey("score")) {
                d.put("sayData", o("text", x.get("comment"), "score", x.get("score")));
            }
            if (x.containsKey("plan")) {
                d.put("planData", o("plan", x.get("plan"), "img", new JSONArray()));
            }
            return d;
        });
        auth("repair-api/order/log", r -> {
            List<Object> l = new ArrayList<>(repair(r, r.s("id")).getJSONArray("log"));
            java.util.Collections.reverse(l);
            return l;
        });
        auth("repair-api/order/cancel", r -> {
            JSONObject x = repair(r, r.s("id"));
            ensure(x.getString("status").equals("wait") || x.getString("status").equals("handing"), "STATUS_INVALID", "维修已开始，不能取消");
            step(x, "cancel", "报修已取消");
            return "已取消";
        });
        auth("repair-api/order/comment", r -> {
            JSONObject b = r.body();
            JSONObject x = repair(r, b.containsKey("id") ? b.getString("id") : b.getString("order_id"));
            ensure(x.getString("status").equals("assess"), "STATUS_INVALID", "该报修还不能评价");
            x.put("score", b.getFloatValue("score"));
            x.put("comment", b.containsKey("text") ? b.getString("text") : b.getString("content"));
            step(x, "finished", "已评价 " + b.getFloatValue("score") + " 分");
            return "评价成功";
        });
        auth("repair-api/order/again", r -> {
            JSONObject b = r.body();
            JSONObject x = repair(r, b.containsKey("id") ? b.getString("id") : b.getString("order_id"));
            ensure(x.getString("status").equals("assess") || x.getString("status").equals("finished"), "STATUS_INVALID", "该报修还在处理中");
            if (b.containsKey("describe")) {
                x = with(x, "describe", b.getString("describe"));
            }
            JSONObject n = repairOrder(r, x, repairType(x.getString("type_id")), x.getString("order_sn"));
            step(repair(r, x.getString("id")), "finished", "已再次报修：" + n.getString("order_sn"));
            return String.valueOf(n.get("id"));
        });

        // check-out refunds
        auth("refund/detail.json", r -> {
            JSONObject f = r.s("id").isEmpty() ? find("refunds", "checkin_id", checkin(r).get("checkin_id")) : refund(r, r.s("id"));
            ensure(f != null, "NOT_FOUND", "没有待退款项");
            return o("canAliPay", f.getBooleanValue("ali"), "canWeChat", f.getBooleanValue("wechat"),
                    "payWayAliPay", "alipay", "payWayWeChat", "wechat", "rvId", f.get("rvId"));
        });
        auth("refund/getAlipayConfig.json", r -> {
            JSONObject c = checkin(r);
            JSONObject f = find("refunds", "checkin_id", c.get("checkin_id"));
            ensure(f != null, "NOT_FOUND", "没有待退款项");
            // A real Alipay auth info string is signed with the merchant's RSA key. This one has a
            // fixed app_id and ends with the first 16 hex digits of an MD5 over rvId and the auth
            // parameter.
            return "apiname=com.alipay.account.auth&app_id=anxin-stand-in&method=alipay.open.auth.sdk.code.get&target_id="
                    + f.get("rvId") + "&sign=" + md5(f.getString("rvId") + r.s("auth")).substring(0, 16);
        });
        auth("refund/call.json", r -> {
            JSONObject f = need("refunds", "rvId", r.s("rvId"));
            refund(r, f.getString("id"));
            ensure(!r.s("code").isEmpty(), "AUTH_CODE_EMPTY", "授权失败");
            f.put("way", r.s("payWay"));
            f.put("auth_code", r.s("code"));
            f.put("status", "authorized");
            r.msg = "退款账户已授权，押金将退回至" + (r.s("payWay").equals("alipay") ? "支付宝" : "微信");
            return r.msg;
        });
    }

    // ---- rooms and fees ----

    static JSONObject store(JSONObject c) {
        return need("stores", "id", c.get("store_id"));
    }

    static List<JSONObject> rooms(JSONObject u) {
        return map(all("checkins", c -> c.getString("phone").equals(u.getString("phone"))), FeeApi::room);
    }

    static JSONObject room(JSONObject c) {
        JSONObject s = store(c), room = pick(s.getJSONArray("rooms"), "id", c.get("room_id"));
        return o("checkin_id", c.get("checkin_id"), "room_id", c.get("room_id"), "store_id", s.get("id"), "store_name", s.get("name"),
                "text", s.getString("name") + " " + room.getString("room_no") + "-" + c.getString("bed_no"), "full_name", c.get("full_name"),
                "checkin_time", c.get("checkin_time"), "room_no", room.get("room_no"), "bed_id", c.get("bed_id"), "bed_no", c.get("bed_no"),
                "is_single", room.getJSONArray("beds").size() == 1);
    }

    /** The check-in a request names (checkin_id), which must be the caller's. */
    static JSONObject checkin(Req r) {
        String id = r.p.getOrDefault("checkin_id", r.s("checkin_base_id"));
        for (JSONObject c : all("checkins", c -> c.getString("phone").equals(r.user.getString("phone")))) {
            if (id.isEmpty() || id.equals("0") || c.getString("checkin_id").equals(id)) {
                return c;
            }
        }
        throw new Fail("CHECKIN_STATUS_INVALID", "入住状态已失效");
    }

    private static boolean ownsCheckin(Req r, int checkinId) {
        return !all("checkins", c -> c.getIntValue("checkin_id") == checkinId && c.getString("phone").equals(r.user.getString("phone"))).isEmpty();
    }

    private static double bal(JSONObject fees, String k) {
        return fees.getJSONObject(k).getDoubleValue("balance");
    }

    private static double debt(JSONObject fees, String k) {
        return fees.getJSONObject(k).getDoubleValue("qianfei");
    }

    private static long days(String day) {
        return (parse(day) - parse(today())) / 86400;
    }

    static List<JSONObject> arrears(JSONObject c) {
        return all("fee_kinds", k -> k.containsKey("key") && c.getJSONObject("fees").getJSONObject(k.getString("key")).getDoubleValue("qianfei") > 0);
    }

    private static JSONObject kind(String subjectId) {
        JSONObject k = find("fee_kinds", "subject_id", subjectId);
        ensure(k != null, "SUBJECT_INVALID", "缴费项目不存在");
        return k;
    }

    /** Service time bought with a payment: network days, cold water months. */
    private static void extend(JSONObject c, String key, JSONObject item, double m) {
        JSONObject fee = store(c).getJSONObject("fee");
        String field = key.equals("internet") ? "network_end_day" : key.equals("cold_water_fee") ? "cold_water_expire" : null;
        if (field == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Math.max(parse(c.getString(field)), parse(today())) * 1000);
        if (key.equals("internet")) {
            String unit = item.getString("type") == null ? "day" : item.getString("type");
            int n = item.getIntValue("cycle") > 0 ? item.getIntValue("cycle")
                    : (int) (m / fee.getJSONObject("internet").getDoubleValue("day_price"));
            cal.add(Calendar.DAY_OF_MONTH, n * (unit.startsWith("month") ? 30 : unit.startsWith("week") ? 7 : 1));
        } else {
            cal.add(Calendar.MONTH, (int) Math.round(m / fee.getDoubleValue("cold_water_month")));
        }
        c.put(field, time(cal.getTimeInMillis() / 1000).substring(0, key.equals("internet") ? 16 : 10));
    }

    /** Payment records of the check-in (all, or one fee type), newest first, paged by max_time. */
    private static List<JSONObject> payments(Req r, int type) {
        JSONObject c = checkin(r);
        long max = Long.parseLong("0" + r.s("max_time").replaceAll("\\D", ""));
        List<JSONObject> l = all("payments", p -> p.getIntValue("checkin_id") == c.getIntValue("checkin_id")
                && (type == 0 || p.getIntValue("type") == type) && (max <= 0 || parse(p.getString("pay_time")) < max));
        l.sort((a, b) -> b.getString("pay_time").compareTo(a.getString("pay_time")));
        int size = r.i("size", 20);
        r.end = l.size() <= size;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : l.subList(0, Math.min(size, l.size()))) {
            String t = p.getString("pay_time");
            out.add(o("type", p.getString("type"), "subject_id", p.getString("subject_id"), "subject_name", p.get("subject_name"),
                    "pay_money", p.getString("money"), "real_money", p.getString("money"), "reduction_money", "0", "month", t.substring(0, 7),
                    "week", "", "time", t.substring(11, 16), "out_trade_no", p.get("out_trade_no"), "pay_name", p.get("pay_name"),
                    "pay_time", t, "op_name", p.get("op_name"), "remark", p.get("remark")));
            r.maxTime = parse(t);
        }
        return out;
    }

    private static JSONObject bill(JSONObject c, java.util.Map<String, ?> p, boolean arrears) {
        kind(String.valueOf(p.get("subject_id")));
        double m = Double.parseDouble("0" + p.get("money"));
        ensure(m > 0, "MONEY_ERROR", "账单金额不正确");
        JSONObject b = o("id", String.valueOf(nextId("bill")), "checkin_id", c.get("checkin_id"), "subject_id", p.get("subject_id"),
                "subject_name", p.get("subject_name"), "money", money(m), "type", p.get("type"),
                "cycle", Integer.parseInt("0" + String.valueOf(p.get("cycle")).replaceAll("\\D", "")),
                "arrears", arrears, "paid", false, "add_time", now());
        arr("bills").add(b);
        return b;
    }

    private static List<JSONObject> unpaid(JSONObject c) {
        return all("bills", b -> !b.getBooleanValue("paid") && b.getIntValue("checkin_id") == c.getIntValue("checkin_id"));
    }

    /** A waiting payment of the caller, named by out_trade_no. */
    static JSONObject trade(Req r, String kind) {
        JSONObject t = find("trades", "out_trade_no", r.s("out_trade_no"));
        ensure(!(t == null || t.getIntValue("user_id") != r.uid() || !t.getString("kind").equals(kind)), "TRADE_INVALID", "支付单不存在");
        ensure(t.getString("status").equals("wait"), "TRADE_CLOSED", "支付单已关闭");
        return t;
    }

    /** The payment parameters the app hands to the Alipay or WeChat SDK (stand-ins answer unpaid). */
    static String payBean(String no, double sum, String payType, String subject) {
        // In the Alipay branch the partner, seller and notify values are fixed, and the field
        // under sign_type RSA is only an MD5 hex digest of the order string. A real Alipay order
        // string carries an RSA signature made with the merchant's private key over the order
        // parameters.
        if (payType.startsWith("ali")) {
            String info = "out_trade_no=" + no + "&total_amount=" + money(sum) + "&subject=" + subject;
            return o("p_partner", "2088000000000000", "p_seller_id", "pay@anxin.example", "p_out_trade_no", no, "p_subject", subject,
                    "p_body", subject, "p_total_fee", money(sum), "p_notify_url", "http://pay.anxin.example/notify", "sign", md5(info),
                    "sign_type", "RSA", "out_trade_no", no, "money", money(sum), "order_info", info).toJSONString();
        }
        // For WeChat Pay the appid and partnerid are fixed, the prepayid is made from the trade
        // number instead of coming from WeChat's unified order call, the nonce is the first 16 hex
        // digits of the trade number's MD5, and the sign is the upper-case MD5 of trade number,
        // nonce and timestamp. WeChat Pay expects a signature computed with the merchant's API key
        // over the sorted parameters.
        String nonce = md5(no).substring(0, 16), stamp = String.valueOf(ts());
        return o("appid", "wx-anxin-stand-in", "partnerid", "1900000000", "prepayid", "wx" + no, "noncestr", nonce, "timestamp", stamp,
                "wxpackage", "Sign=WXPay", "sign", md5(no + nonce + stamp).toUpperCase(), "out_trade_no", no).toJSONString();
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- repairs ----

    /** An old-style repair, moved on by the time since it was reported (wait, doing, done). */
    private static JSONObject oldRepair(JSONObject x) {
        long n = (ts() - x.getLongValue("created")) / db.getJSONObject("settings").getLongValue("repair_step_seconds");
        if (x.getString("status").equals("wait") && n >= 1) {
            x.put("status", "doing");
            x.put("op_id", 1);
            x.put("op_name", "维修师傅");
        }
        if (x.getString("status").equals("doing") && n >= 2) {
            x.put("status", "done");
        }
        return x;
    }

    private static JSONObject[] repairType(String id) {
        for (Object p : db.getJSONArray("repair_types")) {
            for (Object c : ((JSONObject) p).getJSONArray("child")) {
                for (Object t : ((JSONObject) c).getJSONArray("child")) {
                    if (((JSONObject) t).getString("id").equals(id)) {
                        return new JSONObject[]{(JSONObject) p, (JSONObject) t};
                    }
                }
            }
        }
        throw new Fail("TYPE_INVALID", "请选择故障类型");
    }

    private static JSONObject repairOrder(Req r, JSONObject b, JSONObject[] type, String last) {
        int id = nextId("repair");
        JSONObject x = o("id", id, "order_sn", "R" + today().replace("-", "") + id, "user_id", r.uid(), "type_id", type[1].get("id"),
                "type_name", type[1].get("name"), "parent_type_name", type[0].get("name"), "describe", b.get("describe"),
                "img", b.containsKey("img") ? b.get("img") : new JSONArray(), "user_name", b.containsKey("user_name") ? b.get("user_name") : r.user.get("fullname"),
                "phone", r.user.get("phone"), "store_id", b.getIntValue("store_id"), "store_name", b.get("store_name"), "room_no", b.get("room_no"),
                "bed_no", b.get("bed_no"), "status", "wait", "created", ts(), "add_time", now(), "last_order_sn", last, "log", new JSONArray());
        x.getJSONArray("log").add(o("text", last.isEmpty() ? "报修已提交" : "再次报修，原工单 " + last, "add_time", now()));
        arr("repairs").add(x);
        return x;
    }

    private static JSONObject repair(Req r, String id) {
        return advance(own(r, "repairs", "id", id));
    }

    /** The repairer's side: each step time after the report the order moves on one status. */
    private static JSONObject advance(JSONObject x) {
        long step = db.getJSONObject("settings").getLongValue("repair_step_seconds");
        int at = java.util.Arrays.asList(REPAIR_STEPS).indexOf(x.getString("status"));
        for (int k = at + 1; at >= 0 && k < REPAIR_STEPS.length && ts() - x.getLongValue("created") >= k * step; k++) {
            if (k == 2) {
                x.put("plan", "检修" + x.getString("type_name") + "，更换损坏部件");
            }
            step(x, REPAIR_STEPS[k], REPAIR_LOGS[k]);
        }
        return x;
    }

    private static void step(JSONObject x, String status, String text) {
        x.put("status", status);
        x.getJSONArray("log").add(o("text", text, "add_time", now()));
    }

    private static JSONObject refund(Req r, String id) {
        JSONObject f = need("refunds", "id", id);
        ensure(ownsCheckin(r, f.getIntValue("checkin_id")), "NOT_FOUND", "没有待退款项");
        return f;
    }
}
