/*
 * Shows a booking form for a room, built from a BookData passed in the "data" Intent extra.
 * onCreate binds the views and creates the presenter in initToolbar, then loadBookData fills the
 * fixed labels. The user picks the bed count and the arrival time through two reusable dialog
 * fragments, both of which call back into this class as BookTimeView. Each callback stores its
 * value and calls refreshSummary, which redraws the arrival, bed and total labels. submitBooking
 * validates the form, builds a JSON request for BookRoomPresenter, and showMessage then opens the
 * detail screen and leaves.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.fragment.BookTimeFragment;
import com.synolio.anxin.fragment.RoomBedFragment;
import com.synolio.anxin.model.BookArriveTime;
import com.synolio.anxin.model.BookData;
import com.synolio.anxin.model.BookRoomData;
import com.synolio.anxin.model.CheckTime;
import com.synolio.anxin.model.StoreData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.BookRoomPresenter;
import com.synolio.anxin.view.BookTimeView;

import me.pelsatix.android.util.ToastUtils;

/**
 * 添加订单
 */
public class AddBookActivity extends BaseActivity implements BookTimeView {
    /**
     * These fields are package-private so that the generated AddBookActivity$$ViewBinder can
     * assign them directly.
     */
    @Bind(R.id.id_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_room_title_textView)
    TextView mStoreNameTextView;
    @Bind(R.id.id_address_textView)
    TextView mAddressTextView;
    @Bind(R.id.id_checkin_time_textView)
    TextView mCheckinTimeTextView;
    @Bind(R.id.id_checkout_time_textView)
    TextView mCheckOutTimeTextView;
    @Bind(R.id.id_checkin_days_textView)
    TextView mCheckinDaysTextView;
    @Bind(R.id.id_room_type_textView)
    TextView mRoomTypeTextView;
    @Bind(R.id.id_room_price_textView)
    TextView mRoomPriceTextView;
    @Bind(R.id.id_bed_count_textView)
    TextView mBedCountTextView;
    @Bind(R.id.id_arrive_time_textView)
    TextView mArriveTimeTextView;
    @Bind(R.id.id_room_remark_textView)
    TextView mRoomRemarkTextView;
    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;
    @Bind(R.id.id_room_nickname_editText)
    EditText mNickNameEditText;
    @Bind(R.id.id_room_mobile_editText)
    EditText mMobileEditText;

    /**
     * Number of beds to reserve; it multiplies the total fee and is sent as reserve_bed_count.
     */
    private int bedCount = 1;
    private BookData bookData;
    /**
     * Stays null until a time is picked; while it is null, submitBooking refuses to send and
     * refreshSummary leaves the arrival label as laid out.
     */
    private BookArriveTime arriveTime;

    /**
     * Produces the yyyy-MM-dd form used for start_day and end_day in the request.
     */
    private String formatDate(long timestamp) {
        return CommonUtil.formatTime(timestamp, "yyyy-MM-dd");
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title is cleared; onTitleChanged shows the title in mTitleTextView
        // instead.
        actionBar.setTitle(null);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_indicator_white);

