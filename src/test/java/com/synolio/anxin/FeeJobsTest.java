/*
 * Drives the tenant's fee, bill, arrears, mall order, scan, points and recharge screens in
 * Robolectric against the StandIn backend, which is started once per sandbox from its seed. setUp
 * logs each test in and tearDown ends the session. A test opens screens with open or next, acts
 * with click or direct view calls, and waits with shows, toasted and settle for texts, toasts and
 * started screens. Where a screen's effect must reach the server, the test reads the StandIn back
 * through api() with the session's auth and check-in. Backend state carries from test to test
 * within one sandbox, so the fixed name order decides what each later test finds.
 */
package com.synolio.anxin;

import static com.synolio.anxin.StandIn.api;
import static com.synolio.anxin.StandIn.logIn;
import static com.synolio.anxin.StandIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.synolio.anxin.activity.AddOrderActivity;
import com.synolio.anxin.activity.BillActivity;
import com.synolio.anxin.activity.ChargeListActivity;
import com.synolio.anxin.activity.CouponActivity;
import com.synolio.anxin.activity.FeeWebActivity;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.activity.NewBalanceActivity;
import com.synolio.anxin.activity.PayOrderActivity;
import com.synolio.anxin.activity.PayQrCodeActivity;
import com.synolio.anxin.activity.PayResultActivity;
import com.synolio.anxin.activity.PaymentDetailActivity;
import com.synolio.anxin.activity.PaymentListActivity;
import com.synolio.anxin.activity.PointsActivity;
import com.synolio.anxin.activity.PaymentActivity;
import com.synolio.anxin.activity.RechargeActivity;
import com.synolio.anxin.activity.RechargeListActivity;
import com.synolio.anxin.activity.ScanPayCodeActivity;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.pay.PayFlowTest;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.wxapi.WXPayEntryActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Fees, bills, arrears, recharge, coupons and points as the tenant meets them, against the backend stand-in;
 * payments come back unpaid, or paid where PayFlowTest's shadows switch them. Each set of shadows has its own
 * sandbox and so its own stand-in: the seeded cold water debt stays in the unpaid one, and in the paid one the
 * tests pay it first (they run in their names' order). Only this class uses the paid one, so the tests that
 * take coupons run there too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FeeJobsTest {

    /**
     * The running application, fetched anew in setUp; the started-screen queue, the package
     * manager and the stored prices are all read through it.
     */
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Seeded once for the class and never reseeded, so bills, arrears and balances that one
        // test changes stay changed for the next test in the same sandbox.
        StandIn.startFromSeed();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the static WXPay instance, so a payment in this test does not reuse one built in
        // an earlier test.
        ReflectionHelpers.setStaticField(WXPay.class, "instance", null);
        // ButterKnife takes taps again only when its post has run; a test that failed before it ran must not keep them off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Every test starts as the seeded tenant; checkin() and balance() read the auth and
        // check-in that this login leaves in the session singletons.
        logIn("13800000000");
    }

    @After
    public void tearDown() {
        // Listeners registered by this test's screens would otherwise still be called by events
        // posted in the next test.
        EventBus.getInstance().clearListeners();
        // Pairs with the login in setUp, so each test begins from exactly one fresh login.
        UserSession.getInstance().logout();
    }

    /** All texts the screen shows, one a line. */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // A view that is not shown, because it or a parent is hidden, adds nothing, which keeps
        // hidden labels out of shows and count.
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        // Recurses depth first into every child, so texts come out in layout order, each followed
        // by a newline.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Waits until the screen shows the text. */
    private static void shows(Activity screen, String text) throws InterruptedException {
        // The failure message prints the whole screen's text, so a failing wait shows what was on
        // screen instead.
        assertTrue(text + " not in:\n" + texts(screen.getWindow().getDecorView()),
                settle(50, () -> texts(screen.getWindow().getDecorView()).contains(text)));
    }

    private static void toasted(String text) throws InterruptedException {
        // ShadowToast keeps every toast shown in the test, so an earlier toast with the same text
        // also passes; the failure message names only the latest one.
        assertTrue(text + " not toasted; last: " + ShadowToast.getTextOfLatestToast(), settle(50, () -> ShadowToast.showedToast(text)));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent opens the screen with an explicit intent to its own class; setup() takes
        // the activity through its lifecycle up to visible before returning it.
        return Robolectric.buildActivity(type, intent == null ? new Intent(app, type) : intent).setup().get();
    }

    /** The screen that the last one started. */
    private <T extends Activity> T next(Class<T> type) throws InterruptedException {
        // peek leaves the intent queued, so waiting does not consume it; the get below then
        // removes exactly this one.
        assertTrue(type.getSimpleName() + " not started; last toast: " + ShadowToast.getTextOfLatestToast(),
                settle(50, () -> shadowOf(app).peekNextStartedActivity() != null));
        Intent started = shadowOf(app).getNextStartedActivity();
        // Compares full class names, so if some other screen was started first the test fails here
        // instead of skipping it.
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a fresh controller, so the new screen sees the
        // extras the previous screen put on it.
        return open(type, started);
    }

    /** A user's tap; the debounced listeners take the next one after the main looper has run. */
    private static void click(Activity screen, int id) {
        // performClick returns false when the view has no click listener, so tapping a dead button
        // fails at once.
        assertTrue(screen.findViewById(id).performClick());
        // Idling runs whatever the click posted to the main looper before the next step reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row that shows the text. */
    private static View row(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // A match is taken only at a direct child of a RecyclerView, so the whole list item
            // comes back rather than its inner text view, and its own buttons can be looked up
            // inside it.
            if (view instanceof RecyclerView && texts(child).contains(text)) {
                return child;
            }
            // Otherwise the child's subtree is searched; the first match in layout order wins, and
            // null means no row shows the text.
            View found = row(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int count(Activity screen, String text) {
        // split takes a regular expression, so callers pass plain labels. The -1 limit keeps
        // trailing empty pieces: "a电费" split on 电费 gives two pieces, a count of 1, where the
        // default limit would drop the empty piece and count 0.
        return texts(screen.getWindow().getDecorView()).split(text, -1).length - 1;
    }

    private static Map<String, String> checkin() {
        // The query the StandIn's fee calls take, with the session's auth and the current check-in
        // id, so it is valid only while logged in.
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("checkin_id", CheckinState.getInstance().getCheckinIdString());
        return params.query();
    }

    /** The home screen, once it has kept the electricity and cold water prices that the fee screens read. */
    private MainActivity home() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        // Both prices must be stored before any fee screen opens, since those screens read them
        // from preferences.
        assertTrue(settle(50, () -> PreferenceStore.getElectric(app) != null && PreferenceStore.getColdWater(app) != null));
        return main;
    }

    /** The fee screen of a kind as the home screen opens it, its total computed. */
    private PaymentActivity feeScreen(Activity home, int type) throws InterruptedException {
        // Opens the page of the given kind the way the home screen does; balance() lists which
        // kind is which fee.
        Navigator.openPaymentPage(home, type);
        PaymentActivity screen = next(PaymentActivity.class);
        TextView total = (TextView) screen.findViewById(R.id.id_total_fee_textView);
        // The total counts as computed once its text holds a digit from 1 to 9: 0.00 keeps
        // waiting, 30.00 passes.
        assertTrue(settle(50, () -> total.getText().toString().matches(".*[1-9].*")));
        return screen;
    }

    private void installWeChat() {
        // A bare package entry under WeChat's package name is enough for the shadow package
        // manager to list the app as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    private static String s(int id, Object... args) {
        // Formats a string resource through the application's current resources, so locale
        // qualifiers set by a test change what it returns.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * Runs in the unpaid sandbox. A fee of kind 4 is refused because of the seeded debt, the
     * dialog leads to the bill list, one bill is deleted there, and paying the rest fails and
     * leaves that bill on the server.
     */
    @Test
    public void a_theDebtStopsAFeeAndItsDialogLeadsToBillsWhereOneIsDeletedAndPayingComesBackUnpaid() throws Exception {
        PaymentActivity fee = feeScreen(home(), 4);
        click(fee, R.id.id_payment_button);
        // The refusal comes as an AlertDialog, not a toast; the wait ends once the latest dialog
        // is one.
        assertTrue(settle(50, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog debt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(debt.isShowing());
        assertEquals("您还有 30.0 元欠费未缴，请先缴清欠费", ((TextView) debt.findViewById(android.R.id.message)).getText().toString());
        // The positive button is the one that leads to the bills, which next() then asserts.
        debt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BillActivity bills = next(BillActivity.class);
        shows(bills, "冷水费");
        shows(bills, "电费");
        View electric = row(bills.getWindow().getDecorView(), "电费");
        // Deleting goes through the delete view inside the row that shows the electricity label.
        electric.findViewById(R.id.id_delete_textView).performClick();
        // The row goes away only after the server answers, so the count is polled rather than read
        // once.
        assertTrue(settle(50, () -> count(bills, "电费") == 0));
        assertEquals(1, count(bills, "冷水费"));

        click(bills, R.id.id_payment_button);
        // Without the paid shadows the payment comes back unpaid, so the failure toast is expected
        // and no bill is removed.
        toasted(s(R.string.string_pay_failure_text));
        // Exactly one bill, the cold water one, is left on the server, matching the single row
        // still listed.
        assertEquals(1, api().getBillList(checkin()).toBlocking().first().getData().size());
        assertEquals(1, count(bills, "冷水费"));
    }

    /**
     * Pays the seeded cold water arrears in the paid sandbox, where the shadows make the payment
     * succeed.
     */
    @Test
    @Config(shadows = {PayFlowTest.ShadowPaidPayTask.class, PayFlowTest.ShadowPaidWXApi.class})
    public void b_arrearsArePaid() throws Exception {
        ChargeListActivity arrears = open(ChargeListActivity.class, null);
        shows(arrears, "冷水费");
        click(arrears, R.id.id_payment_button);
        // Paying with no row ticked is refused with the select-item toast.
        toasted(s(R.string.string_charge_list_select_item_text));
        ((CompoundButton) row(arrears.getWindow().getDecorView(), "冷水费").findViewById(R.id.id_checkbox_view)).setChecked(true);
        // The total follows the ticked row: one cold water item of 30.0 formats the total string
        // with 30.0.
        shows(arrears, s(R.string.string_payment_total_text, 30.0));
        click(arrears, R.id.id_payment_button);
        toasted(s(R.string.string_pay_success_text));
        // A successful payment returns to the home screen.
        next(MainActivity.class);
        // The StandIn confirms that no arrears are left for this check-in.
        assertTrue(api().getArrearageList(checkin()).toBlocking().first().getData().isEmpty());
    }

    /**
     * Adds an air conditioner bill from its kind 8 fee screen, then pays the bill list in the paid
     * sandbox.
     */
    @Test
    @Config(shadows = {PayFlowTest.ShadowPaidPayTask.class, PayFlowTest.ShadowPaidWXApi.class})
    public void c_aBillIsAddedAndTheBillsArePaid() throws Exception {
        PaymentActivity fee = feeScreen(home(), 8);
        click(fee, R.id.id_add_bill_button);
        toasted(s(R.string.string_payment_add_bill_success_text));
        BillActivity bills = open(BillActivity.class, null);
        // The list shows the bill just added.
        shows(bills, "空调费");
        click(bills, R.id.id_payment_button);
        // The result text carries the amount paid for the whole list, here 5.0.
        shows(next(PayResultActivity.class), "缴费成功，共支付 5.0 元");
        // After paying, both the StandIn's bill list and the rows of the still-open bill screen
        // must become empty.
        assertTrue(settle(50, () -> api().getBillList(checkin()).toBlocking().first().getData().isEmpty()));
        assertTrue(settle(50, () -> count(bills, "空调费") == 0));
    }

    /**
     * Pays each kind in turn with WeChat and checks that its balance rises by exactly the total
     * shown.
     */
    @Test
    @Config(shadows = {PayFlowTest.ShadowPaidPayTask.class, PayFlowTest.ShadowPaidWXApi.class})
    public void d_eachFeeIsPaidWithWeChatAndItsBalanceGrows() throws Exception {
        // With WeChat installed, the WeChat choice can go through instead of being refused.
        installWeChat();
        MainActivity home = home();
        // balance() maps 4, 2, 3 and 8 to electricity, cold water, hot water and air conditioning;
        // 5 falls to its last branch, the internet balance.
        for (int type : new int[]{4, 2, 3, 8, 5}) {
            // Read before the screen opens, so the difference afterwards comes from this payment
            // alone.
            double before = balance(type);
            PaymentActivity fee = feeScreen(home, type);
            click(fee, R.id.id_wechat_textView);
            // Keeps only the digits and dots of the total, so a total shown as ¥20.00 becomes
            // 20.00.
            String total = ((TextView) fee.findViewById(R.id.id_total_fee_textView)).getText().toString().replaceAll("[^0-9.]", "");
            click(fee, R.id.id_payment_button);
            if (type == 5) { // the network first says when it will end: the seeded 2030-06-30 plus the one day bought
                AlertDialog ends = (AlertDialog) ShadowDialog.getLatestDialog();
                assertTrue(((TextView) ends.findViewById(android.R.id.message)).getText().toString().contains("有效期至2030年07月01日"));
                ends.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            next(WXPayEntryActivity.class); // WeChat answers through the app's entry screen
            // Parsing and concatenating prints the double's shortest form, so 20.00 appears as
            // 20.0 in the expected result text.
            shows(next(PayResultActivity.class), "缴费成功，共支付 " + Double.parseDouble(total) + " 元");
            // The fee screen closes itself once the payment is done.
            assertTrue(settle(50, () -> fee.isFinishing()));
            // Compared within 0.01, so binary rounding of decimal amounts does not fail the check.
            assertEquals(before + Double.parseDouble(total), balance(type), 0.01);
        }
    }

    /**
     * Buys two of goods 1 from the check-in's depot, pays the order, then opens its pick-up QR
     * code.
     */
    @Test
    @Config(shadows = {PayFlowTest.ShadowPaidPayTask.class, PayFlowTest.ShadowPaidWXApi.class})
    public void a_aMallOrderIsPaidAndItsPickUpCodeShown() throws Exception {
        MainActivity home = home();
        // The buy info is JSON text, with the depot id taken from the current check-in.
        Navigator.openAddOrder(home, "{\"fresh\":false,\"buyinfo\":[{\"id\":1,\"num\":2}],\"depot_id\":"
                + CheckinState.getInstance().getDepotId() + "}", true);
        AddOrderActivity order = next(AddOrderActivity.class);
        shows(order, "共2件");
        click(order, R.id.id_now_pay_button);
        PayOrderActivity pay = next(PayOrderActivity.class);
        // The pay screen receives the order number as its data extra; it is reused below to open
        // that same order's QR code.
        String orderSn = pay.getIntent().getStringExtra("data");
        // The order total the pay screen must show for those two items.
        shows(pay, "¥25.8");
        click(pay, R.id.id_confirm_pay_button);
        shows(next(PayResultActivity.class), "支付成功");

        Navigator.openPayQrCode(home, orderSn);
        PayQrCodeActivity code = next(PayQrCodeActivity.class);
        shows(code, orderSn);
        // The picture is loaded through Glide, so the wait accepts the drawable itself or the
        // second layer of the fade-in transition.
        ImageView qr = (ImageView) code.findViewById(R.id.id_qr_imageView);
        // the QR picture replaces the placeholder (fading in) once it has come
        assertTrue(String.valueOf(qr.getDrawable()), settle(50, () -> (qr.getDrawable() instanceof TransitionDrawable
                ? ((TransitionDrawable) qr.getDrawable()).getDrawable(1) : qr.getDrawable()) instanceof GlideDrawable));
    }

    /**
     * Runs in the unpaid sandbox on the count field of the kind 8 fee screen.
     */
    @Test
    public void aClearedCountStartsAgainFromOneOnPlusOrMinus() throws Exception {
        // The count widget lives inside the view with this id; its edit text and its plus and
        // minus views are looked up inside it.
        View count = feeScreen(home(), 8).findViewById(R.id.id_network_fee_date_textView);
        EditText field = (EditText) count.findViewById(R.id.id_editext_view);
        field.setText("");
        // After clearing, plus yields 2, so a cleared count behaves as 1.
        assertTrue(count.findViewById(R.id.id_add_value_view).performClick());
        assertEquals("2", field.getText().toString());
        field.setText("");
        // Minus from a cleared field yields 1.
        assertTrue(count.findViewById(R.id.id_less_value_view).performClick());
        assertEquals("1", field.getText().toString());
    }

    /**
     * Switches the JVM default locale and the device's resource locale to German, where decimals
     * take a comma, and expects the bill amount still written with a dot.
     */
    @Test
    public void billsShowTheirMoneyWhereTheDeviceWritesDecimalsWithAComma() throws Exception {
        Locale old = Locale.getDefault();
        // Saved alongside the locale so the finally block can restore both; later tests in this
        // sandbox then format under the old settings.
        String device = RuntimeEnvironment.getQualifiers();
        Locale.setDefault(Locale.GERMANY);
        RuntimeEnvironment.setQualifiers("+de-rDE"); // the device's language too, which formats the app's strings
        try {
            BillActivity bills = open(BillActivity.class, null);
            shows(bills, "冷水费");
            View coldWater = row(bills.getWindow().getDecorView(), "冷水费");
            // Two decimals with a dot, although German formatting would write 30,00.
            assertEquals("¥30.00", ((TextView) coldWater.findViewById(R.id.id_money_textView)).getText().toString());
        } finally {
            Locale.setDefault(old);
            RuntimeEnvironment.setQualifiers(device);
        }
    }

    /**
     * Kind 4 payment records open a record's detail, and the deposit page of kind 7 shows its
     * price string formatted with zero.
     */
    @Test
    public void paymentRecordsOpenTheirDetailAndTheDepositShowsWhatIsDue() throws Exception {
        // A plain Activity acts as the screen that launches the others; next() reads what it
        // starts.
        Activity home = open(Activity.class, null);
        Navigator.openPaymentList(home, 4);
        PaymentListActivity records = next(PaymentListActivity.class);
        // The record row is picked by the time it shows.
        shows(records, "21:05");
        row(records.getWindow().getDecorView(), "21:05").findViewById(R.id.id_item_view).performClick();
        // The detail screen shows the record's number.
        shows(next(PaymentDetailActivity.class), "F1710000000002");

        Navigator.openPaymentPage(home, 7);
        PaymentActivity deposit = next(PaymentActivity.class);
        // The expected text is the price string resource formatted with 0f.
        shows(deposit, s(R.string.string_book_item_chapter_price_text, 0f));
    }

    /** A code scanned from the scan screen, which asks the capture screen for it. */
    private ScanPayCodeActivity scan(Activity home, String text) throws InterruptedException {
        // Opening the scan screen at once starts the capture screen for a result.
        Navigator.openScanPayCode(home);
        ScanPayCodeActivity scan = next(ScanPayCodeActivity.class);
        // The capture intent is answered with RESULT_OK and the scanned text in its result extra,
        // as the capture screen would answer.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", text));
        return scan;
    }

    /**
     * In the paid sandbox, a coupon code is taken once, a second scan of it and an unknown text
     * are refused, and the coupon then appears in the coupon list.
     */
    @Test
    @Config(shadows = {PayFlowTest.ShadowPaidPayTask.class, PayFlowTest.ShadowPaidWXApi.class})
    public void scannedCodesAreTakenOrRefusedAndAScannedCouponIsMine() throws Exception {
        MainActivity home = home();
        ScanPayCodeActivity scan = scan(home, "coupon:2");
        // A recognised coupon finishes the scan screen.
        assertTrue(settle(50, scan::isFinishing));
        // Same code again; the StandIn remembers the first scan, so the already-taken toast
        // follows.
        scan(home, "coupon:2");
        toasted("已经领过这张券了");
        // A text with no known prefix is refused.
        scan(home, "hello");
        toasted("无法识别的二维码");

        Navigator.openCoupons(home);
        // The coupon taken above is listed.
        shows(next(CouponActivity.class), "新人无门槛券");
    }

    /**
     * The points screen shows its history label; the balance screen shows the seeded reading and
     * resets the network password.
     */
    @Test
    public void myPointsAndTheBalanceWithTheNetworkReset() throws Exception {
        MainActivity home = home();
        Navigator.openPoints(home);
        PointsActivity points = next(PointsActivity.class);
        shows(points, "历史积分");

        NewBalanceActivity balance = open(NewBalanceActivity.class, null);
        shows(balance, "101 A");
        click(balance, R.id.id_network_reset_textView);
        toasted(s(R.string.string_newbalance_reset_network_password_success_text));
    }

    /**
     * The fee web page's JavaScript bridge refuses WeChat pay while WeChat is missing, then pays
     * once it is installed.
     */
    @Test
    @Config(shadows = {PayFlowTest.ShadowPaidPayTask.class, PayFlowTest.ShadowPaidWXApi.class})
    public void f_theFeePagesWeChatPayNeedsWeChatAndPays() throws Exception {
        Navigator.openFeeWeb(open(Activity.class, null), "http://h5.lodging.example/payment/electric", "");
        FeeWebActivity page = next(FeeWebActivity.class);
        // the page asks the server for the WeChat parameters of an electricity payment and hands them to the bridge
        RequestParams params = new RequestParams();
        // auth goes into the query and the other values into the form body, the same split that
        // updatePayConfig takes as fields() and query().
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addField("checkin_id", CheckinState.getInstance().getCheckinIdString());
        // One electricity item of 20 that matches the money field, so paying raises the
        // electricity balance by 20.
        params.addField("cost_data", "[{\"subject_id\":\"4\",\"subject_name\":\"电费\",\"money\":20,\"remark\":\"\"}]");
        params.addField("pay_type", "wxpay");
        params.addField("cost_type", "receipt");
        params.addField("money", "20");
        // The StandIn answers with JSON text whose config member is what the page hands to the
        // bridge.
        String config = JSON.parseObject(api().updatePayConfig(params.fields(), params.query()).toBlocking().first().getData())
                .getString("config");
        // The bridge registered on the WebView under this name is called by reflection, as the
        // page's script would call weChatPay.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.id_webView)).getJavascriptInterface("WebViewBridge");
        ReflectionHelpers.callInstanceMethod(bridge, "weChatPay", ReflectionHelpers.ClassParameter.from(String.class, config));
        // Without WeChat installed, the bridge only asks for it to be installed.
        toasted(s(R.string.string_add_order_pay_wechat_install_text));

        // Read after the refused try, so only the second call can raise the balance.
        double before = balance(4);
        installWeChat();
        ReflectionHelpers.callInstanceMethod(bridge, "weChatPay", ReflectionHelpers.ClassParameter.from(String.class, config));
        next(WXPayEntryActivity.class);
        toasted(s(R.string.string_add_order_pay_success_text));
        // Polled until the balance is 20 higher, within 0.01.
        assertTrue(settle(50, () -> Math.abs(balance(4) - before - 20) < 0.01));
    }

    /**
     * One fee kind's current balance, read from the StandIn: 4 electricity, 2 cold water, 3 hot
     * water, 8 air conditioner, and any other kind the internet entry, so 5 and 7 both land there.
     */
    private double balance(int type) {
        RoomFeeData fees = api().getRoomFeeBase(checkin()).toBlocking().first().getData();
        return (type == 4 ? fees.getElectric() : type == 2 ? fees.getCold_water_fee() : type == 3 ? fees.getHot_water_fee()
                : type == 8 ? fees.getAir_conditioner() : fees.getInternet()).getBalance();
    }

    /**
     * Runs unpaid. The phone tab finds the carrier, missing numbers and cards are refused, the oil
     * card is named from its number, WeChat without WeChat is refused, and an Alipay order that
     * comes back cancelled is still recorded.
     */
    @Test
    public void rechargeFindsTheCarrierAndTheCardChecksItsInputAndOrdersUnpaid() throws Exception {
        RechargeActivity screen = open(RechargeActivity.class, null);
        // The carrier lookup for the preset number shows region and carrier.
        shows(screen, "北京 移动");
        EditText number = (EditText) screen.findViewById(R.id.id_number_editview);
        // A cleared number makes paying fail with the empty-number toast.
        number.setText("");
        click(screen, R.id.id_now_pay_button);
        toasted(s(R.string.string_recharge_order_phone_qq_null_text));

        click(screen, R.id.id_tab_oil_button);
        // Looking up an oil card with no number entered is refused as well.
        click(screen, R.id.id_ascription_textview);
        toasted(s(R.string.string_recharge_oil_card_number_null_text));
        click(screen, R.id.id_now_pay_button);
        toasted(s(R.string.string_recharge_order_oil_null_text));
        ((EditText) screen.findViewById(R.id.id_oil_number_editview)).setText("1000111234567890123");
        // The card name ends with the number's last four digits: a number ending in 0123 gives 尾号
        // 0123.
        click(screen, R.id.id_ascription_textview);
        shows(screen, s(R.string.string_recharge_oil_name_text, "中国石化加油卡 尾号 0123"));

        click(screen, R.id.id_tab_phone_button);
        // The phone tab's discounted total, formatted with 49.5.
        shows(screen, s(R.string.string_recharge_discount_all_text, 49.5f));
        // WeChat is not installed in this test, so paying with it is refused.
        click(screen, R.id.id_order_wechat_button);
        click(screen, R.id.id_now_pay_button);
        toasted(s(R.string.string_add_order_pay_wechat_install_text));
        // Alipay goes through to the payment, which comes back cancelled without the paid shadows.
        click(screen, R.id.id_order_alipay_button);
        number.setText("13900000001");
        click(screen, R.id.id_now_pay_button);
        toasted(s(R.string.string_add_order_pay_cancel_text));
        // The cancelled order still appears in the recharge records under its number.
        RechargeListActivity records = open(RechargeListActivity.class, null);
        shows(records, "13900000001");
    }

    /**
     * A QQ recharge in the paid sandbox succeeds and opens the records list.
     */
    @Test
    @Config(shadows = {PayFlowTest.ShadowPaidPayTask.class, PayFlowTest.ShadowPaidWXApi.class})
    public void rechargePaidOpensItsRecord() throws Exception {
        RechargeActivity screen = open(RechargeActivity.class, null);
        click(screen, R.id.id_tab_qq_button);
        // The QQ tab shows its denomination of 10.
        shows(screen, "10");
        ((EditText) screen.findViewById(R.id.id_number_editview)).setText("10001");
        click(screen, R.id.id_now_pay_button);
        toasted(s(R.string.string_add_order_pay_success_text));
        // The records screen that the successful payment started lists the QQ number.
        shows(next(RechargeListActivity.class), "10001");
    }
}
