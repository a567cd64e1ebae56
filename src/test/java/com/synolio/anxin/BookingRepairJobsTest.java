/*
 * Drives the booking, company-reservation and repair screens end to end under Robolectric, against
 * the backend that StandIn starts once from its seed for the whole class. Each test reaches a
 * screen through a Navigator route or a plain intent, then works it with the helpers below: start
 * records each controller so closeScreens can tear it down, next pops queued started intents, and
 * await polls a condition while idling the main looper so io-thread answers get delivered. Many
 * tests then read the server's state back with direct blocking API calls, so they check what was
 * stored and not only what the screen shows.
 */
package com.synolio.anxin;

import static com.synolio.anxin.StandIn.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.synolio.anxin.activity.AddBookActivity;
import com.synolio.anxin.activity.AddCompanyBookActivity;
import com.synolio.anxin.activity.BookDateActivity;
import com.synolio.anxin.activity.BookDetailActivity;
import com.synolio.anxin.activity.BookListActivity;
import com.synolio.anxin.activity.BookRoomActivity;
import com.synolio.anxin.activity.CompanyReserveActivity;
import com.synolio.anxin.activity.CompanyReserveDetailActivity;
import com.synolio.anxin.activity.CompanyReservePayActivity;
import com.synolio.anxin.activity.FaultDescriptionActivity;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.activity.RepairActivity;
import com.synolio.anxin.activity.RepairDetailActivity;
import com.synolio.anxin.activity.RepairDetailDynamicActivity;
import com.synolio.anxin.activity.RepairEvaluationActivity;
import com.synolio.anxin.activity.RepairListActivity;
import com.synolio.anxin.activity.RepairOrderActivity;
import com.synolio.anxin.activity.RepairTypeActivity;
import com.synolio.anxin.activity.StoreListActivity;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.fragment.BookItemFragment;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.company.CustomerData;
import com.synolio.anxin.model.repair.RepairDetailData;
import com.synolio.anxin.model.repair.RepairOrderData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.widget.LabelView;
import com.synolio.anxin.widget.RepairTypeView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Booking a room, company reservations and repairs, each through the app's screens as Navigator joins them, against
 * the backend stand-in, with the seeded tenant 13800000000 logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRepairJobsTest {

    /** Test-only: Alipay's cashier answers "paid". */
    @Implements(PayTask.class)
    public static class ShadowPaidPayTask {
        @Implementation
        protected String resultStatus(String orderInfo) {
            return "9000";
        }
    }

    /**
     * Every controller built by start, plus MainActivity's in the cashier test, so closeScreens
     * can end each one. JUnit makes a new instance for each test, so the list starts empty every
     * time.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once per class, so every test shares one backend and sees what earlier tests wrote;
        // the assertions below look for their own rows instead of fixed counts where that matters.
        StandIn.startFromSeed();
    }

    @Before
    public void logIn() {
        // Listeners registered by screens of an earlier test would otherwise still receive this
        // test's events.
        EventBus.getInstance().clearListeners();
        // the toast is kept across applications; each test shows its own
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
        // Logging out first means logIn always starts from a logged-out session, whatever the
        // previous test left behind.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout();
        }
        StandIn.logIn("13800000000");
    }

    @After
    public void closeScreens() {
        // Moves each screen through pause, stop and destroy in that order, the order the
        // controller's lifecycle requires.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    // ---- helpers ----

    private static String auth() {
        return UserSession.getInstance().getAuth();
    }

    /** Idles the main looper while the io threads answer, until done (at most 10 s). */
    private static void await(BooleanSupplier done) {
        // Checks the condition before each 50 ms sleep, so a condition already true costs no wait;
        // 200 rounds of 50 ms give the 10 s bound. Idling after each sleep runs callbacks the io
        // threads posted to the main looper in the meantime.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    private static void awaitToast(int res) {
        String text = RuntimeEnvironment.getApplication().getString(res);
        // Compares against the latest toast only, so a toast shown earlier with the same text also
        // satisfies this; formsRefuseMissingStoreFaultTypeNameAndIdNumber resets the toasts
        // between two checks of the same text for that reason.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The intent the app started last for this screen (earlier ones are passed over). */
    private static Intent next(Class<? extends Activity> cls) {
        Intent intent;
        // Each call removes the intent it returns from Robolectric's queue, so an intent for
        // another screen is dropped here and no later call can find it.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** A Navigator route's intent, opened from a plain host screen. */
    private static Intent route(Class<? extends Activity> cls, Consumer<Activity> route) {
        // The bare host Activity exists only so the Navigator route has a context to start from;
        // its intent is then taken off the queue.
        route.accept(Robolectric.buildActivity(Activity.class).setup().get());
        return next(cls);
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the screen through create, start and resume before the looper is idled, so
        // work posted during startup has run when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the screen that the app started last. */
    private <T extends Activity> T startNext(Class<T> cls) {
        return start(cls, next(cls));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.id_recyclerView);
    }

    /** Lays the list out and returns its row at this position. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView creates no view holders until measured and laid out; the fixed 1080 by 6000
        // size is tall enough to lay out every row these tests reach, and a position outside the
        // laid-out rows would give a null holder here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        // A list whose adapter is not set yet counts as empty, so await can poll it before data
        // arrives instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static DialogFragment dialog(FragmentManager manager, String tag) {
        // Waits for the view too, not just the fragment, since choose and the callers read views
        // from it right away.
        await(() -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).getView() != null);
        return (DialogFragment) manager.findFragmentByTag(tag);
    }

    /** Picks the row of a bottom-sheet picker and confirms it. */
    private static void choose(DialogFragment picker, int position) {
        // The row click selects the entry; the picker applies it only when its confirm button is
        // clicked.
        row(list(picker.getView()), position).performClick();
        picker.getView().findViewById(R.id.id_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Midnight of today plus days, as the calendar's cells hold their dates. */
    private static Date day(int days) {
        // Clearing the time fields before adding days makes the result equal, by millisecond, to
        // the dates the calendar cells hold; a time of day left in would never match.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    /** Taps the calendar cell of this day, in whichever month it lies. */
    private static void tapDay(BookDateActivity screen, Date date) {
        CalendarPickerView calendar = (CalendarPickerView) screen.findViewById(R.id.calendar_view);
        // Builds each month's view from the adapter and searches it, so the tap works whether the
        // day falls in the current month or a later one.
        for (int month = 0; month < calendar.getAdapter().getCount(); month++) {
            View cell = cell(calendar.getAdapter().getView(month, null, calendar), date);
            if (cell != null) {
                cell.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no cell for " + date);
    }

    private static View cell(View view, Date date) {
        if (view instanceof CalendarCellView) {
            // the cell's MonthCellDescriptor, a class of the library's package
            Object d = view.getTag();
            // Days of neighbouring months shown to fill a month's grid also carry their date;
            // keeping only current-month cells makes sure the cell tapped belongs to the month
            // that owns the day.
            return ((CalendarCellView) view).isCurrentMonth()
                    && date.equals(ReflectionHelpers.callInstanceMethod(d, "getDate")) ? view : null;
        }
        // Depth-first search through nested ViewGroups; the loop condition also stops at once for
        // a plain View that is no group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), date);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A picture file as the image picker hands it on. */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 16 by 16 PNG on disk, so whatever reads or uploads the path finds a decodable
            // image.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Taps the add tile of a photo grid and answers the image picker with two pictures. */
    private static void addTwoPictures(Activity screen) throws Exception {
        // Position 0 of the photo grid is the add tile; clicking it starts the picker for a
        // result, which is then answered directly under the "OutputList" key.
        row(list(screen.getWindow().getDecorView()), 0).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent picked = new Intent().putStringArrayListExtra("OutputList",
                new ArrayList<>(Arrays.asList(picture("a.png"), picture("b.png"))));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RepairDetailData repair(String id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", auth());
        params.addParam("id", id);
        // Reads the stored order straight from the API, blocking for the first answer, so the
        // check does not depend on any screen.
        return api().getRepairOrderDetail(params.mallParams()).toBlocking().first().getData();
    }

    private static List<RepairOrderData> repairOrders() {
        RequestParams params = new RequestParams();
        params.addParam("auth", auth());
        params.addParam("page", "1");
        // Only page 1 is asked for; the callers take element 0 as the tenant's newest order.
        return api().getRepairOrders(params.mallParams()).toBlocking().first().getData();
    }

    private static CustomerData teamGuest() {
        RequestParams params = new RequestParams();
        params.addParam("auth", auth());
        params.addParam("reserve_id", "1");
        // Reads the team reservation with id 1, the one the company forms in these tests edit, and
        // returns its stored guest.
        return api().getReservationDetail(params.mallParams()).toBlocking().first().getData().getCustomer_data();
    }

    /** The company form, from the team reservation's id to its pay screen, with this guest. */
    private CompanyReservePayActivity companyPay(Intent form, String name, String idNo) {
        AddCompanyBookActivity book = start(AddCompanyBookActivity.class, form);
        // The form loads the reservation asynchronously; typing before the order number shows
        // could be overwritten when the data arrives.
        await(() -> text(book, R.id.id_order_number_textView).endsWith("CR2024001"));
        type(book, R.id.id_room_nickname_editText, name);
        type(book, R.id.id_card_number_editText, idNo);
        click(book, R.id.id_sex_textView);
        // Position 1 of the sex picker gives 女, as the next line asserts.
        choose(dialog(book.getSupportFragmentManager(), "CustomerSexFragment"), 1);
        assertEquals("女", text(book, R.id.id_sex_textView));
        click(book, R.id.id_papers_type_textView);
        // The papers-type picker is found under the same tag as the sex picker; its position 1
        // gives 护照.
        choose(dialog(book.getSupportFragmentManager(), "CustomerSexFragment"), 1);
        assertEquals("护照", text(book, R.id.id_papers_type_textView));
        click(book, R.id.id_next_textView);
        CompanyReservePayActivity pay = startNext(CompanyReservePayActivity.class);
        // 91 days from 2099-07-01: deposit 1800, room 1800 × 91 / 30, cold water 35 × 3 months
        await(() -> text(pay, R.id.id_total_fee_textView).equals("7365.00"));
        // The three parts add up to the total awaited above: 1800 + 5460 + 105 = 7365.00.
        assertEquals("¥1800.00", text(pay, R.id.id_check_fee_textView));
        assertEquals("¥5460.00", text(pay, R.id.id_room_fee_textView));
        assertEquals("¥105.00", text(pay, R.id.id_cold_water_fee_textView));
        return pay;
    }

    // ---- booking ----

    @Test
    public void storesListedByCityWithTheirLowestPrice() {
        StoreListActivity stores = start(StoreListActivity.class, route(StoreListActivity.class,
                c -> Navigator.openStoreList(c, 2)));
        RecyclerView list = list(stores.getWindow().getDecorView());
        // Four rows: two city headers, each followed by one store.
        await(() -> count(list) == 4);
        // A header row is itself the TextView, so it is read without findViewById.
        assertEquals("北京", ((TextView) row(list, 0)).getText().toString());
        View dongcheng = row(list, 1);
        assertEquals("安心公寓东城店", ((TextView) dongcheng.findViewById(R.id.id_store_title_textView)).getText().toString());
        assertEquals("¥1500.00起", ((TextView) dongcheng.findViewById(R.id.id_room_price_textView)).getText().toString());
        assertEquals("上海", ((TextView) row(list, 2)).getText().toString());
        // The store in row 3 is shown with its checkbox ticked.
        assertTrue(((CheckBox) row(list, 3).findViewById(R.id.id_store_checkbox)).isChecked());
    }

    @Test
    public void bookARoom() {
        BookRoomActivity room = start(BookRoomActivity.class, route(BookRoomActivity.class, c -> Navigator.openBookRoom(c, null)));
        // the store, from the store list
        click(room, R.id.id_store_item_view);
        StoreListActivity stores = startNext(StoreListActivity.class);
        RecyclerView storeList = list(stores.getWindow().getDecorView());
        await(() -> count(storeList) > 1);
        row(storeList, 1).performClick();
        // The store list hands the choice back to the room screen, so the name is awaited there
        // and not on the list.
        await(() -> text(room, R.id.id_store_name_textView).equals("安心公寓东城店"));
        // the room type: 四人间, 60 a night
        click(room, R.id.id_room_type_itemView);
        Fragment form = room.getSupportFragmentManager().findFragmentByTag("BookRoomFragment");
        // The room-type picker lives in the child fragment manager of the BookRoomFragment, not in
        // the activity's own manager.
        choose(dialog(form.getChildFragmentManager(), "RoomTypeFragment"), 0);
        // the dates: from today, check-out in three days
        click(room, R.id.id_checkout_itemView);
        tapDay(startNext(BookDateActivity.class), day(3));
        // With check-in today and check-out three days on, the stay is three nights, so 3 × 60 =
        // 180.00.
        assertEquals("共3晚", text(room, R.id.id_checkin_days_textView));
        assertEquals("¥180.00", text(room, R.id.id_total_price_textView));
        click(room, R.id.id_nowbook_button);
        // the guest
        AddBookActivity guest = startNext(AddBookActivity.class);
        type(guest, R.id.id_room_nickname_editText, "周预订");
        type(guest, R.id.id_room_mobile_editText, "13900001111");
        click(guest, R.id.id_arrive_time_textView);
        choose(dialog(guest.getSupportFragmentManager(), "BookTimeFragment"), 0);
        assertEquals("14:00", text(guest, R.id.id_arrive_time_textView));
        click(guest, R.id.id_sumbit_button);
        // the booking is on the server; its detail shows the stay's total
        await(guest::isFinishing);
        BookDetailActivity detail = startNext(BookDetailActivity.class);
        // The detail writes its total with the full-width yen sign ￥, unlike the ¥ on the room
        // form.
        await(() -> text(detail, R.id.id_total_fee_textView).equals("￥180.00"));
        assertEquals("入住人：周预订", text(detail, R.id.id_room_nickname_textView));
        assertEquals("房型：四人间", text(detail, R.id.id_room_type_textView));
    }

    @Test
    public void myReservations() {
        // An ordered JSONObject keeps the keys in the order they are put.
        JSONObject booking = new JSONObject(true);
        booking.put("store_id", 2);
        booking.put("renter", "吴列表");
        booking.put("phone", "13900002222");
        // %tF formats the date as year-month-day, the same form searched for in the list rows
        // below.
        booking.put("start_day", String.format("%tF", day(1)));
        booking.put("end_day", String.format("%tF", day(3)));
        JSONObject type = new JSONObject();
        type.put("room_type_id", 21);
        booking.put("room_type", type);
        booking.put("deadline", "15:00");
        booking.put("reserve_bed_count", 1);
        RequestParams params = new RequestParams();
        params.addParam("auth", auth());
        // The booking is made through the API, so this test covers only the list and detail
        // screens; the returned data is the new booking's id as a string.
        String id = api().addReservation(RequestBody.create(MediaType.parse("text/plain"), booking.toString()),
                params.bookParams()).toBlocking().first().getData();

        BookListActivity mine = start(BookListActivity.class, route(BookListActivity.class, Navigator::openBookList));
        Fragment personTab = null;
        for (Fragment tab : mine.getSupportFragmentManager().getFragments()) {
            // Keeps the last tab whose "type" argument is "person"; a fragment of any other kind
            // leaves the choice as it was.
            personTab = tab instanceof BookItemFragment && "person".equals(tab.getArguments().getString("type")) ? tab : personTab;
        }
        RecyclerView person = list(personTab.getView());
        await(() -> count(person) > 0);
        View first = null;
        // Other tests may have added bookings too, so the row is found by its start date rather
        // than by position.
        for (int i = 0; i < count(person) && first == null; i++) {
            View r = row(person, i);
            first = text(r, R.id.id_room_time_textView).contains(String.format("%tF", day(1))) ? r : null;
        }
        assertNotNull(first);
        assertEquals("安心公寓浦东店", text(first, R.id.id_room_title_textView));
        // 50 a night
        assertEquals("¥50.00起", text(first, R.id.id_room_price_textView));
        first.performClick();
        Intent opened = next(BookDetailActivity.class);
        // The row passes the booking's id as an int extra, so the string id from the API is parsed
        // to compare.
        assertEquals(Integer.parseInt(id), opened.getIntExtra("id", 0));
        BookDetailActivity detail = start(BookDetailActivity.class, opened);
        // From one day out to three days out is two nights: 2 × 50 = 100.00.
        await(() -> text(detail, R.id.id_total_fee_textView).equals("￥100.00"));
    }

    /**
     * Same as the Activity overload, for a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // ---- company reservation ----

    @Test
    public void companyReservationFromTheStartIsCancelledByTheCashier() {
        // MainActivity is built directly, not through start, so its controller is added to started
        // by hand for closeScreens.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        MainActivity main = controller.get();
        DialogFragment check = dialog(main.getSupportFragmentManager(), "ConpanyCheckDialog");
        assertEquals("团队预约", ((TextView) check.getView().findViewById(R.id.id_title_textView)).getText().toString());
        // The content only has to be non-empty; its wording is not checked.
        assertTrue(((TextView) check.getView().findViewById(R.id.id_content_textView)).length() > 0);
        check.getView().findViewById(R.id.id_check_in_textView).performClick();
        // the only team reservation opens its form straight away
        CompanyReserveActivity reserves = startNext(CompanyReserveActivity.class);
        // With a single team reservation the list screen opens that reservation's form and
        // finishes itself, so the form's intent is the one taken next.
        await(reserves::isFinishing);
        CompanyReservePayActivity pay = companyPay(next(AddCompanyBookActivity.class), "郑团员", "110101199001011234");
        // Without ShadowPaidPayTask the cashier does not report paid, so the cancel toast shows
        // and the pay screen stays open.
        click(pay, R.id.id_sumbit_button);
        awaitToast(R.string.string_add_order_pay_cancel_text);
        assertFalse(pay.isFinishing());
        // the guest is kept on the reservation
        CustomerData guest = teamGuest();
        assertEquals("郑团员", guest.getName());
        // The picker shows 女, but the server stores the sex as "woman".
        assertEquals("woman", guest.getSex());
        assertEquals("护照", guest.getId_type());
        assertEquals("110101199001011234", guest.getId_no());
    }

    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void companyReservationPaidShowsWhoStays() {
        CompanyReservePayActivity pay = companyPay(route(AddCompanyBookActivity.class,
                c -> Navigator.openAddCompanyBook(c, "1")), "钱团员", "E12345678");
        click(pay, R.id.id_sumbit_button);
        awaitToast(R.string.string_add_order_pay_success_text);
        // After a paid answer the pay screen finishes and opens the reservation's detail.
        assertTrue(pay.isFinishing());
        CompanyReserveDetailActivity detail = startNext(CompanyReserveDetailActivity.class);
        await(() -> text(detail, R.id.id_user_name_textView).equals("钱团员"));
        assertEquals("女", text(detail, R.id.id_user_sex_textView));
        assertEquals("E12345678", text(detail, R.id.id_papers_number_textView));
    }

    // ---- repairs ----

    @Test
    public void reportARepairWithTwoPictures() throws Exception {
        RepairTypeActivity types = start(RepairTypeActivity.class, route(RepairTypeActivity.class, Navigator::openRepairType));
        RecyclerView typeList = list(types.getWindow().getDecorView());
        // Two repair categories; the first row's label view holds their subtypes.
        await(() -> count(typeList) == 2);
        // 水电 / 水路
        ((RepairTypeView) row(typeList, 0).findViewById(R.id.id_label_view)).getChildAt(0).performClick();
        FaultDescriptionActivity form = startNext(FaultDescriptionActivity.class);
        // 下水道堵塞
        ((LabelView) form.findViewById(R.id.id_label_view)).getChildAt(1).performClick();
        type(form, R.id.id_content_editText, "卫生间下水道堵了");
        addTwoPictures(form);
        // The form finishes once the server accepts the order, then opens the order list, whose
        // intent is taken off the queue below.
        click(form, R.id.id_commit_textView);
        await(form::isFinishing);
        next(RepairOrderActivity.class);
        // Element 0 is the newest order, the one just reported.
        RepairOrderData order = repairOrders().get(0);
        assertEquals("卫生间下水道堵了", order.getDescribe());
        assertEquals("下水道堵塞", order.getType_name());
        List<String> img = repair(String.valueOf(order.getId())).getData().getImg();
        assertEquals(2, img.size());
        // Both pictures come back as links on the local backend, so they were uploaded and not
        // kept as local paths.
        assertTrue(img.get(0).startsWith("http://127.0.0.1:") && img.get(1).startsWith("http://127.0.0.1:"));
    }

    @Test
    public void repairOrdersListTheirStatusAndOpenTheirDetail() {
        String id = reportSocketFault();
        RepairOrderActivity orders = start(RepairOrderActivity.class, route(RepairOrderActivity.class, Navigator::openRepairOrder));
        RecyclerView list = list(orders.getWindow().getDecorView());
        // At least the order just reported plus the seeded ones; earlier tests may have added
        // more.
        await(() -> count(list) >= 3);
        // newest first: the waiting order can be cancelled; the first seeded one is last
        View waiting = row(list, 0);
        // The row shows the fault's type name, not the description sent with the order.
        assertEquals("插座没电", text(waiting, R.id.id_type_textView));
        assertEquals("取消报修", text(waiting, R.id.id_button_textView));
        assertEquals("水龙头漏水", text(row(list, count(list) - 1), R.id.id_type_textView));
        waiting.performClick();
        // The row opens the dynamic detail with the order's id, as a string extra.
        assertEquals(id, next(RepairDetailDynamicActivity.class).getStringExtra("id"));
    }

    /** A waiting order reported by the tenant (the form's own path is reportARepairWithTwoPictures). */
    private static String reportSocketFault() {
        JSONObject body = new JSONObject();
        // Sent as JSON; the returned data is the new order's id as a string.
        body.put("type_id", "104");
        body.put("describe", "插座没电了");
        body.put("store_id", 1);
        RequestParams params = new RequestParams();
        params.addParam("auth", auth());
        return api().createRepairOrder(RequestBody.create(MediaType.parse("application/json"), body.toString()),
                params.mallParams()).toBlocking().first().getData();
    }

    @Test
    public void repairDetailCancelsAndOrdersAgain() {
        String id = reportSocketFault();
        RepairDetailDynamicActivity detail = start(RepairDetailDynamicActivity.class,
                route(RepairDetailDynamicActivity.class, c -> Navigator.openRepairDetailDynamic(c, id, 0)));
        // The button text arrives with the order's data, and only a waiting order offers
        // cancelling.
        await(() -> text(detail, R.id.id_commit_textView).equals("取消报修"));
        click(detail, R.id.id_commit_textView);
        // Cancelling asks for confirmation first; the positive button sends the cancel.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once cancelled the order has no action left, so the button is hidden.
        await(() -> detail.findViewById(R.id.id_commit_textView).getVisibility() == View.GONE);
        assertEquals("cancel", repair(id).getData().getStatus());

        // order again: a done order (seeded 2) is reported anew from its evaluation screen
        RepairDetailDynamicActivity done = start(RepairDetailDynamicActivity.class,
                route(RepairDetailDynamicActivity.class, c -> Navigator.openRepairDetailDynamic(c, "2", 0)));
        // A done order's button offers an evaluation.
        await(() -> text(done, R.id.id_commit_textView).equals("评价"));
        click(done, R.id.id_commit_textView);
        RepairEvaluationActivity evaluation = startNext(RepairEvaluationActivity.class);
        click(evaluation, R.id.id_again_textView);
        awaitToast(R.string.string_repair_again_success_text);
        assertTrue(evaluation.isFinishing());
        RepairOrderData again = repairOrders().get(0);
        // The new order keeps the order number of the one it was reported from, and its
        // description.
        assertEquals("R202403052", again.getLast_order_sn());
        assertEquals("卫生间灯不亮", again.getDescribe());
    }

    @Test
    public void evaluationNeedsStarsAndKeepsTheComment() {
        // from the detail of the seeded order 1, which has no evaluation yet
        RepairDetailDynamicActivity detail = start(RepairDetailDynamicActivity.class,
                route(RepairDetailDynamicActivity.class, c -> Navigator.openRepairDetailDynamic(c, "1", 0)));
        // start has just added the detail's controller, so it is the last in the list; holding it
        // lets the test pause and resume that screen.
        ActivityController<?> detailScreen = started.get(started.size() - 1);
        await(() -> text(detail, R.id.id_commit_textView).equals("评价"));
        assertEquals(View.GONE, detail.findViewById(R.id.id_evaluation_linearLayout).getVisibility());
        click(detail, R.id.id_commit_textView);
        // Pausing the detail here lets the later resume take it through onResume again, which
        // reloads the order.
        detailScreen.pause();
        RepairEvaluationActivity evaluation = startNext(RepairEvaluationActivity.class);
        click(evaluation, R.id.id_commit_textView);
        // Committing with no stars is refused with a toast and the screen stays open.
        awaitToast(R.string.string_repair_evaluation_score_null_text);
        assertFalse(evaluation.isFinishing());
        ((RatingBar) evaluation.findViewById(R.id.ratingBar)).setRating(4);
        type(evaluation, R.id.id_content_editText, "师傅很快就修好了");
        click(evaluation, R.id.id_commit_textView);
        awaitToast(R.string.string_repair_evaluation_success_text);
        assertTrue(evaluation.isFinishing());
        RepairDetailData stored = repair("1");
        // The score is stored as a float; a delta of 0 requires exactly 4.
        assertEquals(4f, stored.getSayData().getScore(), 0f);
        assertEquals("师傅很快就修好了", stored.getSayData().getText());
        // back on the detail, which reloads: the evaluation is shown
        detailScreen.resume();
        await(() -> detail.findViewById(R.id.id_evaluation_linearLayout).getVisibility() == View.VISIBLE);
        assertEquals("师傅很快就修好了", text(detail, R.id.id_evaluation_content_textView));
    }

    @Test
    public void olderRepairScreensKeepThePictures() throws Exception {
        // This form is opened with a plain intent, not through a Navigator route.
        RepairActivity form = start(RepairActivity.class, new Intent(RuntimeEnvironment.getApplication(), RepairActivity.class));
        type(form, R.id.id_repair_desc_edittext, "阳台门关不上");
        addTwoPictures(form);
        click(form, R.id.id_sumbit_button);
        awaitToast(R.string.string_repair_success_text);
        // the list of the check-in, from the form's menu
        shadowOf(form).clickMenuItem(R.id.id_menu_repair);
        RepairListActivity repairs = startNext(RepairListActivity.class);
        RecyclerView list = list(repairs.getWindow().getDecorView());
        await(() -> count(list) > 0);
        row(list, 0).performClick();
        RepairDetailActivity detail = startNext(RepairDetailActivity.class);
        RecyclerView header = list(detail.getWindow().getDecorView());
        // Row 0 of the detail's list is a header holding its own nested picture list; waiting for
        // two items there waits for the pictures.
        await(() -> count(list(row(header, 0))) == 2);
        List<?> pictures = ((BaseRecyclerAdapter<?, ?>) list(row(header, 0)).getAdapter()).getItems();
        // Each picture must come back as a local backend link of the shown form, path and number
        // included.
        assertTrue(pictures.get(0).toString().matches("http://127\\.0\\.0\\.1:\\d+/img/user_face-\\d+"));
        assertTrue(pictures.get(1).toString().matches("http://127\\.0\\.0\\.1:\\d+/img/user_face-\\d+"));
    }

    // ---- form checks ----

    @Test
    public void formsRefuseMissingStoreFaultTypeNameAndIdNumber() {
        BookRoomActivity room = start(BookRoomActivity.class, route(BookRoomActivity.class, c -> Navigator.openBookRoom(c, null)));
        // Choosing a room type before a store is refused with a toast.
        click(room, R.id.id_room_type_itemView);
        awaitToast(R.string.string_book_item_store_message_text);
        // Clearing the toasts makes the next await wait for a toast shown by the following click,
        // not match the one just shown.
        ShadowToast.reset();
        click(room, R.id.id_nowbook_button);
        awaitToast(R.string.string_book_item_store_message_text);
        // Both refusals leave the room screen where it is: no screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        FaultDescriptionActivity fault = start(FaultDescriptionActivity.class, route(FaultDescriptionActivity.class,
                c -> Navigator.openFaultDescription(c, new ArrayList<>())));
        click(fault, R.id.id_commit_textView);
        awaitToast(R.string.string_repair_fault_description_label_null_text);

        AddCompanyBookActivity company = start(AddCompanyBookActivity.class, route(AddCompanyBookActivity.class,
                c -> Navigator.openAddCompanyBook(c, "1")));
        await(() -> text(company, R.id.id_order_number_textView).endsWith("CR2024001"));
        // The name is emptied first, so the check fires whatever the reservation filled in.
        type(company, R.id.id_room_nickname_editText, "");
        click(company, R.id.id_next_textView);
        awaitToast(R.string.string_add_book_username_hint_text);
        type(company, R.id.id_room_nickname_editText, "孙团员");
        // With a name present the form moves on to the id number, which is emptied to trigger its
        // own check.
        type(company, R.id.id_card_number_editText, "");
        click(company, R.id.id_next_textView);
        awaitToast(R.string.string_company_reserve_papers_number_null_text);
        // Neither refusal opened the pay screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
