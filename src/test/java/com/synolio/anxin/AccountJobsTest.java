/*
 * Runs the account flows end to end under Robolectric. Each test opens real screens through
 * Navigator routes, types into their fields and clicks their buttons, then drains the main looper
 * until the backend's answers have been shown. It then checks the session, the saved preferences,
 * toasts and the server's own records, read back through api(). The backend, UserSession,
 * CheckinState and EventBus are shared by all tests, so setUp clears listeners, logs out and drops
 * the reused toast, and the tests that register accounts each use a phone number of their own.
 */
package com.synolio.anxin;

import static com.synolio.anxin.StandIn.api;
import static com.synolio.anxin.StandIn.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.synolio.anxin.activity.EarnPointsActivity;
import com.synolio.anxin.activity.FeedBackActivity;
import com.synolio.anxin.activity.ForgetPwdActivity;
import com.synolio.anxin.activity.LoginActivity;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.activity.MobileLoginActivity;
import com.synolio.anxin.activity.OrderListWebActivity;
import com.synolio.anxin.activity.ProfileActivity;
import com.synolio.anxin.activity.RefundAuthorizationActivity;
import com.synolio.anxin.activity.RegisterActivity;
import com.synolio.anxin.activity.SettingActivity;
import com.synolio.anxin.activity.SwitchRoomActivity;
import com.synolio.anxin.activity.UpdatePwdActivity;
import com.synolio.anxin.activity.UserDetailActivity;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.fragment.NewMineFragment;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.NoticeData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.PermissionUtil;
import com.synolio.anxin.storage.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;
import me.pelsatix.android.util.ToastUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The account jobs as a user runs them, through the app's screens and presenters, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A phone the seeded backend already has an account for, logged in with password 123456. The
     * tests rely on it having exactly one room and no notice of their own left behind.
     */
    private static final String TENANT = "13800000000";

    /**
     * Read again in every setUp, since each test runs with its own application.
     */
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, so accounts and changes made by one test stay on the server
        // for later ones.
        StandIn.startFromSeed();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // screens of earlier tests are never destroyed: their listeners must not hear this one's events
        EventBus.getInstance().clearListeners();
        // The session singleton outlives each test, so a login left by an earlier test is ended
        // here.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout();
        }
        // the app's one reused Toast belongs to an earlier test's application, whose toast list this one doesn't read
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
    }

    // ---- helpers ----

    private static void idle() {
        // Runs the tasks queued on the main looper, so work posted to the UI thread, such as
        // showing a server's answer, takes effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server's answers arrive and be shown until the condition holds. */
    private static void await(BooleanSupplier done) {
        // Checks once, then up to 200 times sleeps 50 ms and drains the looper, giving a condition
        // about 10 seconds. On failure the message names the last toast, which is what the screen
        // last told the user.
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 200 && !ok; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
            ok = done.getAsBoolean();
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), ok);
    }

    private void awaitToast(int res) {
        // The resource is resolved through this test's application and compared with the text of
        // the latest toast.
        await(() -> app.getString(res).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        TextView field = (TextView) a.findViewById(id);
        // the field typed in holds the focus (Robolectric's activity keeps it only when told)
        shadowOf(a).setCurrentFocus(field);
        field.setText(text);
    }

    private static void click(Activity a, int id) {
        // Earlier toasts are cleared first, so a toast check after the click reads only what this
        // click showed.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        idle();
    }

    /** The screen a Navigator route opens, started with the route's intent. */
    private <T extends Activity> T open(Class<T> cls, Consumer<Activity> route) {
        // A bare activity serves as the caller for the route; the intent the route starts is
        // recorded on the application and then used to build the real screen.
        route.accept(Robolectric.buildActivity(Activity.class).setup().get());
        return start(cls, shadowOf(app).getNextStartedActivity());
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Fails at once when the route started a different screen than the one expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until the screen of the class is started (other screens started meanwhile are passed over). */
    private Intent awaitStarted(Class<?> cls) {
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent off the queue, so intents of other screens are
        // consumed and no later call sees them.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && cls.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Asks for an SMS code on a login/register screen and reads it as the phone's owner would. */
    private String requestCode(Activity a, String phone) {
        type(a, R.id.id_phone_edittext, phone);
        click(a, R.id.id_get_code_button);
        awaitToast(R.string.string_register_send_phone_code_success_text);
        // The code is read only after the success toast, by which point the backend has sent it;
        // lastSmsCode gives the latest code sent to that phone.
        type(a, R.id.id_phone_code_edittext, BackendServer.lastSmsCode(phone));
        return BackendServer.lastSmsCode(phone);
    }

    /** Password login on the login screen, the agreement ticked. */
    private LoginActivity passwordLogin(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, c -> Navigator.openLogin(c, null));
        type(login, R.id.id_phone_edittext, phone);
        type(login, R.id.id_password_edittext, password);
        // The agreement box is ticked with a plain performClick; the login button's click() then
        // resets the toasts and drains the looper.
        login.findViewById(R.id.id_checkbox_view).performClick();
        click(login, R.id.id_login_button);
        return login;
    }

    private void logIn(String phone, String password) {
        LoginActivity login = passwordLogin(phone, password);
        // Waits both for the session to be set and for the login screen to finish before checking
        // whose session it is.
        await(() -> UserSession.getInstance().isLoggedIn());
        await(login::isFinishing);
        assertEquals(phone, UserSession.getInstance().getUser().getPhone());
    }

    /** An account of the phone (registered through the backend, its code read as its owner would). */
    private static void account(String phone) {
        assertTrue(register(phone).isOk());
    }

    /** The session keeps the application it was made with; an earlier test may have made it. */
    private static Context sessionContext() {
        // Read by reflection from the session's private field, so preference checks use the same
        // application the session wrote to rather than this test's app.
        return ReflectionHelpers.getField(UserSession.getInstance(), "context");
    }

    private static UserData serverUser() {
        // Asks the server directly, with the session's auth token. toBlocking().first() waits for
        // the single answer of the observable, so no looper draining is needed.
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        return api().getUserInfo(params.mallParams()).toBlocking().first().getData().getInfo();
    }

    /** The picker's answer: the picture files the user chose. */
    private Intent picked(int count) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picked picture is a real 16 by 16 PNG in the cache, so screens that read or
            // upload the file find one.
            File file = new File(app.getCacheDir(), "picked" + i + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        // The key is the one the picker uses for the chosen paths.
        return new Intent().putStringArrayListExtra("OutputList", paths);
    }

    /** Taps the view and answers the picker it opens with pictures. */
    private void pick(Activity a, View tapped, int count) throws IOException {
        tapped.performClick();
        idle();
        // The tap must have started an activity, which is taken to be the picker; its result is
        // then fed back as if the user chose count pictures.
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertNotNull(picker);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, picked(count));
        idle();
    }

    /** Lays the list out on a tall screen, so that each of its rows has a view. */
    private static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView creates views only for rows that fit, so the list is measured 480 by 4000
        // pixels, tall enough for each row to get a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static View rowWithText(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = (TextView) row.findViewById(R.id.id_title_textView);
            // contentEquals is used because getText returns a CharSequence that may not be a
            // String.
            if (title != null && text.contentEquals(title.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A call of the H5 page to the screen's JavaScript bridge. */
    private static void bridge(String name, Object bridge) throws Exception {
        // getMethod finds only public methods taking no arguments; setAccessible lets the call go
        // through even when the bridge's class itself is not public.
        Method m = bridge.getClass().getMethod(name);
        m.setAccessible(true);
        m.invoke(bridge);
    }

    private void install(String pkg) {
        // Registers the package with the shadow package manager, so code that checks whether that
        // app is installed finds it.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    // ---- the jobs ----

    @Test
    public void smsLoginOfAKnownPhone() {
        MobileLoginActivity login = open(MobileLoginActivity.class, Navigator::openMobileLogin);
        requestCode(login, TENANT);
        // Once a code has been sent, the code button stays disabled.
        assertFalse(login.findViewById(R.id.id_get_code_button).isEnabled());
        login.findViewById(R.id.id_checkbox_view).performClick();
        click(login, R.id.id_login_button);
        await(() -> UserSession.getInstance().isLoggedIn() && login.isFinishing());
        assertEquals(TENANT, UserSession.getInstance().getUser().getPhone());
    }

    @Test
    public void smsLoginOfAnUnknownPhoneCompletesTheProfileWithItsNickname() {
        String phone = "13714000001";
        MobileLoginActivity login = open(MobileLoginActivity.class, Navigator::openMobileLogin);
        String code = requestCode(login, phone);
        login.findViewById(R.id.id_checkbox_view).performClick();
        click(login, R.id.id_login_button);
        // A phone without an account is not logged in; it is sent on to ProfileActivity carrying
        // the phone and the code it was verified with.
        Intent next = awaitStarted(ProfileActivity.class);
        assertEquals(phone, next.getStringExtra("phone"));
        assertEquals(code, next.getStringExtra("phoneCode"));
        // The latest dialog, shown while the request ran, has been closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ProfileActivity profile = start(ProfileActivity.class, next);
        type(profile, R.id.id_nickname_editText, "新住户");
        type(profile, R.id.id_password_edittext, "abc123");
        type(profile, R.id.id_confirm_pwd_editText, "abc123");
        click(profile, R.id.id_register_button);
        awaitStarted(MainActivity.class);
        // The nickname is read from the server, not from the screen, to show it was sent with the
        // registration.
        assertEquals("新住户", serverUser().getNickname());
        assertEquals(phone, UserSession.getInstance().getUser().getPhone());
    }

    @Test
    public void passwordLoginShowsTheServersMessageForAWrongPassword() {
        LoginActivity login = passwordLogin(TENANT, "654321");
        // The expected text is the server's own message, not a resource string, so the screen
        // shows what the server answered.
        awaitToast("密码错误");
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
        // The failed attempt leaves the account usable: the right password logs in afterwards.
        logIn(TENANT, "123456");
    }

    @Test
    public void registerWithAnAvatar() throws Exception {
        String phone = "13714000002";
        RegisterActivity register = open(RegisterActivity.class, Navigator::openRegister);
        String code = requestCode(register, phone);
        click(register, R.id.id_next_step_button);
        ProfileActivity profile = start(ProfileActivity.class, awaitStarted(ProfileActivity.class));
        assertEquals(code, profile.getIntent().getStringExtra("phoneCode"));
        // Permissions are granted before the tap, so the avatar view opens the picker straight
        // away instead of asking.
        shadowOf(app).grantPermissions(PermissionUtil.storageAndCameraPermissions);
        pick(profile, profile.findViewById(R.id.id_avatar_imageView), 1);
        // the screen keeps the uploaded picture to send with the registration
        await(() -> ReflectionHelpers.getField(profile, "avatarData") != null);
        type(profile, R.id.id_password_edittext, "abc123");
        type(profile, R.id.id_confirm_pwd_editText, "abc123");
        click(profile, R.id.id_register_button);
        await(() -> UserSession.getInstance().isLoggedIn());
        // The server's user record now points at an uploaded avatar.
        assertTrue(serverUser().getUser_face().contains("img/user_face-"));
    }

    @Test
    public void forgotPasswordSetsOneThatLogsIn() {
        String phone = "13714000003";
        // The account is created first, so the forgot-password flow has a phone to reset.
        account(phone);
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, Navigator::openForgetPwd);
        requestCode(forget, phone);
        click(forget, R.id.id_next_step_button);
        // The new-password fields appear only after the code has been checked by the server.
        await(() -> forget.findViewById(R.id.id_new_pwd_edittext).isShown());
        type(forget, R.id.id_new_pwd_edittext, "newpass1");
        type(forget, R.id.id_confirm_pwd_edittext, "newpass1");
        click(forget, R.id.id_sumbit_button);
        awaitStarted(MainActivity.class);
        logIn(phone, "newpass1");
    }

    @Test
    public void changePassword() {
        String phone = "13714000004";
        account(phone);
        logIn(phone, "123456");
        UpdatePwdActivity update = open(UpdatePwdActivity.class, Navigator::openUpdatePwd);
        type(update, R.id.id_password_edittext, "123456");
        type(update, R.id.id_new_pwd_edittext, "changed1");
        type(update, R.id.id_confirm_pwd_edittext, "changed1");
        click(update, R.id.id_sumbit_button);
        awaitToast(R.string.string_update_password_success_text);
        // The screen closes itself after a successful change; logging out and in again shows the
        // old password has been replaced.
        assertTrue(update.isFinishing());
        UserSession.getInstance().logout();
        logIn(phone, "changed1");
    }

    @Test
    public void editNicknameAndAvatarFromThePointsTask() throws Exception {
        String phone = "13714000005";
        account(phone);
        logIn(phone, "123456");
        // the points screen lists its tasks under their groups; "upload an avatar" opens the user's details
        EarnPointsActivity points = open(EarnPointsActivity.class, Navigator::openEarnPoints);
        RecyclerView tasks = (RecyclerView) points.findViewById(R.id.id_recyclerView);
        // Waits until the task list has loaded its six rows, groups and tasks together, before
        // looking for the task by its title.
        await(() -> tasks.getAdapter().getItemCount() == 6);
        rowWithText(tasks, "完善个人资料").findViewById(R.id.id_perform_task_textView).performClick();
        UserDetailActivity detail = start(UserDetailActivity.class, shadowOf(app).getNextStartedActivity());

        // a refused camera is told as such
        View avatar = detail.findViewById(R.id.id_avatar_imageView);
        avatar.performClick();
        // The avatar tap asks for several permissions, camera second. Answering with only the
        // camera denied must bring up the camera message.
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[1]);
        detail.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(app.getString(R.string.string_main_camera_no_text), ShadowToast.getTextOfLatestToast());
        shadowOf(detail).getNextStartedActivity(); // the permission request

        shadowOf(app).grantPermissions(PermissionUtil.storageAndCameraPermissions);
        pick(detail, avatar, 1);
        // The empty-string concatenation turns a null URL into the text "null", so the check
        // simply fails until the upload has set avatarUrl.
        await(() -> ("" + ReflectionHelpers.<String>getField(detail, "avatarUrl")).contains("img/user-"));
        type(detail, R.id.id_nickname_editText, "改名了");
        click(detail, R.id.id_sumbit_button);
        await(detail::isFinishing);
        UserData user = serverUser();
        assertEquals("改名了", user.getNickname());
        assertTrue(user.getUser_face().contains("img/user-"));
    }

    @Test
    public void settingsLogOutAndClearTheCacheThroughTheMineH5PageAndTheirOwnScreen() throws Exception {
        logIn(TENANT, "123456");
        // the mine tab's "settings" row opens the settings H5 page, which works through the bridge
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_tab_mine_textView).performClick();
        idle();
        NewMineFragment mine = null;
        // The last NewMineFragment among the activity's fragments is the one used; with none
        // found, mine stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof NewMineFragment ? (NewMineFragment) f : mine;
        }
        RecyclerView rows = (RecyclerView) mine.getView().findViewById(R.id.id_recyclerView);
        await(() -> rows.getAdapter().getItemCount() > 5);
        // Starts left over from opening MainActivity are dropped, so the next started intent is
        // the one from the settings row.
        shadowOf(app).clearNextStartedActivities();
        rowWithText(rows, "设置").performClick();
        OrderListWebActivity web = start(OrderListWebActivity.class, shadowOf(app).getNextStartedActivity());
        WebView page = (WebView) web.findViewById(R.id.id_webView);
        assertEquals("http://h5.lodging.example/person-setting", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("WebViewBridge");
        File cached = new File(app.getCacheDir(), "page.bin");
        // A 2048-byte file puts something into the cache for the bridge and the screen to measure
        // and clear.
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        bridge("setCache", bridge);
        idle();
        // setCache answers the page by loading a javascript: URL that calls getCache with the
        // value.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:getCache('"));
        bridge("clearCache", bridge);
        assertFalse(cached.exists());
        bridge("logout", bridge);
        idle();
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The bridge's logout ends the session and closes the web screen.
        assertTrue(web.isFinishing());

        // the settings screen, by its own intent
        logIn(TENANT, "123456");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        TextView size = (TextView) settings.findViewById(R.id.id_cache_textView);
        // The cache holds just the 2048-byte file, which shows as 2.00KB.
        assertEquals("2.00KB", size.getText().toString());
        click(settings, R.id.id_clear_cache);
        assertEquals("已清除缓存2.00KB", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", size.getText().toString());
        click(settings, R.id.id_logout_textView);
        // Logging out first asks for confirmation; the positive button carries it out.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Logging out also removes the user saved in preferences, read through the session's own
        // application.
        assertNull(PreferenceStore.getUser(sessionContext()));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void switchRoom() {
        logIn(TENANT, "123456");
        // The current room is cleared first, so choosing the tenant's room is a change that must
        // be announced.
        CheckinState.getInstance().setRoom(null);
        boolean[] told = new boolean[1];
        // The listener remembers whether a changeRoom event was sent; setUp clears it again before
        // the next test.
        EventBus.getInstance().addListener((name, data) -> told[0] |= name.equals("changeRoom"));
        SwitchRoomActivity rooms = open(SwitchRoomActivity.class, Navigator::openSwitchRoom);
        RecyclerView list = (RecyclerView) rooms.findViewById(R.id.id_recyclerView);
        // The tenant has exactly one room to switch to.
        assertEquals(1, list.getAdapter().getItemCount());
        laidOut(list).getChildAt(0).performClick();
        idle();
        assertEquals(1, CheckinState.getInstance().getCheckinId());
        // The chosen room is both held in CheckinState and saved to preferences.
        assertEquals(1, PreferenceStore.getRoom(app).getCheckin_id());
        assertTrue(told[0]);
        assertTrue(rooms.isFinishing());
    }

    @Test
    public void feedbackWithTwoPictures() throws Exception {
        logIn(TENANT, "123456");
        FeedBackActivity feedback = open(FeedBackActivity.class, Navigator::openFeedback);
        RecyclerView images = (RecyclerView) feedback.findViewById(R.id.id_recyclerView);
        // the list's "add" cell opens the picker
        pick(feedback, laidOut(images).getChildAt(0), 2);
        // The adapter holds the pictures plus the add cell, hence the minus one.
        assertEquals(2, images.getAdapter().getItemCount() - 1);
        type(feedback, R.id.id_content_edittext, "走廊的灯坏了");
        click(feedback, R.id.id_sumbit_button);
        awaitToast(R.string.string_feedback_success_text);
        assertTrue(feedback.isFinishing());
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        // The newest notice of the tenant is taken to be the feedback just sent.
        NoticeData notice = api().getNotices(params.mallParams()).toBlocking().first().getData().get(0);
        assertEquals("走廊的灯坏了", notice.getBrief());
        params.addParam("id", notice.getId());
        // both pictures were uploaded and sent with it
        String text = api().getNoticeDetail(params.mallParams()).toBlocking().first().getData().getText();
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of occurrences: text with two of them splits into 3 parts.
        assertEquals(2, text.split("img/user_face-", -1).length - 1);
        // the tenant's notices stay as they were for other tests
        assertTrue(api().deleteNotice(params.mallParams()).toBlocking().first().isOk());
    }

    @Test
    public void refundAuthorisationOpenedWithoutAnIdIsRefusedByTheUnpaidStandIns() {
        logIn(TENANT, "123456");
        JumpData jump = new JumpData();
        jump.setJump_type("checkout_refund");
        // The jump carries an empty value, so the refund screen opens with no id.
        jump.setJump_value("");
        RefundAuthorizationActivity refund = open(RefundAuthorizationActivity.class, c -> Navigator.handleJump(c, jump));
        View authorize = refund.findViewById(R.id.id_authorization_textView);
        // The screen stays open and shows the authorise view once its request has been answered.
        await(() -> authorize.getVisibility() == View.VISIBLE);
        assertFalse(refund.isFinishing());
        // With only this package installed, authorising must end in the failure message.
        install("com.eg.android.AlipayGphone");
        click(refund, R.id.id_authorization_textView);
        awaitToast("授权失败请重试");
        // After the second package is installed and the other option's view is chosen, authorising
        // ends in the cancelled message and the screen still stays open.
        install("com.tencent.mm");
        click(refund, R.id.id_wechat_textView);
        click(refund, R.id.id_authorization_textView);
        awaitToast("取消了");
        assertFalse(refund.isFinishing());
    }

    @Test
    public void anExpiredSessionOpensTheSmsLoginAndIsCleared() {
        // a session kept from before, whose token the server no longer knows
        logIn(TENANT, "123456");
        // The saved user keeps its data but gets a token the server does not know, and the session
        // is logged in with it.
        UserModel kept = PreferenceStore.getUser(sessionContext());
        kept.getInfo().setAuth("expired-token");
        UserSession.getInstance().login(kept);
        shadowOf(app).clearNextStartedActivities();
        // Starting MainActivity makes a request with that token, and the refusal must end the
        // session and open the SMS login.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !UserSession.getInstance().isLoggedIn());
        awaitStarted(MobileLoginActivity.class);
        // The refused session is also removed from the preferences.
        assertNull(PreferenceStore.getUser(sessionContext()));
    }

    @Test
    public void formsRefuseEmptyOrMalformedFields() throws Exception {
        MobileLoginActivity sms = open(MobileLoginActivity.class, Navigator::openMobileLogin);
        // No phone has been typed, so asking for a code must be refused with the empty-phone
        // message before any request is sent.
        click(sms, R.id.id_get_code_button);
        assertEquals(app.getString(R.string.string_phone_code_empty_text), ShadowToast.getTextOfLatestToast());
        type(sms, R.id.id_phone_edittext, TENANT);
        click(sms, R.id.id_login_button);
        assertEquals(app.getString(R.string.string_register_phone_code_text), ShadowToast.getTextOfLatestToast());

        LoginActivity login = open(LoginActivity.class, c -> Navigator.openLogin(c, null));
        click(login, R.id.id_login_button);
        assertEquals(app.getString(R.string.string_login_mobile_number_hint), ShadowToast.getTextOfLatestToast());
        type(login, R.id.id_phone_edittext, TENANT);
        click(login, R.id.id_login_button);
        assertEquals(app.getString(R.string.string_login_user_password_hint), ShadowToast.getTextOfLatestToast());

        RegisterActivity register = open(RegisterActivity.class, Navigator::openRegister);
        type(register, R.id.id_phone_edittext, "12345");
        click(register, R.id.id_get_code_button);
        assertEquals(app.getString(R.string.string_register_phone_number_error), ShadowToast.getTextOfLatestToast());

        ForgetPwdActivity forget = open(ForgetPwdActivity.class, Navigator::openForgetPwd);
        click(forget, R.id.id_next_step_button);
        assertEquals(app.getString(R.string.string_register_mobile_number_text), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.id_new_pwd_edittext, "abc123");
        type(forget, R.id.id_confirm_pwd_edittext, "abc124");
        click(forget, R.id.id_sumbit_button);
        assertEquals(app.getString(R.string.string_update_password_confirm_message_text),
                ShadowToast.getTextOfLatestToast());

        // The profile is opened for a new phone with a code, so only the local password checks are
        // exercised.
        ProfileActivity profile = open(ProfileActivity.class, c -> Navigator.openProfile(c, "13714000009", "1"));
        type(profile, R.id.id_password_edittext, "abc123");
        click(profile, R.id.id_register_button);
        assertEquals(app.getString(R.string.string_profile_confirm_password_hint), ShadowToast.getTextOfLatestToast());
        type(profile, R.id.id_confirm_pwd_editText, "abc124");
        click(profile, R.id.id_register_button);
        assertEquals(app.getString(R.string.string_profile_register_password_different_text),
                ShadowToast.getTextOfLatestToast());

        logIn(TENANT, "123456");
        UpdatePwdActivity update = open(UpdatePwdActivity.class, Navigator::openUpdatePwd);
        click(update, R.id.id_sumbit_button);
        assertEquals(app.getString(R.string.string_update_password_old_message_text), ShadowToast.getTextOfLatestToast());

        UserDetailActivity detail = open(UserDetailActivity.class, Navigator::openUserDetail);
        // The field is cleared explicitly, since the screen fills it with the current nickname.
        type(detail, R.id.id_nickname_editText, "");
        click(detail, R.id.id_sumbit_button);
        assertEquals(app.getString(R.string.string_profile_nickname_hint), ShadowToast.getTextOfLatestToast());

        // feedback asks for its content, then for a picture
        FeedBackActivity feedback = open(FeedBackActivity.class, Navigator::openFeedback);
        click(feedback, R.id.id_sumbit_button);
        assertEquals(app.getString(R.string.string_feedback_content_text), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.id_content_edittext, "走廊的灯坏了");
        click(feedback, R.id.id_sumbit_button);
        // This message is a literal text, not a resource string.
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
    }
}
