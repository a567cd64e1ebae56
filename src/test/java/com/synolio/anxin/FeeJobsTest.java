package com.synolio.anxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synolio.anxin.activity.RechargeActivity;
import com.synolio.anxin.activity.RechargeListActivity;
import com.synolio.anxin.api.ApiService;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.pay.PayFlowTest;
import com.synolio.anxin.pay.wxpay.WXPay;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Fees, bills, arrears, recharge, coupons and points as the tenant meets them, against the backend stand-in;
 * payments come back unpaid, or paid where PayFlowTest's shadows switch them. The tenant's debt is paid on the
 * way, so the tests run in their names' order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FeeJobsTest {

    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("anxin.baseUrl", BackendServer.start());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(WXPay.class, "instance", null);
        RequestParams params = new RequestParams();
        params.addField("phone", "13800000000");
        params.addField("password", "123456");
        UserSession.getInstance().login(api().login(params.fields(), params.query()).toBlocking().first().getData());
    }

    @After
    public void tearDown() {
        EventBus.getInstance().clearListeners();
        UserSession.getInstance().logout();
    }

    private static ApiService api() {
        return GlobalContext.applyComponent().getApiService();
    }

    /** Idles the main looper while the io threads answer, until done or 5 s have passed. */
    private static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** All texts the screen shows, one a line. */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Waits until the screen shows the text. */
    private static void shows(Activity screen, String text) throws InterruptedException {
        assertTrue(text + " not in:\n" + texts(screen.getWindow().getDecorView()),
                settle(() -> texts(screen.getWindow().getDecorView()).contains(text)));
    }

    private static void toasted(String text) throws InterruptedException {
        assertTrue(text + " not toasted; last: " + ShadowToast.getTextOfLatestToast(), settle(() -> ShadowToast.showedToast(text)));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? new Intent(app, type) : intent).setup().get();
    }

    /** The screen that the last one started. */
    private <T extends Activity> T next(Class<T> type) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** A user's tap; the debounced listeners take the next one after the main looper has run. */
    private static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    private static String s(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void rechargeFindsTheCarrierAndTheCardChecksItsInputAndOrdersUnpaid() throws Exception {
        RechargeActivity screen = open(RechargeActivity.class, null);
        shows(screen, "北京 移动");
        shows(screen, "¥49.50");
        EditText number = (EditText) screen.findViewById(R.id.id_number_editview);
        number.setText("");
        click(screen, R.id.id_now_pay_button);
        toasted(s(R.string.string_recharge_order_phone_qq_null_text));

        click(screen, R.id.id_tab_oil_button);
        click(screen, R.id.id_ascription_textview);
        toasted(s(R.string.string_recharge_oil_card_number_null_text));
        click(screen, R.id.id_now_pay_button);
        toasted(s(R.string.string_recharge_order_oil_null_text));
        ((EditText) screen.findViewById(R.id.id_oil_number_editview)).setText("1000111234567890123");
        click(screen, R.id.id_ascription_textview);
        shows(screen, s(R.string.string_recharge_oil_name_text, "中国石化加油卡 尾号 0123"));

        click(screen, R.id.id_tab_phone_button);
        number.setText("13900000001");
        click(screen, R.id.id_now_pay_button);
        toasted(s(R.string.string_add_order_pay_cancel_text));
        RechargeListActivity records = open(RechargeListActivity.class, null);
        shows(records, "13900000001");
    }

    @Test
    @Config(shadows = PayFlowTest.ShadowPaidPayTask.class)
    public void rechargePaidOpensItsRecord() throws Exception {
        RechargeActivity screen = open(RechargeActivity.class, null);
        click(screen, R.id.id_tab_qq_button);
        shows(screen, "10");
        ((EditText) screen.findViewById(R.id.id_number_editview)).setText("10001");
        click(screen, R.id.id_now_pay_button);
        toasted(s(R.string.string_add_order_pay_success_text));
        shows(next(RechargeListActivity.class), "10001");
    }
}
