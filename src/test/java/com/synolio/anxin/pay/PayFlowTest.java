/*
 * Checks that payments started through AliPay and WXPay deliver exactly one PayResult to
 * PayManager's observers. The default SDK answer is unpaid, and the two shadows declared here turn
 * it into paid. setUp registers the observer, which collects into results, and clears WXPay's
 * cached instance; tearDown removes the observer, clears EventBus listeners and logs out. Alipay
 * answers from another thread, so awaitResult pumps the main looper, while the WeChat path is
 * driven by hand through WXPayEntryActivity built from the captured intent. Two more tests cover
 * PaymentActivity's rent count and the fee page's Alipay bridge against the seeded backend.
 */
package com.synolio.anxin.pay;

import static com.synolio.anxin.StandIn.api;
import static com.synolio.anxin.StandIn.logIn;
import static com.synolio.anxin.StandIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.synolio.anxin.R;
import com.synolio.anxin.StandIn;
import com.synolio.anxin.activity.FeeWebActivity;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.activity.PaymentActivity;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.pay.alipay.AliPay;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXApiImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * A payment started through AliPay or WXPay reaches PayManager's observers: unpaid from the
 * stand-in SDKs, paid only where a shadow written here switches them.
 */
@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {

    /** Test-only: Alipay's cashier answers "paid". */
    @Implements(PayTask.class)
    public static class ShadowPaidPayTask {
        @Implementation
        protected String resultStatus(String orderInfo) {
            return "9000";
        }
    }

    /** Test-only: WeChat answers "paid". */
    @Implements(WXApiImpl.class)
    public static class ShadowPaidWXApi {
        /**
         * Returning ERR_OK makes the entry activity report code 0 and a successful payment.
         */
        @Implementation
        protected int errCode(BaseReq req) {
            return BaseResp.ErrCode.ERR_OK;
        }
    }

    /**
     * The WeChat order that is parsed into WXPayBean; its appid selects the WXPay instance and the
     * rest goes into the pay request.
     */
    private static final String WX_ORDER = "{\"appid\":\"wx-app\",\"partnerid\":\"1900000109\","
            + "\"prepayid\":\"wx201410272009395522657a690389285100\",\"noncestr\":\"n0nce\","
            + "\"timestamp\":\"1414411784\",\"package\":\"Sign=WXPay\",\"sign\":\"C380BEC2\","
            + "\"out_trade_no\":\"T100\"}";

    /**
     * Every PayResult delivered to the observer, in order; each test expects exactly one.
     */
    private final List<PayResult> results = new ArrayList<>();
    /**
     * Held in a field so tearDown can remove the same instance it registered.
     */
    private final PayManager.IPayCallback observer = new PayManager.IPayCallback() {
        @Override
        public void onPayResult(PayResult result) {
            results.add(result);
        }
    };
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.startFromSeed();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // WXPay keeps its first instance for the process; each test has a fresh application
        ReflectionHelpers.setStaticField(WXPay.class, "instance", null);
        PayManager.getInstance().addObserver(observer);
    }

    @After
    public void tearDown() {
        // PayManager outlives each test instance, so without this removal an old observer would
        // keep collecting results into a previous test's list.
        PayManager.getInstance().removeObserver(observer);
        // Clears listeners that activities built during the test registered.
        EventBus.getInstance().clearListeners();
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout();
        }
    }

    @Test
    public void theRentCountStartsAtOneAndSetsTheTotal() throws Exception {
        // Logs in the seeded tenant so the payment screen has a room to charge for.
        logIn("13800000000");
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(app, PaymentActivity.class).putExtra("type", 1)).setup().get();
        // The count view appears only after the server answers, so the test waits for it.
        assertTrue(settle(50, () -> screen.findViewById(R.id.id_room_fee_date_textView) != null));
        View count = screen.findViewById(R.id.id_room_fee_date_textView);
        EditText number = (EditText) count.findViewById(R.id.id_editext_view);
        TextView total = (TextView) screen.findViewById(R.id.id_total_fee_textView);
        assertEquals("1", number.getText().toString());
        // Keeps only digits and dots to read the one-month price, so text such as ¥1500.0 reads as
        // 1500.0.
        float price = Float.parseFloat(total.getText().toString().replaceAll("[^0-9.]", ""));
        assertTrue(price > 0);
        count.findViewById(R.id.id_add_value_view).performClick();
        assertEquals("2", number.getText().toString());
        // After one tap on plus, the total must equal the format string filled with twice the
        // price.
        assertEquals(app.getString(R.string.string_payment_total_text, 2 * price), total.getText().toString());
        // Two taps on minus starting from 2 end at 1, so the count does not go below one.
        count.findViewById(R.id.id_less_value_view).performClick();
        count.findViewById(R.id.id_less_value_view).performClick();
        assertEquals("1", number.getText().toString());
    }

    @Test
    public void theFeePagesAlipayComesBackUnpaidToItAloneAndClosesTheTrade() throws Exception {
        logIn("13800000000");
        // the mall tab waits for its own payments under the main screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // openFeeWeb starts FeeWebActivity from the main screen; the intent is taken from the
        // shadow and built by hand.
        Navigator.openFeeWeb(main, "http://h5.lodging.example/payment/cold-water", "");
        FeeWebActivity page = Robolectric.buildActivity(FeeWebActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // the page asks the server for the Alipay parameters of the cold water debt and hands them to the bridge
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addField("checkin_id", CheckinState.getInstance().getCheckinIdString());
        // One cold water debt of 30, which matches the money field below.
        params.addField("cost_data", "[{\"subject_id\":\"2\",\"subject_name\":\"冷水费\",\"money\":30,\"remark\":\"\"}]");
        params.addField("pay_type", "alipay");
        params.addField("cost_type", "receipt");
        params.addField("money", "30");
        // The response data is a JSON string: config goes to the bridge, and out_trade_no names
        // the trade to close later.
        JSONObject config = JSON.parseObject(api().updatePayConfig(params.fields(), params.query()).toBlocking().first().getData());
        // The object the WebView registered as WebViewBridge; aliPayOld is called through
        // reflection in the way the page's script calls it.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.id_webView)).getJavascriptInterface("WebViewBridge");
        ReflectionHelpers.callInstanceMethod(bridge, "aliPayOld",
                ReflectionHelpers.ClassParameter.from(String.class, config.getString("config")));

        // With no paid shadow, the failure toast must show and the cancel toast must not.
        assertTrue(settle(50, () -> ShadowToast.showedToast(app.getString(R.string.string_pay_failure_text))));
        assertFalse(ShadowToast.showedToast(app.getString(R.string.string_add_order_pay_cancel_text)));
        RequestParams cancel = new RequestParams();
        cancel.addParam("auth", UserSession.getInstance().getAuth());
        cancel.addParam("out_trade_no", config.getString("out_trade_no"));
        // cancelPayment is polled until the server answers TRADE_CLOSED, since the close may take
        // a few rounds.
        assertTrue(settle(50, () -> "TRADE_CLOSED".equals(api().cancelPayment(cancel.query()).toBlocking().first().getCode())));
    }

    @Test
    public void aliPayIsCancelled() {
        new AliPay(activity()).startPayTask("app_id=2016&biz_content=%7B%7D&sign=abc");
        PayResult result = awaitResult();
        // 6001 is what the cashier returns without the shadow, and it is not a success.
        assertEquals("6001", result.getCode());
        assertFalse(result.isSuccess());
    }

    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void aliPayPaidWhenTheTestSwitchesIt() {
        new AliPay(activity()).startPayTask("app_id=2016&biz_content=%7B%7D&sign=abc");
        PayResult result = awaitResult();
        assertEquals("9000", result.getCode());
        assertTrue(result.isSuccess());
    }

    @Test
    public void weChatPayIsCancelled() {
        // Before installWeChat runs, WXPay reports WeChat as absent.
        assertFalse(WXPay.getInstance(app).isAppInstalled());
        installWeChat();
        PayResult result = payWithWeChat();
        // -2 is the default WeChat answer, and it is not a success.
        assertEquals("-2", result.getCode());
        assertFalse(result.isSuccess());
    }

    @Test
    @Config(shadows = ShadowPaidWXApi.class)
    public void weChatPayPaidWhenTheTestSwitchesIt() {
        installWeChat();
        PayResult result = payWithWeChat();
        assertEquals("0", result.getCode());
        assertTrue(result.isSuccess());
    }

    private Activity activity() {
        // A bare Activity to start the pay task from, with no layout of its own.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** AliPay answers from its own thread, through the main looper. */
    private PayResult awaitResult() {
        // Waits up to 5 seconds of wall time, pumping the main looper every 10 ms, because the
        // answer is posted from another thread.
        long deadline = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Exactly one result is required: none means the wait ran out, and two would mean it was
        // delivered twice.
        assertEquals(1, results.size());
        return results.get(0);
    }

    private void installWeChat() {
        // Registering a package under WeChat's name in the shadow package manager is what makes
        // isAppInstalled true.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** As the app does it: WXPay sends the request, WeChat starts the entry activity with its answer. */
    private PayResult payWithWeChat() {
        WXPayBean bean = JSON.parseObject(WX_ORDER, WXPayBean.class);
        // setUp cleared the cached instance, so this one is built for the current test's
        // application with the order's appid.
        WXPay wxPay = WXPay.getInstance(app, bean.getAppid());
        assertTrue(wxPay.isAppInstalled());
        wxPay.startPayTask(bean);
        // Starting the pay task must start WXPayEntryActivity, which stands for WeChat's answer
        // coming back.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), started.getComponent().getClassName());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, started).setup().get();
        // The entry activity handles the answer during setup and finishes, so the result is
        // already delivered and no waiting is needed.
        assertTrue(entry.isFinishing());
        assertEquals(1, results.size());
        return results.get(0);
    }
}
