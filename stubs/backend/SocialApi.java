// Stand-in backend (see BackendServer): community posts ("quan") with comments, praise and messages;
// room reservations (actapi) and company (team) reservations (reserve-app).
package backend;

import static backend.AccountApi.ids;
import static backend.BackendServer.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class SocialApi {

    static void register() {
        free("mall/say/getAll.json", r -> {
            int quan = r.i("quan_id", 0);
            List<JSONObject> l = all("posts", p -> quan == 0 || p.getIntValue("quan_id") == quan);
            l.sort((a, b) -> a.getBooleanValue("is_top") != b.getBooleanValue("is_top") ? (a.getBooleanValue("is_top") ? -1 : 1)
                    : b.getString("create_time").compareTo(a.getString("create_time")));
            return map(page(r, l, 10), p -> post(p, r.user, false));
        });
        free("mall/say/getQuanList.json", r -> {
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> rooms = r.user == null ? new ArrayList<>() : FeeApi.rooms(r.user);
            for (JSONObject q : all("quans", q -> true)) {
                boolean mine = false;
                for (JSONObject room : rooms) {
                    mine |= room.getIntValue("store_id") == q.getIntValue("store_id");
                }
                out.add(o("id", q.get("id"), "name", q.get("name"), "is_default", mine, "is_post", mine));
            }
            return out;
        });
        auth("mall/say/praise.json", r -> {
            JSONObject p = need("posts", "say_id", r.s("id"));
            boolean on = toggle(p, r.user);
            if (on) {
                message(p.getIntValue("user_id"), r.user, "praise", "赞了你的说说", p);
            }
            return o("is_praise", on, "praise_num", ids(p, "praise").size()).toJSONString();
        });
        free("mall/say/detail.json", r -> {
            JSONObject p = need("posts", "say_id", r.s("id"));
            p.put("views", p.getIntValue("views") + 1);
            return post(p, r.user, true);
        });
        auth("mall/say/comment/praise.json", r -> {
            JSONObject c = need("comments", "comment_id", r.s("id"));
            boolean on = toggle(c, r.user);
            return o("is_praise", on, "praise_num", ids(c, "praise").size()).toJSONString();
        });
        free("mall/say/getMine.json", r -> {
            ensure(!(r.s("user_id").isEmpty() && r.user == null), "AUTH_INVALID", "请先登录");
            JSONObject u = r.s("user_id").isEmpty() ? r.user : need("users", "user_id", r.s("user_id"));
            List<JSONObject> mine = all("posts", p -> p.getIntValue("user_id") == u.getIntValue("user_id"));
            mine.sort((a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
            JSONArray content = new JSONArray();
            int praised = 0;
            for (JSONObject p : mine) {
                content.add(post(p, r.user, false));
                praised += ids(p, "praise").size();
            }
            return o("face_img", u.get("user_face"), "nickname", u.get("nickname"), "praise_num", praised, "say_num", mine.size(), "content", content);
        });
        auth("mall/say/delete.json", r -> {
            JSONObject p = need("posts", "say_id", r.s("id"));
            ensure(p.getIntValue("user_id") == r.uid(), "NO_PERMISSION", "只能删除自己的说说");
            arr("posts").remove(p);
            arr("comments").removeAll(all("comments", c -> c.getIntValue("say_id") == p.getIntValue("say_id")));
            return "已删除";
        });
        auth("mall/say/add.json", r -> {
            JSONObject b = r.body();
            String text = b.containsKey("text") ? b.getString("text") : b.getString("content");
            JSONArray imgs = new JSONArray();
            for (Object u : b.getJSONArray("imgs") == null ? new JSONArray() : b.getJSONArray("imgs")) {
                imgs.add(u instanceof JSONObject ? u : o("img", u, "thumb", u));
            }
            ensure(!((text == null || text.trim().isEmpty()) && imgs.isEmpty()), "CONTENT_EMPTY", "说点什么吧");
            JSONObject q = need("quans", "id", b.getIntValue("quan_id"));
            boolean member = false;
            for (JSONObject room : FeeApi.rooms(r.user)) {
                member |= room.getIntValue("store_id") == q.getIntValue("store_id");
            }
            ensure(member, "NO_PERMISSION", "只有本社区住户可以发布");
            int id = nextId("post");
            arr("posts").add(o("say_id", id, "quan_id", q.get("id"), "user_id", r.uid(), "text", text == null ? "" : text, "imgs", imgs,
                    "create_time", now(), "views", 0, "is_top", false));
            return String.valueOf(id);
        });
        free("mall/say/comment/getAll.json", r -> {
            return map(page(r, all("comments", c -> c.getString("say_id").equals(r.s("say_id"))), 10), SocialApi::comment);
        });
        free("mall/say/praise-list.json", r -> {
            return map(page(r, ids(need("posts", "say_id", r.s("say_id")), "praise"), 20), SocialApi::praiser);
        });
        auth("mall/say/news-list.json", r -> {
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> l = all("messages", m -> m.getIntValue("to_user_id") == r.uid());
            l.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
            for (JSONObject m : page(r, l, 20)) {
                JSONObject u = user(m.getIntValue("from_user_id"));
                m.put("read", true);
                out.add(o("type", m.get("type"), "text", m.get("text"), "img", m.get("img"), "create_time", m.get("create_time"),
                        "from_user", o("nick_name", u.get("nickname"), "user_id", u.getIntValue("user_id"), "face_img", u.get("user_face")),
                        "jump", o("jump_type", "quan_detail", "jump_value", m.getIntValue("say_id"))));
            }
            return out;
        });
        auth("mall/say/has-news.json", r -> String.valueOf(!all("messages", m -> m.getIntValue("to_user_id") == r.uid() && !m.getBooleanValue("read")).isEmpty()));
        auth("mall/say/comment/add.json", r -> {
            JSONObject b = r.body();
            JSONObject p = need("posts", "say_id", b.getString("say_id"));
            String text = text(b);
            JSONObject c = o("comment_id", nextId("comment"), "say_id", p.getIntValue("say_id"), "user_id", r.uid(), "content", text,
                    "create_time", now(), "second", new JSONArray());
            arr("comments").add(c);
            message(p.getIntValue("user_id"), r.user, "comment", text, p);
            return comment(c);
        });
        auth("mall/say/second-comment/add.json", r -> {
            JSONObject b = r.body();
            JSONObject c = need("comments", "comment_id", b.getString("comment_id"));
            JSONObject parent = pick(c.getJSONArray("second"), "second_comment_id", b.getString("parent_id"));
            int to = (parent == null ? c : parent).getIntValue("user_id");
            String text = text(b);
            c.getJSONArray("second").add(o("second_comment_id", nextId("comment"), "user_id", r.uid(), "to_user_id", to, "text", text, "create_time", now()));
            message(to, r.user, "reply", text, need("posts", "say_id", c.get("say_id")));
            return comment(c);
        });

        // room reservations
        free("actapi/api/actB/store2List.html", r -> byCity(all("stores", s -> s.containsKey("room_types")), s -> store(s, r)));
        free("actapi/api/actB/storeDetail.html", r -> store(need("stores", "id", r.s("store_id")), r));
        auth("actapi/api/actB/addReserve.html", r -> {
            JSONObject b = r.body(), t = b.getJSONObject("room_type");
            JSONObject s = need("stores", "id", b.get("store_id"));
            JSONObject type = t == null ? null : pick(s.getJSONArray("room_types"), "id", t.getString("room_type_id"));
            long start = parse(String.valueOf(b.get("start_day"))), end = parse(String.valueOf(b.get("end_day")));
            int beds = Math.max(1, b.getIntValue("reserve_bed_count"));
            ensure(!(type == null || start < parse(today()) || end <= start), "RESERVE_INVALID", "请选择房型和入住日期");
            ensure(!(b.getString("renter") == null || b.getString("renter").trim().isEmpty() || !String.valueOf(b.get("phone")).matches("1\\d{10}")), "RESERVE_INVALID", "请填写入住人和手机号");
            ensure(freeBeds(s, type.getIntValue("id")) >= beds, "NO_BED", "该房型床位不足");
            int days = (int) ((end - start) / 86400);
            double day = days >= 30 ? type.getDoubleValue("day_30_price") / 30 : type.getDoubleValue("day_price");
            int id = nextId("reserve");
            arr("reservations").add(o("id", id, "user_id", r.uid(), "store_id", s.get("id"), "room_type_id", type.get("id"),
                    "room_type_name", type.get("name"), "renter", b.get("renter"), "phone", b.get("phone"), "start_day", b.get("start_day"),
                    "end_day", b.get("end_day"), "checkin_days", days, "deadline", b.get("deadline"), "reserve_bed_count", beds,
                    "store_price", money(day * beds), "status", "wait", "add_time", now()));
            return String.valueOf(id);
        });
        auth("actapi/api/actB/reserveDetail.html", r -> {
            return book(own(r, "reservations", "id", r.s("id")));
        });
        auth("actapi/api/actB/orderList.html", r -> {
            return map(page(r, mine("reservations", r), 10), SocialApi::book);
        });

        // company reservations
        auth("mall/reserve-app/has", r -> teams(r).isEmpty() ? "none" : "company");
        auth("mall/reserve-app/getAll", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : page(r, teams(r), 10)) {
                JSONObject s = need("stores", "id", t.get("store_id"));
                boolean wait = t.getString("pay_status").equals("wait");
                boolean expired = wait && t.getString("contract_start_day").compareTo(today()) < 0;
                out.add(o("id", t.get("id"), "store_name", s.get("name"), "renter", t.get("team_name"), "phone", r.user.get("phone"),
                        "start_day", t.get("contract_start_day"), "end_day", t.get("contract_end_day"),
                        "checkin_days", (parse(t.getString("contract_end_day")) - parse(t.getString("contract_start_day"))) / 86400,
                        "store_price", t.getDoubleValue("paid"), "status", wait ? "待支付" : "已支付", "is_expired", expired,
                        "jump_type", wait ? "company_reserve_pay" : "company_reserve_detail", "room_type_name", t.get("contract_type")));
            }
            return out;
        });
        auth("mall/reserve-app/detail", r -> {
            JSONObject t = team(r, r.s("reserve_id")), s = need("stores", "id", t.get("store_id"));
            boolean wait = t.getString("pay_status").equals("wait");
            JSONArray cards = new JSONArray();
            for (Object c : db.getJSONArray("id_types")) {
                cards.add(o("name", c));
            }
            JSONObject fees = fees(t, t.getString("contract_start_day"), t.getString("contract_end_day"));
            JSONArray prices = new JSONArray();
            for (String k : new String[]{"room_fee", "deposit_fee", "cold_water_fee"}) {
                prices.add(fees.get(k));
            }
            return o("customer_data", t.get("customer"), "id_type", cards, "price_data", prices,
                    "base_data", o("number", t.get("number"), "contract_type", t.get("contract_type"), "trade_no", t.get("trade_no"),
                            "store_name", s.get("name"), "team_name", t.get("team_name"), "store_address", s.get("address"),
                            "contract_start_day", t.get("contract_start_day"), "contract_end_day", t.get("contract_end_day"),
                            "store_id", s.getString("id"), "pay_status", t.get("pay_status"), "pay_status_text", wait ? "待支付" : "已支付",
                            "can_edit_day", wait));
        });
        auth("mall/reserve-app/getFeeData", r -> {
            JSONObject t = team(r, r.s("reserve_id"));
            JSONObject fee = need("stores", "id", t.get("store_id")).getJSONObject("fee");
            return o("price_data", fees(t, r.s("start_day"), r.s("end_day")), "other_price_config", o(
                    "hot_water_fee", o("data", fee.get("hot_water"), "text", "热水费"),
                    "electric_fee", o("data", fee.get("electric"), "text", "电费"),
                    "internet_fee", o("data", fee.get("internet"), "text", "网费"),
                    "air_conditioner_fee", o("data", fee.get("air_conditioner"), "text", "空调费"),
                    "heating_fee", o("data", fee.get("heating"), "text", "暖气费")));
        });
        auth("mall/reserve-app/pay", r -> {
            JSONObject b = r.body(), t = team(r, b.getString("rid"));
            ensure(t.getString("pay_status").equals("wait"), "PAID", "该预约已支付");
            JSONObject fees = fees(t, b.getString("start_day"), b.getString("end_day"));
            JSONObject price = b.getJSONObject("price_data") == null ? new JSONObject() : b.getJSONObject("price_data");
            double sum = 0;
            for (String k : price.keySet()) {
                sum += price.getDoubleValue(k);
            }
            double total = Double.parseDouble("0" + String.valueOf(b.get("money_total")).replace(",", ""));
            ensure(!(Math.abs(price.getDoubleValue("room_fee") - fees.getJSONObject("room_fee").getDoubleValue("price")) > 0.01 || Math.abs(sum - total) > 0.01), "MONEY_ERROR", "费用已变化，请刷新");
            String no = "T" + System.currentTimeMillis() + nextId("trade");
            arr("trades").add(o("out_trade_no", no, "kind", "reserve", "reserve_id", t.get("id"), "user_id", r.uid(), "money", money(total),
                    "pay_type", b.get("pay_type"), "price_data", price, "price_extend", b.get("price_extend"), "status", "wait", "time", now()));
            t.put("trade_no", no);
            t.getJSONObject("customer").putAll(o("name", b.get("name"), "sex", b.get("sex"), "id_type", b.get("id_type"), "id_name", b.get("id_type"),
                    "id_no", b.get("id_no")));
            return FeeApi.payBean(no, total, String.valueOf(b.get("pay_type")), "团队预约");
        });
    }

    // ---- posts ----

    static String storeName(JSONObject u) {
        List<JSONObject> rooms = FeeApi.rooms(u);
        return rooms.isEmpty() ? "" : rooms.get(0).getString("store_name");
    }

    private static JSONObject praiser(Object id) {
        JSONObject a = user((Integer) id);
        return o("user_id", a.getString("user_id"), "nick_name", a.get("nickname"), "face_img", a.get("user_face"), "store_name", storeName(a));
    }

    private static boolean toggle(JSONObject x, JSONObject u) {
        JSONArray l = ids(x, "praise");
        boolean on = !l.contains(u.getIntValue("user_id"));
        if (on) {
            l.add(u.getIntValue("user_id"));
        } else {
            l.remove((Object) u.getIntValue("user_id"));
        }
        return on;
    }

    private static void message(int to, JSONObject from, String type, String text, JSONObject post) {
        if (to != from.getIntValue("user_id")) {
            JSONArray imgs = post.getJSONArray("imgs");
            arr("messages").add(o("id", nextId("message"), "to_user_id", to, "from_user_id", from.getIntValue("user_id"), "type", type,
                    "text", text, "img", imgs.isEmpty() ? "" : imgs.getJSONObject(0).get("thumb"), "say_id", post.get("say_id"),
                    "create_time", now(), "read", false));
        }
    }

    private static String text(JSONObject b) {
        String t = b.containsKey("content") ? b.getString("content") : b.getString("text");
        ensure(!(t == null || t.trim().isEmpty()), "CONTENT_EMPTY", "评论内容不能为空");
        return t;
    }

    private static JSONObject comment(JSONObject c) {
        JSONObject u = user(c.getIntValue("user_id"));
        JSONArray second = new JSONArray();
        for (Object x : c.getJSONArray("second")) {
            JSONObject s = (JSONObject) x, a = user(s.getIntValue("user_id")), to = user(s.getIntValue("to_user_id"));
            second.add(o("second_comment_id", s.get("second_comment_id"), "user_id", a.getIntValue("user_id"), "nick_name", a.get("nickname"),
                    "text", s.get("text"), "to_user", o("nick_name", to.get("nickname"), "user_id", to.getString("user_id"))));
        }
        return o("comment_id", c.get("comment_id"), "user_id", u.getIntValue("user_id"), "nickname", u.get("nickname"), "face_img", u.get("user_face"),
                "store_name", storeName(u), "content", c.get("content"), "create_time", c.get("create_time"),
                "praise_num", ids(c, "praise").size(), "second_comment", second);
    }

    static JSONObject post(JSONObject p, JSONObject viewer, boolean full) {
        JSONObject u = user(p.getIntValue("user_id"));
        List<JSONObject> comments = all("comments", c -> c.getIntValue("say_id") == p.getIntValue("say_id"));
        JSONArray brief = new JSONArray(), praises = new JSONArray(), covers = new JSONArray(), full2 = new JSONArray();
        for (JSONObject c : comments) {
            brief.add(o("nick_name", user(c.getIntValue("user_id")).get("nickname"), "text", c.get("content")));
            full2.add(comment(c));
        }
        praises.addAll(map(ids(p, "praise"), SocialApi::praiser));
        for (Object i : p.getJSONArray("imgs")) {
            covers.add(((JSONObject) i).get("img"));
        }
        return o("say_id", p.get("say_id"), "user_id", u.getIntValue("user_id"), "nickname", u.get("nickname"), "face_img", u.get("user_face"),
                "store_name", storeName(u), "text", p.get("text"), "imgs", p.get("imgs"), "coverList", covers, "create_time", p.get("create_time"),
                "is_top", p.getBooleanValue("is_top"), "views", p.getIntValue("views"), "comment_num", comments.size(),
                "praise_num", praises.size(), "praise_list", praises, "is_praise", viewer != null && ids(p, "praise").contains(viewer.getIntValue("user_id")),
                "comment_list", brief.subList(0, Math.min(full ? brief.size() : 3, brief.size())), "comment", full ? full2 : new JSONArray());
    }

    static List<JSONObject> hotPosts(JSONObject viewer, int n) {
        List<JSONObject> l = all("posts", p -> true);
        l.sort((a, b) -> ids(b, "praise").size() - ids(a, "praise").size());
        return map(l.subList(0, Math.min(n, l.size())), p -> post(p, viewer, false));
    }

    static List<JSONObject> search(JSONObject viewer, String kw) {
        return map(all("posts", p -> p.getString("text").contains(kw)), p -> post(p, viewer, false));
    }

    // ---- reservations ----

    private static int freeBeds(JSONObject s, int typeId) {
        int n = 0;
        for (Object x : s.getJSONArray("rooms")) {
            JSONObject room = (JSONObject) x;
            if (room.getIntValue("type_id") == typeId) {
                n += room.getJSONArray("beds").size() - all("checkins", c -> c.getIntValue("room_id") == room.getIntValue("id")).size();
            }
        }
        for (JSONObject rv : all("reservations", x -> x.getIntValue("room_type_id") == typeId && x.getString("status").equals("wait")
                && x.getString("end_day").compareTo(today()) >= 0)) {
            n -= rv.getIntValue("reserve_bed_count");
        }
        return Math.max(0, n);
    }

    private static JSONObject store(JSONObject s, Req r) {
        JSONArray types = new JSONArray();
        double min = Double.MAX_VALUE;
        for (Object x : s.getJSONArray("room_types")) {
            JSONObject t = (JSONObject) x;
            int free = freeBeds(s, t.getIntValue("id"));
            types.add(o("id", t.get("id"), "name", t.get("name"), "day_price", t.get("day_price"), "day_30_price", t.get("day_30_price"),
                    "bed_count", free, "is_live", free > 0));
            min = Math.min(min, t.getDoubleValue("day_30_price"));
        }
        JSONArray arrival = new JSONArray();
        for (Object x : s.getJSONArray("arrival")) {
            JSONObject a = (JSONObject) x;
            arrival.add(o("time", a.get("time"), "deposit", a.get("deposit"), "status", a.getDoubleValue("deposit") == 0));
        }
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, s.getIntValue("max_month"));
        return o("id", s.get("id"), "name", s.get("name"), "tag", s.get("tag"), "address", s.get("address"), "city", s.get("city"), "img", s.get("img"),
                "reserve_count", all("reservations", x -> x.getIntValue("store_id") == s.getIntValue("id")).size(), "price", min, "is_min", types.size() > 1,
                "distance", String.format("%.1fkm", km(s, r)), "reserve_remark", s.get("reserve_remark"),
                "room_info", types, "arrival_info", arrival, "max_month", s.get("max_month"), "max_date", cal.getTimeInMillis());
    }

    private static JSONObject book(JSONObject x) {
        JSONObject s = need("stores", "id", x.get("store_id"));
        boolean expired = x.getString("status").equals("wait") && x.getString("start_day").compareTo(today()) < 0;
        return o("id", x.get("id"), "store_name", s.get("name"), "room_type_name", x.get("room_type_name"), "renter", x.get("renter"),
                "phone", x.get("phone"), "start_day", x.get("start_day"), "end_day", x.get("end_day"), "checkin_days", x.get("checkin_days"),
                "latest_time", x.get("deadline"), "reserve_bed_count", x.get("reserve_bed_count"), "reserve_remark", s.get("reserve_remark"),
                "store_price", x.get("store_price"), "status", expired ? "已过期" : "待入住", "is_expired", expired, "jump_type", "person");
    }

    private static List<JSONObject> teams(Req r) {
        return all("company_reserves", t -> t.getString("phone").equals(r.user.getString("phone")));
    }

    private static JSONObject team(Req r, String id) {
        for (JSONObject t : teams(r)) {
            if (t.getString("id").equals(id)) {
                return t;
            }
        }
        throw new Fail("NOT_FOUND", "预约不存在");
    }

    /** Room, deposit and cold water fees of a team's stay from start to end. */
    private static JSONObject fees(JSONObject t, String start, String end) {
        JSONObject fee = need("stores", "id", t.get("store_id")).getJSONObject("fee");
        long days = (parse(end) - parse(start)) / 86400;
        ensure(days > 0, "DATE_INVALID", "离店日期要晚于入住日期");
        double room = days >= 30 ? fee.getDoubleValue("month_price") * days / 30 : fee.getDoubleValue("day_price") * days;
        int months = (int) Math.max(1, Math.round(days / 30.0));
        return o("room_fee", o("text", "房租", "price", money(room), "checkin_days", String.valueOf(days), "month_fee", fee.getString("month_price")),
                "deposit_fee", o("text", "押金", "price", fee.get("deposit"), "checkin_days", String.valueOf(days), "month_fee", fee.getString("deposit")),
                "cold_water_fee", o("text", "冷水费", "price", money(fee.getDoubleValue("cold_water_month") * months), "checkin_days", String.valueOf(days),
                        "month_fee", fee.getString("cold_water_month")));
    }
}