        // The presenter is created here, before loadBookData, so it exists before any click can
        // reach submitBooking.
        presenter = new BookRoomPresenter(this, this);
    }

    private void loadBookData() {
        // Expects a BookData under "data". With none, bookData is null and the next line throws a
        // NullPointerException; store, check-time and room data must also be non-null.
        bookData = getIntent().getParcelableExtra("data");
        StoreData storeData = bookData.getStoreData();
        CheckTime checkTime = bookData.getCheckTime();
        BookRoomData roomData = bookData.getRoomData();

        // The bed choice resets to 1 on every load, while arriveTime keeps its previous value.
        bedCount = 1;
        mStoreNameTextView.setText(storeData.getName());
        mAddressTextView.setText(storeData.getAddress());
        mCheckinTimeTextView.setText(getString(R.string.string_add_book_checkin_time_text,
                CommonUtil.formatDateLabel(checkTime.getCheckinTime(), false)));
        mCheckOutTimeTextView.setText(getString(R.string.string_add_book_checkout_time_text,
                CommonUtil.formatDateLabel(checkTime.getCheckOutTime(), false)));
        mCheckinDaysTextView.setText(getString(R.string.string_add_book_checkin_days_text, checkTime.getCheckinDays()));
        mRoomTypeTextView.setText(getString(R.string.string_add_book_room_type_text, roomData.getName()));
        mRoomPriceTextView.setText(getString(R.string.string_add_book_room_price_text, roomData.getDay_price()));
        mRoomRemarkTextView.setText(storeData.getReserve_remark());

        // refreshSummary reads bookData, so it may run only after bookData is set above.
        refreshSummary();
    }

    private void refreshSummary() {
        if (arriveTime != null) {
            // A positive deposit is shown beside the time; a zero or negative deposit shows the
            // time alone.
            if (arriveTime.getDeposit() > 0F) {
                mArriveTimeTextView.setText(getString(R.string.string_book_room_pick_time_item_text,
                        arriveTime.getTime(), arriveTime.getDeposit()));
            } else {
                mArriveTimeTextView.setText(arriveTime.getTime());
            }
        }

        mBedCountTextView.setText(getString(R.string.string_add_book_bed_count_text, bedCount));
        // Total is the booking's total price times the bed count with two decimals: a total price
        // of 128.5 and 2 beds shows ￥257.00.
        mTotalFeeTextView.setText(String.format("￥%.2f", bookData.getTotalPrice() * bedCount));
    }

    /**
     * A single handler serves all four clickable views; any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.id_update_room_textView, R.id.id_bed_count_textView, R.id.id_arrive_time_textView, R.id.id_sumbit_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_bed_count_textView:
                showBedPicker();
                break;
            case R.id.id_arrive_time_textView:
                showArriveTimePicker();
                break;
            case R.id.id_update_room_textView:
                // Passes the current bookData to the room-booking screen so the room can be
                // changed.
                Navigator.openBookRoom(this, bookData);
                break;
            case R.id.id_sumbit_button:
                submitBooking();
                break;
        }
    }

    private BookTimeFragment bookTimeFragment;

    /**
     * The fragment is created once and reused; its selection, check time and time list are set
     * again before each show so it reflects current state.
     */
    private void showArriveTimePicker() {
        if (bookTimeFragment == null) {
            bookTimeFragment = new BookTimeFragment();
            bookTimeFragment.setListener(this);
        }
        bookTimeFragment.setSelectedArriveTime(arriveTime);
        bookTimeFragment.setCheckTime(bookData.getCheckTime());
        bookTimeFragment.setArriveTimes(bookData.getTimeList());
        bookTimeFragment.showDialog(getSupportFragmentManager());
    }

    private RoomBedFragment roomBedFragment;

    /**
     * Each show passes the current choice and the bed count available from bookData.
     */
    private void showBedPicker() {
        if (roomBedFragment == null) {
            roomBedFragment = new RoomBedFragment();
            roomBedFragment.setListener(this);
        }
        roomBedFragment.setSelectedBed(bedCount);
        roomBedFragment.setBedCount(bookData.getBedCount());
        roomBedFragment.showIfNotAdded(getSupportFragmentManager());
    }

    private void submitBooking() {
        // Checks run in order, and the first failure shows a toast and returns: name, mobile
        // present, mobile format, arrival time, then login. TextUtils.isEmpty rejects only empty
        // text, so input made of spaces passes.
        if (TextUtils.isEmpty(mNickNameEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_add_book_username_hint_text);
            return;
        }
        if (TextUtils.isEmpty(mMobileEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_add_book_mobile_hint_text);
            return;
        }
        if (!CommonUtil.isMobileNumber(mMobileEditText.getText().toString())) {
            ToastUtils.showToastRes(this, R.string.string_add_book_mobile_invalid_text);
            return;
        }
        if (arriveTime == null) {
            ToastUtils.showToastRes(this, R.string.string_add_book_arrive_time_hint_text);
            return;
        }
        // When the user is not logged in, this opens the login screen and sends nothing; submit
        // must be tapped again afterwards.
        if (!UserSession.getInstance().isLoggedIn()) {
            Navigator.openMobileLogin(this);
            return;
        }

        CheckTime checkTime = bookData.getCheckTime();
        BookRoomData roomData = bookData.getRoomData();

        // The room fields are nested under room_type inside the store object, giving the presenter
        // one JSON document.
        JSONObject roomJson = new JSONObject();
        roomJson.put("room_type_id", roomData.getId());
        roomJson.put("room_type_name", roomData.getName());
        roomJson.put("checkin_days", checkTime.getCheckinDays());

        JSONObject storeJson = new JSONObject();
        storeJson.put("store_id", bookData.getStoreData().getId());
        storeJson.put("renter", mNickNameEditText.getText().toString());
        storeJson.put("phone", mMobileEditText.getText().toString());
        storeJson.put("start_day", formatDate(checkTime.getCheckinTime()));
        storeJson.put("end_day", formatDate(checkTime.getCheckOutTime()));
        storeJson.put("room_type", roomJson);
        storeJson.put("deadline", arriveTime.getTime());
        storeJson.put("reserve_bed_count", bedCount);

        presenter.addBookRoom(storeJson.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_book);
        ButterKnife.bind(this);

        initToolbar();
        loadBookData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadBookData();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        mTitleTextView.setText(title);
        super.onTitleChanged(title, color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDays(int value) {
        this.bedCount = value;
        refreshSummary();
    }

    @Override
    public void showArriveTime(BookArriveTime arriveTime) {
        this.arriveTime = arriveTime;
        refreshSummary();
    }

    @Override
    public void showMessage(String message) {
        Navigator.openBookDetail(this, message);
        onBackPressed();
    }

    /**
     * This field is declared after its uses but is assigned in initToolbar during onCreate.
     */
    private BookRoomPresenter presenter;

}
