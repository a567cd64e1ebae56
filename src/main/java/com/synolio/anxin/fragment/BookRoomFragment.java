/*
 * Runs the room booking form around a single BookData that holds the chosen store, room type,
 * check-in and check-out times and total price. It fills the screen's text views from that data
 * and works out the stay's price. Clicks go through startPickCheckDateTask to the date pickers,
 * the store list, a room type dialog or the submit checks. Picked dates and stores are applied
 * from the EventBus events "bookTime" and "bookStore", and the BookRoomView callbacks onRoomLoaded
 * and onStoreLoaded write loaded room and store data into it. updateViews has to run before
 * refreshPrices can price a stay, because updateViews stores the day count that refreshPrices
 * reads.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.BookData;
import com.synolio.anxin.model.BookRoomData;
import com.synolio.anxin.model.CheckTime;
import com.synolio.anxin.model.StoreData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.StoreDataPresenter;
import com.synolio.anxin.view.BookRoomView;

import java.text.DateFormat;
import java.util.Date;

import me.pelsatix.android.util.ToastUtils;

public class BookRoomFragment extends BaseFragment implements EventListener, BookRoomView {
    @Bind(R.id.id_store_name_textView)
    TextView mStoreNameTextView;
    @Bind(R.id.id_checkin_date_textView)
    TextView mCheckinDateTextView;
    @Bind(R.id.id_checkout_date_textView)
    TextView mCheckoutDateTextView;
    @Bind(R.id.id_checkin_days_textView)
    TextView mCheckinDaysTextView;
    @Bind(R.id.id_room_type_textView)
    TextView mRoomTypeTextView;
    @Bind(R.id.id_room_price_textView)
    TextView mRoomPriceTextView;
    @Bind(R.id.id_total_price_textView)
    TextView mTotalPriceTextView;
    @Bind(R.id.id_checkin_30_textView)
    TextView mCheckin30TextView;
    @Bind(R.id.id_chapter_price_textView)
    TextView mChapterPriceTextView;
    @Bind(R.id.id_chapter_item_view)
    View mChapterPriceView;


    /**
     * Inflated once and kept across view recreation. onDestroyView detaches it so onCreateView can
     * hand the same view back.
     */
    private View rootView;
    private BookData bookData;
    private RoomTypeFragment roomTypeFragment;
    /**
     * True only when onCreate received a non-null BookData under the "data" argument. It decides
     * whether onActivityCreated seeds default dates and the title.
     */
    private boolean hasBookData;

    private boolean bookRoomMode;

    /**
     * Created in onCreate with this fragment as its view; loadStoreData is called on it after a
     * new store arrives.
     */
    private StoreDataPresenter presenter;

    @OnClick({R.id.id_checkin_itemView, R.id.id_checkout_itemView,
            R.id.id_store_item_view,
            R.id.id_nowbook_button,
            R.id.id_room_type_itemView})
    public void startPickCheckDateTask(View view) {
        // One handler serves all five click targets from the binder and branches on the clicked
        // id. An id not listed here falls through with no action.
        switch (view.getId()) {
            case R.id.id_checkin_itemView:
                pickCheckDate(true);
                break;
            case R.id.id_checkout_itemView:
                pickCheckDate(false);
                break;
            case R.id.id_store_item_view:
                // Opens the store list with the current store id. A store delivered as a
                // "bookStore" event is applied in onEvent.
                Navigator.openStoreList(activity, bookData.getStoreId());
                break;
            case R.id.id_room_type_itemView:
                showRoomTypes();
                break;
            case R.id.id_nowbook_button:
                submitBooking();
                break;
        }
    }

    /**
     * Both date rows open the same picker with the current CheckTime, and only the mode string
     * "checkin" or "checkout" differs. A range delivered as a "bookTime" event is applied in
     * onEvent.
     */
    private void pickCheckDate(boolean checkin) {
        if (checkin) {
            Navigator.openBookDate(activity, "checkin", bookData.getCheckTime());
        } else {
            Navigator.openBookDate(activity, "checkout", bookData.getCheckTime());
        }
    }

    /**
     * Rejects a stay whose checkout time falls after CheckTime's max date and shows that max date,
     * in medium date format, in a toast. The local checkinDate holds the checkout time, so it is
     * the end of the stay that is compared.
     */
    private boolean isDateRangeValid() {
        CheckTime checkTime = bookData.getCheckTime();
        Date maxCheckinDate = new Date(checkTime.getMax_date());
        Date checkinDate = new Date(checkTime.getCheckOutTime());
        if (checkinDate.after(maxCheckinDate)) {
            DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
            String value = format.format(maxCheckinDate);
            ToastUtils.showToast(activity, getString(R.string.string_book_room_max_date_text, value));
            return false;
        }
        return true;
    }

    /**
     * Checks run in the order store, room type, then date range, and the first failure shows its
     * toast and stops. Only a complete booking within the allowed range goes on to login or the
     * add-book screen.
     */
    private void submitBooking() {
        if (bookData.getStoreData() == null) {
            ToastUtils.showToastRes(activity, R.string.string_book_item_store_message_text);
        } else if (bookData.getRoomData() == null) {
            ToastUtils.showToastRes(activity, R.string.string_book_item_room_type_message_text);
        } else if (isDateRangeValid()) {
            // If the user is not logged in, the booking is parked in CheckinState before the login
            // screen opens. If the user is logged in, that slot is cleared and bookData goes
            // straight to the add-book screen.
            if (!UserSession.getInstance().isLoggedIn()) {
                CheckinState.getInstance().setBookData(bookData);
                Navigator.openLogin(activity, null);
            } else {
                CheckinState.getInstance().setBookData((BookData) null);
                Navigator.openAddBook(activity, bookData);
            }
        }
    }

    private void showRoomTypes() {
        if (bookData.getStoreData() == null) {
            ToastUtils.showToastRes(activity, R.string.string_book_item_store_message_text);
        } else {
            // The room type dialog is created once, with this fragment as its listener, and then
            // reused. Its selected room and list are refreshed from bookData every time it opens.
            if (roomTypeFragment == null) {
                roomTypeFragment = new RoomTypeFragment();
                roomTypeFragment.setListener(this);
            }
            roomTypeFragment.setSelectedRoomType(bookData.getRoomData());
            roomTypeFragment.setRoomTypes(bookData.getRoomDataList());
            roomTypeFragment.showDialog(getChildFragmentManager());
        }
    }

    /**
     * The store name is written only when a store is set, and the dates only when a CheckTime
     * exists. Prices are refreshed at the end in every case.
     */
    public void updateViews() {
        StoreData store = bookData.getStoreData();
        if (store != null) {
            mStoreNameTextView.setText(store.getName());
        }
        CheckTime checkTime = bookData.getCheckTime();
        if (checkTime != null) {
            // checkin and checkout date
            long checkinTime = checkTime.getCheckinTime();
            long checkoutTime = checkTime.getCheckOutTime();
            String checkinDate = CommonUtil.formatDateLabel(checkinTime, true);
            String checkoutDate = CommonUtil.formatDateLabel(checkoutTime, true);
            mCheckinDateTextView.setText(checkinDate);
            mCheckoutDateTextView.setText(checkoutDate);
            // checkin days
            long checkinDays = CommonUtil.daysBetween(checkinTime, checkoutTime);
            checkTime.setCheckinDays(checkinDays);
            String checkinDaysValue = getResources().getString(R.string.string_book_room_days_text, checkinDays);
            mCheckinDaysTextView.setText(checkinDaysValue);
        }
        refreshPrices();
    }

    /**
     * With a room chosen, the total depends on stay length. A stay shorter than 30 days costs days
     * times the day price, so 3 days at 120 gives 360. Exactly 30 days uses the room's 30-day
     * price, and longer stays use that price's daily average. Without a room, the room price is
     * blanked, the room type row shows its prompt and the total shows 0.0.
     */
    public void refreshPrices() {
        BookRoomData roomData = bookData.getRoomData();
        if (roomData != null) {
            // Both hints are reset to the under-30 state first, so a stay that was previously
            // longer does not leave the chapter row showing.
            mChapterPriceView.setVisibility(View.GONE);
            mCheckin30TextView.setVisibility(View.VISIBLE);
            // room type
            String roomTypeLabel = getString(R.string.string_book_item_room_type_text, roomData.getName());
            mRoomTypeTextView.setText(roomTypeLabel);
            String roomPriceLabel = getString(R.string.string_book_item_room_price_text, roomData.getDay_price());
            mRoomPriceTextView.setText(roomPriceLabel);
            // total price
            long checkinDays = bookData.getCheckTime().getCheckinDays();
            float totalPrice = 0.0f;
            if (checkinDays == 30) {
                totalPrice = roomData.getDay_30_price();
            } else if (checkinDays > 30) {
                // Example: a 30-day price of 3000 and a day price of 120 over 45 days gives an
                // average of 100 and a total of 4500. The difference shown is 120 × 45 − 4500 =
                // 900.
                float averagePrice = roomData.getDay_30_price() / 30;
                totalPrice = checkinDays * averagePrice;
                // 隐藏30天提示
                mCheckin30TextView.setVisibility(View.GONE);
                // 显示超过30天的金额
                mChapterPriceView.setVisibility(View.VISIBLE);
                // (按日价计算的总价 - 按30天均价计算的总价)
                float chapterPrice = (roomData.getDay_price() * checkinDays) - totalPrice;
                String chapterPriceLabel = getString(R.string.string_book_item_chapter_price_text, chapterPrice);
                mChapterPriceTextView.setText(chapterPriceLabel);
            } else {
                totalPrice = checkinDays * roomData.getDay_price();
            }
            // The total is stored on bookData, so the bookData that submitBooking hands on carries
            // the price shown here.
            bookData.setTotalPrice(totalPrice);
            String priceValue = getString(R.string.string_book_item_total_price_text, totalPrice);
            mTotalPriceTextView.setText(priceValue);
        } else {
            mRoomPriceTextView.setText("");
            mRoomTypeTextView.setText(R.string.string_book_item_room_type_message_text);
            mTotalPriceTextView.setText(getString(R.string.string_book_item_total_price_text, 0.0));
        }
    }

    @Override
    public void onRoomLoaded(BookRoomData data) {
        // Only the prices are refreshed, reusing the day count stored by the last updateViews.
        bookData.setRoomData(data);
        refreshPrices();
    }

    @Override
    public void onStoreLoaded(StoreData data) {
        // Stores the store without redrawing, so the store name on screen changes only on the next
        // updateViews.
        bookData.setStoreData(data);
    }

    @Override
    public void onEvent(String eventName, Object obj) {
        // The two event names are checked independently. obj is cast without a type check, so a
        // sender must pass a CheckTime for "bookTime" and a StoreData for "bookStore".
        if (TextUtils.equals(eventName, "bookTime")) {
            CheckTime checkTime = (CheckTime) obj;
            bookData.setCheckTime(checkTime);
            updateViews();
        }
        if (TextUtils.equals(eventName, "bookStore")) {
            StoreData store = (StoreData) obj;
            bookData.setStoreData(store);
            bookData.setRoomData(null); // reset room info
            updateViews();
            // After the screen has been redrawn with no room, the presenter is asked to load data
            // for the new store's id.
            presenter.loadStoreData(store.getId());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // checkin and checkout date
        if (!hasBookData) {
            // Without passed-in data, the stay defaults to dates offset 0 and 1 days from the
            // current date, and the screen title is set. With passed-in data, the CheckTime and
            // title are left as they are.
            Date date = new Date();
            CheckTime checkTime = new CheckTime();
            checkTime.setCheckinTime(CommonUtil.addDaysMillis(date, 0));
            checkTime.setCheckOutTime(CommonUtil.addDaysMillis(date, 1));
            bookData.setCheckTime(checkTime);
            activity.setTitle(R.string.string_book_room_title_text);
        }
        updateViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so events keep arriving while the view is torn
        // down and rebuilt.
        EventBus.getInstance().addListener(this);
        presenter = new StoreDataPresenter(activity, this);
        Bundle arguments = getArguments();
        // bookRoomMode is read only when "data" is present. If the parcel holds null, the check
        // below falls back to an empty BookData and clears hasBookData.
        if (arguments != null) {
            if (arguments.containsKey("data")) {
                hasBookData = true;
                bookRoomMode = arguments.getBoolean("book_room");
                bookData = arguments.getParcelable("data");
            }
        }
        if (bookData == null) {
            hasBookData = false;
            bookData = new BookData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and binding happen once. Later calls return the same view with its bound
        // fields intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_book_room, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The kept rootView is removed from its container here, because Android refuses to add a
        // view that still has a parent when onCreateView returns it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);
        super.onDestroyView();
    }
}
