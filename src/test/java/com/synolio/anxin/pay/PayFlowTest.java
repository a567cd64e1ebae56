package com.synolio.anxin.pay;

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

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.synolio.anxin.pay.alipay.AliPay;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXApiImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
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
        @Implementation
        protected int errCode(BaseReq req) {
            return BaseResp.ErrCode.ERR_OK;
        }
    }

    private static final String WX_ORDER = "{\"appid\":\"wx-app\",\"partnerid\":\"1900000109\","
            + "\"prepayid\":\"wx201410272009395522657a690389285100\",\"noncestr\":\"n0nce\","
            + "\"timestamp\":\"1414411784\",\"package\":\"Sign=WXPay\",\"sign\":\"C380BEC2\","
            + "\"out_trade_no\":\"T100\"}";

    private final List<PayResult> results = new ArrayList<>();
    private final PayManager.IPayCallback observer = new PayManager.IPayCallback() {
        @Override
        public void onPayResult(PayResult result) {
            results.add(result);
        }
    };
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // WXPay keeps its first instance for the process; each test has a fresh application
        ReflectionHelpers.setStaticField(WXPay.class, "instance", null);
        PayManager.getInstance().addObserver(observer);
    }

    @After
    public void tearDown() {
        PayManager.getInstance().removeObserver(observer);
    }

    @Test
    public void aliPayIsCancelled() {
        new AliPay(activity()).startPayTask("app_id=2016&biz_content=%7B%7D&sign=abc");
        PayResult result = awaitResult();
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
        assertFalse(WXPay.getInstance(app).isAppInstalled());
        installWeChat();
        PayResult result = payWithWeChat();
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
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** AliPay answers from its own thread, through the main looper. */
    private PayResult awaitResult() {
        long deadline = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** As the app does it: WXPay sends the request, WeChat starts the entry activity with its answer. */
    private PayResult payWithWeChat() {
        WXPayBean bean = JSON.parseObject(WX_ORDER, WXPayBean.class);
        WXPay wxPay = WXPay.getInstance(app, bean.getAppid());
        assertTrue(wxPay.isAppInstalled());
        wxPay.startPayTask(bean);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), started.getComponent().getClassName());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, started).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(1, results.size());
        return results.get(0);
    }
}
