// Stand-in backend (see BackendServer): accounts and SMS codes, images, app start (version, advert,
// welfare, home modules, app list, mine config) and notices.
package backend;

import static backend.BackendServer.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

class AccountApi {

    private static final Random RANDOM = new Random();

    static void register() {
        free("visitor/sendVerify.json", r -> {
            String phone = phone(r);
            JSONObject u = find("users", "phone", phone);
            ensure(!(r.s("type").equals("register") && u != null), "PHONE_EXISTS", "该手机号已注册");
            ensure(!(r.s("type").equals("forget") && u == null), "NOT_REG", "该手机号未注册");
            sms.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            ensure(!(r.s("type").equals("login") && u == null), "NOT_REG", "该手机号未注册");
            return "验证码已发送至 " + phone;
        });
        free("visitor/checkVerify.json", r -> {
            verify(r);
            ensure(!(r.s("type").equals("register") && find("users", "phone", r.s("phone")) != null), "PHONE_EXISTS", "该手机号已注册");
            return "验证码正确";
        });
        free("visitor/login.json", r -> {
            JSONObject u = registered(r.s("phone"));
            ensure(u.getString("password").equals(r.s("password")), "PASSWORD_ERROR", "密码错误");
            return login(u);
        });
        free("visitor/loginByPhone.json", r -> {
            verify(r);
            JSONObject u = registered(r.s("phone"));
            sms.remove(r.s("phone"));
            return login(u);
        });
        free("visitor/register.json", r -> {
            verify(r);
            ensure(find("users", "phone", r.s("phone")) == null, "PHONE_EXISTS", "该手机号已注册");
            ensure(r.s("password").length() >= 6, "PASSWORD_INVALID", "密码至少 6 位");
            String phone = r.s("phone");
            List<JSONObject> rooms = all("checkins", c -> phone.equals(c.getString("phone")));
            JSONObject u = o("user_id", nextId("user"), "phone", phone, "password", r.s("password"),
                    "nickname", r.p.getOrDefault("nickname", "用户" + phone.substring(7)),
                    "fullname", rooms.isEmpty() ? "" : rooms.get(0).getString("full_name"),
                    "user_face", r.s("user_face"), "integral", 0, "balance", 0, "is_admin", false, "reg_time", now());
            arr("users").add(u);
            sms.remove(phone);
            MallApi.giveNewUserCoupons(u);
            return login(u);
        });
        free("visitor/forget.json", r -> {
            verify(r);
            JSONObject u = registered(r.s("phone"));
            ensure(r.s("password").length() >= 6, "PASSWORD_INVALID", "密码至少 6 位");
            u.put("password", r.s("password"));
            sms.remove(r.s("phone"));
            return "密码已重置";
        });
        auth("mall/user/info.json", r -> userModel(r.user, r.s("auth")));
        auth("user/edit.json", r -> {
            for (String k : new String[]{"nickname", "user_face"}) {
                if (!r.s(k).isEmpty()) {
                    r.user.put(k, r.s(k));
                }
            }
            return userModel(r.user, r.s("auth"));
        });
        auth("user/editPasswd.json", r -> {
            ensure(r.user.getString("password").equals(r.s("old_passwd")), "PASSWORD_ERROR", "原密码错误");
            ensure(r.s("new_passwd").length() >= 6, "PASSWORD_INVALID", "密码至少 6 位");
            r.user.put("password", r.s("new_passwd"));
            return "密码已修改";
        });
        auth("mall/common/add-store-register-log.json", r -> log("register_log", r, "type", "store_id", "store_name"));
        free("mall/common/startUpAppLog.json", r -> log("startup_log", r, "F", "V"));
        free("common/uploadImg.json", AccountApi::upload);
        free("newmall-image/common/uploadImg.json", AccountApi::upload);
        free("common/checkVersion.json", r -> {
            // the newest release, with the strongest level among those newer than the caller's version
            JSONObject top = null;
            String level = "none";
            for (Object x : db.getJSONArray("versions")) {
                JSONObject v = (JSONObject) x;
                if (newer(v.getString("version"), r.s("V"))) {
                    top = top == null || newer(v.getString("version"), top.getString("version")) ? v : top;
                    level = rank(v.getString("level")) > rank(level) ? v.getString("level") : level;
                }
            }
            return top == null ? o("version", r.s("V"), "level", "none", "text", "", "file_path", "")
                    : o("version", top.get("version"), "level", level, "text", top.get("text"), "file_path", top.get("file_path"));
        });
        free("mall/common/advert.json", r -> {
            for (Object x : db.getJSONArray("adverts")) {
                JSONObject a = (JSONObject) x;
                if (today().compareTo(a.getString("start_day")) >= 0 && today().compareTo(a.getString("end_day")) <= 0) {
                    return o("id", a.get("id"), "cover", a.get("cover"), "second", a.get("second"), "jump", a.get("jump"));
                }
            }
            return null;
        });
        free("mall/common/adStatistics.json", r -> {
            JSONObject b = r.body();
            String k = b.getString("ad_type") + ":" + b.getString("ad_id") + ":" + b.getString("action_type");
            obj("ad_stats").put(k, obj("ad_stats").getIntValue(k) + 1);
            return String.valueOf(obj("ad_stats").getIntValue(k));
        });
        free("mall/common/privacy.json", r -> db.getJSONObject("privacy"));
        free("mall/common/applicationList.json", r -> {
            JSONArray cates = new JSONArray();
            for (JSONObject a : apps(r)) {
                JSONObject c = pick(cates, "cate_id", a.get("cate_id"));
                if (c == null) {
                    c = o("cate_id", a.get("cate_id"), "cate_name", a.get("cate_name"), "application_list", new JSONArray());
                    cates.add(c);
                }
                c.getJSONArray("application_list").add(appItem(a));
            }
            return cates;
        });
        free("mall/common/addApplicationLog/{id}.json", r -> {
            JSONObject a = need("apps", "id", r.s("path_id"));
            a.put("clicks", a.getIntValue("clicks") + 1);
            return String.valueOf(a.getIntValue("clicks"));
        });
        free("mall/common/configList.json", r -> {
            JSONArray l = new JSONArray();
            for (Object x : db.getJSONArray("mine_config")) {
                JSONObject c = (JSONObject) x;
                l.add(o("name", c.get("name"), "icon", c.get("icon"), "jump", c.get("jump")));
            }
            return l;
        });
        free("mall/common/app-index.json", AccountApi::modules);
        free("mall/common/activity.json", r -> {
            JSONObject a = db.getJSONObject("activity");
            boolean show = a.getBooleanValue("enabled") && a.getJSONArray("depots").contains(r.i("depot_id", 0));
            return o("isShow", show, "image", a.get("image"), "jump", a.get("jump"));
        });
        auth("mall/common/fenqileUrl.json", r -> o("url", db.getJSONObject("urls").getString("fenqile") + "?uid=" + r.uid()));
        free("mall/common/safeSign.json", r -> FeeApi.md5(r.s("auth") + ":" + ts() / 60).substring(3, 27).toUpperCase());
        free("mall/cycle/redirect-url.json", r -> db.getJSONObject("urls").getString("quan"));
        free("mall/user-welfare/popup.json", r -> {
            double sum = 0;
            StringBuilder text = new StringBuilder();
            for (JSONObject c : all("coupons", c -> c.getBooleanValue("is_new"))) {
                sum += c.getDoubleValue("price");
                text.append(text.length() == 0 ? "" : "、").append(c.getString("title"));
            }
            return sum == 0 ? null : o("type", "coupon", "content", o("num", String.valueOf(money(sum)), "text", text.toString()));
        });

        // notices
        auth("mall/notice/lists.json", r -> {
            return map(page(r, notices(r.user), 10), n -> o("id", n.getString("id"), "title", n.get("title"), "brief", n.get("brief"),
                    "time", n.get("time"), "img", n.get("img"), "type", n.get("type"), "is_read", read(n, r.user),
                    "jump", jump(n.getString("type").equals("contract") ? "audit" : "announcement", n.get("id"))));
        });
        auth("mall/notice/setread.json", r -> {
            mark(notice(r, "id"), "read", r.user);
            return "已读";
        });
        auth("mall/notice/del.json", r -> {
            mark(notice(r, "id"), "deleted", r.user);
            return "已删除";
        });
        auth("mall/notice/app/detail.json", r -> noticeDetail(notice(r, "id"), r.user));
        auth("mall/notice/push/detail.json", r -> {
            JSONObject n = find("notices", "push_id", r.s("id"));
            ensure(n != null && notices(r.user).contains(n), "NOT_FOUND", "公告不存在");
            return noticeDetail(n, r.user);
        });
        auth("mall/notice/contract/detail.json", r -> {
            JSONObject n = notice(r, "id");
            ensure(n.containsKey("main"), "NOT_CONTRACT", "不是合同通知");
            JSONArray l = new JSONArray();
            l.addAll(n.getJSONArray("main"));
            l.addAll(n.getJSONArray("audit_info"));
            return l;
        });
        auth("notice/changeStatusNew.json", r -> {
            JSONObject n = notice(r, "id");
            ensure(n.containsKey("main"), "NOT_CONTRACT", "不是合同通知");
            ensure("wait".equals(n.getString("status")), "STATUS_CHANGED", "该合同已处理");
            boolean agree = r.s("status").equals("audit");
            ensure(!(!agree && r.s("reason").isEmpty()), "REASON_REQUIRED", "请填写拒绝原因");
            n.put("status", agree ? "agree" : "refuse");
            n.put("status_text", agree ? "已同意" : "已拒绝：" + r.s("reason"));
            n.getJSONArray("audit_info").add(o("title", n.get("status_text"), "detail", now(), "url", "", "attachments", new JSONArray()));
            mark(n, "read", r.user);
            return n.getString("status_text");
        });
        auth("common/addComplain.json", r -> {
            ensure(!r.s("content").trim().isEmpty(), "CONTENT_EMPTY", "请填写投诉内容");
            JSONObject c = FeeApi.checkin(r);
            int id = nextId("notice");
            JSONObject n = o("id", "c" + id, "type", "complain", "phone", r.user.getString("phone"), "title", "投诉已受理",
                    "brief", r.s("content"), "text", r.s("content") + "\n" + r.s("images"), "author", FeeApi.store(c).getString("name"),
                    "time", now(), "img", "", "checkin_id", c.get("checkin_id"));
            arr("notices").add(0, n);
            return o("id", n.get("id"), "title", n.get("title"), "brief", n.get("brief"), "time", n.get("time"),
                    "img", "", "type", "complain", "is_read", false, "jump", jump("announcement", n.get("id")));
        });
    }

