/*
 * Drives the mall's user journeys end to end under Robolectric, through its activities, fragments,
 * Navigator routes and web bridge, against a backend that is started once from seed data and
 * shared by every test. Each test checks what the screens show and then, through blocking api()
 * calls with the user's auth, what the server now holds. setUp resets the shared singletons
 * (EventBus listeners, ButterKnife's tap switch, the UserSession) and logs in the default account.
 * Tests that need a depot call depot() before opening screens. Helpers poll the main looper until
 * server answers land (await), find views by their shown text, scrolling RecyclerViews as needed
 * (text, row), and pull intents from the application's started-activity queue (started, route).
 */
package com.synolio.anxin;

import static com.synolio.anxin.StandIn.api;
import static com.synolio.anxin.StandIn.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.synolio.anxin.activity.AddOrderActivity;
import com.synolio.anxin.activity.CartListActivity;
import com.synolio.anxin.activity.ChoiceCouponActivity;
import com.synolio.anxin.activity.DailyDealsActivity;
import com.synolio.anxin.activity.DepotListActivity;
import com.synolio.anxin.activity.FenqileWebActivity;
import com.synolio.anxin.activity.GoodsDetailActivity;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.activity.OrderDetailActivity;
import com.synolio.anxin.activity.OrderListActivity;
import com.synolio.anxin.activity.PayOrderActivity;
import com.synolio.anxin.activity.PayQrCodeActivity;
import com.synolio.anxin.activity.PayResultActivity;
import com.synolio.anxin.activity.PinDuoduoActivity;
import com.synolio.anxin.activity.RefundOrderActivity;
import com.synolio.anxin.activity.SearchActivity;
import com.synolio.anxin.activity.SearchResultActivity;
import com.synolio.anxin.activity.X5WebActivity;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.fragment.MarketFragment;
import com.synolio.anxin.fragment.MarketPromptFragment;
import com.synolio.anxin.fragment.MarketWebFragment;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.OrderData;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.PointTask;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.pay.PayFlowTest;
import com.synolio.anxin.widget.GoodsEditText;
import com.synolio.anxin.widget.UISearchView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The mall's jobs, each through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Robolectric's application; its shadow records started activities and granted permissions,
     * which started() and route() read.
     */
    private Application app;

    /**
     * Runs once per class, so cart and order changes made by one test persist into later ones.
     * That is why tests read counts from the screen or server before acting instead of assuming
     * seed values.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.startFromSeed();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // screens of earlier tests are never destroyed: their listeners must not hear this one's events
        EventBus.getInstance().clearListeners();
        // ButterKnife takes taps again only when its post has run; a test that crashed in a tap must not keep them off
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Logs out first so that logIn always opens a fresh session, even after a test has
        // switched to another user, as the no-receiver delivery test does.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout();
        }
        // auth() later reads this session's token for every direct API call.
        logIn("13800000000");
    }

    /**
     * Stores a DepotData parsed by fastjson from the id plus placeholder name and title into
     * CheckinState. Screens and routes opened afterwards in the test read their depot from there.
     */
    private void depot(int id) {
        CheckinState.getInstance().setDepot(app, JSON.parseObject("{\"id\":" + id + ",\"name\":\"仓\",\"title\":\"仓\"}",
                DepotData.class));
    }

    /** Idles the main looper until the server's answers make the condition true. */
    private static void await(String what, BooleanSupplier done) {
        // Checks the condition before each round, so a condition that is already true costs
        // nothing. Each round advances the looper by 50 ms of fake time and sleeps 50 ms of real
        // time so network threads can answer, which gives up after about 200 rounds, roughly ten
        // seconds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test instead of quietly ending the loop.
                throw new AssertionError(e);
            }
        }
        // A final idle runs callbacks posted by the last answer before the decisive check, whose
        // failure message is the given description.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, done.getAsBoolean());
    }

    private static void click(View v) {
        // The idle after the click runs handlers the click posted, so callers can assert straight
        // away.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is text, or null. */
    private static TextView text(View root, String text) {
        // A depth-first search that returns the first match. contentEquals compares character
        // content, so a styled CharSequence still matches a plain String. isShown skips views that
        // are hidden themselves or have a hidden ancestor.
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
        // Null when nothing matches; callers pass this to await conditions or assert on it.
        return null;
    }

    private static String toast() {
        // Null if no toast has been shown in this test run.
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent started(Class<?> cls) {
        Intent intent;
        // Drains the queue: intents ahead of the wanted class, and those with no component, are
        // consumed and dropped. A later call therefore cannot see them.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        // An empty queue ends the search with a failure; the result-screen loop in the paid-order
        // test relies on this to stop.
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void mallTabBridgePaysLogsInChangesStoreAndScans() {
        // Builds the real main screen and looks for the mall tab's web fragment among its
        // fragments. If there are several, the last one wins.
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        MarketWebFragment market = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            market = f instanceof MarketWebFragment ? (MarketWebFragment) f : market;
        }
        assertNotNull(market);
        android.webkit.WebView web = (android.webkit.WebView) market.getView().findViewById(R.id.id_webView);
        // The bridge is read only once the page URL has loaded, so the JavaScript interface has
        // been registered by then.
        await("market page loaded", () -> "http://h5.market.example/".equals(shadowOf(web).getLastLoadedUrl()));
        // This is the object the page's script calls by that name; js() invokes its methods by
        // reflection, as the page would.
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewBridge");

        // the stand-in Alipay answers the user's cancel
        js(bridge, "aliPay", "app_id=2016&biz_content=%7B%7D&sign=abc");
        // The pay call answers asynchronously, so the test waits on the toast text rather than
        // checking it at once.
        await("pay answered", () -> app.getString(R.string.string_add_order_pay_cancel_text).equals(toast()));

        js(bridge, "userLogin");
        started(com.synolio.anxin.activity.MobileLoginActivity.class);

        js(bridge, "changeStore", "{\"id\":1,\"name\":\"东城便利仓\",\"title\":\"东城便利仓\"}");
        // The store JSON carries depot id 1, so the bridge has to parse it and write it into
        // CheckinState.
        assertEquals(1, CheckinState.getInstance().getDepotId());

        // The camera permission is granted before the scan call; with it in place the test expects
        // the scan screen to have been started.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        js(bridge, "goToScanCode");
        shadowOf(Looper.getMainLooper()).idle();
        started(com.synolio.anxin.activity.ScanPayCodeActivity.class);
    }

    private static void js(Object bridge, String method, String... args) {
        // Every argument is passed typed as String, so only bridge methods whose parameters are
        // all Strings can be reached. With no arguments, the no-argument method is called.
        ClassParameter<?>[] params = new ClassParameter<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = ClassParameter.from(String.class, args[i]);
        }
        ReflectionHelpers.callInstanceMethod(bridge, method, params);
    }

    /** The list row (a RecyclerView child) that shows text, scrolling the shown lists to it; or null. */
    private static View row(View root, String text) {
        // A direct match wins. Otherwise, a shown RecyclerView is scrolled one adapter position at
        // a time, idling 20 ms after each scroll so the row gets bound, until the text appears.
        // The list is left scrolled to that position.
        View row = text(root, text);
        if (row == null && root instanceof android.support.v7.widget.RecyclerView && root.isShown()) {
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) root;
            for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                row = text(root, text);
            }
        }
        // Then the search recurses into children, which also reaches lists nested deeper in the
        // tree.
        for (int i = 0; row == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            row = row(((ViewGroup) root).getChildAt(i), text);
        }
        View item = row;
        // From the match, climbs to the ancestor whose parent is a RecyclerView, which is the
        // whole item view. This lets callers find siblings such as a row's buttons by id.
        while (item != null && item.getParent() instanceof View && !(item.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        // If no RecyclerView lies above the match, the climb ends at the window's top view, whose
        // parent is not a View, and the matched TextView itself is returned.
        return item != null && item.getParent() instanceof View ? item : row;
    }

    /** The count a goods row shows: 0 with its add button, else its counter's number. */
    private static int count(View row) {
        if (row == null) {
            // Returns -1 for a missing row, so awaits such as count == before + 1 stay false until
            // the row reappears after a reload.
            return -1;
        }
        GoodsEditText counter = (GoodsEditText) row.findViewById(R.id.id_market_count_imageView);
        // Child 1 of the counter holds the number. A hidden counter means the goods are not in the
        // cart.
        return counter.isShown() ? Integer.parseInt(((TextView) counter.getChildAt(1)).getText().toString()) : 0;
    }

    /** Taps a goods row's + (its add button while none is in the cart) or -. */
    private static void tap(View row, boolean add) {
        GoodsEditText counter = (GoodsEditText) row.findViewById(R.id.id_market_count_imageView);
        // Children 0 and 2 of the counter are minus and plus. While the counter is hidden, the add
        // button is tapped whatever add says.
        click(!counter.isShown() ? row.findViewById(R.id.id_market_cart_imageView) : counter.getChildAt(add ? 2 : 0));
    }

    @Test
    public void nativeMallAddsAndReduces() {
        depot(1);
        // Hosts the fragment in a plain FragmentActivity so the mall list can be tested without
        // the main screen.
        FragmentActivity host = start(FragmentActivity.class, new Intent(app, FragmentActivity.class));
        MarketFragment market = new MarketFragment();
        // Set before commitNow, so the fragment is already visible to the user when it is created.
        market.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();
        View root = market.getView();
        // the depot's goods are loading
        assertTrue(root.findViewById(R.id.viewLoading).isShown() && !root.findViewById(R.id.viewEmpty).isShown());
        String goods = "方便面 五连包";
        await("goods shown", () -> row(root, goods) != null);
        // Read from the screen because the shared backend may already hold some of these goods in
        // the cart.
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

    /** The intent that a Navigator route starts. */
    private Intent route(java.util.function.Consumer<Activity> nav) {
        // A bare Activity serves as the context Navigator needs; the route's intent is taken from
        // the application's queue.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        nav.accept(host);
        // Null when the route started nothing, as for the failing third-party link.
        return shadowOf(app).getNextStartedActivity();
    }

    private static java.util.Map<String, String> auth() {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        // Callers put more fields into the returned map, as withDepot and orders do.
        return params.mallParams();
    }

    private static void addToCart(int goods, int depot) {
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        fields.put("id", String.valueOf(goods));
        fields.put("depot_id", String.valueOf(depot));
        // Blocks on the first emission of the RxJava call and fails unless the server answered OK.
        assertTrue(api().addToCart(fields, auth()).toBlocking().first().isOk());
    }

    @Test
    public void pickingAStoreSetsTheMallsDepot() {
        // Starts from depot 2 so that picking depot 1 in the list is an observable change.
        depot(2);
        DepotListActivity list = start(DepotListActivity.class, route(c -> Navigator.openDepotList(c, 2)));
        await("depots shown", () -> row(list.getWindow().getDecorView(), "东城便利仓") != null);
        click(row(list.getWindow().getDecorView(), "东城便利仓"));
        assertEquals(1, CheckinState.getInstance().getDepotId());
        // Picking a store both stores it in CheckinState and closes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void goodsDetailAddsToTheCartAndRefusesGoodsOffSale() {
        depot(1);
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, route(c -> Navigator.openGoodsDetail(c, "1")));
        TextView badge = (TextView) detail.findViewById(R.id.id_cart_count_textView);
        View add = detail.findViewById(R.id.id_add_cart_textView);
        await("detail shown", () -> detail.findViewById(R.id.id_bottom_item_view).isShown());
        // The badge's starting value comes from the server's cart total for depot 1; earlier tests
        // may have left goods there.
        int before = Integer.parseInt(api().getCartTotalNum(withDepot(1)).toBlocking().first().getData());
        // An empty cart hides the badge instead of showing 0.
        await("badge", () -> before == 0 ? !badge.isShown() : badge.getText().toString().equals(String.valueOf(before)));
        click(add);
        await("added", () -> badge.isShown() && badge.getText().toString().equals(String.valueOf(before + 1)));

        // Goods id 2 is off sale in the seed data, as the test expects: its add button shows the
        // sold-out text and is disabled.
        GoodsDetailActivity offSale = start(GoodsDetailActivity.class, route(c -> Navigator.openGoodsDetail(c, "2")));
        TextView button = (TextView) offSale.findViewById(R.id.id_add_cart_textView);
        await("off sale", () -> app.getString(R.string.string_gooos_detail_sold_out_text).equals(button.getText().toString()));
        assertFalse(button.isEnabled());
    }

    private static java.util.Map<String, String> withDepot(int depot) {
        java.util.Map<String, String> params = auth();
        params.put("depot_id", String.valueOf(depot));
        return params;
    }

    /** Types a word into a search title and taps its search button (which takes one tap a second). */
    private static void search(Activity screen, String word) {
        // The clock moves a full second before typing, so back-to-back searches in one test each
        // get through the button's one-tap-a-second limit.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((UISearchView) screen.findViewById(R.id.id_title_itemView)).setContentText(word);
        click(screen.findViewById(R.id.id_search_button));
    }

    @Test
    public void searchKeepsItsHistoryAndClearsIt() {
        depot(1);
        // The controller is kept so the search screen can be paused and resumed later, making it
        // show its stored history.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                route(c -> Navigator.openSearch(c, "goods"))).setup();
        SearchActivity search = controller.get();
        search(search, "牙膏");
        Intent shown = started(SearchResultActivity.class);
        // The search screen hands the word to the result screen in the "data" extra.
        assertEquals("牙膏", shown.getStringExtra("data"));
        SearchResultActivity result = start(SearchResultActivity.class, shown);
        View list = result.getWindow().getDecorView();
        // searching again on the result screen; goods off sale are found, but offer no add button
        search(result, "矿泉水");
        await("found off sale", () -> row(list, "矿泉水 550ml×12") != null);
        // Off-sale goods still come up in results, but their row's add button is hidden; on-sale
        // goods show it.
        assertFalse(row(list, "矿泉水 550ml×12").findViewById(R.id.id_market_cart_imageView).isShown());
        search(result, "牙膏");
        await("found", () -> row(list, "牙膏 120g") != null);
        assertTrue(row(list, "牙膏 120g").findViewById(R.id.id_market_cart_imageView).isShown());

        // Coming back to the search screen reloads its history, which should now hold both words
        // searched on the result screen.
        controller.pause().resume();
        View root = search.findViewById(R.id.id_recyclerView);
        await("history kept", () -> row(root, "牙膏") != null && row(root, "矿泉水") != null);
        click(row(root, "清除搜索记录"));
        // Clearing removes both the history words and the clear entry itself.
        await("history cleared", () -> row(root, "牙膏") == null && row(root, "清除搜索记录") == null);
    }

    /** Buys goods as another step of the app would (create3, the buy-again order), returning its number. */
    private static String order(int goods, int num) {
        // A single-goods order for depot 1 with an empty remark and no coupon, sent as a
        // text/plain body through create3.
        String json = "{\"buyinfo\":[{\"id\":" + goods + ",\"num\":" + num + "}],\"depot_id\":1,\"remark\":\"\",\"coupon_no\":\"\"}";
        HttpResult<OrderDetail> result = api().createOrder3(okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("text/plain"), json), auth()).toBlocking().first();
        // The server's message becomes the failure text if the order is refused.
        assertTrue(result.getMsg(), result.isOk());
        return result.getData().getOrder_sn();
    }

    private static float money(TextView view) {
        // Keeps only digits and dots, so "¥43.70" parses as 43.7. Any other digits in the label
        // would be merged into the number.
        return Float.parseFloat(view.getText().toString().replaceAll("[^0-9.]", ""));
    }

    @Test
    public void cartChangesQuantitySelectsAndClearsSoldOutGoods() {
        depot(1);
        addToCart(1, 1);
        addToCart(3, 1);
        // the last toothpaste is sold: it stays in the cart as sold out
        java.util.Map<String, String> query = withDepot(1);
        query.put("id", "3");
        // Orders the toothpaste's whole current stock, so it shows as sold out in the cart. The
        // order number is kept so the order can be cancelled at the end, leaving no pending order
        // behind for later tests.
        String sold = order(3, api().getGoodsDetail(query).toBlocking().first().getData().getStock());
        CartListActivity cart = start(CartListActivity.class, route(c -> Navigator.openCartList(c)));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) cart.findViewById(R.id.id_recyclerView);
        TextView total = (TextView) cart.findViewById(R.id.id_total_fee_textView);
        await("cart shown", () -> row(list, "方便面 五连包") != null && row(list, "牙膏 120g") != null);
        assertTrue(row(list, "牙膏 120g").findViewById(R.id.id_sellOut_textView).isShown());
        int n = count(row(list, "方便面 五连包"));
        float before = money(total);
        // Child 2 of the counter is the plus button; one more unit raises the total by the unit
        // price of 12.9.
        click(((ViewGroup) row(list, "方便面 五连包").findViewById(R.id.id_market_count_imageView)).getChildAt(2));
        await("one more", () -> count(row(list, "方便面 五连包")) == n + 1);
        assertEquals(before + 12.9f, money(total), 0.001f);

        click(row(list, "方便面 五连包").findViewById(R.id.id_check_goods_imageView));
        // Unchecking the row removes all n+1 units. For example, with n=2 and before=25.8, plus
        // gives 38.7, and unchecking subtracts 12.9×3=38.7, leaving 0.0.
        assertEquals(before + 12.9f - 12.9f * (n + 1), money(total), 0.001f);
        // Unchecking one row clears select-all. Ticking it again selects everything and restores
        // the earlier total.
        assertFalse(((android.widget.CheckBox) cart.findViewById(R.id.id_checkAll_checkbox)).isChecked());
        click(cart.findViewById(R.id.id_checkAll_checkbox));
        assertEquals(before + 12.9f, money(total), 0.001f);

        // The clear-sold-out button is in the list's last position, so the list is scrolled there
        // and idled to bind it before the id lookup.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        click(list.findViewById(R.id.id_clear_sell_out_textView));
        // Only the sold-out goods go; the goods still on sale stay in the cart.
        await("sold out cleared", () -> row(list, "牙膏 120g") == null && row(list, "方便面 五连包") != null);
        java.util.Map<String, String> cancel = auth();
        cancel.put("order_sn", sold);
        assertTrue(api().cancelOrder(cancel).toBlocking().first().isOk());
    }

    /** The order numbers of the user's orders in a state, as the server has them. */
    private static java.util.List<String> orders(String type) {
        java.util.Map<String, String> query = auth();
        // type is the server's state name, such as confirmed, payed, cancel or refunding, as the
        // tests use them.
        query.put("type", type);
        java.util.List<String> sns = new java.util.ArrayList<>();
        for (OrderData order : api().getOrders(query).toBlocking().first().getData()) {
            sns.add(order.getOrder_sn());
        }
        return sns;
    }

    @Test
    public void checkoutWithDeliveryCouponAndPointsThenPaymentCancelledLeavesTheOrderUnpaid() {
        depot(1);
        // Opens checkout for 3 units of goods 1 in depot 1; the final false is passed through to
        // the route as is.
        AddOrderActivity add = start(AddOrderActivity.class, route(c -> Navigator.openAddOrder(c,
                "{\"fresh\":false,\"buyinfo\":[{\"id\":1,\"num\":3}],\"depot_id\":1}", false)));
        TextView coupons = (TextView) add.findViewById(R.id.id_coupon_number_textView);
        TextView pay = (TextView) add.findViewById(R.id.id_total_price_textView);
        // Waiting for the coupon count to be enabled ensures the coupon answer has arrived before
        // it is tapped.
        await("order prepared", () -> add.findViewById(R.id.id_bottom_item_view).isShown() && coupons.isEnabled());
        // this depot delivers and the user has points to use
        assertTrue(add.findViewById(R.id.id_express_send_button).isEnabled());
        assertTrue(add.findViewById(R.id.id_point_money_textView).isShown());

        click(add.findViewById(R.id.id_express_send_button));
        // Choosing delivery adds a ¥5.00 fee. Each later step lowers the shown total: the coupon
        // takes it from 43.70 to 38.70, and the points from 38.70 to 36.70, matching the ¥2.00 the
        // points label shows.
        await("delivery fee", () -> "¥43.70".equals(pay.getText().toString()));
        assertEquals("¥5.00", ((TextView) add.findViewById(R.id.id_express_price_textView)).getText().toString());

        click(coupons);
        Intent pick = started(ChoiceCouponActivity.class);
        ChoiceCouponActivity choice = start(ChoiceCouponActivity.class, pick);
        click(row(choice.findViewById(R.id.id_recyclerView), "新人满减券"));
        assertTrue(choice.isFinishing());
        // Passes the coupon screen's result back to checkout as the answer to the intent checkout
        // started, since two separately built activities are not linked.
        shadowOf(add).receiveResult(pick, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        await("coupon", () -> "¥38.70".equals(pay.getText().toString()));

        click(add.findViewById(R.id.id_point_money_textView));
        await("points", () -> "¥36.70".equals(pay.getText().toString()));
        assertEquals("积分抵扣¥2.00", ((TextView) add.findViewById(R.id.id_point_money_textView)).getText().toString());

        click(add.findViewById(R.id.id_now_pay_button));
        await("order created", () -> add.isFinishing());
        // Checkout finishes and hands the new order number to the pay screen in the "data" extra;
        // the server lists that order as confirmed.
        String sn = started(PayOrderActivity.class).getStringExtra("data");
        assertTrue(orders("confirmed").contains(sn));

        // the stand-in Alipay answers the user's cancel: the order stays unpaid
        PayOrderActivity payOrder = start(PayOrderActivity.class, route(c -> Navigator.openPayOrder(c, sn)));
        View confirm = payOrder.findViewById(R.id.id_confirm_pay_button);
        await("pay offered", confirm::isShown);
        click(confirm);
        await("cancelled", () -> payOrder.isFinishing());
        assertEquals(app.getString(R.string.string_add_order_pay_cancel_text), toast());
        // After the cancelled payment, the server still lists the order as confirmed, meaning
        // unpaid.
        assertTrue(orders("confirmed").contains(sn));
    }

    @Test
    public void deliveryForAUserWithNoReceiverKeepsTheCheckoutOpen() {
        // Switches to a newly registered account, which has no receiver address yet.
        UserSession.getInstance().logout();
        HttpResult<com.synolio.anxin.model.UserModel> fresh = StandIn.register("13700000077");
        assertTrue(fresh.getMsg(), fresh.isOk());
        UserSession.getInstance().login(fresh.getData());
        depot(1);
        AddOrderActivity add = start(AddOrderActivity.class, route(c -> Navigator.openAddOrder(c,
                "{\"fresh\":false,\"buyinfo\":[{\"id\":1,\"num\":1}],\"depot_id\":1}", false)));
        View send = add.findViewById(R.id.id_express_send_button);
        await("order prepared", () -> add.findViewById(R.id.id_bottom_item_view).isShown());
        TextView title = (TextView) add.findViewById(R.id.id_order_title_textView);
        assertEquals("东城便利仓", title.getText().toString());
        // the depot delivers, but the new user has no receiver to show
        assertTrue(send.isEnabled());
        TextView coupons = (TextView) add.findViewById(R.id.id_coupon_number_textView);
        // The coupon label is emptied so that the later length check passes only once the coupon
        // answer that follows choosing delivery has landed.
        coupons.setText(null);
        click(send);
        // Choosing delivery with no receiver leaves checkout open, selects delivery, and keeps the
        // depot title shown.
        assertFalse(add.isFinishing());
        assertTrue(send.isSelected());
        assertEquals("东城便利仓", title.getText().toString());
        // delivery is quoted and its coupons asked for again; both answers land before the next test starts
        TextView fee = (TextView) add.findViewById(R.id.id_express_free_textView);
        await("delivery quoted", () -> fee.getText().toString().contains("免配送费") && coupons.length() > 0);
    }

    @Test
    @Config(shadows = PayFlowTest.ShadowPaidPayTask.class)
    public void paidOrderShowsItsResultAndIsPaid() {
        depot(1);
        String sn = order(1, 1);
        PayOrderActivity payOrder = start(PayOrderActivity.class, route(c -> Navigator.openPayOrder(c, sn)));
        View confirm = payOrder.findViewById(R.id.id_confirm_pay_button);
        await("pay offered", confirm::isShown);
        click(confirm);
        await("paid", () -> payOrder.isFinishing());
        // screens of earlier tests still observe payments: the result screen of this order is looked for
        Intent result;
        // Other screens still on the queue may also have started a result screen. The loop skips
        // those until it finds the one whose "id" is this order. If none is found, started() fails
        // once the queue is empty.
        do {
            result = started(PayResultActivity.class);
        } while (!sn.equals(result.getStringExtra("id")));
        PayResultActivity shown = start(PayResultActivity.class, result);
        // Paying goods id 1 in this seed is expected to earn the stated points, as the text shows.
        await("result shown", () -> text(shown.getWindow().getDecorView(), "获得12积分") != null);
        assertTrue(orders("payed").contains(sn));
    }

    /** Completes an order's payment as the pay result screen calls it. */
    private static void paid(String sn) {
        // Completes the payment with a pay_fee of 0.0 for depot 1, moving the order to the paid
        // state without going through the pay screens.
        String json = "{\"order_sn\":\"" + sn + "\",\"pay_fee\":0.0,\"depot_id\":1}";
        assertTrue(api().completePayment(okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), json), auth())
                .toBlocking().first().isOk());
    }

    /** Taps the view that shows text, scrolling its list to it. */
    private static void tapText(View root, String text) {
        // row() scrolls the list so the text is bound and shown; the click then goes to the
        // TextView itself, not to the whole item.
        assertNotNull(text, row(root, text));
        click(text(root, text));
    }

    /** The view of a shown dialog fragment of a class, or null. */
    private static View dialogView(FragmentActivity activity, Class<?> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a fragment of that class whose view is shown counts, so a dismissed dialog
            // reads as null.
            if (cls.isInstance(f) && f.getView() != null && f.getView().isShown()) {
                return f.getView();
            }
        }
        return null;
    }

    /** The detail screen of an order with its list of actions shown. */
    private OrderDetailActivity detail(String sn, String action) {
        OrderDetailActivity detail = start(OrderDetailActivity.class, route(c -> Navigator.openOrderDetail(c, sn)));
        // Waits until the detail's action list offers the given action; the tests then tap that
        // action.
        await("detail of " + sn, () -> row(detail.findViewById(R.id.id_recyclerView), action) != null);
        return detail;
    }

    @Test
    public void ordersByStateBuyAgainCancelAndShowThePickUpCode() {
        depot(1);
        // Goods 1 is left unpaid, and goods 3 is paid straight away, so the two orders land in
        // different tabs.
        String unpaid = order(1, 1);
        String paid = order(3, 1);
        paid(paid);
        OrderListActivity list = start(OrderListActivity.class, new Intent(app, OrderListActivity.class).putExtra("data", "confirmed"));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) list.findViewById(R.id.id_viewPager);
        // The page fragment is looked up anew on each call, because switching tabs changes which
        // fragment's view is current.
        java.util.function.Supplier<View> root = () -> ((me.pelsatix.android.adapter.FragmentTabAdapter) pager.getAdapter())
                .getFragment(pager.getCurrentItem()).getView();
        String unpaidText = app.getString(R.string.string_order_list_item_ordersn_text, unpaid);
        String paidText = app.getString(R.string.string_order_list_item_ordersn_text, paid);
        await("unpaid listed", () -> row(root.get(), unpaidText) != null);
        // The confirmed tab lists only unpaid orders.
        assertEquals(null, row(root.get(), paidText));
        // Page 2 of the pager is the tab that lists paid orders, as the check that follows
        // expects.
        pager.setCurrentItem(2);
        await("paid listed", () -> row(root.get(), paidText) != null && row(root.get(), unpaidText) == null);
        // the list's button buys the order's goods again
        TextView again = (TextView) row(root.get(), paidText).findViewById(R.id.id_order_detail_button);
        assertEquals("再次购买", again.getText().toString());
        click(again);
        await("buy again", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent buy = started(AddOrderActivity.class);
        // Buy-again opens checkout with the "type" flag true and the paid order's goods (id 3) in
        // its buyinfo JSON.
        assertTrue(buy.getBooleanExtra("type", false));
        assertEquals(3, JSON.parseObject(buy.getStringExtra("data")).getJSONArray("buyinfo").getJSONObject(0).getIntValue("id"));

        OrderDetailActivity detail = detail(unpaid, "取消订单");
        tapText(detail.findViewById(R.id.id_recyclerView), "取消订单");
        await("cancelled", detail::isFinishing);
        // Cancelling closes the detail with a success toast, and the server lists the order under
        // cancel.
        assertEquals(app.getString(R.string.string_order_detail_cancel_order_success_text), toast());
        assertTrue(orders("cancel").contains(unpaid));

        OrderDetailActivity paidDetail = detail(paid, "查看取货码");
        tapText(paidDetail.findViewById(R.id.id_recyclerView), "查看取货码");
        PayQrCodeActivity code = start(PayQrCodeActivity.class, started(PayQrCodeActivity.class));
        TextView password = (TextView) code.findViewById(R.id.id_service_pwd_textView);
        // The pick-up code is awaited until its text contains eight consecutive digits.
        await("pick-up code", () -> password.getText().toString().matches(".*\\d{8}.*"));
    }

    @Test
    public void refundIsAppliedForAndCancelled() {
        depot(1);
        String sn = order(1, 1);
        paid(sn);
        OrderDetailActivity detail = detail(sn, "申请售后");
        tapText(detail.findViewById(R.id.id_recyclerView), "申请售后");
        RefundOrderActivity refund = start(RefundOrderActivity.class, started(RefundOrderActivity.class));
        click(refund.findViewById(R.id.id_reason_textView));
        // The reason list is a fragment found by its tag once the reason field is tapped.
        Fragment reasons = refund.getSupportFragmentManager().findFragmentByTag("RefundReasonFragment");
        await("reasons shown", () -> row(reasons.getView(), "4. 不想要了") != null);
        click(row(reasons.getView(), "4. 不想要了"));
        click(reasons.getView().findViewById(R.id.id_confirm_button));
        // The chosen reason is shown without its list number.
        assertEquals("不想要了", ((TextView) refund.findViewById(R.id.id_reason_textView)).getText().toString());
        // submitted before the remark field was ever touched
        shadowOf(refund).clickMenuItem(R.id.id_confirm_button);
        await("applied", () -> dialogView(refund, com.synolio.anxin.fragment.RefundDialogFragment.class) != null);
        click(dialogView(refund, com.synolio.anxin.fragment.RefundDialogFragment.class).findViewById(R.id.id_sure_buttton));
        assertTrue(refund.isFinishing());
        assertEquals("退款申请已提交", toast());
        // Confirming the dialog closes the refund screen, and the server lists the order as
        // refunding.
        assertTrue(orders("refunding").contains(sn));

        OrderDetailActivity refunding = detail(sn, "取消申请");
        tapText(refunding.findViewById(R.id.id_recyclerView), "取消申请");
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The cancel action asks for confirmation in an AlertDialog; its positive button sends the
        // cancel.
        click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        await("refund cancelled", refunding::isFinishing);
        // Cancelling the refund returns the order to the paid state.
        assertTrue(orders("payed").contains(sn));
    }

    @Test
    public void dailyDealOpensItsShopAndCompletesThePointsTask() {
        DailyDealsActivity deals = start(DailyDealsActivity.class, route(c -> Navigator.openDailyDeals(c)));
        View root = deals.getWindow().getDecorView();
        await("deals shown", () -> row(root, "坚果礼盒 1kg") != null);
        // Taking the deal tries to open the shop through the e-commerce SDK, which fails here with
        // an error toast.
        click(row(root, "坚果礼盒 1kg").findViewById(R.id.id_take_deals_itemView));
        // the Baichuan stand-in shows no shop page and reports it
        assertTrue(toast().startsWith("电商SDK出错"));

        // the points screen's tasks now count the "领券购物" task as done
        await("task done", () -> {
            // Scans every task in every group; the test passes once any task of type special_offer
            // is finished.
            boolean done = false;
            for (PointTask group : api().getEarnPointDetails(auth()).toBlocking().first().getData()) {
                for (PointTask task : group.getTasks()) {
                    done |= task.getType().equals("special_offer") && task.isFinished();
                }
            }
            return done;
        });
    }

    @Test
    public void thirdPartyLinksOpenTheirShops() {
        Intent fenqile = route(c -> Navigator.openThirdPartyLink(c, "https://m.fenqile.com/item?id=1", "分期乐"));
        assertEquals(FenqileWebActivity.class.getName(), fenqile.getComponent().getClassName());
        // The first link's intent carries the uri with the logged-in user's mobile number appended
        // as a query parameter.
        assertEquals("https://m.fenqile.com/item?id=1&mobile=13800000000", fenqile.getStringExtra("uri"));
        Intent pinduoduo = route(c -> Navigator.openThirdPartyLink(c, "https://mobile.pinduoduo.com/goods?id=2", "拼多多"));
        assertEquals(PinDuoduoActivity.class.getName(), pinduoduo.getComponent().getClassName());
        Intent other = route(c -> Navigator.openThirdPartyLink(c, "https://shop.example.com/3", "商店"));
        // Hosts without a dedicated screen open in X5WebActivity.
        assertEquals(X5WebActivity.class.getName(), other.getComponent().getClassName());
        // The last host is handed to the e-commerce SDK instead of a screen, so route() returns
        // null and an SDK error toast is shown.
        assertEquals(null, route(c -> Navigator.openThirdPartyLink(c, "https://detail.tmall.com/item.htm?id=1", "天猫")));
        assertTrue(toast().startsWith("电商SDK出错"));
    }

    @Test
    public void marketPromptShowsForTheDepotAndCloses() {
        depot(1);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // The prompt opens on its own for depot 1 once the main screen is set up.
        await("prompt shown", () -> dialogView(screen.get(), MarketPromptFragment.class) != null);
        // the screen is rebuilt with the prompt open (a rotation): the prompt is rebuilt with its image
        MainActivity main = screen.recreate().get();
        await("prompt rebuilt", () -> dialogView(main, MarketPromptFragment.class) != null);
        click(dialogView(main, MarketPromptFragment.class).findViewById(R.id.id_cancel_linearLayout));
        await("prompt closed", () -> dialogView(main, MarketPromptFragment.class) == null);
    }

    @Test
    public void emptySearchNothingSelectedAndNoReasonAreRefused() {
        depot(1);
        SearchActivity search = start(SearchActivity.class, route(c -> Navigator.openSearch(c, "goods")));
        search(search, "");
        // An empty word starts no result screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        addToCart(1, 1);
        CartListActivity cart = start(CartListActivity.class, route(c -> Navigator.openCartList(c)));
        await("cart shown", () -> row(cart.findViewById(R.id.id_recyclerView), "方便面 五连包") != null);
        // With the goods selected, one tap on select-all leaves nothing selected, so submitting is
        // refused with a toast and starts nothing.
        click(cart.findViewById(R.id.id_checkAll_checkbox));
        click(cart.findViewById(R.id.id_sumbit_button));
        assertEquals(app.getString(R.string.string_goods_cart_select_message_text), toast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        RefundOrderActivity refund = start(RefundOrderActivity.class, route(c -> Navigator.openRefundOrder(c, "1")));
        shadowOf(refund).clickMenuItem(R.id.id_confirm_button);
        // The idle lets the menu click's posted work run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.string_after_sale_reason_message_text), toast());
        // Submitting a refund without a reason is refused with a toast, and the refund screen
        // stays open.
        assertFalse(refund.isFinishing());
    }
}
