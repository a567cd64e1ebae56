/*
 * Checks which dialogs MainActivity shows at start for a given server and local state, such as the
 * published version, login, chosen depot and agreement status. Each test shapes that state, calls
 * start() and then checks the dialogs by fragment tag through showing, dialog and
 * assertNotShowing. The backend is seeded once per class. Before each test freshInstall logs out
 * and clears the depot. After each test withdrawReleases unpublishes both versions and tears down
 * every controller recorded in started. A second start() within a test checks the once-a-day and
 * once-per-version rules against the same saved state.
 */
package com.synolio.anxin;

import static com.synolio.anxin.StandIn.api;
import static com.synolio.anxin.StandIn.logIn;
import static com.synolio.anxin.StandIn.register;
import static com.synolio.anxin.StandIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synolio.anxin.activity.LoginActivity;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.activity.SignatureActivity;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.navigation.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The dialogs MainActivity shows at start, each when the backend stand-in's state calls for it and not otherwise.
 * Every test is a fresh install (Robolectric gives each one new preferences); a second start() in a test is a restart
 * within the same day.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupDialogsTest {

    /**
     * The tags by which every dialog is looked up. A tag that differs from the one MainActivity
     * uses makes showing() false, so assertNotShowing would pass while dialog() would fail.
     */
    private static final String UPDATE = "CheckUpdateFragment", CHECKIN = "CheckinFragment",
            COUPONS = "CouponDialogFragment", WELFARE = "NewUserWelfareFragment", MARKET = "MarketPromptFragment",
            COMPANY = "ConpanyCheckDialog", SECURITY = "SecurityProtocolFragment";
    /** Phones of new accounts; each test that needs one registers its own. */
    private static int phones = 0;

    /**
     * Every controller built in a test, kept so withdrawReleases can pause, stop and destroy each
     * one afterwards.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /**
     * Seeds the backend once for the whole class, so the seeded accounts and the static phones
     * counter are shared by all its tests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        StandIn.startFromSeed();
    }

    @Before
    public void freshInstall() {
        // Logs out only when a session exists, so each test starts as a visitor whatever the
        // previous test left behind.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout();
        }
        // A null depot clears the choice; marketPromptForTheDepotsOfTheActivity sets its own depot
        // after this runs.
        CheckinState.getInstance().setDepot(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void withdrawReleases() {
        // A null kind unpublishes the version, so the newest release goes back to the app's own
        // and the next test sees no update offer.
        BackendServer.publishVersion("1.2.0", null);
        BackendServer.publishVersion("2.0.0", null);
        // Controllers are torn down in the order they were built; the test that pauses its
        // controller by hand resumes it before it ends, so pause() here follows a resume in every
        // test.
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Registers the phone (its SMS code read as its owner would) and logs the new account in. */
    private static void registerAndLogIn(String phone) {
        // The failure message becomes the assertion text, so a refused registration reports the
        // server's reason.
        HttpResult<UserModel> result = register(phone);
        assertTrue(result.getMsg(), result.isOk());
        UserSession.getInstance().login(result.getData());
    }

    /** Starts the main screen as the launcher does and lets its start-up requests answer. */
    private MainActivity start() throws InterruptedException {
        // setup() creates, starts and resumes the activity and makes it visible, which sends its
        // start-up requests.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        // A condition that never holds lets settle use its whole allowance of 15 before the
        // dialogs are inspected.
        settle(15, () -> false);
        return controller.get();
    }

    private static boolean showing(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A tag can still be registered while the fragment is not added or its dialog is hidden,
        // so all three checks must pass; the cast assumes each tag belongs to a DialogFragment.
        return fragment != null && fragment.isAdded() && ((DialogFragment) fragment).getDialog().isShowing();
    }

    private static void assertNotShowing(MainActivity main, String... tags) {
        for (String tag : tags) {
            assertFalse(tag + " is shown", showing(main, tag));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(MainActivity main, String tag) {
        // Asserting first makes a missing dialog fail with its tag rather than with a null or a
        // failed cast in the caller; the unchecked cast lets callers take the subtype they need.
        assertTrue(tag + " is not shown", showing(main, tag));
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static TextView text(DialogFragment dialog, int id) {
        // Looks inside the fragment's own view, where the dialog's content is inflated, not in the
        // activity's layout.
        return (TextView) dialog.getView().findViewById(id);
    }

    @Test
    public void visitorGetsTheWelfarePopupAndNoTenantDialogs() throws Exception {
        // logged out, no depot chosen, the server's newest release is the app's own version
        MainActivity main = start();
        // With no login, no depot and no new version, the welfare popup is expected as the only
        // start-up dialog.
        DialogFragment welfare = dialog(main, WELFARE);
        // The amount text is checked exactly, including the currency sign and one decimal place.
        assertEquals("¥8.0", text(welfare, R.id.id_number_textView).getText().toString());
        assertNotShowing(main, UPDATE, CHECKIN, COUPONS, MARKET, COMPANY, SECURITY);
        // offered once a day
        assertNotShowing(start(), WELFARE);
    }

    @Test
    public void commonUpdateIsOfferedOncePerVersion() throws Exception {
        // Publishing 1.2.0 as common makes the server offer it; withdrawReleases unpublishes it
        // after the test.
        BackendServer.publishVersion("1.2.0", "common");
        MainActivity main = start();
        DialogFragment update = dialog(main, UPDATE);
        assertEquals("安心 1.2.0 已发布", text(update, R.id.id_content_textView).getText().toString());
        TextView later = text(update, R.id.id_later_textView);
        // A common update shows the later button, while the forced update in the next test hides
        // it.
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        // settle returns true once the dialog is gone, so this fails if tapping later does not
        // close it within 30 rounds.
        assertTrue(settle(30, () -> !showing(main, UPDATE)));
        // A same-day restart must not offer the version that was already put off.
        assertNotShowing(start(), UPDATE);
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        BackendServer.publishVersion("2.0.0", "force");
        MainActivity main = start();
        DialogFragment update = dialog(main, UPDATE);
        assertEquals(View.GONE, text(update, R.id.id_later_textView).getVisibility());
        // The dialog is not cancelable, so back is ignored; the settle that follows gives any
        // dismissal time to happen before the check.
        assertFalse(update.isCancelable());
        update.getDialog().onBackPressed();
        settle(15, () -> false);
        assertTrue(showing(main, UPDATE));
        // and it is back on every start
        dialog(start(), UPDATE);
    }

    @Test
    public void checkinDialogListsTheWeekAndSigns() throws Exception {
        // ++phones runs before formatting, so the first call gives 13712340001; the four-digit pad
        // keeps every number eleven digits.
        registerAndLogIn(String.format("1371234%04d", ++phones));
        MainActivity main = start();
        DialogFragment checkin = dialog(main, CHECKIN);
        // One child per day of the week.
        assertEquals(7, ((ViewGroup) checkin.getView().findViewById(R.id.id_checkin_date_view)).getChildCount());
        TextView button = text(checkin, R.id.id_checkin_day_button);
        assertTrue(button.isEnabled());
        assertEquals("签到", button.getText().toString());
        button.performClick();
        // The button disables only once the sign-in answer has arrived, so its state marks the end
        // of the request.
        assertTrue(settle(30, () -> !button.isEnabled()));
        assertEquals("已累计签到1天", text(checkin, R.id.id_checkin_days_textView).getText().toString());
        // After the first sign-in the counter reads one day and the button shows the next day's
        // reward.
        assertEquals("明天签到可得5积分", button.getText().toString());
        // asked once a day
        assertNotShowing(start(), CHECKIN);
    }

    @Test
    public void newCouponsPopUpUntilClosed() throws Exception {
        // a new account: the new-user coupons are not read yet; no room, no team reservation
        registerAndLogIn(String.format("1371234%04d", ++phones));
        MainActivity main = start();
        DialogFragment coupons = dialog(main, COUPONS);
        RecyclerView list = (RecyclerView) coupons.getView().findViewById(R.id.id_recyclerview);
        // A new account starts with two unread coupons.
        assertEquals(2, list.getAdapter().getItemCount());
        // CHECKIN is left out of this list because a new account also gets the check-in dialog, as
        // checkinDialogListsTheWeekAndSigns shows.
        assertNotShowing(main, UPDATE, WELFARE, MARKET, COMPANY, SECURITY);
        coupons.getView().findViewById(R.id.id_exit_imageView).performClick();
        assertTrue(settle(30, () -> !showing(main, COUPONS)));
        assertNotShowing(start(), COUPONS);
    }

    @Test
    public void marketPromptForTheDepotsOfTheActivity() throws Exception {
        // Depot 1 is chosen before start so the market prompt is offered for it.
        CheckinState.getInstance().setDepot(RuntimeEnvironment.getApplication(),
                JSON.parseObject("{\"id\":1,\"name\":\"东城便利仓\"}", DepotData.class));
        MainActivity main = start();
        dialog(main, MARKET).getView().findViewById(R.id.id_cancel_linearLayout).performClick();
        assertTrue(settle(30, () -> !showing(main, MARKET)));
        // After the prompt is closed, depot 2 is chosen and the app restarts the same day; the
        // prompt must not return.
        CheckinState.getInstance().setDepot(RuntimeEnvironment.getApplication(),
                JSON.parseObject("{\"id\":2,\"name\":\"浦东便利仓\"}", DepotData.class));
        assertNotShowing(start(), MARKET);
    }

    @Test
    public void companyCheckForATeamReservation() throws Exception {
        // the seeded tenant's phone has a team reservation; new accounts have none (newCouponsPopUpUntilClosed)
        logIn("13800000000");
        MainActivity main = start();
        // The company check closes on its cancel text, and the settle below waits for that.
        text(dialog(main, COMPANY), R.id.id_cancle_textView).performClick();
        assertTrue(settle(30, () -> !showing(main, COMPANY)));
    }

    @Test
    public void securityProtocolUntilTheAgreementIsSigned() throws Exception {
        // a tenant checked in (seeded) who opens an account: the agreement of the room is not signed
        registerAndLogIn("13900000003");
        MainActivity main = start();
        DialogFragment security = dialog(main, SECURITY);
        // Back is pressed and the dialog is checked at once, without settling, to show that back
        // alone cannot close it.
        security.getDialog().onBackPressed();
        assertTrue(showing(main, SECURITY));
        // Signs the agreement straight through the API for the check-in that CheckinState holds;
        // addParam fills the query and addField the form fields.
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addField("checkin_id", String.valueOf(CheckinState.getInstance().getCheckinId()));
        params.addField("sign_img", "img/sign.png");
        // toBlocking().first() waits for the single response before the restart.
        assertTrue(api().confirmAgreement(params.fields(), params.query()).toBlocking().first().isOk());
        assertNotShowing(start(), SECURITY);
    }

    @Test
    public void aLoginFromTheMainScreenAsksForTheAgreementAndSigningClosesIt() throws Exception {
        // Built by hand rather than through start() because the test needs the controller to stop
        // and resume this activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        settle(15, () -> false);
        MainActivity main = controller.get();
        // As a visitor there is no agreement to ask for yet.
        assertNotShowing(main, SECURITY);
        // the login screen over the main screen, whose state is saved meanwhile
        controller.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.id_phone_edittext)).setText("13800000000");
        ((EditText) login.findViewById(R.id.id_password_edittext)).setText("123456");
        ((CheckBox) login.findViewById(R.id.id_checkbox_view)).setChecked(true);
        login.findViewById(R.id.id_login_button).performClick();
        // The login activity finishing marks a completed login; 50 rounds leave room for the
        // server round trip.
        assertTrue(settle(50, login::isFinishing));
        settle(15, () -> false);
        // Resuming the main screen after the login is what brings up the agreement dialog for the
        // new session, and it may take a few rounds, hence settle.
        controller.start().resume();
        assertTrue(settle(15, () -> showing(main, SECURITY)));

        // agreeing opens the signature; the signed agreement closes the dialog under it
        text(dialog(main, SECURITY), R.id.id_agree_textView).performClick();
        // Tapping agree starts SignatureActivity; its intent is taken from the shadow and built by
        // hand, since Robolectric does not launch it.
        Intent signature = shadowOf(main).getNextStartedActivity();
        controller.pause().stop();
        // Storage permissions are granted before setup, so the signature screen starts with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.storagePermissions);
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class, signature).setup().get();
        View pad = sign.findViewById(R.id.id_sign);
        // Down, move and up events 50 ms apart draw one stroke from (10,10) to (60,40), so the pad
        // has a signature to submit.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 60, 40, 0));
        sign.findViewById(R.id.id_submit_textView).performClick();
        // The dialog's fragment must be removed outright, not just hidden, while the main screen
        // is still stopped.
        assertTrue(settle(50, () -> main.getSupportFragmentManager().findFragmentByTag(SECURITY) == null));
        controller.start().resume();
        // After resuming, a few rounds pass and the fragment must still be absent, so the resume
        // does not bring it back.
        settle(5, () -> false);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(SECURITY));
        assertNotShowing(start(), SECURITY);
    }
}
