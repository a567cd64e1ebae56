/*
 * Exercises the home screen's modules, the mine tabs, notice lists and details, contract notices,
 * messages, the app list, recharge, the signature pad, the image preview and push taps in
 * Robolectric against the StandIn backend seeded once per class. setUp clears event listeners, any
 * login and the queue of started screens, so each test logs in through its own logIn as the
 * tenant, the newcomer or another seeded account. Screens are driven by text: withText finds a
 * label, tap clicks its nearest clickable parent, and started skips queued intents to reach the
 * one for a named screen. Results are checked on screen, in toasts and dialogs, and on the StandIn
 * through api().
 */
package com.synolio.anxin;

import static com.synolio.anxin.StandIn.api;
import static com.synolio.anxin.StandIn.register;
import static com.synolio.anxin.StandIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.synolio.anxin.activity.AppListActivity;
import com.synolio.anxin.activity.AuditNoticeNewActivity;
import com.synolio.anxin.activity.ImagePreviewActivity;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.activity.MessageActivity;
import com.synolio.anxin.activity.NoticeDetailActivity;
import com.synolio.anxin.activity.NoticeListActivity;
import com.synolio.anxin.activity.RechargeActivity;
import com.synolio.anxin.activity.RejectedActivity;
import com.synolio.anxin.activity.ScanPayCodeActivity;
import com.synolio.anxin.activity.SignatureActivity;
import com.synolio.anxin.adapter.AppItemAdapter;
import com.synolio.anxin.adapter.BalanceListAdapter;
import com.synolio.anxin.adapter.HotSaleAdapter;
import com.synolio.anxin.adapter.HotSayAdapter;
import com.synolio.anxin.adapter.MarketHeaderAdapter;
import com.synolio.anxin.adapter.NoticeListAdapter;
import com.synolio.anxin.adapter.PointCouponAdapter;
import com.synolio.anxin.adapter.TaoBaoListAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.fragment.HomepageFragment;
import com.synolio.anxin.fragment.MineFragment;
import com.synolio.anxin.fragment.NewMineFragment;
import com.synolio.anxin.fragment.NoticeFragment;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.receiver.MiPushMsgReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of home, mine, notices, contract notices, messages, the app list, the signature, the image preview and
 * push taps, against the backend stand-in. A tall screen lays every home module out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class HomeJobsTest {

    /** The seeded tenant (notice 2 is its contract) and a seeded check-in (notice 3) whose account only these tests open. */
    private static final String TENANT = "13800000000", NEWCOMER = "13915000001";

    /**
     * The running application, refreshed in setUp; its shadow holds the started-screen queue that
     * started() reads.
     */
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Seeded once for the class, so changes such as a deleted notice or a taken coupon stay
        // for later tests in this class.
        StandIn.startFromSeed();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Listeners left by an earlier test's screens are dropped before this test opens any
        // screen.
        EventBus.getInstance().clearListeners();
        // The mine tab test starts logged out, so any earlier session is ended here.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout();
        }
        // The empty body is enough: each call in the condition removes one queued intent until
        // none is left.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started by earlier tests
        }
    }

    /** Logs the phone in through the app's session; a seeded check-in without an account registers first. */
    private static String logIn(String phone) {
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("password", "123456");
        // Tries to log in with the fixed password first.
        HttpResult<UserModel> result = api().login(params.fields(), params.query()).toBlocking().first();
        if (!result.isOk()) {
            // A seeded check-in without an account fails that login and is registered instead; the
            // registered user is then logged in the same way.
            result = register(phone);
        }
        // If neither call succeeded, the server's message becomes the failure text.
        assertTrue(result.getMsg(), result.isOk());
        UserSession.getInstance().login(result.getData());
        // The auth is returned for calls made outside the session, as in the messages test.
        return result.getData().getInfo().getAuth();
    }

    private static RequestParams auth() {
        // Carries only the auth; callers add their own params.
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        return params;
    }

    /** The next screen started of the named class, skipping others; null if none. */
    private Intent started(String simpleName) {
        Intent intent;
        // Each non-matching intent is consumed and lost, so asking for a later screen first drops
        // the screens started before it.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            // Matches on a dot plus the simple name: MainActivity matches a class named
            // activity.MainActivity but not NewMainActivity, and intents without a component are
            // skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith("." + simpleName)) {
                return intent;
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // Matches the whole text exactly, and hidden views count too; the first match in
        // depth-first order is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view showing the text (or the nearest clickable parent), as a user does. */
    private static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text + " shown", view);
        // Climbs to the first parent that has a click listener, since the label itself may have
        // none.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs what the click posted on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Returns the first added fragment of the class; if none is added, an AssertionError names
        // the class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not added");
    }

    /**
     * Home loads its eight modules in a fixed order, a refresh keeps them at eight, the hot-sale
     * grid lists each item once, the expiry dialog shows, and tapping the contract notice opens
     * its audit page.
     */
    @Test
    public void homeShowsTheModulesByTypeOnceAndATapFollowsTheModulesJump() throws Exception {
        logIn(TENANT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomepageFragment home = fragment(main, HomepageFragment.class);
        RecyclerView list = (RecyclerView) home.getView().findViewById(R.id.id_recyclerView);
        DelegateAdapter modules = (DelegateAdapter) list.getAdapter();
        // Eight module adapters are expected before anything else is checked.
        assertTrue(settle(50, () -> modules.getAdaptersCount() == 8));
        // Refreshing must rebuild the modules without adding them a second time.
        home.onRefresh();
        // The condition never holds and its result is ignored, so this call only gives the refresh
        // time to finish.
        settle(20, () -> false);
        // Collects the adapter classes in index order for comparison with the expected layout.
        List<Class<?>> types = new ArrayList<>();
        for (int i = 0; i < modules.getAdaptersCount(); i++) {
            types.add(modules.findAdapterByIndex(i).getClass());
        }
        assertEquals(Arrays.asList(MarketHeaderAdapter.class, AppItemAdapter.class, BalanceListAdapter.class,
                PointCouponAdapter.class, NoticeListAdapter.class, HotSaleAdapter.class, HotSayAdapter.class,
                TaoBaoListAdapter.class), types);
        // the hot-sale block shows each of its goods once, however often it was bound
        HotSaleAdapter hot = (HotSaleAdapter) modules.findAdapterByIndex(5);
        View hotTitle = withText(list, "热卖");
        // The grid is found next to the hot-sale title, inside the title's parent.
        RecyclerView grid = (RecyclerView) ((View) hotTitle.getParent()).findViewById(R.id.id_recyclerview);
        assertTrue(hot.getItems().size() > 0);
        // The grid's item count must equal the adapter's list, so goods bound again are not added
        // twice.
        assertEquals(hot.getItems().size(), grid.getAdapter().getItemCount());

        // the lease has ended: the expiry dialog comes with its text
        boolean expiry = false;
        // Every dialog shown in this test is searched, since the expiry dialog need not be the
        // latest one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = (TextView) dialog.findViewById(android.R.id.message);
            // A dialog without a standard message view is skipped by the null check.
            expiry |= message != null && message.getText().toString().contains("租约于 2026-02-28 到期");
        }
        assertTrue(expiry);

        // the contract notice of the notice module opens its audit page
        tap(list, "请确认 2025 年度续租合同");
        // The notice module opens the web screen at the audit page of notice 2.
        assertEquals("http://h5.lodging.example/notice/audit-detail/list/2",
                started("OrderListWebActivity").getStringExtra("uri"));
    }

    /**
     * Opens a fresh scan screen, answers its capture request with the code and waits for it to
     * finish.
     */
    private void scan(String code) throws Exception {
        ScanPayCodeActivity scan = Robolectric.buildActivity(ScanPayCodeActivity.class).setup().get();
        // The scan screen starts the capture screen as soon as it is set up; that intent is the
        // request answered here.
        Intent capture = started("CaptureActivity");
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("result", code));
        assertTrue(settle(50, scan::isFinishing));
    }

    @Test
    public void scanOpensGoodsReceivesACouponAndRefusesAnUnknownCode() throws Exception {
        // Coupon 3 is scanned only in this test, so the first scan takes it.
        logIn(NEWCOMER);
        scan("goods:2");
        // A goods code starts the goods screen with the id that follows the prefix.
        assertEquals("2", started("GoodsDetailActivity").getStringExtra("id"));
        scan("coupon:3");
        // The toast names the coupon that was taken.
        assertEquals("已领取：签到奖励券", ShadowToast.getTextOfLatestToast());
        scan("coupon:3");
        // A second scan of the same coupon is refused by the StandIn.
        assertEquals("已经领过这张券了", ShadowToast.getTextOfLatestToast());
        scan("hello");
        // A code with no known prefix is refused.
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The new mine tab shows the same entries logged out and logged in. Logged out, points sends
     * to login; logged in, the bed switch opens its page. The older mine list opens its borrow
     * page and logs out.
     */
    @Test
    public void mineTabListsTheSameEntriesLoggedOutAndInAndTheOlderMineLogsOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the mine tab adds the new mine fragment.
        main.findViewById(R.id.id_tab_mine_textView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = fragment(main, NewMineFragment.class).getView();
        assertTrue(settle(50, () -> withText(mine, "更换床位") != null));
        tap(mine, "我的积分");
        // While logged out, tapping points starts the login screen.
        assertNotNull(started("MobileLoginActivity"));

        logIn(TENANT);
        // Gives the tab time to react to the login before it is tapped.
        settle(10, () -> false);
        tap(mine, "更换床位");
        assertEquals("http://h5.lodging.example/switch-bed", started("OrderListWebActivity").getStringExtra("uri"));

        // the older mine list: the borrow row opens the server's Fenqile address, the last row logs out
        MineFragment older = new MineFragment();
        // commitNow adds the older fragment synchronously, so its view exists for the taps below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        String borrow = app.getString(R.string.string_mine_borrow_text);
        // A one-element array holds the intent found inside the lambda, which can only use
        // effectively final locals.
        Intent[] fenqile = new Intent[1];
        assertTrue(settle(50, () -> {
            // The tap is retried on each round until the borrow web screen is started.
            tap(older.getView(), borrow);
            return (fenqile[0] = started("FenqileWebActivity")) != null;
        }));
        // the app appends the phone to the server's link
        assertEquals("http://h5.market.example/fenqile?uid=1&mobile=" + TENANT, fenqile[0].getStringExtra("uri"));
        tap(older.getView(), "退出登录");
        // The last row ended the session.
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /**
     * The newcomer has two notices. Tapping one opens it and marks it read. A long press plus the
     * context item deletes it on the server too.
     */
    @Test
    public void noticeListMarksATappedNoticeReadAndDeletesALongPressedOne() throws Exception {
        logIn(NEWCOMER);
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.id_recyclerView);
        // Waits for the newcomer's two notices.
        assertTrue(settle(50, () -> list.getAdapter().getItemCount() == 2));
        tap(list, "停水通知");
        // The tapped notice opens the web screen at its detail page.
        assertEquals("http://h5.lodging.example/notice/normal-detail/list/1",
                started("OrderListWebActivity").getStringExtra("uri"));
        // The read state shows as the row's selected flag.
        assertTrue(settle(50, () -> list.findContainingItemView(withText(list, "停水通知")).isSelected()));

        list.findContainingItemView(withText(list, "停水通知")).performLongClick();
        NoticeFragment fragment = (NoticeFragment) notices.getSupportFragmentManager().findFragmentById(R.id.id_notice_fragment);
        // The context menu's choice is delivered straight to the fragment as a menu item with this
        // id, after the long press has picked the row.
        fragment.onContextItemSelected(new RoboMenuItem(R.id.id_position));
        // One notice is left in the list.
        assertTrue(settle(50, () -> list.getAdapter().getItemCount() == 1));
        // gone on the server too
        RecyclerView again = (RecyclerView) Robolectric.buildActivity(NoticeListActivity.class).setup().get()
                .findViewById(R.id.id_recyclerView);
        assertTrue(settle(50, () -> again.getAdapter().getItemCount() == 1));
        // The reopened list, loaded again from the StandIn, no longer holds the deleted notice.
        assertNull(withText(again, "停水通知"));
    }

    private NoticeDetailActivity detail(String id, boolean push) {
        // The boolean data extra says whether the id is a push id.
        Intent intent = new Intent(app, NoticeDetailActivity.class).putExtra("id", id).putExtra("data", push);
        return Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
    }

    @Test
    public void noticeDetailByIdAndByPushId() throws Exception {
        logIn(TENANT);
        // Each pair holds an id and whether it is a push id; plain id 1 and push id p1 lead to the
        // same notice.
        for (String[] notice : new String[][]{{"1", "false"}, {"p1", "true"}}) {
            TextView title = (TextView) detail(notice[0], Boolean.parseBoolean(notice[1])).findViewById(R.id.id_title_textView);
            assertTrue(notice[0], settle(50, () -> title.getText().toString().equals("停水通知")));
        }
        // An unknown push id ends with the not-found toast.
        detail("p9", true);
        assertTrue(settle(50, () -> "公告不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * The tenant agrees to contract notice 2, opened from its push id; the newcomer refuses notice
     * 3 from the list, first without a reason and then with one.
     */
    @Test
    public void contractNoticeAgreedFromItsPushAndRefusedWithAReason() throws Exception {
        logIn(TENANT);
        Intent push = new Intent(app, AuditNoticeNewActivity.class).putExtra("id", "p2").putExtra("data", true);
        AuditNoticeNewActivity audit = Robolectric.buildActivity(AuditNoticeNewActivity.class, push).setup().get();
        // the agree / refuse bar (item rows carry the same id)
        View actions = (View) audit.findViewById(R.id.id_confirm_button).getParent();
        // The attachment's name showing marks the detail as loaded.
        assertTrue(settle(50, () -> withText(screen(audit), "续租合同.pdf") != null));
        assertEquals(View.VISIBLE, actions.getVisibility());
        tap(screen(audit), "续租合同.pdf");
        // Tapping the attachment starts a screen whose data is the file's address.
        Intent file = shadowOf(app).getNextStartedActivity();
        assertEquals("http://files.residence.example/contract/renew-2025.pdf", file.getDataString());
        audit.findViewById(R.id.id_confirm_button).performClick();
        // After agreeing, the bar is hidden and the agreed state is shown.
        assertTrue(settle(50, () -> actions.getVisibility() == View.GONE));
        assertNotNull(withText(screen(audit), "已同意"));

        // logIn replaces the session with the newcomer's.
        logIn(NEWCOMER);
        // With no data extra, the id is read as a plain notice id.
        Intent list = new Intent(app, AuditNoticeNewActivity.class).putExtra("id", "3");
        AuditNoticeNewActivity second = Robolectric.buildActivity(AuditNoticeNewActivity.class, list).setup().get();
        assertTrue(settle(50, () -> withText(screen(second), "退宿日期") != null));
        second.findViewById(R.id.id_refuse_button).performClick();
        // The refusal screen is built from the intent that the refuse button started.
        RejectedActivity refuse = Robolectric.buildActivity(RejectedActivity.class, started("RejectedActivity")).setup().get();
        refuse.findViewById(R.id.id_submit_textView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty reason is refused with a toast.
        assertEquals(app.getString(R.string.string_notice_reject_null_text), ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.id_content_textView)).setText("日期不对");
        refuse.findViewById(R.id.id_submit_textView).performClick();
        // With a reason filled in, submitting closes the refusal screen.
        assertTrue(settle(50, refuse::isFinishing));
        RequestParams params = auth();
        params.addParam("id", "3");
        // The StandIn records the notice's status as refused.
        assertEquals("refuse", api().getNoticeDetail(params.mallParams()).toBlocking().first().getData().getStatus());
    }

    /**
     * Another seeded user comments on the tenant's post, and the tenant's messages list that
     * comment with its author's name.
     */
    @Test
    public void messagesListTheCommentsOnTheUsersPosts() throws Exception {
        // the shop assistant comments on the tenant's post
        RequestParams params = new RequestParams();
        // logIn returns that user's auth, which is used to post the comment.
        params.addParam("auth", logIn("13800000002"));
        // The JSON body names post 1 and the comment text.
        RequestBody comment = RequestBody.create(MediaType.parse("application/json"), "{\"say_id\":1,\"content\":\"面馆叫什么？\"}");
        assertTrue(api().addComment(comment, params.mallParams()).toBlocking().first().isOk());

        // The tenant logs in last, so the messages screen loads the tenant's messages.
        logIn(TENANT);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(settle(50, () -> withText(screen(messages), "面馆叫什么？") != null));
        // The commenter's name is shown with the comment.
        assertNotNull(withText(screen(messages), "东城店员"));
    }

    /**
     * Reads an app's click count through the same endpoint that logs a click. The test below
     * expects a rise of 2 across one tap: one for the tap and one for its own second call.
     */
    private int appClicks(int id) {
        return Integer.parseInt(api().addApplicationLog(id, auth().mallParams()).toBlocking().first().getData());
    }

    @Test
    public void allAppsTapIsLoggedAndFollowed() throws Exception {
        logIn(TENANT);
        AppListActivity apps = Robolectric.buildActivity(AppListActivity.class).setup().get();
        // The list has loaded once the complaint entry shows; its group title is checked as well.
        assertTrue(settle(50, () -> withText(screen(apps), "投诉") != null));
        assertNotNull(withText(screen(apps), "便民服务"));
        int before = appClicks(6);
        tap(screen(apps), "投诉");
        // The complaint entry starts the feedback screen.
        assertNotNull(started("FeedBackActivity"));
        // Gives the tap's log request time to reach the StandIn.
        settle(10, () -> false);
        assertEquals(before + 2, appClicks(6));
    }

    /**
     * A pay tap made before the denominations have loaded must start no order.
     */
    @Test
    public void rechargePayTappedBeforeTheDenominationsArriveOrdersNothing() throws Exception {
        logIn(TENANT);
        // not setup(): the main looper has not run since the screen asked for its denominations
        ActivityController<RechargeActivity> screen = Robolectric.buildActivity(RechargeActivity.class).create().start().resume();
        RechargeActivity recharge = screen.get();
        ((EditText) recharge.findViewById(R.id.id_number_editview)).setText("13900000001");
        // Tapped while no denomination has been received.
        recharge.findViewById(R.id.id_now_pay_button).performClick();
        // then it is drawn and the answers come in
        screen.visible();
        // Gives the pending answers time to arrive.
        settle(20, () -> false);
        assertFalse(recharge.isFinishing());
        RequestParams params = auth();
        params.addParam("page", "1");
        // The StandIn holds no recharge record for this user.
        assertTrue(api().getRechargeRecords(params.mallParams()).toBlocking().first().getData().isEmpty());
    }

    @Test
    public void signatureRefusesAnEmptyPadAndConfirmsADrawnOne() throws Exception {
        // The newcomer's check-in is the one whose signed state is checked at the end.
        logIn(NEWCOMER);
        // Storage permissions are granted beforehand so no permission request interrupts the
        // submit.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        sign.findViewById(R.id.id_submit_textView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty pad is refused with a toast.
        assertEquals(app.getString(R.string.string_security_protocol_sign_null_text), ShadowToast.getTextOfLatestToast());

        View pad = sign.findViewById(R.id.id_sign);
        long t = SystemClock.uptimeMillis();
        // Down, move and up at different points, 50 ms apart, draw one stroke on the pad.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 140, 40, 0));
        sign.findViewById(R.id.id_submit_textView).performClick();
        // A confirmed signature returns to the home screen; the wait allows 100 rounds.
        assertTrue(settle(100, () -> started("MainActivity") != null));
        RequestParams params = auth();
        params.addParam("checkin_id", String.valueOf(CheckinState.getInstance().getCheckinId()));
        // The StandIn's room info now marks the check-in as signed.
        assertTrue(api().getRoomInfo(params.query()).toBlocking().first().getData().isIs_sign());
    }

    @Test
    public void imagePreviewCountsItsPicturesAndATapCloses() throws Exception {
        // A 40 by 30 PNG is uploaded so the preview has a real picture URL to load.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), png.toByteArray());
        String url = api().uploadImage(file, new RequestParams().mallParams()).toBlocking().first().getData().getUrl();

        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts at index 1 of two entries with the same URL, so the counter reads 2/2.
        Navigator.openImagePreview(post, 1, new ArrayList<>(Arrays.asList(url, url)), null);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                started("ImagePreviewActivity")).setup().get();
        TextView number = (TextView) preview.findViewById(R.id.id_number_textView);
        assertEquals("2/2", number.getText().toString());
        View progress = preview.findViewById(R.id.id_progress_bar);
        // The progress bar hides once the picture has loaded.
        assertTrue(settle(50, () -> progress.getVisibility() == View.GONE));
        ((android.support.v4.view.ViewPager) preview.findViewById(R.id.id_viewPager)).setCurrentItem(0);
        // Paging to the first picture changes the counter to 1/2.
        assertEquals("1/2", number.getText().toString());
        preview.findViewById(R.id.id_preview_image).performClick();
        // A tap on the picture closes the preview.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void pushTapOpensTheNoticeItNames() throws Exception {
        logIn(TENANT);
        // A push tap that jumps to announcement 1, in the form the push SDK delivers it.
        new MiPushMsgReceiver().onNotificationMessageClicked(app,
                new MiPushMessage("{\"jump_type\":\"announcement\",\"jump_value\":\"1\"}", null, null));
        // The tap starts the home screen, which in turn opens the notice's push detail page.
        Robolectric.buildActivity(MainActivity.class, started("MainActivity")).setup();
        assertEquals("http://h5.lodging.example/notice/normal-detail/push/1",
                started("OrderListWebActivity").getStringExtra("uri"));
    }
}
