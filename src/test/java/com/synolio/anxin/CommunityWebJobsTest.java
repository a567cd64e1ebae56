/*
 * Drives the app's community and web screens from end to end under Robolectric, against a backend
 * that StandIn seeds once for the class and logs into before every test. Each test opens a screen
 * through open, which runs a Navigator route on a throwaway host activity and then builds whatever
 * activity that route started. The test then clicks views and polls with until, which sleeps and
 * drains the main looper until the screen shows the server's answer. Where it matters, the result
 * is checked again with ApiService calls made synchronous by toBlocking. The Pictures provider
 * feeds the image picker files written by picture, and js calls a web screen's JavaScript bridge
 * by reflection, as a page would.
 */
package com.synolio.anxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.activity.PostArticleActivity;
import com.synolio.anxin.activity.QuanDetailAcitivity;
import com.synolio.anxin.api.ApiService;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.CommentData;
import com.synolio.anxin.model.QuanAddressData;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.quan.DetailParentData;
import com.synolio.anxin.fragment.CheckinFragment;
import com.synolio.anxin.fragment.SinaFragment;
import com.synolio.anxin.navigation.Navigator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import me.pelsatix.imagepicker.utils.ImagePickerConfig;
import me.pelsatix.imagepicker.view.ImageCropActivity;
import me.pelsatix.imagepicker.view.ImagePickerActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The community and web jobs as a user meets them, against the backend stand-in: post detail, praise list, a
 * person's posts, writing a post, messages, picking a community, the web screens and their bridges, picker, crop,
 * LAN movies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CommunityWebJobsTest {

    /** The device's pictures, as the media store lists them to the picker. */
    public static class Pictures extends ContentProvider {
        /**
         * Set by a test before the provider is created; query lists these paths in array order,
         * and an empty array gives an empty cursor.
         */
        static String[] paths = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, and addRow throws unless
            // that projection names exactly two columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < paths.length; i++) {
                // For the three paths a, b and c the rows are (a, 3), (b, 2), (c, 1), so the
                // second value falls as the index rises; the tests expect grid cell 1 to show
                // paths[0].
                cursor.addRow(new Object[]{paths[i], paths.length - i});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set in setUp before each test, so the helpers that start or read activities share one
     * application.
     */
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the whole class, so posts, comments and praise made by one test stay
        // visible to later ones; the tests therefore compare against values read just before they
        // act rather than against fixed counts.
        StandIn.startFromSeed();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Listeners added by earlier tests, such as the ones that collect events, would otherwise
        // still be called here.
        EventBus.getInstance().clearListeners();
        logIn("13800000000");
    }

    /** Logs in through the app's own session. */
    private static void logIn(String phone) {
        // Logging out first lets StandIn.logIn switch accounts, as the messages test does between
        // the two phones.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout();
        }
        StandIn.logIn(phone);
    }

    private static void idle() {
        // Robolectric's main looper is paused, so callbacks posted to it run only when it is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server's answers arrive until done holds. */
    private static void until(BooleanSupplier done) {
        // Checks the condition before the first sleep, then retries up to 100 times at 30 ms,
        // about three seconds, idling the looper after each sleep so answers posted from network
        // threads reach the views; the final assertion fails the test if the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen a Navigator route opens, started with the route's intent. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Consumer<Activity> route) throws Exception {
        // Navigator's routes need an Activity to start from; a plain one that has been set up is
        // enough.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the queue ensures that getNextStartedActivity returns the intent this route
        // started, not one left over from an earlier screen.
        shadowOf(app).clearNextStartedActivities();
        route.accept(host);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The route must start an explicit intent, because the class to build is read from its
        // component; setup takes the screen through create, start and resume with that intent.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    /** The text view under root whose text starts with text, or null. */
    private static TextView text(View root, String text) {
        // Depth-first search with a prefix match, so a caller can pass the start of a text; "是哪一家"
        // finds "是哪一家？". The first match in child order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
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

    /** The row of a list that shows text. */
    private static View row(RecyclerView list, String text) {
        // Only rows that are currently laid out are searched; the class's 2000dp tall screen
        // qualifier lets more rows be laid out at once.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A comment's praise count, in its row. */
    private static TextView praise(RecyclerView list, String text) {
        return (TextView) row(list, text).findViewById(R.id.id_praise_num_textView);
    }

    /**
     * Reads a post straight from the server with the current session's auth, so screen counts can
     * be checked against what was stored.
     */
    private static QuanData post(int id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("id", String.valueOf(id));
        return GlobalContext.applyComponent().getApiService().getQuanDetail(params.mallParams()).toBlocking().first()
                .getData();
    }

    private static CommentData comment(int postId, String content) {
        // Matches the whole content exactly, punctuation included, unlike the prefix match of
        // text, and returns the first such comment or null.
        for (CommentData c : post(postId).getComment()) {
            if (content.equals(c.getContent())) {
                return c;
            }
        }
        return null;
    }

    private static String picture(String name) throws IOException {
        // Writes a 16 by 16 PNG into the cache directory, overwriting any earlier file of the same
        // name, and returns its path for Pictures.paths.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static String toast() {
        // Idles first so a toast posted to the looper is shown before the latest one is read; this
        // is null if no toast has appeared.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private void send(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.id_comment_text_editText)).setText(text);
        screen.findViewById(R.id.id_release_text_imageView).performClick();
    }

    @Test
    public void postDetailCommentsRepliesToTheChosenPersonAndPraises() throws Exception {
        QuanDetailAcitivity detail = open(c -> Navigator.openQuanDetail(c, 1));
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.id_recyclerView);
        until(() -> row(list, "是哪一家") != null);
        // Child 0 is the post itself. Its selected state tells whether this account has already
        // praised it, which can differ from run to run because data persists across tests, so the
        // expected count is derived: 5 unselected becomes 6, and 5 selected becomes 4.
        TextView postPraise = (TextView) list.getChildAt(0).findViewById(R.id.id_praise_num_textView);
        int praises = Integer.parseInt(postPraise.getText().toString());
        boolean praised = postPraise.isSelected();
        postPraise.performClick();
        until(() -> postPraise.isSelected() != praised);
        assertEquals(String.valueOf(praises + (praised ? -1 : 1)), postPraise.getText().toString());
        // The second click restores the starting state, and post(1) then confirms that the
        // server's count matches the one on screen.
        postPraise.performClick();
        until(() -> postPraise.isSelected() == praised);
        assertEquals(String.valueOf(praises), postPraise.getText().toString());
        assertEquals(praises, post(1).getPraise_num());

        // an empty comment is refused on the spot
        send(detail, "");
        // The refusal is checked right after the click, without until, because it is expected to
        // appear without a server round trip.
        assertEquals(app.getString(R.string.string_comment_content_empty_text), toast());

        // praise and un-praise a comment: the count the server means
        int before = comment(1, "是哪一家？").getPraise_num();
        praise(list, "是哪一家").performClick();
        until(() -> praise(list, "是哪一家").getText().toString().equals(String.valueOf(before + 1)));
        praise(list, "是哪一家").performClick();
        until(() -> praise(list, "是哪一家").getText().toString().equals(String.valueOf(before)));
        assertEquals(before, comment(1, "是哪一家？").getPraise_num());

        // a plain comment after the praise is a comment of the post, not a reply
        send(detail, "一楼那家");
        until(() -> row(list, "一楼那家") != null);
        assertNotNull(comment(1, "一楼那家"));

        // a reply to the reply's writer, then a reply to the comment's writer
        row(list, "是哪一家").findViewById(R.id.id_recyclerView).findViewById(R.id.id_content_textView).performClick();
        send(detail, "对，就是它");
        until(() -> text(row(list, "是哪一家"), "小安回复小安 ：对，就是它") != null);
        // The reply button of the comment itself makes the comment's writer the target instead.
        row(list, "是哪一家").findViewById(R.id.id_replay_textView).performClick();
        send(detail, "下次一起去");
        until(() -> text(row(list, "是哪一家"), "小安回复东城店员 ：下次一起去") != null);
        // The newest second-level reply is last in the list, and its to_user must be the comment's
        // writer.
        List<DetailParentData> replies = comment(1, "是哪一家？").getSecond_comment();
        assertEquals("东城店员", replies.get(replies.size() - 1).getTo_user().getNick_name());
    }

    @Test
    public void writingAPostWithTwoPicturesAndOneTheServerRefuses() throws Exception {
        Pictures.paths = new String[]{picture("a.png"), picture("b.png"), picture("c.png")};
        // "media" is the authority of Android's MediaStore URIs, so the picker's media queries
        // reach Pictures.
        ProviderInfo media = new ProviderInfo();
        media.authority = "media";
        Robolectric.buildContentProvider(Pictures.class).create(media);

        PostArticleActivity write = open(c -> Navigator.openPostArticle(c, 1));
        RecyclerView images = (RecyclerView) write.findViewById(R.id.id_recyclerView);
        // Idling lets the image list lay out; child 0 is the cell that opens the picker.
        idle();
        images.getChildAt(0).performClick();
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        // The write screen asks the picker for at most 9 pictures.
        assertEquals(9, pick.getIntExtra("MaxSelectNum", 0));
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.folder_list);
        // Four cells for three pictures; cells 1 and 2 are the first two pictures.
        until(() -> grid.getChildCount() == 4);
        grid.getChildAt(1).findViewById(R.id.image_check).performClick();
        grid.getChildAt(2).findViewById(R.id.image_check).performClick();
        picker.findViewById(R.id.done_text).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the write screen by hand, because Robolectric does not
        // pass results between two activities it has built separately.
        shadowOf(write).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // The adapter holds one cell besides the pictures, so two picked pictures give a count of
        // 3.
        assertEquals(2, images.getAdapter().getItemCount() - 1);

        ((EditText) write.findViewById(R.id.id_content_edittext)).setText("两张图");
        write.findViewById(R.id.id_sumbit_button).performClick();
        // Dialog id 1000 is the progress dialog, shown as soon as submit is clicked.
        assertTrue(shadowOf(write).getDialogById(1000).isShowing());
        until(write::isFinishing);
        assertEquals(app.getString(R.string.string_post_article_success_text), toast());
        RequestParams params = new RequestParams();
        params.addParam("quan_id", "1");
        // The test expects the new post at index 1 of community 1's list, with its text and both
        // images stored.
        QuanData posted = GlobalContext.applyComponent().getApiService().getQuanList(params.mallParams()).toBlocking()
                .first().getData().get(1);
        assertEquals("两张图", posted.getText());
        assertEquals(2, posted.getImgs().size());

        // a community the user doesn't live in: refused, and the progress closes
        PostArticleActivity refused = open(c -> Navigator.openPostArticle(c, 2));
        ((EditText) refused.findViewById(R.id.id_content_edittext)).setText("你好");
        refused.findViewById(R.id.id_sumbit_button).performClick();
        assertNotNull(shadowOf(refused).getDialogById(1000));
        // (Robolectric's removeDialog forgets the dialog without dismissing it)
        until(() -> shadowOf(refused).getDialogById(1000) == null);
        assertEquals("只有本社区住户可以发布", toast());
        // The screen stays open after a refusal, keeping what the user typed.
        assertFalse(refused.isFinishing());
    }

    @Test
    public void praiseListShowsWhoPraisedAndOpensTheirPosts() throws Exception {
        Activity praises = open(c -> Navigator.openQuanPraiseList(c, 1));
        RecyclerView list = (RecyclerView) praises.findViewById(R.id.id_recyclerView);
        until(() -> row(list, "东城店员") != null);
        // Each person who praised gets one row, so the row count matches the server's praise count
        // for post 1.
        assertEquals(post(1).getPraise_num(), list.getAdapter().getItemCount());
        row(list, "东城店员").findViewById(R.id.id_face_img_imageView).performClick();
        // Tapping a face opens that person's page, passing their id as a String extra.
        assertEquals("2", shadowOf(app).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aPersonsPostsArePraisedAndDeleted() throws Exception {
        ApiService api = GlobalContext.applyComponent().getApiService();
        // The post is created through the API with a JSON body and the session's auth, so the
        // person's page has a known item to find.
        api.addQuan(RequestBody.create(MediaType.parse("text/plain"), "{\"quan_id\":1,\"text\":\"旧自行车转让\"}"),
                params()).toBlocking().first();
        Activity person = open(c -> Navigator.openPersonQuan(c, "1"));
        RecyclerView list = (RecyclerView) person.findViewById(R.id.id_recyclerView);
        until(() -> row(list, "旧自行车转让") != null);
        TextView likes = (TextView) row(list, "旧自行车转让").findViewById(R.id.id_like_count_textView);
        String before = likes.getText().toString();
        likes.performClick();
        // The like count is compared as text and only needs to change, since the starting state
        // may already be liked.
        until(() -> !((TextView) row(list, "旧自行车转让").findViewById(R.id.id_like_count_textView)).getText()
                .toString().equals(before));

        row(list, "旧自行车转让").findViewById(R.id.id_delete_article_textView).performClick();
        // The delete asks for confirmation first; only the positive button sends the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> row(list, "旧自行车转让") == null);
        // getMyQuan must no longer return the deleted text.
        for (QuanData left : api.getMyQuan(params()).toBlocking().first().getData().getContent()) {
            assertFalse("旧自行车转让".equals(left.getText()));
        }
    }

    @Test
    public void messagesListWhatOthersDidAndOpenThePost() throws Exception {
        // A second account comments on post 1, then the first account logs back in to see it among
        // its messages.
        logIn("13800000002");
        GlobalContext.applyComponent().getApiService().addComment(RequestBody.create(MediaType.parse("text/plain"),
                "{\"say_id\":1,\"content\":\"面馆几点开门？\"}"), params()).toBlocking().first();
        logIn("13800000000");
        Activity messages = open(Navigator::openMessages);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.id_recyclerView);
        until(() -> row(list, "面馆几点开门？") != null);
        assertNotNull(text(row(list, "面馆几点开门？"), "东城店员"));
        row(list, "面馆几点开门？").findViewById(R.id.id_item_view).performClick();
        // Tapping a message opens the post, passing its id as an int extra.
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void pickingACommunityTellsTheFeedAndCloses() throws Exception {
        List<Object> picked = new ArrayList<>();
        // Collects the data of every event; setUp cleared older listeners, so only events from
        // this screen arrive.
        EventBus.getInstance().addListener((event, data) -> picked.add(data));
        Activity pick = open(c -> Navigator.openQuanAddress(c, 1));
        RecyclerView list = (RecyclerView) pick.findViewById(R.id.id_recyclerView);
        until(() -> row(list, "浦东社区") != null);
        row(list, "浦东社区").performClick();
        // Tapping a community posts its QuanAddressData as the first event, with id 2 for this
        // row, and closes the screen.
        assertEquals(2, ((QuanAddressData) picked.get(0)).getId());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void communityTabOpensTheServersPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_tab_quan_textView).performClick();
        idle();
        SinaFragment tab = null;
        // Keeps the last SinaFragment the manager holds, which the community tab shows.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof SinaFragment ? (SinaFragment) f : tab;
        }
        WebView web = (WebView) tab.getView().findViewById(R.id.id_webView);
        until(() -> "http://h5.residence.example/quan".equals(shadowOf(web).getLastLoadedUrl()));
    }

    /**
     * Always adds auth first, then takes kv as key and value pairs; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> params(String... kv) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        for (int i = 0; i < kv.length; i += 2) {
            params.addParam(kv[i], kv[i + 1]);
        }
        return params.mallParams();
    }

    /** The web view of a screen. */
    private static WebView web(View root) {
        // Depth-first search that returns the first WebView under root, or null.
        if (root instanceof WebView) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = web(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a web screen by its route and checks the page, the title and the cookies its host gets. */
    private Activity page(Consumer<Activity> route, String url, String title, String... cookies) throws Exception {
        // Plants a stale cookie for the page's host before the screen opens, so the checks below
        // can tell whether the screen reset the jar.
        CookieManager.getInstance().setCookie(Uri.parse(url).getHost(), "stale=1");
        Activity screen = open(route);
        assertEquals(url, shadowOf(web(screen.getWindow().getDecorView())).getLastLoadedUrl());
        // A null title skips the title check.
        assertTrue(title == null || title.equals(screen.getTitle()));
        // String.valueOf turns a missing jar into "null", so contains can be called without a null
        // check.
        String jar = String.valueOf(CookieManager.getInstance().getCookie(Uri.parse(url).getHost()));
        for (String cookie : cookies) {
            assertTrue(jar, jar.contains(cookie));
        }
        // our session goes to our pages only; the cookies of the page before are dropped
        assertEquals(jar, cookies.length > 0, jar.contains("app_user_auth"));
        // Screens that set no cookies must leave the planted stale cookie in place, unless the
        // host has no cookies at all; screens that set cookies must have removed it.
        assertEquals(jar, cookies.length == 0 && !jar.equals("null"), jar.contains("stale"));
        return screen;
    }

    @Test
    public void webScreensOpenTheirPageWithTitleAndCookiesAndGoBackThroughTheirHistory() throws Exception {
        // the main screen loads the default depot, which the mall's pages are told of
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fee page's depot cookie needs the default depot that the main screen loads, so the
        // test waits for it before opening any page.
        until(() -> CheckinState.getInstance().getDepot() != null);
        String url = "http://h5.lodging.example/page";
        String auth = "app_user_auth=" + UserSession.getInstance().getAuth();
        // Each route is checked with its own cookie set: the first has only the session, the fee
        // page adds depot and platform, the order list and untitled pages add a checkin id, and
        // the last two get no cookies at all.
        Activity x5 = page(c -> Navigator.openX5Web(c, url, "关于"), url, "关于", auth);
        page(c -> Navigator.openFeeWeb(c, url, "缴费"), url, "缴费", auth, "app_mall_depot_id=", "app_from=android");
        page(c -> Navigator.openOrderListWeb(c, url), url, null, auth, "checkin_id=", "app_from=android");
        page(c -> Navigator.openNativeWebUntitled(c, url), url, null, auth, "checkin_id=", "app_version=");
        page(c -> Navigator.openNoCookieWeb(c, url, "外站"), url, "外站");
        Activity pdd = page(c -> Navigator.openPinDuoduoWeb(c, url, "拼多多"), url, "拼多多");

        // a link loads in the page; back goes back through the page's history, then leaves
        WebView view = web(x5.getWindow().getDecorView());
        // The client is called directly, as the engine would for a tapped link, and the screen
        // loads the link itself.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url + "/2");
        assertEquals(url + "/2", shadowOf(view).getLastLoadedUrl());
        // (the engine keeps the history of the pages it showed)
        shadowOf(view).pushEntryToHistory(url);
        shadowOf(view).pushEntryToHistory(url + "/2");
        // With two history entries the first back calls goBack once and keeps the screen; the
        // second back has no history to go back to and finishes the screen.
        x5.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(x5.isFinishing());
        x5.onBackPressed();
        assertTrue(x5.isFinishing());
        // Pinduoduo hands its app's links to the system
        WebView shop = web(pdd.getWindow().getDecorView());
        // A link with its own scheme is not loaded in the page but becomes the data of an intent
        // that the screen starts.
        shadowOf(shop).getWebViewClient().shouldOverrideUrlLoading(shop, "pinduoduo://goods?id=1");
        assertEquals("pinduoduo://goods?id=1", shadowOf(app).getNextStartedActivity().getDataString());

    }

    /** Calls a screen's JavaScript bridge as its page does. */
    private static void js(View root, String bridge, String method, Object... args) throws Exception {
        // Fetches the object the screen registered under the bridge name, then invokes every
        // declared method that has this name and argument count; setAccessible allows non-public
        // bridge classes.
        Object target = shadowOf(web(root)).getJavascriptInterface(bridge);
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(target, args);
            }
        }
        // Bridge methods may post their work to the main thread, so the looper is drained before
        // the caller checks the result.
        idle();
    }

    private static String lastUrl(Activity screen) {
        return shadowOf(web(screen.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // The short class name is relative to the app's package, such as
        // ".activity.MobileLoginActivity", and is null when nothing was started.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void bridgesAnswerThePagesCalls() throws Exception {
        String url = "http://h5.lodging.example/page";
        // The main screen is built only so that it loads the default depot that the bridge pages
        // read.
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> CheckinState.getInstance().getDepot() != null);
        Activity orders = open(c -> Navigator.openOrderListWeb(c, url));
        View page = orders.getWindow().getDecorView();
        // pay on the unpaid stand-ins: Alipay answers cancel, WeChat is not installed
        js(page, "WebViewBridge", "aliPay", "app_id=2016&biz_content=%7B%7D&sign=abc");
        until(() -> app.getString(R.string.string_add_order_pay_cancel_text).equals(toast()));
        js(page, "WebViewBridge", "weChatPay", "{\"appid\":\"wx\"}");
        assertEquals(app.getString(R.string.string_add_order_pay_wechat_install_text), toast());
        // room, then the payer's details from it
        List<String> events = new ArrayList<>();
        EventBus.getInstance().addListener((event, data) -> events.add(event));
        // roomInfo stores the checkin id and posts a changeRoom event; it must run before
        // userInfo, whose answer carries the name it stored.
        js(page, "WebViewBridge", "roomInfo", "{\"checkin_id\":1,\"full_name\":\"王安心\",\"store_id\":1}");
        assertEquals("1", CheckinState.getInstance().getCheckinIdString());
        assertTrue(events.contains("changeRoom"));
        js(page, "WebViewBridge", "userInfo", "");
        // The bridge answers by loading a javascript: URL that holds the payer's details as JSON.
        assertTrue(lastUrl(orders).contains("\"name\":\"王安心\""));
        js(page, "WebViewBridge", "getLocation", "");
        assertTrue(lastUrl(orders).startsWith("javascript:locationBack('{"));
        js(page, "WebViewBridge", "clearCache");
        js(page, "WebViewBridge", "setCache");
        // setCache answers the page through its getCache function.
        assertTrue(lastUrl(orders).startsWith("javascript:getCache('"));
        js(page, "WebViewBridge", "signIn");
        // signIn shows CheckinFragment as the screen's first fragment.
        assertTrue(((FragmentActivity) orders).getSupportFragmentManager().getFragments().get(0) instanceof CheckinFragment);
        js(page, "WebViewBridge", "navBackMarket");
        assertTrue(orders.isFinishing());
        // A fresh screen is opened because navBackMarket finished the last one.
        Activity other = open(c -> Navigator.openOrderListWeb(c, url));
        js(other.getWindow().getDecorView(), "WebViewBridge", "logout");
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Logging out also clears the web host's cookies and closes the screen.
        assertNull(CookieManager.getInstance().getCookie("h5.lodging.example"));
        assertTrue(other.isFinishing());

        // login from the pages that ask for it; the signature page; close
        js(open(c -> Navigator.openX5Web(c, url, "")).getWindow().getDecorView(), "synolio", "userLogin", url);
        assertEquals(".activity.MobileLoginActivity", started());
        js(open(c -> Navigator.openFenqileWeb(c, url, "")).getWindow().getDecorView(), "synolio", "userLogin", url);
        assertEquals(".activity.MobileLoginActivity", started());
        js(open(c -> Navigator.openX5Web(c, url, "")).getWindow().getDecorView(), "synolio", "goSignature", "");
        assertEquals(".activity.SignatureActivity", started());
        // setUp logs in again after the logout above and clears listeners, so the fee page gets a
        // session.
        setUp();
        Activity fee = open(c -> Navigator.openFeeWeb(c, url, ""));
        js(fee.getWindow().getDecorView(), "WebViewBridge", "userLogin");
        assertEquals(".activity.MobileLoginActivity", started());
        // On the fee page, userLogin also closes the screen after starting the login screen.
        assertTrue(fee.isFinishing());
        Activity untitled = open(c -> Navigator.openNativeWebUntitled(c, url));
        js(untitled.getWindow().getDecorView(), "WebViewBridge", "navBackMarket");
        assertTrue(untitled.isFinishing());
    }

    @Test
    public void pickerKeepsToItsCountAndHandsThePicturesBack() throws Exception {
        Pictures.paths = new String[]{picture("a.png"), picture("b.png"), picture("c.png")};
        ProviderInfo media = new ProviderInfo();
        media.authority = "media";
        Robolectric.buildContentProvider(Pictures.class).create(media);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Multi-select with a limit of 2, started from a plain activity, so the picker's intent
        // can be read back.
        new ImagePickerConfig.Builder(caller).multiSelect(true).maxCount(2).start();
        Intent pick = shadowOf(caller).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.folder_list);
        until(() -> grid.getChildCount() == 4);
        for (int i = 1; i <= 3; i++) {
            grid.getChildAt(i).findViewById(R.id.image_check).performClick();
        }
        // The third tick is refused with the limit message, and the done button reads 2 of 2.
        assertEquals(app.getString(R.string.message_max_num, 2), toast());
        assertEquals(app.getString(R.string.done_num, 2, 2), ((TextView) picker.findViewById(R.id.done_text)).getText());
        picker.findViewById(R.id.done_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result lists the picked paths in the order they were ticked.
        assertEquals(Arrays.asList(Pictures.paths[0], Pictures.paths[1]),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("OutputList"));

        // one picture, cropped: the crop's copy goes back
        new ImagePickerConfig.Builder(caller).start();
        pick = shadowOf(caller).getNextStartedActivityForResult().intent;
        ImagePickerActivity single = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        RecyclerView cells = (RecyclerView) single.findViewById(R.id.folder_list);
        until(() -> cells.getChildCount() == 4);
        cells.getChildAt(1).performClick();
        Intent crop = shadowOf(single).getNextStartedActivityForResult().intent;
        assertEquals(Pictures.paths[0], crop.getStringExtra("imagePath"));
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        cropper.findViewById(R.id.done_text).performClick();
        String copy = shadowOf(cropper).getResultIntent().getStringExtra("outputPath");
        // The crop writes a new non-empty file and returns its path as outputPath.
        assertTrue(new File(copy).length() > 0);
        // Once the crop result is delivered, the picker returns the cropped copy alone, not the
        // original path.
        shadowOf(single).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(Collections.singletonList(copy), shadowOf(single).getResultIntent().getStringArrayListExtra("OutputList"));
    }

    @Test
    public void lanMoviesFindNoDeviceOverTheStandIn() throws Exception {
        Activity movies = open(Navigator::openMovie);
        idle();
        RecyclerView list = (RecyclerView) movies.findViewById(R.id.id_recyclerView);
        // After one idle the movie list is still empty, and back closes the screen.
        assertEquals(0, list.getAdapter().getItemCount());
        movies.onBackPressed();
        assertTrue(movies.isFinishing());
    }
}
