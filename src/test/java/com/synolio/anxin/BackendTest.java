/*
 * Drives the app's ApiService and RequestParams against the seeded backend to check whole flows:
 * SMS registration then login, fee lists and paying arrears, cart and order creation, and refusal
 * without a valid token. The helpers build query parameters and form fields the way the presenters
 * do, and block on each Observable for its first result. All tests share one backend started for
 * the class, and the cart and payment tests change its seeded data such as stock, cart contents
 * and arrears.
 */
package com.synolio.anxin;

import static com.synolio.anxin.StandIn.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.api.ApiService;
import com.synolio.anxin.model.CartData;
import com.synolio.anxin.model.ChargeData;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.OrderData;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.PaymentData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.UserModel;

import java.util.List;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The app's own ApiService and RequestParams against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /** A tenant checked in at the seeded store who has no account yet. */
    private static final String NEW_TENANT = "13900000001";
    /** The seeded tenant account. */
    private static final String TENANT = "13800000000";

    @BeforeClass
    public static void startServer() throws Exception {
        // Seeds and starts the backend once; every test in the class uses it.
        StandIn.startFromSeed();
    }

    private static <T> HttpResult<T> call(Observable<HttpResult<T>> request) {
        // Blocks the calling thread until the request emits, and returns that first HttpResult.
        return request.toBlocking().first();
    }

    /** Query parameters (auth first), as the presenters add them. */
    private static RequestParams params(String auth, String... kv) {
        RequestParams params = new RequestParams();
        params.addParam("auth", auth);
        // Extra arguments are read as key, value pairs; an odd count reads past the end of the
        // array and throws.
        for (int i = 0; i < kv.length; i += 2) {
            params.addParam(kv[i], kv[i + 1]);
        }
        return params;
    }

    /** Form fields, with auth as a query parameter. */
    private static RequestParams fields(String auth, String... kv) {
        // Only auth goes into the query; the pairs become form fields.
        RequestParams params = params(auth);
        for (int i = 0; i < kv.length; i += 2) {
            params.addField(kv[i], kv[i + 1]);
        }
        return params;
    }

    private static RequestBody body(Object json) {
        // The object is serialized with fastjson and sent as a text/plain body.
        return RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(json));
    }

    private static UserModel login(String phone, String password) {
        // Login sends no auth; phone and password travel as form fields.
        RequestParams params = fields(null, "phone", phone, "password", password);
        HttpResult<UserModel> result = call(api().login(params.fields(), params.query()));
        // The server's message becomes the failure text, so a refused login explains itself.
        assertTrue(result.getMsg(), result.isOk());
        return result.getData();
    }

    @Test
    public void registerWithAnSmsCodeThenLogIn() {
        RequestParams send = params(null, "type", "register", "phone", NEW_TENANT);
        assertTrue(call(api().sendVerifyCode(send.query())).isOk());
        // The backend keeps the code it would have texted, and lastSmsCode reads it back for this
        // phone.
        String code = BackendServer.lastSmsCode(NEW_TENANT);

        RequestParams check = fields(null, "phone", NEW_TENANT, "verify", code, "type", "register");
        assertTrue(call(api().checkVerify(check.fields(), check.query())).isOk());

        // The same code that passed the check now registers the account, with an empty face field.
        RequestParams register = fields(null, "phone", NEW_TENANT, "verify", code, "user_face", "", "password", "secret1");
        HttpResult<UserModel> registered = call(api().register(register.fields(), register.query()));
        assertTrue(registered.getMsg(), registered.isOk());
        assertEquals(NEW_TENANT, registered.getData().getInfo().getPhone());
        // the check-in recorded for this phone becomes the new account's room
        assertEquals(1, registered.getData().getRoom_list().size());
        // the code is used up
        assertEquals("VERIFY_ERROR", call(api().register(register.fields(), register.query())).getCode());

        RequestParams wrong = fields(null, "phone", NEW_TENANT, "password", "secret2");
        // A wrong password is refused with its own code, not AUTH_INVALID.
        assertEquals("PASSWORD_ERROR", call(api().login(wrong.fields(), wrong.query())).getCode());

        UserModel user = login(NEW_TENANT, "secret1");
        // Logging in issues a new token, different from the one that registration returned.
        assertNotEquals(registered.getData().getInfo().getAuth(), user.getInfo().getAuth());
        // The new token alone is enough to read the account back.
        HttpResult<UserModel> info = call(api().getUserInfo(params(user.getInfo().getAuth()).mallParams()));
        assertEquals(NEW_TENANT, info.getData().getInfo().getPhone());
    }

    @Test
    public void feeListsOfTheLoggedInTenantFollowItsPayments() {
        UserModel user = login(TENANT, "123456");
        String auth = user.getInfo().getAuth();
        // The first room's check-in id selects whose fees and arrears are listed.
        String checkin = String.valueOf(user.getRoomData(0).getCheckin_id());

        HttpResult<List<PaymentData>> rent = call(api().getRoomFeeList(
                params(auth, "size", "20", "max_time", "0", "checkin_id", checkin).query()));
        assertTrue(rent.isOk());
        assertFalse(rent.getData().isEmpty());
        // Every entry of the rent list must carry the same subject name.
        for (PaymentData payment : rent.getData()) {
            assertEquals("房租", payment.getSubject_name());
        }

        // a top-up is refused while the seeded cold water arrears are unpaid
        RequestParams topUp = fields(auth, "checkin_id", checkin, "pay_type", "alipay", "cost_type", "recharge", "money", "50",
                "cost_data", "[{\"subject_id\":\"4\",\"subject_name\":\"电费\",\"money\":50,\"remark\":\"\"}]");
        // Order matters: this refusal holds only while the seeded arrears are unpaid, so it must
        // come before the payment below.
        assertEquals("HAVE_DEBT_CANCEL", call(api().updatePayConfig(topUp.fields(), topUp.query())).getCode());

        List<ChargeData> arrears = call(api().getArrearageList(params(auth, "checkin_id", checkin).query())).getData();
        assertEquals(1, arrears.size());
        // The single arrears item is paid in full: its subject and amount become the one cost
        // entry, and its amount becomes the total money.
        ChargeData debt = arrears.get(0);
        JSONArray cost = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("subject_id", debt.getSubject_id());
        item.put("subject_name", debt.getSubject_name());
        item.put("money", debt.getMoney());
        cost.add(item);
        RequestParams pay = fields(auth, "checkin_id", checkin, "cost_data", cost.toJSONString(), "pay_type", "wxpay",
                "cost_type", "receipt", "money", String.valueOf(debt.getMoney()));
        HttpResult<String> config = call(api().updatePayConfig(pay.fields(), pay.query()));
        assertTrue(config.getMsg(), config.isOk());
        // The data is a JSON string whose config field is itself a JSON string, so it is parsed
        // twice to reach the trade number.
        String tradeNo = JSON.parseObject(JSON.parseObject(config.getData()).getString("config")).getString("out_trade_no");
        assertTrue(call(api().getRecharge(params(auth, "out_trade_no", tradeNo).query())).isOk());

        // After the recharge is confirmed by trade number, the arrears list is empty and the paid
        // item appears in the cold water list under the same subject.
        assertTrue(call(api().getArrearageList(params(auth, "checkin_id", checkin).query())).getData().isEmpty());
        List<PaymentData> water = call(api().getColdWaterFeeList(
                params(auth, "size", "20", "max_time", "0", "checkin_id", checkin).query())).getData();
        assertEquals(1, water.size());
        assertEquals(debt.getSubject_name(), water.get(0).getSubject_name());
    }

    @Test
    public void aCartAddThenAnOrderCreateChangeTheCartAndTheOrderList() {
        String auth = login(TENANT, "123456").getInfo().getAuth();
        // The stock of goods 3 in depot 1 is read first, so the drop after ordering can be
        // checked.
        int stock = call(api().getGoodsDetail(params(auth, "id", "3", "depot_id", "1").mallParams())).getData().getStock();
        // Goods 3 twice and goods 1 once: the cart total counts quantities, 2 + 1 = 3.
        for (String id : new String[]{"3", "3", "1"}) {
            RequestParams add = fields(auth, "id", id, "depot_id", "1");
            assertTrue(call(api().addToCart(add.fields(), add.mallParams())).isOk());
        }
        assertEquals("3", call(api().getCartTotalNum(params(auth, "depot_id", "1").mallParams())).getData());

        JSONObject buy = new JSONObject();
        buy.put("id", 3);
        buy.put("num", 2);
        JSONArray buyinfo = new JSONArray();
        buyinfo.add(buy);
        JSONObject order = new JSONObject();
        order.put("checkin_id", "");
        order.put("use_integral", false);
        order.put("depot_id", 1);
        order.put("buyinfo", buyinfo);
        order.put("remark", "");
        order.put("coupon_no", "");
        // The order buys 2 of goods 3, sent as a JSON body with empty check-in, remark and coupon
        // fields and no points used.
        HttpResult<OrderDetail> created = call(api().createOrder(body(order), params(auth).mallParams()));
        assertTrue(created.getMsg(), created.isOk());
        String orderSn = created.getData().getOrder_sn();
        assertEquals("simple_detail", created.getData().getJump().getJump_type());

        CartData cart = call(api().getCart(params(auth, "depot_id", "1").mallParams())).getData();
        // Ordered items leave the cart: only goods 1 with quantity 1 remains, so the total drops
        // from 3 to 1.
        assertEquals(1, cart.getList().size());
        GoodsData left = cart.getList().get(0);
        assertEquals(1, left.getId());
        assertEquals(1, left.getNum());
        assertEquals("1", call(api().getCartTotalNum(params(auth, "depot_id", "1").mallParams())).getData());

        List<OrderData> unpaid = call(api().getOrders(params(auth, "type", "confirmed", "page", "1").mallParams())).getData();
        // The new order comes first in the confirmed list.
        assertEquals(orderSn, unpaid.get(0).getOrder_sn());
        // Stock falls by the 2 ordered.
        assertEquals(stock - 2, call(api().getGoodsDetail(params(auth, "id", "3", "depot_id", "1").mallParams())).getData().getStock());
    }

    @Test
    public void anEndpointThatNeedsALoginAnswersAuthInvalidWithoutAToken() {
        // Three refusals: no auth at all on a mall endpoint, a stale token, and a null auth on a
        // query endpoint.
        assertEquals("AUTH_INVALID", call(api().getUserInfo(new RequestParams().mallParams())).getCode());
        assertEquals("AUTH_INVALID", call(api().getCart(params("stale", "depot_id", "1").mallParams())).getCode());
        assertEquals("AUTH_INVALID", call(api().getRoomFeeList(params(null, "checkin_id", "1").query())).getCode());
        // an open endpoint still answers
        assertTrue(call(api().getDepotList(params(null, "lat", "39.9", "lng", "116.4").mallParams())).isOk());
    }
}
