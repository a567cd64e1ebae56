/*
 * Runs every activity declared in the app manifest, one parameterized case per class, against the
 * seeded backend that is started once for the class. For each case, intentFor replays every
 * Navigator route from a bare host activity and captures the intent aimed at the class under test,
 * so the screen gets the same extras its real callers give it. Screens that no route reaches get a
 * hand-made intent instead. startsAndResumes then clears the event bus listeners, resets the
 * session and logs in unless the screen works logged out. It drives the activity through setup and
 * checks that it ended resumed or finishing.
 */
package com.synolio.anxin;

import static com.synolio.anxin.StandIn.logIn;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.fastjson.JSON;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.AttachData;
import com.synolio.anxin.model.BookData;
import com.synolio.anxin.model.BookRoomData;
import com.synolio.anxin.model.ChargeData;
import com.synolio.anxin.model.CheckTime;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.PaymentData;
import com.synolio.anxin.model.StoreData;
import com.synolio.anxin.model.repair.ChildData;
import com.synolio.anxin.navigation.Navigator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.isseiaoki.simplecropview.CropImageView;

import me.pelsatix.imagepicker.model.ImageItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Every activity in the manifest starts with the extras its Navigator route gives it, against the backend stand-in,
 * and reaches RESUMED (or finishes itself, as an entry point with nothing to do does) without an exception.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AllActivitiesTest {

    /** Screens that are used logged out; every other one runs with the tenant logged in. */
    private static final List<String> LOGGED_OUT = Arrays.asList("SplashActivity", "GuideActivity", "LoginActivity",
            "MobileLoginActivity", "RegisterActivity", "ForgetPwdActivity", "StartUpActivity");

    /**
     * The name pattern "{0}" labels each case with its class name, so a failure report names the
     * screen.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> activities() throws Exception {
        // The path is relative to the working directory, so the test expects to run from the
        // module folder that holds src/main.
        String manifest = new String(java.nio.file.Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()),
                "UTF-8");
        // Only activity elements whose android:name comes right after "<activity " with one space
        // are picked up; the group captures the value between the quotes.
        Matcher m = Pattern.compile("<activity android:name=\"([^\"]+)\"").matcher(manifest);
        List<Object[]> names = new ArrayList<>();
        while (m.find()) {
            String name = m.group(1);
            // Relative names get the package prepended, e.g. ".ui.MainActivity" becomes
            // "com.synolio.anxin.ui.MainActivity"; fully qualified names pass unchanged.
            names.add(new Object[]{name.startsWith(".") ? "com.synolio.anxin" + name : name});
        }
        return names;
    }

    /**
     * Fully qualified class name of the activity this case starts, loaded with Class.forName in
     * the test.
     */
    private final String name;

    public AllActivitiesTest(String name) {
        this.name = name;
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        // Seeds and starts the backend once for all cases; the logins and the screens' requests go
        // to it.
        StandIn.startFromSeed();
    }

    /** The routes of Navigator, as the screens call them, with data the backend seeds. */
    private static List<Consumer<Activity>> routes() {
        // Milliseconds in a day, 86,400,000; the L on the last factor makes the multiplication by
        // 1000 happen in long.
        long day = 24 * 3600 * 1000L;
        // Integer division then multiplication floors the clock to the start of the current UTC
        // day, e.g. 2.5 days of milliseconds becomes 2 days. Check-in then falls on tomorrow's
        // start, check-out on the day after, for one night, and the booking window reaches 60 days
        // out.
        long today = System.currentTimeMillis() / day * day;
        CheckTime time = new CheckTime();
        time.setCheckinTime(today + day);
        time.setCheckOutTime(today + 2 * day);
        time.setCheckinDays(1);
        time.setMax_date(today + 60 * day);
        BookData book = new BookData();
        // The book data carries a store, a room with a day price and bed count, and the check
        // times, as the booking screens read them.
        book.setStoreData(JSON.parseObject("{\"id\":1,\"name\":\"一号店\",\"address\":\"一号路\"}", StoreData.class));
        book.setRoomData(JSON.parseObject("{\"id\":1,\"name\":\"单人间\",\"day_price\":80,\"bed_count\":1}",
                BookRoomData.class));
        book.setCheckTime(time);
        ChargeData charge = JSON.parseObject("{\"id\":\"1\",\"money\":\"100\"}", ChargeData.class);
        PaymentData payment = JSON.parseObject("{\"id\":\"1\",\"money\":\"100\"}", PaymentData.class);
        ArrayList<ChildData> faults = new ArrayList<>(Collections.singletonList(
                JSON.parseObject("{\"id\":\"1\",\"name\":\"水龙头\"}", ChildData.class)));
        List<AttachData> attachments = JSON.parseArray("[{\"name\":\"合同\",\"url\":\"http://127.0.0.1/a.pdf\"}]",
                AttachData.class);
        List<GoodsData> goods = JSON.parseArray("[{\"id\":1,\"title\":\"矿泉水\",\"num\":1}]", GoodsData.class);
        String web = "http://127.0.0.1/";
        // Each route takes the host activity and starts one screen the way the app's screens call
        // Navigator. intentFor runs them in this order, so the first route that opens a given
        // class supplies its intent. routes() is rebuilt on each call, so the check times are
        // recomputed for every case.
        return Arrays.asList(
                c -> Navigator.openPrivacy(c), c -> Navigator.openSignature(c), c -> Navigator.openBill(c),
                c -> Navigator.openRepairType(c), c -> Navigator.openRepairOrder(c),
                c -> Navigator.startCaptureForResult(c, 1), c -> Navigator.openChoiceCoupon(c, new ArrayList<>(), 0),
                c -> Navigator.openGuide(c), c -> Navigator.openPaymentPage(c, 0),
                c -> Navigator.openImagePreview(c, 0, new ArrayList<>(Collections.singletonList(web + "a.png")), null),
                c -> Navigator.openAuthorization(c, 1, true, "alipay"), c -> Navigator.openAddBook(c, book),
                c -> Navigator.openChargeDetail(c, charge), c -> Navigator.openPaymentDetail(c, payment),
                c -> Navigator.openPayResult(c, "1", 100f), c -> Navigator.openRepairDetailDynamic(c, "1", 0),
                c -> Navigator.openBookDate(c, "checkin", time),
                c -> Navigator.openProfile(c, "13900000001", "1234"),
                c -> Navigator.openCompanyReservePay(c, "1", "2026-12-20", "2026-12-27", "{}"),
                c -> Navigator.openAddOrder(c, "{\"fresh\":false,\"buyinfo\":[{\"id\":1,\"num\":1}],\"depot_id\":1}", false), c -> Navigator.openFaultDescription(c, faults),
                c -> Navigator.openAttachments(c, attachments), c -> Navigator.openAdvert(c),
                c -> Navigator.openPaymentList(c, 0), c -> Navigator.openBookRoom(c, book),
                c -> Navigator.openLogin(c, null), c -> Navigator.openX5Web(c, web, "web"),
                c -> Navigator.openGoodsList(c, goods), c -> Navigator.openMobileLogin(c),
                c -> Navigator.openStoreList(c, 1), c -> Navigator.openAuditNotice(c, "2"),
                c -> Navigator.openNoCookieWeb(c, web, "web"), c -> Navigator.openRegister(c),
                c -> Navigator.openDepotList(c, 1), c -> Navigator.openRepairDetail(c, "1"),
                c -> Navigator.openSearchResult(c, "goods", "水"), c -> Navigator.openForgetPwd(c),
                c -> Navigator.openPostArticle(c, 1), c -> Navigator.openMain(c), c -> Navigator.openQuanAddress(c, 1),
                c -> Navigator.openGoodsDetail(c, "1"), c -> Navigator.openMallWithPhone(c, web, "mall"),
                c -> Navigator.openNoticeList(c), c -> Navigator.openQuanDetail(c, 1),
                c -> Navigator.openPayQrCode(c, "1"), c -> Navigator.openFenqileWeb(c, web, "web"),
                c -> Navigator.openChargeList(c), c -> Navigator.openQuanPraiseList(c, 1),
                c -> Navigator.openRefundOrder(c, "1"), c -> Navigator.openRejected(c, "2", "contract"),
                c -> Navigator.openRepairList(c), c -> Navigator.openSearch(c, "goods"),
                c -> Navigator.openPinDuoduoWeb(c, web, "web"), c -> Navigator.openFeedback(c),
                c -> Navigator.openPayOrder(c, "1"), c -> Navigator.openFeeWeb(c, web, "fee"),
                c -> Navigator.openUpdatePwd(c), c -> Navigator.openOrderDetail(c, "1"),
                c -> Navigator.openUserDetail(c), c -> Navigator.openBookDetail(c, "1"),
                c -> Navigator.openSwitchRoom(c), c -> Navigator.openPersonQuan(c, "1"), c -> Navigator.openAppList(c),
                c -> Navigator.openRechargeDetail(c, "1"), c -> Navigator.openMovie(c),
                c -> Navigator.openAddCompanyBook(c, "1"), c -> Navigator.openCartList(c),
                c -> Navigator.openCompanyReserveDetail(c, "1"), c -> Navigator.openScanPayCode(c),
                c -> Navigator.openRepairEvaluation(c, "1"), c -> Navigator.openDailyDeals(c),
                c -> Navigator.openRefundAuthorization(c, "1"), c -> Navigator.openPoints(c),
                c -> Navigator.openOrderListWeb(c, web), c -> Navigator.openEarnPoints(c),
                c -> Navigator.openNativeWebUntitled(c, web), c -> Navigator.openBookList(c),
                c -> Navigator.openRecharge(c), c -> Navigator.openRechargeList(c), c -> Navigator.openCoupons(c),
                c -> Navigator.openCompanyReserve(c), c -> Navigator.openMessages(c));
    }

    /** The intent that a Navigator route starts for this activity, or a plain one where no route opens it. */
    private Intent intentFor(Class<?> cls) {
        // Started activities are recorded on the application's shadow, which is where
        // getNextStartedActivity reads them.
        Application app = RuntimeEnvironment.getApplication();
        // A bare Activity brought through setup serves as the caller that every route starts from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (Consumer<Activity> route : routes()) {
            route.accept(host);
            Intent started;
            // getNextStartedActivity pops one recorded intent at a time, so the loop drains what a
            // route started before the next route runs; intents for other classes are dropped.
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                // Intents without a component are skipped; a match is by fully qualified class
                // name.
                if (started.getComponent() != null && started.getComponent().getClassName().equals(cls.getName())) {
                    return started;
                }
            }
        }
        // No route opened this class, so it gets an explicit intent, with extras only for the
        // three screens below that read them.
        Intent intent = new Intent(app, cls);
        switch (cls.getSimpleName()) {
            case "OrderListActivity":
                return intent.putExtra("data", "all");
            case "ImagePreviewActivity":
                // The preview screen gets a one-item list built from a real PNG file and an empty
                // selection list.
                ArrayList<ImageItem> images = new ArrayList<>(Collections.singletonList(new ImageItem(picture())));
                return intent.putExtra("previewList", images).putExtra("selectList", new ArrayList<ImageItem>());
            case "ImageCropActivity":
                // Cropping needs an existing image path and a crop mode; a square ratio is used.
                return intent.putExtra("imagePath", picture()).putExtra("cropMode", CropImageView.CropMode.RATIO_1_1);
            default:
                return intent;
        }
    }

    /** A picture file, as the picker hands it on. */
    private static String picture() {
        // The file lives in the application's cache directory and is overwritten on each call, so
        // every caller gets the same path with a fresh image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            // An 8 by 8 bitmap compressed as PNG at quality 100 gives a small image that can be
            // decoded.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            // Wrapped in an unchecked exception because intentFor declares no checked exceptions.
            throw new IllegalStateException(e);
        }
        return file.getPath();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startsAndResumes() throws Exception {
        // The unchecked cast relies on the manifest's activity elements naming activity classes.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // screens of earlier tests are never destroyed: their listeners must not hear this one's events
        EventBus.getInstance().clearListeners();
        // The session carries over between cases, so it is logged out first to give each screen
        // the same starting state.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout();
        }
        // Membership is by simple name, so a listed screen matches whatever package it lives in.
        if (!LOGGED_OUT.contains(cls.getSimpleName())) {
            // Logs in as the seeded tenant account.
            logIn("13800000000");
        }
        // setup drives create, start, post-create, resume and visible in order, with the intent
        // from intentFor.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intentFor(cls)).setup();
        // let the screen's first requests answer and be shown
        Thread.sleep(300);
        // The sleep lets replies on background threads arrive; idling the main looper then runs
        // the callbacks they posted, so the screen has handled its data before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        // The stage is read from the lifecycle monitor, so a screen that finished itself during
        // setup reports the stage it actually reached.
        Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity);
        // A screen that calls finish during startup passes too, as an entry point with nothing to
        // show does.
        assertTrue(name + " is " + stage, stage == Stage.RESUMED || activity.isFinishing());
    }
}
