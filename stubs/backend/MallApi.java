// Stand-in backend (see BackendServer): the mall (depots, goods, search, cart, orders, pay, refunds),
// coupons, points and daily sign-in, daily deals, phone/card recharge and QR code scans.
package backend;

import static backend.BackendServer.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class MallApi {

    private static final String[] ORDER_STEPS = {"已下单", "已支付", "已完成"};

    static void register() {
        free("mall/cs/depot/list.json", r -> byCity(depots(r), d -> depot(d, r)));
        free("mall/cs/depot/defaultDepot.json", r -> {
            List<JSONObject> l = depots(r);
            ensure(!(l.isEmpty() || km(l.get(0), r) > db.getJSONObject("settings").getDoubleValue("depot_km")), "NO_DEFAULT_DEPOT", "附近没有仓库");
            return depot(l.get(0), r);
        });
        free("mall/common/navlist.json", r -> db.get("categories"));
        free("mall/common/index.json", r -> {
            int cid = r.i("cid", 0), depot = r.i("depot_id", 0);
            List<JSONObject> goods = page(r, all("goods", g -> cid == 0 || g.getIntValue("cid") == cid), 10);
            JSONArray out = new JSONArray();
            if (r.i("page", 1) <= 1) {
                List<JSONObject> slides = all("banners", b -> b.getString("place").equals("market"));
                if (!slides.isEmpty()) {
                    out.add(o("module", "slide", "data", JSON.toJSONString(slides)));
                }
                List<JSONObject> news = new ArrayList<>();
                for (JSONObject od : all("orders", x -> x.getIntValue("depot_id") == depot && !x.getString("status").equals("cancel"))) {
                    JSONObject u = user(od.getIntValue("user_id"));
                    news.add(0, o("msg", u.getString("nickname") + " 购买了 " + od.getJSONArray("items").getJSONObject(0).getString("title"),
                            "jump", jump("goods_detail", od.getJSONArray("items").getJSONObject(0).get("id"))));
                }
                if (!news.isEmpty()) {
                    out.add(o("module", "notice", "data", JSON.toJSONString(news.subList(0, Math.min(5, news.size())))));
                }
            }
            out.add(o("module", "goods_list", "data", JSON.toJSONString(map(goods, g -> goods(g, depot, cartNum(r, depot, g.getIntValue("id")))))));
            return out;
        });
        free("mall/cs/goods/get.json", r -> {
            JSONObject g = need("goods", "id", r.s("id")), d = find("depots", "id", r.s("depot_id"));
            JSONArray covers = new JSONArray();
            for (Object u : g.getJSONArray("images")) {
                covers.add(o("url", u));
            }
            boolean rest = d != null && d.getBooleanValue("is_rest");
            return o("title", g.get("title"), "brief", g.get("brief"), "current_price", g.get("price"), "original_price", g.get("original_price"),
                    "sold_count", g.get("sold"), "sold_show", g.getIntValue("sold") > 0, "stock", g.get("stock"), "special_tips", g.get("special_tips"),
                    "special_title", g.get("special_title"), "is_on_sale", g.getBooleanValue("on_sale"), "is_rest", rest,
                    "goods_is_sell", sellable(g) && !rest, "detail", g.get("detail"), "covers", covers);
        });
        free("mall/cs/goods/hotwords.json", r -> {
            List<Map.Entry<String, Object>> l = new ArrayList<>(obj("hot_words").entrySet());
            l.sort((a, b) -> ((Number) b.getValue()).intValue() - ((Number) a.getValue()).intValue());
            JSONArray words = new JSONArray();
            for (Map.Entry<String, Object> e : l.subList(0, Math.min(8, l.size()))) {
                words.add(e.getKey());
            }
            return words.toJSONString();
        });
        free("mall/common/search.json", r -> {
            String kw = r.s("keyword").trim();
            ensure(!kw.isEmpty(), "KEYWORD_EMPTY", "请输入关键词");
            obj("hot_words").put(kw, obj("hot_words").getIntValue(kw) + 1);
            r.type = r.s("type").isEmpty() ? "goods" : r.s("type");
            int depot = r.i("depot_id", 0);
            return JSON.toJSONString(r.type.equals("say") ? page(r, SocialApi.search(r.user, kw), 10)
                    : r.type.equals("taobao") ? page(r, all("deals", d -> d.getString("title").contains(kw)), 10)
                    : map(page(r, all("goods", g -> g.getString("title").contains(kw) || g.getString("brief").contains(kw)), 10),
                    g -> goods(g, depot, cartNum(r, depot, g.getIntValue("id")))));
        });

        // cart
        auth("mall/cs/shoppingbag/totalNum.json", r -> {
            int n = 0;
            for (Object v : cart(r).values()) {
                n += ((Number) v).intValue();
            }
            return String.valueOf(n);
        });
        auth("mall/cs/shoppingbag/get.json", r -> {
            JSONObject d = need("depots", "id", r.s("depot_id"));
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Object> e : cart(r).entrySet()) {
                JSONObject g = need("goods", "id", e.getKey());
                list.add(goods(g, d.getIntValue("id"), sellable(g) ? ((Number) e.getValue()).intValue() : 0));
            }
            return o("depot", o("id", d.get("id"), "name", d.get("name"), "is_rest", d.getBooleanValue("is_rest")), "list", list);
        });
        auth("mall/cs/shoppingbag/add.json", r -> {
            JSONObject g = need("goods", "id", r.s("id")), d = need("depots", "id", r.s("depot_id"));
            ensure(!d.getBooleanValue("is_rest"), "DEPOT_REST", "仓库休息中");
            int n = cart(r).getIntValue(r.s("id")) + 1;
            ensure(sellable(g) && n <= g.getIntValue("stock"), "STOCK_NOT_ENOUGH", "库存不足");
            cart(r).put(r.s("id"), n);
            return String.valueOf(n);
        });
        auth("mall/cs/shoppingbag/reduce.json", r -> {
            int n = cart(r).getIntValue(r.s("id")) - 1;
            ensure(n >= 0, "NOT_IN_CART", "购物车里没有该商品");
            return String.valueOf(setCart(r, r.s("id"), n));
        });
        auth("mall/cs/shoppingbag/clear.json", r -> {
            int before = cart(r).size();
            cart(r).keySet().removeIf(id -> !sellable(need("goods", "id", id)));
            return String.valueOf(before - cart(r).size());
        });

        // orders
        for (String p : new String[]{"prepare.json", "prepare2.json"}) {
            auth("mall/cs/order/" + p, r -> {
                JSONObject b = r.body();
                JSONArray buy = buyinfo(b, b.getBooleanValue("fresh"));
                ensure(!available(buy).isEmpty(), "PLEASE_SELECT_GOODS", "请选择商品");
                JSONObject q = quote(r, with(b, "buyinfo", buy));
                JSONObject od = o("order_sn", "", "status", "new", "user_id", r.uid(), "depot_id", b.getIntValue("depot_id"), "items", lines(buy),
                        "create_time", now(), "remark", "", "checkin_id", "");
                od.putAll(q);
                JSONObject d = detail(od, r);
                d.put("buyinfo", available(buy).toJSONString());
                d.put("show_clear_btn", available(buy).size() < buy.size());
                d.put("coupon_list", coupons(r.user, q.getDoubleValue("total_fee")));
                d.put("intergal", r.user.getIntValue("integral"));
                d.put("is_transport", "1".equals(d.getJSONObject("depot").getString("is_transport")));
                d.put("integral_money", quote(r, with(with(b, "buyinfo", buy), "use_integral", true)).get("integral_money"));
                return d;
            });
        }
        for (String p : new String[]{"balance-info.json", "balance-info2.json"}) {
            auth("mall/cs/order/" + p, r -> {
                JSONObject q = quote(r, r.body());
                q.remove("coupon_no");
                q.remove("is_transport");
                return q;
            });
        }
        for (String p : new String[]{"mall/coupon/flush.json", "mall/coupon/flush2.json"}) {
            auth(p, r -> {
                JSONArray l = coupons(r.user, quote(r, r.body()).getDoubleValue("total_fee"));
                int n = 0;
                for (Object c : l) {
                    n += ((JSONObject) c).getBooleanValue("is_enable") ? 1 : 0;
                }
                return o("coupon_count", n, "coupon_list", l);
            });
        }
        auth("mall/cs/order/create2.json", r -> createOrder(r, true));
        auth("mall/cs/order/create3.json", r -> createOrder(r, false));
        auth("mall/cs/order/confirmPay.json", r -> {
            JSONObject od = order(r, r.body().getString("order_sn"));
            ensure(od.getString("status").equals("confirmed"), "ORDER_STATUS_INVALID", "订单不是待付款状态");
            String no = "M" + System.currentTimeMillis() + nextId("trade");
            arr("trades").add(o("out_trade_no", no, "kind", "order", "order_sn", od.get("order_sn"), "user_id", r.uid(),
                    "money", od.get("pay_fee"), "pay_type", r.body().getString("pay_type"), "status", "wait", "time", now()));
            od.put("pay_way", r.body().getString("pay_type"));
            JSONObject d = detail(od, r);
            d.put("jump", jump("go_pay", no));
            return d;
        });
        auth("mall/order/pay.json", r -> {
            JSONObject t = find("trades", "out_trade_no", r.s("out_trade_no"));
            JSONObject checked = FeeApi.trade(r, t == null ? "" : t.getString("kind"));
            return FeeApi.payBean(checked.getString("out_trade_no"), checked.getDoubleValue("money"), checked.getString("pay_type"),
                    checked.getString("kind").equals("order") ? "商城订单" : "充值");
        });
        auth("mall/cs/order/complete2.json", r -> {
            JSONObject b = r.body();
            if (b.getString("order_sn").isEmpty()) {
                // a fee payment: the fee screens send no order number, only the money paid
                List<JSONObject> fees = all("trades", t -> t.getIntValue("user_id") == r.uid() && t.getString("kind").equals("fee")
                        && !t.getString("status").equals("cancel") && Math.abs(t.getDoubleValue("money") - b.getDoubleValue("pay_fee")) <= 0.01);
                ensure(!fees.isEmpty(), "NOT_FOUND", "记录不存在");
                JSONObject t = fees.get(fees.size() - 1), d = find("depots", "id", b.get("depot_id"));
                return o("order_sn", "", "depot_id", b.getString("depot_id"), "phone", d == null ? "" : d.get("contact_way"), "total_price", t.get("money"),
                        "text", "缴费成功，共支付 " + t.get("money") + " 元", "intro_list", hotGoods(b.getIntValue("depot_id"), 4));
            }
            JSONObject od = order(r, b.getString("order_sn"));
            // the mall screens send no amount (pay_fee 0) with the order number
            if (od.getString("status").equals("confirmed")) {
                for (JSONObject t : all("trades", t -> od.getString("order_sn").equals(t.getString("order_sn")) && t.getString("status").equals("wait"))) {
                    t.put("status", "paid");
                }
                paid(od);
            }
            JSONObject d = need("depots", "id", od.get("depot_id"));
            List<JSONObject> banners = all("banners", x -> x.getString("place").equals("pay_result"));
            return o("order_sn", od.get("order_sn"), "depot_id", d.getString("id"), "phone", d.get("contact_way"), "total_price", od.get("pay_fee"),
                    "integral", String.valueOf(od.getIntValue("integral_earned")), "text", "支付成功，获得 " + od.getIntValue("integral_earned") + " 积分",
                    "intro_list", hotGoods(d.getIntValue("id"), 4), "slide", banners.isEmpty() ? null : o("img", banners.get(0).get("img"), "jump", banners.get(0).get("jump")),
                    "jump", jump("order_detail", od.get("order_sn")));
        });
        auth("mall/cs/order/simpleDetail.json", r -> {
            JSONObject od = order(r, r.s("order_sn"));
            return o("order_sn", od.get("order_sn"), "pay_fee", od.get("pay_fee"), "save_time", saveTime(od),
                    "pay", o("type", "pay", "text", "立即支付", "jump", jump("pay", od.get("order_sn"))));
        });
        auth("mall/cs/order/cancel.json", r -> {
            JSONObject od = order(r, r.s("order_sn"));
            ensure(od.getString("status").equals("confirmed"), "ORDER_STATUS_INVALID", "订单已支付，不能取消");
            cancel(od);
            return "订单已取消";
        });
        auth("mall/cs/order/getcode.json", r -> {
            JSONObject od = order(r, r.s("order_sn"));
            ensure(od.getString("status").equals("payed") && !od.getBooleanValue("is_transport"), "ORDER_STATUS_INVALID", "该订单没有取货码");
            JSONObject d = need("depots", "id", od.get("depot_id"));
            JSONArray info = new JSONArray();
            info.add("订单号：" + od.get("order_sn"));
            info.add("商品：" + od.getJSONArray("items").size() + " 种，共 " + count(od) + " 件");
            info.add("取货地址：" + d.get("address"));
            return o("depot", depot(d, r), "info", info, "password", od.get("pickup_code"),
                    "qcode_url", qrImage("pickup:" + od.get("pickup_code")));
        });
        auth("mall/cs/order/get.json", r -> {
            String type = r.s("type").isEmpty() ? "all" : r.s("type");
            List<JSONObject> l = all("orders", x -> x.getIntValue("user_id") == r.uid() && (type.equals("all") || expire(x).getString("status").equals(type)));
            l.sort((a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject od : page(r, l, 10)) {
                JSONObject d = detail(od, r);
                JSONArray steps = new JSONArray();
                int at = java.util.Arrays.asList("confirmed", "payed", "finished").indexOf(od.getString("status"));
                for (int k = 0; k < ORDER_STEPS.length; k++) {
                    steps.add(o("text", ORDER_STEPS[k], "color", k <= at ? "#FF6600" : "#999999", "icon", ""));
                }
                out.add(o("order_sn", od.get("order_sn"), "create_time", od.get("create_time"), "depot_id", od.get("depot_id"),
                        "depot_name", d.get("depot_name"), "goods_list", d.get("goods_list"), "total_price", od.get("pay_fee"),
                        "status", steps, "action", action("buy_again", "再次购买", "buy_again", od.get("order_sn"))));
            }
            return out;
        });
        auth("mall/cs/order/detail.json", r -> detail(order(r, r.s("order_sn")), r));
        auth("mall/cs/order/buy-info.json", r -> {
            JSONObject od = order(r, r.s("order_sn"));
            JSONArray buy = new JSONArray();
            for (Object x : od.getJSONArray("items")) {
                buy.add(o("id", ((JSONObject) x).get("id"), "num", ((JSONObject) x).get("num")));
            }
            JSONArray ok = available(buy);
            return o("buy_info", ok.toJSONString(), "message", ok.isEmpty() ? "商品都已售罄" : ok.size() < buy.size() ? "部分商品已售罄" : "");
        });
        auth("mall/cs/order/applyCustomerService.json", r -> {
            JSONObject b = r.body(), od = order(r, b.getString("order_sn"));
            ensure(od.getString("status").equals("payed") || od.getString("status").equals("finished"), "ORDER_STATUS_INVALID", "该订单不能申请售后");
            od.put("refund", o("from", od.get("status"), "type", b.get("type"), "remark", b.get("remark"), "time", now()));
            od.put("status", "refunding");
            return "售后申请已提交";
        });
        auth("mall/cs/order/order_Refund_cancel.json", r -> {
            JSONObject od = order(r, r.text().startsWith("{") ? r.body().getString("order_sn") : r.text());
            ensure(od.getString("status").equals("refunding"), "ORDER_STATUS_INVALID", "该订单没有售后申请");
            od.put("status", od.getJSONObject("refund").getString("from"));
            od.remove("refund");
            return "售后申请已取消";
        });
        auth("mall/qr-code/scan.json", r -> {
            String s = r.body().getString("str") == null ? r.text() : r.body().getString("str");
            if (s.startsWith("goods:")) {
                return o("jump", jump("goods_detail", need("goods", "id", s.substring(6)).get("id"))).toJSONString();
            }
            if (s.startsWith("coupon:")) {
                JSONObject c = need("coupons", "id", s.substring(7));
                ensure(all("user_coupons", x -> x.getIntValue("user_id") == r.uid() && x.getIntValue("coupon_id") == c.getIntValue("id")).isEmpty(), "COUPON_RECEIVED", "已经领过这张券了");
                give(r.user, c);
                return o("jump", jump("alert", "已领取：" + c.getString("title"))).toJSONString();
            }
            if (s.startsWith("pickup:") && r.user.getBooleanValue("is_admin")) {
                JSONObject od = find("orders", "pickup_code", s.substring(7));
                ensure(!(od == null || !od.getString("status").equals("payed") || od.getIntValue("depot_id") != r.body().getIntValue("depot_id")), "CODE_INVALID", "取货码无效");
                od.put("status", "finished");
                return o("jump", jump("alert", "订单 " + od.get("order_sn") + " 已取货")).toJSONString();
            }
            if (s.startsWith("http")) {
                return o("jump", jump("h5", s)).toJSONString();
            }
            throw new Fail("QR_INVALID", "无法识别的二维码");
        });

        // coupons
        auth("mall/coupon/list.json", r -> {
            String status = r.body().getString("status") == null ? "wait" : r.body().getString("status");
            r.p.put("page", r.body().getString("page") == null ? "1" : r.body().getString("page"));
            return page(r, coupons(r.user, status), 10);
        });
        auth("mall/coupon/newList.json", r -> {
            return map(all("user_coupons", x -> x.getIntValue("user_id") == r.uid() && !x.getBooleanValue("is_read")), MallApi::popup);
        });
        auth("mall/coupon/read.json", r -> {
            JSONArray nos = r.body().getJSONArray("trade_no_array");
            int n = 0;
            for (JSONObject c : all("user_coupons", x -> x.getIntValue("user_id") == r.uid() && nos != null && nos.contains(x.getString("trade_no")))) {
                c.put("is_read", true);
                n++;
            }
            return String.valueOf(n);
        });

        // points and sign-in
        auth("mall/v2/integral/getAll.json", r -> {
            int min = r.i("min_id", 0);
            List<JSONObject> l = all("integral_log", x -> x.getIntValue("user_id") == r.uid() && (min <= 0 || x.getIntValue("id") < min));
            l.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
            r.end = l.size() <= 20;
            l = l.subList(0, Math.min(20, l.size()));
            r.minId = l.isEmpty() ? 0 : l.get(l.size() - 1).getIntValue("id");
            return l;
        });
        auth("mall/v2/integral/earnIntegralDetail.json", r -> {
            JSONArray l = new JSONArray();
            for (Object x : db.getJSONArray("integral_tasks")) {
                JSONObject t = (JSONObject) x;
                String type = t.getString("type");
                boolean done = type.equals("checkin") ? signed(r.user, today())
                        : type.equals("upload_face_img") ? !r.user.getString("user_face").isEmpty()
                        : !all("integral_log", e -> e.getIntValue("user_id") == r.uid() && type.equals(e.getString("type"))
                        && e.getString("create_time").startsWith(today())).isEmpty();
                JSONObject g = pick(l, "title", t.get("group"));
                if (g == null) {
                    g = o("title", t.get("group"), "tasks", new JSONArray());
                    l.add(g);
                }
                g.getJSONArray("tasks").add(o("type", type, "title", t.get("title"), "text", t.get("text"), "tip", done ? "已完成" : "去完成",
                        "number", "+" + t.get("number"), "finished", done));
            }
            return l;
        });
        auth("mall/v2/integral/specialOffer.json", r -> {
            if (all("integral_log", e -> e.getIntValue("user_id") == r.uid() && "special_offer".equals(e.getString("type")) && e.getString("create_time").startsWith(today())).isEmpty()) {
                points(r.user, pick(db.getJSONArray("integral_tasks"), "type", "special_offer").getIntValue("number"), "special_offer", "领券购物");
            }
            return map(all("deals", d -> d.getIntValue("integral") > 0), d -> o("type", "special_offer", "title", d.get("title"),
                    "text", d.get("rule"), "tip", "领券下单得积分", "number", "+" + d.get("integral"), "finished", false, "tasks", new JSONArray()));
        });
        auth("mall/sign/list.json", r -> {
            boolean today = signed(r.user, today());
            int streak = signDays(r.user);
            int[] pts = pts();
            int start = today ? (streak - 1) % pts.length : streak % pts.length;
            JSONArray days = new JSONArray();
            for (int k = 0; k < pts.length; k++) {
                String day = day(k - start);
                days.add(o("date", day.substring(5).replace('-', '.'), "integral", pts[k], "is_signed", signed(r.user, day),
                        "is_today", k == start, "is_special", k == pts.length - 1, "is_exsit_coupon", k == pts.length - 1));
            }
            JSONObject banner = db.getJSONObject("sign_banner");
            return o("banner", banner, "is_today_signed", today, "sign_integral", pts[start], "sum_integral", r.user.getIntValue("integral"),
                    "sum_sign_days", streak, "tomorrow_sign_integral", pts[(start + 1) % pts.length], "list", days);
        });
        auth("mall/sign/sign.json", r -> {
            ensure(!signed(r.user, today()), "ALREADY_SIGNED", "今天已经签到过了");
            int[] pts = pts();
            int at = signDays(r.user) % pts.length;
            arr("signs").add(o("user_id", r.uid(), "date", today()));
            points(r.user, pts[at], "checkin", "每日签到");
            JSONObject coupon = null;
            if (at == pts.length - 1) {
                coupon = popup(give(r.user, need("coupons", "id", db.getJSONObject("settings").get("sign_coupon"))));
            }
            return o("data", "+" + pts[at], "coupon_info", coupon);
        });

        // daily deals
        free("mall/taobao/nav.json", r -> db.get("deal_categories"));
        free("mall/taobao/get.json", r -> {
            int cid = r.i("cid", 0);
            // the deals are renewed every day at the seeded hour
            r.updateTime = new java.text.SimpleDateFormat("yyyy-MM-dd ").format(new java.util.Date())
                    + db.getJSONObject("settings").getString("deals_update_time");
            return page(r, all("deals", d -> cid == 0 || d.getIntValue("cid") == cid), 10);
        });

        // phone and card recharge
        free("mall/ofpay/mobinfo.json", r -> {
            String area = r.s("phone").length() == 11 ? db.getJSONObject("phone_areas").getString(r.s("phone").substring(0, 3)) : null;
            ensure(area != null, "PHONE_UNKNOWN", "无法识别该号码");
            return area;
        });
        auth("mall/ofpay/init.json", r -> {
            JSONArray goods = db.getJSONObject("recharge_goods").getJSONArray(r.s("type"));
            ensure(goods != null, "TYPE_INVALID", "不支持的充值类型");
            int rate = db.getJSONObject("settings").getIntValue("integral_rate");
            return o("goods", goods, "ratio", rate, "integral_deduction", String.valueOf(money(r.user.getIntValue("integral") / (double) rate)));
        });
        free("mall/ofpay/queryCardInfo.json", r -> {
            String n = r.s("card_number");
            String company = n.matches("100011\\d{13}") ? "中国石化" : n.matches("9\\d{15}") ? "中国石油" : null;
            ensure(company != null, "CARD_INVALID", "卡号不正确");
            return company + "加油卡 尾号 " + n.substring(n.length() - 4);
        });
        auth("mall/ofpay/createOrder.json", r -> {
            JSONObject b = r.body();
            String type = b.getString("type");
            JSONArray goods = db.getJSONObject("recharge_goods").getJSONArray(type);
            JSONObject g = pick(goods, "id", b.getString("goods_id"));
            String account = b.getString("account") == null ? "" : b.getString("account");
            ensure(!(g == null || account.isEmpty() || (type.equals("phone") && !account.matches("1\\d{10}"))), "RECHARGE_INVALID", "请选择充值面额并填写正确的账号");
            double total = g.getDoubleValue("current_price"), rebate = 0;
            if (b.getBooleanValue("use_integral")) {
                int rate = db.getJSONObject("settings").getIntValue("integral_rate");
                rebate = Math.min(total, money(r.user.getIntValue("integral") / (double) rate));
                points(r.user, (int) -(rebate * rate), "recharge", "充值抵扣");
            }
            String no = "C" + System.currentTimeMillis() + nextId("trade");
            String area = type.equals("phone") ? db.getJSONObject("phone_areas").getString(account.substring(0, 3)) : "";
            arr("recharges").add(o("id", String.valueOf(nextId("recharge")), "out_trade_no", no, "user_id", r.uid(), "type", type,
                    "title", g.getString("original_price") + " 元" + ("phone".equals(type) ? "话费" : "qq".equals(type) ? "Q币" : "加油卡"),
                    "account", account, "phone_address", area == null ? "" : area, "card_sum", g.getString("original_price"),
                    "total_fee", total, "integral_rebate", rebate, "pay_fee", money(total - rebate), "pay_way", b.get("pay_way"),
                    "status", "wait", "add_time", now(), "pay_time", ""));
            arr("trades").add(o("out_trade_no", no, "kind", "recharge", "user_id", r.uid(), "money", money(total - rebate),
                    "pay_type", b.getString("pay_way") == null ? "alipay" : b.getString("pay_way"), "status", "wait", "time", now()));
            return o("jump", jump("go_pay", no)).toJSONString();
        });
        auth("mall/ofpay/list.json", r -> {
            return map(page(r, mine("recharges", r), 5), x -> o("id", x.get("id"), "title", x.get("title"), "account", x.get("account"),
                    "add_time", x.get("add_time"), "pay_fee", x.get("pay_fee"), "status", x.get("status")));
        });
        auth("mall/ofpay/detail.json", r -> {
            JSONObject x = own(r, "recharges", "id", r.s("id"));
            JSONObject d = new JSONObject(true);
            for (String k : "out_trade_no status account phone_address card_sum pay_way pay_time total_fee integral_rebate pay_fee type".split(" ")) {
                d.put(k, x.getString(k));
            }
            return d;
        });
    }

    // ---- depots and goods ----

    private static List<JSONObject> depots(Req r) {
        List<JSONObject> l = all("depots", d -> true);
        l.sort((a, b) -> Double.compare(km(a, r), km(b, r)));
        return l;
    }

    private static JSONObject depot(JSONObject d, Req r) {
        return o("id", d.get("id"), "name", d.get("name"), "title", d.get("name"), "address", d.get("address"), "tag", d.get("tag"),
                "distance", String.format("%.1fkm", km(d, r)), "contact_way", d.get("contact_way"), "free_delivery_fee", d.get("free_delivery_fee"),
                "transport_fee", d.get("transport_fee"), "is_transport", d.getString("is_transport"), "is_rest", d.getBooleanValue("is_rest"));
    }

    private static boolean sellable(JSONObject g) {
        return g.getIntValue("stock") > 0 && g.getBooleanValue("on_sale");
    }

    static JSONObject goods(JSONObject g, int depot, int num) {
        JSONObject d = find("depots", "id", depot);
        boolean rest = d != null && d.getBooleanValue("is_rest");
        return o("id", g.get("id"), "goods_id", g.get("id"), "title", g.get("title"), "brief", g.get("brief"), "cover", g.get("cover"),
                "current_price", g.get("price"), "original_price", g.get("original_price"), "num", num, "buy_count", num, "stock", g.get("stock"),
                "tag", g.get("tag"), "is_rest", rest, "is_send", d != null && "1".equals(d.getString("is_transport")),
                "goods_is_sell", sellable(g) && !rest, "special_tips", g.get("special_tips"), "special_title", g.get("special_title"));
    }

    static List<JSONObject> hotGoods(int depot, int n) {
        List<JSONObject> l = all("goods", MallApi::sellable);
        l.sort((a, b) -> b.getIntValue("sold") - a.getIntValue("sold"));
        return map(l.subList(0, Math.min(n, l.size())), g -> goods(g, depot, 0));
    }

    private static JSONObject cart(Req r) {
        JSONObject carts = obj("carts");
        String key = r.uid() + ":" + r.s("depot_id");
        if (!carts.containsKey(key)) {
            carts.put(key, new JSONObject(true));
        }
        return carts.getJSONObject(key);
    }

    private static int setCart(Req r, String id, int n) {
        if (n > 0) {
            cart(r).put(id, n);
        } else {
            cart(r).remove(id);
        }
        return n;
    }

    private static int cartNum(Req r, int depot, int id) {
        JSONObject c = r.user == null ? null : obj("carts").getJSONObject(r.uid() + ":" + depot);
        return c == null ? 0 : c.getIntValue(String.valueOf(id));
    }

    // ---- orders ----

    /** The buyinfo of a request ([{id, num}]), without the unsellable goods when fresh. */
    private static JSONArray buyinfo(JSONObject b, boolean fresh) {
        JSONArray buy = b.get("buyinfo") instanceof String ? JSON.parseArray(b.getString("buyinfo")) : b.getJSONArray("buyinfo");
        return buy == null ? new JSONArray() : fresh ? available(buy) : buy;
    }

    private static JSONArray available(JSONArray buy) {
        JSONArray ok = new JSONArray();
        for (Object x : buy) {
            JSONObject g = find("goods", "id", ((JSONObject) x).get("id"));
            if (g != null && sellable(g) && ((JSONObject) x).getIntValue("num") > 0) {
                ok.add(o("id", g.get("id"), "num", Math.min(g.getIntValue("stock"), ((JSONObject) x).getIntValue("num"))));
            }
        }
        return ok;
    }

    private static JSONArray lines(JSONArray buy) {
        JSONArray l = new JSONArray();
        for (Object x : buy) {
            JSONObject g = need("goods", "id", ((JSONObject) x).get("id"));
            l.add(o("id", g.get("id"), "num", ((JSONObject) x).getIntValue("num"), "price", g.get("price"), "title", g.get("title")));
        }
        return l;
    }

    /** The price of buying the sellable goods of buyinfo, with delivery, coupon and points. */
    private static JSONObject quote(Req r, JSONObject b) {
        JSONObject d = need("depots", "id", b.get("depot_id"));
        double total = 0;
        for (Object x : available(buyinfo(b, false))) {
            total += need("goods", "id", ((JSONObject) x).get("id")).getDoubleValue("price") * ((JSONObject) x).getIntValue("num");
        }
        boolean transport = b.getBooleanValue("is_distribute") || b.getBooleanValue("transport")
                || (b.getString("checkin_id") != null && !b.getString("checkin_id").isEmpty());
        double fee = transport && total < d.getDoubleValue("free_delivery_fee") ? d.getDoubleValue("transport_fee") : 0;
        double coupon = 0;
        String no = b.getString("coupon_no") == null ? "" : b.getString("coupon_no");
        if (!no.isEmpty()) {
            JSONObject c = pick(coupons(r.user, total), "trade_no", no);
            ensure(!(c == null || !c.getBooleanValue("is_enable")), "COUPON_INVALID", "优惠券不可用");
            coupon = Math.min(total, c.getDoubleValue("price"));
        }
        int rate = db.getJSONObject("settings").getIntValue("integral_rate");
        double points = b.getBooleanValue("use_integral") ? Math.min(r.user.getIntValue("integral") / rate, Math.floor(total + fee - coupon)) : 0;
        return o("total_fee", money(total), "transport_fee", fee, "coupon_fee", coupon, "integral", (int) (points * rate),
                "integral_fee", points, "integral_money", points, "pay_fee", money(total + fee - coupon - points),
                "transport_text", !transport ? "到店自提" : fee > 0 ? "满 " + d.get("free_delivery_fee") + " 元免配送费" : "免配送费",
                "coupon_no", no, "is_transport", transport);
    }

    private static Object createOrder(Req r, boolean fromCart) {
        JSONObject b = r.body();
        JSONArray buy = buyinfo(b, false);
        for (Object x : buy) {
            JSONObject g = need("goods", "id", ((JSONObject) x).get("id"));
            ensure(sellable(g) && g.getIntValue("stock") >= ((JSONObject) x).getIntValue("num"), "STOCK_NOT_ENOUGH", g.getString("title") + " 库存不足");
        }
        ensure(!buy.isEmpty(), "PLEASE_SELECT_GOODS", "请选择商品");
        JSONObject q = quote(r, b);
        int id = nextId("order");
        JSONObject od = o("order_sn", today().replace("-", "") + String.format("%05d", id), "user_id", r.uid(), "depot_id", b.getIntValue("depot_id"),
                "items", lines(buy), "create_time", now(), "remark", b.get("remark"), "checkin_id", b.get("checkin_id"), "status", "confirmed");
        od.putAll(q);
        for (Object x : buy) {
            JSONObject g = need("goods", "id", ((JSONObject) x).get("id"));
            int n = ((JSONObject) x).getIntValue("num");
            g.put("stock", g.getIntValue("stock") - n);
            g.put("sold", g.getIntValue("sold") + n);
            if (fromCart) {
                r.p.put("depot_id", b.getString("depot_id"));
                setCart(r, g.getString("id"), cart(r).getIntValue(g.getString("id")) - n);
            }
        }
        for (JSONObject c : all("user_coupons", c -> c.getString("trade_no").equals(q.getString("coupon_no")))) {
            c.put("status", "used");
        }
        if (q.getIntValue("integral") > 0) {
            points(r.user, -q.getIntValue("integral"), "order", "订单 " + od.get("order_sn") + " 抵扣");
        }
        arr("orders").add(od);
        if (q.getDoubleValue("pay_fee") <= 0) {
            paid(od);
        }
        JSONObject d = detail(od, r);
        d.put("jump", jump(od.getString("status").equals("payed") ? "complete_detail" : "simple_detail", od.get("order_sn")));
        return d;
    }

    private static void paid(JSONObject od) {
        od.put("status", "payed");
        od.put("pay_time", now());
        od.put("pickup_code", String.format("%08d", Math.abs(FeeApi.md5(od.getString("order_sn")).hashCode()) % 100000000));
        int earned = (int) od.getDoubleValue("pay_fee");
        od.put("integral_earned", earned);
        if (earned > 0) {
            points(user(od.getIntValue("user_id")), earned, "order", "订单 " + od.get("order_sn") + " 奖励");
        }
    }

    private static void cancel(JSONObject od) {
        od.put("status", "cancel");
        for (Object x : od.getJSONArray("items")) {
            JSONObject g = need("goods", "id", ((JSONObject) x).get("id"));
            g.put("stock", g.getIntValue("stock") + ((JSONObject) x).getIntValue("num"));
            g.put("sold", g.getIntValue("sold") - ((JSONObject) x).getIntValue("num"));
        }
        for (JSONObject c : all("user_coupons", c -> c.getString("trade_no").equals(od.getString("coupon_no")))) {
            c.put("status", "wait");
        }
        if (od.getIntValue("integral") > 0) {
            points(user(od.getIntValue("user_id")), od.getIntValue("integral"), "order", "订单 " + od.get("order_sn") + " 取消退回");
        }
    }

    /** Seconds left to pay an unpaid order. */
    private static long saveTime(JSONObject od) {
        return Math.max(0, parse(od.getString("create_time")) + db.getJSONObject("settings").getLongValue("order_pay_seconds") - ts());
    }

    /** An unpaid order whose time to pay is over is cancelled. */
    private static JSONObject expire(JSONObject od) {
        if (od.getString("status").equals("confirmed") && saveTime(od) == 0) {
            cancel(od);
        }
        return od;
    }

    private static JSONObject order(Req r, String sn) {
        return expire(own(r, "orders", "order_sn", sn));
    }

    /** A QR image of the text, served under img/; its URL. */
    private static String qrImage(String text) throws Exception {
        String path = "img/qr-" + text.replace(':', '-') + ".png";
        if (!images.containsKey(path)) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            images.put(path, png.toByteArray());
        }
        return BackendServer.start() + path;
    }

    private static int count(JSONObject od) {
        int n = 0;
        for (Object x : od.getJSONArray("items")) {
            n += ((JSONObject) x).getIntValue("num");
        }
        return n;
    }

    private static JSONObject action(String type, String text, String jumpType, Object value) {
        return o("type", type, "text", text, "style", type.equals("lookcode") || type.equals("buy_again") ? "orange" : "normal", "jump", jump(jumpType, value));
    }

    private static JSONObject detail(JSONObject od, Req r) {
        JSONObject d = need("depots", "id", od.get("depot_id"));
        String sn = od.getString("order_sn"), st = od.getString("status");
        JSONArray goods = new JSONArray(), buttons = new JSONArray();
        double save = 0;
        for (Object x : od.getJSONArray("items")) {
            JSONObject g = need("goods", "id", ((JSONObject) x).get("id"));
            JSONObject it = goods(g, d.getIntValue("id"), ((JSONObject) x).getIntValue("num"));
            it.put("current_price", ((JSONObject) x).get("price"));
            it.put("buy_count", ((JSONObject) x).getIntValue("num"));
            goods.add(it);
            save += (g.getDoubleValue("original_price") - ((JSONObject) x).getDoubleValue("price")) * ((JSONObject) x).getIntValue("num");
        }
        if (st.equals("confirmed")) {
            buttons.add(action("cancel", "取消订单", "cancel", sn));
        } else if (st.equals("payed") || st.equals("finished")) {
            if (st.equals("payed") && !od.getBooleanValue("is_transport")) {
                buttons.add(action("lookcode", "查看取货码", "lookcode", sn));
            }
            buttons.add(action("customer_service", "申请售后", "customer_service", sn));
        } else if (st.equals("refunding")) {
            buttons.add(action("order_refund_cancel", "取消申请", "order_refund_cancel", sn));
        }
        JSONArray receivers = new JSONArray();
        for (JSONObject room : FeeApi.rooms(user(od.getIntValue("user_id")))) {
            receivers.add(o("phone", user(od.getIntValue("user_id")).get("phone"), "full_name", room.get("full_name"), "text", room.get("text"),
                    "store_id", room.getString("store_id"), "store_name", room.get("store_name"), "checkin_id", room.getString("checkin_id"),
                    "checkin_time", room.get("checkin_time"), "room_id", room.getString("room_id")));
        }
        String state = db.getJSONObject("order_states").getString(st);
        return o("order_sn", sn, "state_text", state, "create_time", od.get("create_time"), "depot", depot(d, r), "depot_name", d.get("name"),
                "customer", depot(d, r), "receiver", receivers, "goods_list", goods, "goods_count", count(od), "total_price", od.get("total_fee"),
                "pay_fee", od.get("pay_fee"), "transport_fee", od.get("transport_fee"), "coupon_price", od.get("coupon_fee"),
                "integral_money", od.get("integral_money"), "intergal", od.getIntValue("integral"), "save_money", money(save),
                "is_transport", od.getBooleanValue("is_transport"), "is_self", !od.getBooleanValue("is_transport"), "pay_way", od.get("pay_way"),
                "remark", od.get("remark"), "buttons", buttons, "courier", od.getBooleanValue("is_transport") ? o("name", d.get("name"), "phone", d.get("contact_way")).toJSONString() : null,
                "activity_text", "", "notice", od.get("transport_text"), "show_clear_btn", false, "coupon_list", new JSONArray(),
                "buyinfo", "[]", "pay", st.equals("confirmed") ? action("pay", "立即支付", "pay", sn) : null,
                "jump", jump("order_detail", sn));
    }

    // ---- coupons, points, sign-in ----

    static JSONObject give(JSONObject u, JSONObject c) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, c.getIntValue("days"));
        JSONObject x = o("trade_no", "Q" + System.currentTimeMillis() + nextId("coupon"), "user_id", u.getIntValue("user_id"),
                "coupon_id", c.get("id"), "start_time", today(), "end_time", time(cal.getTimeInMillis() / 1000).substring(0, 10),
                "status", "wait", "is_read", false);
        arr("user_coupons").add(x);
        return x;
    }

    private static JSONObject popup(JSONObject x) {
        JSONObject c = need("coupons", "id", x.get("coupon_id"));
        return o("title", c.get("title"), "brief", c.get("brief"), "price", c.get("price"), "trade_no", x.get("trade_no"));
    }

    static void giveNewUserCoupons(JSONObject u) {
        for (JSONObject c : all("coupons", c -> c.getBooleanValue("is_new"))) {
            give(u, c);
        }
    }

    /** The user's coupons of a status (wait, used, expired). */
    static List<JSONObject> coupons(JSONObject u, String status) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : all("user_coupons", x -> x.getIntValue("user_id") == u.getIntValue("user_id"))) {
            boolean expired = x.getString("status").equals("wait") && x.getString("end_time").compareTo(today()) < 0;
            if ((expired ? "expired" : x.getString("status")).equals(status)) {
                l.add(coupon(x, 0, true));
            }
        }
        return l;
    }

    /** The usable coupons with is_enable for an order total. */
    private static JSONArray coupons(JSONObject u, double total) {
        JSONArray l = new JSONArray();
        for (JSONObject x : all("user_coupons", x -> x.getIntValue("user_id") == u.getIntValue("user_id") && x.getString("status").equals("wait")
                && x.getString("end_time").compareTo(today()) >= 0)) {
            l.add(coupon(x, total, false));
        }
        return l;
    }

    private static JSONObject coupon(JSONObject x, double total, boolean listing) {
        JSONObject c = need("coupons", "id", x.get("coupon_id"));
        long left = (parse(x.getString("end_time")) - parse(today())) / 86400;
        return o("id", c.get("id"), "title", c.get("title"), "brief", c.get("brief"), "price", c.get("price"), "type", c.get("type"),
                "start_time", x.get("start_time"), "end_time", x.get("end_time"), "trade_no", x.get("trade_no"),
                "text", c.getDoubleValue("min") > 0 ? "满 " + c.get("min") + " 元可用" : "无门槛", "residue", left >= 0 ? left + " 天后过期" : "已过期",
                "is_enable", listing || total >= c.getDoubleValue("min"), "is_limit", c.getDoubleValue("min") > 0,
                "is_new", c.getBooleanValue("is_new") && !x.getBooleanValue("is_read"), "is_open", false);
    }

    static void points(JSONObject u, int n, String type, String remark) {
        if (n == 0) {
            return;
        }
        u.put("integral", u.getIntValue("integral") + n);
        arr("integral_log").add(o("id", nextId("integral"), "user_id", u.getIntValue("user_id"), "integral", n,
                "number", (n > 0 ? "+" : "") + n, "type", type, "remark", remark, "create_time", now()));
    }

    private static int[] pts() {
        JSONArray a = db.getJSONObject("settings").getJSONArray("sign_integral");
        int[] pts = new int[a.size()];
        for (int k = 0; k < pts.length; k++) {
            pts[k] = a.getIntValue(k);
        }
        return pts;
    }

    private static String day(int offset) {
        return time(parse(today()) + offset * 86400L + 3600).substring(0, 10);
    }

    private static boolean signed(JSONObject u, String day) {
        return !all("signs", s -> s.getIntValue("user_id") == u.getIntValue("user_id") && s.getString("date").equals(day)).isEmpty();
    }

    /** Consecutive sign-in days up to today (or yesterday when today is not signed yet). */
    static int signDays(JSONObject u) {
        int n = 0;
        for (int k = signed(u, today()) ? 0 : -1; signed(u, day(k)); k--) {
            n++;
        }
        return n;
    }
}
