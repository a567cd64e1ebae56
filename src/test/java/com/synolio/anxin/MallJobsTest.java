package com.synolio.anxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.fragment.MarketFragment;
import com.synolio.anxin.fragment.MarketWebFragment;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.widget.GoodsEditText;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The mall's jobs, each through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("anxin.baseUrl", BackendServer.start());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // screens of earlier tests are never destroyed: their listeners must not hear this one's events
        EventBus.getInstance().clearListeners();
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout();
        }
        logIn();
    }

    private static void logIn() {
        RequestParams params = new RequestParams();
        params.addField("phone", "13800000000");
        params.addField("password", "123456");
        HttpResult<UserModel> result = GlobalContext.applyComponent().getApiService()
                .login(params.fields(), params.query()).toBlocking().first();
        UserSession.getInstance().login(result.getData());
    }

    private void depot(int id) {
        CheckinState.getInstance().setDepot(app, JSON.parseObject("{\"id\":" + id + ",\"name\":\"仓\",\"title\":\"仓\"}",
                DepotData.class));
    }

    /** Idles the main looper until the server's answers make the condition true. */
    private static void await(String what, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, done.getAsBoolean());
    }

    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is text, or null. */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent started(Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void mallTabBridgePaysLogsInChangesStoreAndScans() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        MarketWebFragment market = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            market = f instanceof MarketWebFragment ? (MarketWebFragment) f : market;
        }
        assertNotNull(market);
        android.webkit.WebView web = (android.webkit.WebView) market.getView().findViewById(R.id.id_webView);
        await("market page loaded", () -> "http://h5.market.example/".equals(shadowOf(web).getLastLoadedUrl()));
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewBridge");

        // the stand-in Alipay answers the user's cancel
        js(bridge, "aliPay", "app_id=2016&biz_content=%7B%7D&sign=abc");
        await("pay answered", () -> app.getString(R.string.string_add_order_pay_cancel_text).equals(toast()));

        js(bridge, "userLogin");
        started(com.synolio.anxin.activity.MobileLoginActivity.class);

        js(bridge, "changeStore", "{\"id\":1,\"name\":\"东城便利仓\",\"title\":\"东城便利仓\"}");
        assertEquals(1, CheckinState.getInstance().getDepotId());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        js(bridge, "goToScanCode");
        shadowOf(Looper.getMainLooper()).idle();
        started(com.synolio.anxin.activity.ScanPayCodeActivity.class);
    }

    private static void js(Object bridge, String method, String... args) {
        ClassParameter<?>[] params = new ClassParameter<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = ClassParameter.from(String.class, args[i]);
        }
        ReflectionHelpers.callInstanceMethod(bridge, method, params);
    }

    /** The list row (a RecyclerView child) that shows text, scrolling the shown lists to it; or null. */
    private static View row(View root, String text) {
        View row = text(root, text);
        if (row == null && root instanceof android.support.v7.widget.RecyclerView && root.isShown()) {
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) root;
            for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                row = text(root, text);
            }
        }
        for (int i = 0; row == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            row = row(((ViewGroup) root).getChildAt(i), text);
        }
        while (row != null && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The count a goods row shows: 0 with its add button, else its counter's number. */
    private static int count(View row) {
        if (row == null) {
            return -1;
        }
        GoodsEditText counter = (GoodsEditText) row.findViewById(R.id.id_market_count_imageView);
        return counter.isShown() ? Integer.parseInt(((TextView) counter.getChildAt(1)).getText().toString()) : 0;
    }

    /** Taps a goods row's + (its add button while none is in the cart) or -. */
    private static void tap(View row, boolean add) {
        GoodsEditText counter = (GoodsEditText) row.findViewById(R.id.id_market_count_imageView);
        click(!counter.isShown() ? row.findViewById(R.id.id_market_cart_imageView) : counter.getChildAt(add ? 2 : 0));
    }

    @Test
    public void nativeMallAddsAndReduces() {
        depot(1);
        FragmentActivity host = start(FragmentActivity.class, new Intent(app, FragmentActivity.class));
        MarketFragment market = new MarketFragment();
        market.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();
        View root = market.getView();
        String goods = "方便面 五连包";
        await("goods shown", () -> row(root, goods) != null);
        int before = count(row(root, goods));
        tap(row(root, goods), true);
        await("added", () -> count(row(root, goods)) == before + 1);
        // the list reloads from the server when the cart changes elsewhere: the server's count is shown
        Object shown = row(root, goods).getTag();
        EventBus.getInstance().postEvent("cartCount");
        await("reloaded", () -> row(root, goods) != null && row(root, goods).getTag() != shown
                && count(row(root, goods)) == before + 1);
        tap(row(root, goods), false);
        await("reduced", () -> count(row(root, goods)) == before);
    }
}