    static JSONObject userModel(JSONObject u, String token) {
        JSONObject info = o("user_id", u.getString("user_id"), "auth", token, "phone", u.get("phone"),
                "nickname", u.get("nickname"), "alias", u.get("nickname"), "fullname", u.get("fullname"),
                "user_face", u.get("user_face"), "integral", u.getIntValue("integral"), "balance", u.getDoubleValue("balance"),
                "continuous_sign_days", MallApi.signDays(u), "coupon_num", String.valueOf(MallApi.coupons(u, "wait").size()),
                "is_admin", u.getBooleanValue("is_admin"));
        return o("info", info, "room_list", FeeApi.rooms(u));
    }

    private static String phone(Req r) {
        ensure(r.s("phone").matches("1\\d{10}"), "PHONE_INVALID", "手机号格式不正确");
        return r.s("phone");
    }

    private static void verify(Req r) {
        String code = sms.get(phone(r));
        ensure(code != null && code.equals(r.s("verify")), "VERIFY_ERROR", "验证码错误");
    }

    private static JSONObject registered(String phone) {
        JSONObject u = find("users", "phone", phone);
        ensure(u != null, "NOT_REG", "该手机号未注册");
        return u;
    }

    private static String log(String key, Req r, String... fields) {
        JSONObject e = o("time", now(), "user_id", r.user == null ? null : r.user.get("user_id"));
        for (String f : fields) {
            e.put(f, r.s(f));
        }
        arr(key).add(e);
        return String.valueOf(arr(key).size());
    }

