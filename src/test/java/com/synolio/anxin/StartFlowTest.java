/*
 * Drives the app's start screens under Robolectric against the backend that StandIn starts once
 * for the class. It covers the splash's agreement dialog, the permission request and the 2 s wait
 * before the guide or main screen, and the guide's pager. It also covers the main screen's tabs
 * and home list, the double back that exits, and a saved advert's countdown. Activities are built
 * with buildActivity().setup(), time is moved by idling the main looper, and the intents the
 * application was asked to start are popped in order to see where each screen went. Rows that
 * arrive from the io threads are waited for with short sleeps between looper idles.
 */
package com.synolio.anxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synolio.anxin.activity.AdvertActivity;

import com.synolio.anxin.activity.GuideActivity;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.activity.SplashActivity;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.fragment.HomepageFragment;
import com.synolio.anxin.model.AdvertData;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.navigation.PermissionUtil;
import com.synolio.anxin.storage.PreferenceStore;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start as a user meets it: agreement, permission, the 2 s splash, the guide, the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Fetched again before each test from RuntimeEnvironment; used for preferences, strings,
     * permissions and started intents.
     */
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the class, so all its tests share one backend that is reset to its seed
        // only here.
        StandIn.startFromSeed();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Listeners left behind by activities of earlier tests would otherwise receive this test's
        // events.
        EventBus.getInstance().clearListeners();
    }

    /**
     * Moves the main looper's clock forward and runs every task posted for that span, which steps
     * through the splash delay and the advert countdown without real waiting.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The agreement is a DialogFragment added under the tag AgreementFragment; the assertion fails
     * with a message when the splash did not show it, instead of failing on a null view.
     */
    private static View agreementButton(FragmentActivity activity, int id) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AgreementFragment");
        assertNotNull("agreement dialog shown", dialog);
        return dialog.getView().findViewById(id);
    }

    /**
     * Each call pops one intent from the application's queue of started activities, so calls
     * return them in start order and null once the queue is empty.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForAgreementThenPermissionThenShowsTheGuide() {
        // The API used by these screens is reached through GlobalContext's component, as
        // StandIn.api shows, so it must exist before any screen loads.
        assertTrue(app instanceof GlobalContext);
        assertNotNull(GlobalContext.applyComponent());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Agreeing saves the flag and goes straight on to ask for the basic permissions.
        agreementButton(splash, R.id.id_agree_textView).performClick();
        assertTrue(PreferenceStore.getAgreement(app));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Every basic permission is asked in one request, and that request is queued as an
        // ACTION_REQUEST_PERMISSIONS intent, so it is the first intent popped.
        assertEquals(PermissionUtil.basicPermissions.length, asked.length);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());

        // a refused permission is harmless: a toast, and the app is entered all the same
        splash.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs the posted result handling so the refusal toast is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.string_mian_access_coarse_location_no_text),
                ShadowToast.getTextOfLatestToast());
        // The wait is 2 s in all: after 1 s nothing has started, and after the second the guide is
        // started and the splash finishes.
        idle(1);
        assertNull(nextStarted());
        idle(1);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTheAgreementLeavesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Refusing keeps the agreement flag false and finishes the splash. Idling past the 2 s
        // wait then shows that no delayed start was left behind.
        agreementButton(splash, R.id.id_refuse_textView).performClick();
        assertFalse(PreferenceStore.getAgreement(app));
        assertTrue(splash.isFinishing());
        idle(3);
        assertNull(nextStarted());
    }

    @Test
    public void theGuideSwipesToItsLastPageWhichEntersMainAndTheNextStartSkipsIt() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.id_viewPager);
        // Four guide pages, and only the view of the last page takes a click.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // With page 1 current, the last child the pager holds has no click listener, so pages
        // before the last do not enter the app.
        assertFalse(pager.getChildAt(pager.getChildCount() - 1).hasOnClickListeners());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's child order need not follow page order, so the loop keeps whichever child
        // has a listener. That is the last page's view, made once the pager reached page 3 and the
        // looper ran.
        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                last = pager.getChildAt(i);
            }
        }
        last.performClick();
        // The click starts MainActivity and finishes the guide.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // the next start: agreement kept, permissions granted, straight to the main screen after 2 s
        PreferenceStore.saveAgreement(app, true);
        // Granting up front means no permission intent is queued, so after 2 s the next popped
        // intent is the main screen itself.
        shadowOf(app).grantPermissions(PermissionUtil.basicPermissions);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the agreement already saved, no dialog is added.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("AgreementFragment"));
        idle(2);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainTabsSwitchOnTapHomeShowsTheServersModulesAndBackTwiceLeaves() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = (RecyclerView) main.findViewById(R.id.id_recyclerView);
        // the default depot, then the app index, come from the server
        for (int i = 0; i < 50 && home.getAdapter().getItemCount() < 8; i++) {
            // Polls at most 50 times at 0.1 s, about 5 s. Sleeping lets the io threads answer, and
            // idling delivers their results posted to the main thread into the adapter.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the stand-in's app index has eight modules; the home list holds a row or more for each
        assertTrue(home.getAdapter().getItemCount() >= 8);
        ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewPager);
        int[] tabs = {R.id.id_tab_index_textView, R.id.id_tab_market_textView, R.id.id_tab_quan_textView,
                R.id.id_tab_mine_textView};
        // Tabs are clicked from last to first so each click moves the pager off its current page,
        // including the final click back to the home tab at index 0, which was already current at
        // start.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            // the click listener takes one click a frame
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
        }

        // The first back only shows a toast asking for a second press.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.string_main_close_app_test), ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // The second back calls System.exit. A manager that throws on checkExit turns the exit
        // into an exception the test can catch, and its empty checkPermission denies nothing else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            main.onBackPressed();
            throw new AssertionError("the second back did not leave the app");
        } catch (SecurityException left) {
            // The message carries the exit status, which must be 0.
            assertEquals("exit 0", left.getMessage());
        } finally {
            // The previous manager is restored even when an assertion fails, so the rest of the
            // run is not left with the throwing one.
            System.setSecurityManager(before);
        }
    }

    /** Scrolls the list until a row holds a view that is wanted, and returns it. */
    private static View findInList(RecyclerView list, Predicate<View> wanted) throws InterruptedException {
        // Makes up to 50 rounds of 0.1 s; each round waits for server rows, scrolls, and searches
        // the rows laid out. The scroll position is i modulo the current count, so the list is
        // cycled even while it grows: with 10 rows, round 12 scrolls to position 2. Math.max keeps
        // the modulus at 1 while the list is still empty.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollToPosition(i % Math.max(1, list.getAdapter().getItemCount()));
            shadowOf(Looper.getMainLooper()).idle();
            View view = find(list, wanted);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no row holds the view");
    }

    /**
     * Depth first, testing the view itself before its children, and returning the first match or
     * null. A view that is not a group has no children, so the loop condition stops at once.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The home tab's list; the pager makes the tab's views anew when it comes back to it. */
    private static RecyclerView home(MainActivity main) {
        // Takes the first HomepageFragment among the manager's fragments; its view must already
        // exist.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomepageFragment) {
                return (RecyclerView) fragment.getView().findViewById(R.id.id_recyclerView);
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeMoreLinksAndHotGoodsOpenTheMallTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewPager);
        // hot sale's "more" opens the mall, hot say's the community, each with its own tab checked
        String[] links = {"查看更多", app.getString(R.string.string_index_hotsay_more_text)};
        int[] tabs = {R.id.id_tab_market_textView, R.id.id_tab_quan_textView};
        // Each round first returns to the home tab, since the previous round left the pager on
        // another tab.
        for (int i = 0; i < links.length; i++) {
            main.findViewById(R.id.id_tab_index_textView).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String link = links[i];
            // The match needs both the id and the exact text, because the two links share the same
            // id.
            findInList(home(main), v -> v.getId() == R.id.id_more_textView
                    && link.equals(((TextView) v).getText().toString())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Link i opens pager page i + 1, the first at page 1 and the second at page 2, each
            // with its own tab button checked.
            assertEquals(i + 1, pager.getCurrentItem());
            assertTrue(((RadioButton) main.findViewById(tabs[i])).isChecked());
        }
        assertEquals("商城", ((RadioButton) main.findViewById(tabs[0])).getText().toString());

        main.findViewById(R.id.id_tab_index_textView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Goods rows carry their GoodsData as the view tag, and the first such row found is
        // clicked.
        View goods = findInList(home(main), v -> v.getTag() instanceof GoodsData);
        int goodsId = ((GoodsData) goods.getTag()).getGoods_id();
        goods.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A goods click opens page 1 and has its WebView run the detail script with that goods id;
        // for id 7 the loaded URL is javascript:js2native.page2GoodDetail('7').
        assertEquals(1, pager.getCurrentItem());
        WebView web = (WebView) pager.findViewById(R.id.id_webView);
        assertEquals("javascript:js2native.page2GoodDetail('" + goodsId + "')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aSavedAdvertShowsOverTheMainScreenUntilItsCountdownEnds() {
        // A 3 s advert whose file path lies in the cache directory is saved. Agreement, first open
        // and permissions are set too, so the splash shows neither the dialog nor a permission
        // request.
        AdvertData advert = JSON.parseObject("{\"id\":1,\"cover\":\"img/advert.png\",\"second\":3,"
                + "\"jump\":{\"jump_type\":\"recharge\",\"jump_value\":\"\"}}", AdvertData.class);
        advert.setFilePath(app.getCacheDir() + "/advert.png");
        PreferenceStore.saveAdvert(app, advert);
        PreferenceStore.saveAgreement(app, true);
        PreferenceStore.saveFirstOpen(app, true);
        shadowOf(app).grantPermissions(PermissionUtil.basicPermissions);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2);
        // the advert is started over the main screen
        Intent shown = nextStarted();
        // The advert is started ahead of the main screen, so it is popped first and the main
        // screen next.
        assertEquals(AdvertActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The screen is built from the very intent the splash sent.
        AdvertActivity screen = Robolectric.buildActivity(AdvertActivity.class, shown).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView skip = (TextView) screen.findViewById(R.id.id_time_textView);
        // With 3 s set, the label shows 2 once the looper has run. The screen is still open 1 s
        // later and has finished after one more second.
        assertEquals(app.getString(R.string.string_advert_time_tick_text, 2), skip.getText().toString());
        idle(1);
        assertFalse(screen.isFinishing());
        idle(1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSavedAdvertOfNoDurationClosesByItself() {
        // Here the advert is only saved and the screen is built without an intent; with 0 s it has
        // finished by the time 3 s have passed.
        AdvertData advert = JSON.parseObject("{\"id\":2,\"cover\":\"img/advert.png\",\"second\":0,"
                + "\"jump\":{\"jump_type\":\"recharge\",\"jump_value\":\"\"}}", AdvertData.class);
        advert.setFilePath(app.getCacheDir() + "/advert.png");
        PreferenceStore.saveAdvert(app, advert);
        AdvertActivity screen = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        idle(3);
        assertTrue(screen.isFinishing());
    }
}