    private static Object upload(Req r) throws Exception {
        byte[] bytes = filePart(r);
        ensure(bytes.length > 0, "FILE_EMPTY", "没有图片");
        String path = "img/" + (r.s("type").isEmpty() ? "image" : r.s("type")) + "-" + nextId("image");
        images.put(path, bytes);
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        return o("url", BackendServer.start() + path, "width", img == null ? 0 : img.getWidth(), "height", img == null ? 0 : img.getHeight());
    }

    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = (k < x.length ? num(x[k]) : 0) - (k < y.length ? num(y[k]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int num(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    private static int rank(String level) {
        return "none common important force".indexOf(level);
    }

    /** The apps of the app list, those of the caller's store or of every store. */
    private static List<JSONObject> apps(Req r) {
        int store = r.i("store_id", 0);
        return all("apps", a -> !a.containsKey("store_id") || a.getIntValue("store_id") == store);
    }

    private static JSONObject appItem(JSONObject a) {
        return o("id", a.get("id"), "name", a.get("name"), "icon", a.get("icon"), "jump", a.get("jump"));
    }

    /** The home page modules, each with its data made now from the state. */
    private static Object modules(Req r) {
        JSONArray out = new JSONArray();
        for (Object x : db.getJSONArray("home_modules")) {
            JSONObject m = (JSONObject) x;
            Object data;
            switch (m.getString("type")) {
                case "slide":
                case "banner":
                    data = all("banners", b -> b.getString("place").equals(m.getString("type")));
                    break;
                case "application":
                    List<JSONObject> items = new ArrayList<>();
                    for (JSONObject a : apps(r)) {
                        if (items.size() < 8) {
                            items.add(appItem(a));
                        }
                    }
                    data = items;
                    break;
                case "coupon_integral":
                    data = r.user == null ? null : o("coupon", o("num", String.valueOf(MallApi.coupons(r.user, "wait").size()), "text", "张可用优惠券"),
                            "integral", o("continuous_sign_days", String.valueOf(MallApi.signDays(r.user)), "integral", r.user.getString("integral")));
                    break;
                case "notice":
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject n : r.user == null ? all("notices", n -> n.get("phone") == null) : notices(r.user)) {
                        if (l.size() < 3) {
                            l.add(o("id", n.getString("id"), "title", n.get("title"), "brief", n.get("brief"), "time", n.get("time"),
                                    "type", n.get("type"), "is_read", read(n, r.user), "jump", jump(n.getString("type").equals("contract") ? "audit" : "announcement", n.get("id"))));
                        }
                    }
                    data = l;
                    break;
                case "taobao":
                    data = arr("deals").subList(0, Math.min(4, arr("deals").size()));
                    break;
                case "hot_say":
                    data = SocialApi.hotPosts(r.user, 3);
                    break;
                case "hot_sale":
                    data = MallApi.hotGoods(r.i("depot_id", 0), 6);
                    break;
                default:
                    data = "";
            }
            if (data != null) {
                out.add(o("type", m.get("type"), "title", m.get("title"), "data", data instanceof String ? data : JSON.toJSONString(data)));
            }
        }
        return out;
    }

    /** The notices a user sees: those for everyone and those for the user's phone, not deleted, newest first. */
    static List<JSONObject> notices(JSONObject u) {
        List<JSONObject> l = all("notices", n -> (n.get("phone") == null || n.getString("phone").equals(u.getString("phone")))
                && !ids(n, "deleted").contains(u.getIntValue("user_id")));
        l.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        return l;
    }

    private static JSONObject notice(Req r, String key) {
        for (JSONObject n : notices(r.user)) {
            if (n.getString("id").equals(r.s(key))) {
                return n;
            }
        }
        throw new Fail("NOT_FOUND", "公告不存在");
    }

    private static boolean read(JSONObject n, JSONObject u) {
        return u != null && ids(n, "read").contains(u.getIntValue("user_id"));
    }

    private static void mark(JSONObject n, String list, JSONObject u) {
        if (!ids(n, list).contains(u.getIntValue("user_id"))) {
            ids(n, list).add(u.getIntValue("user_id"));
        }
    }

    /** A list of user ids kept on a record (who read it, who deleted it, who praised it). */
    static JSONArray ids(JSONObject x, String list) {
        if (!x.containsKey(list)) {
            x.put(list, new JSONArray());
        }
        return x.getJSONArray(list);
    }

    private static JSONObject noticeDetail(JSONObject n, JSONObject u) {
        mark(n, "read", u);
        JSONObject d = o("id", n.getString("id"), "type", n.get("type"), "app_notice_id", n.getString("id"), "title", n.get("title"),
                "author", n.get("author"), "add_time", n.get("time"), "img", n.get("img"), "text", n.get("text"),
                "status", n.get("status"), "status_text", n.get("status_text"));
        for (String k : new String[]{"main", "audit_info", "contract_attachment", "file_attachment", "contract_detail_content"}) {
            d.put(k, n.containsKey(k) ? n.get(k) : new JSONArray());
        }
        return d;
    }
}
