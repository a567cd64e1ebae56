/*
 * Lets a user fill in a guest's stay under a company order and send it on to payment. onCreate
 * reads the order id from the "id" extra, and initActionBar has the presenter load that order.
 * onOrderLoaded fills the views and calls initCheckTime, which records the contract stay range as
 * the original. Date picks arrive as "bookTime" events and pass through refreshCheckTime, which
 * keeps a range no longer than the original and restores the original otherwise. bookData stays
 * null until the order loads; submitBook checks the fields and opens the pay screen with a JSON
 * body.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.fragment.CustomerSexFragment;
import com.synolio.anxin.model.BookData;
import com.synolio.anxin.model.CheckTime;
import com.synolio.anxin.model.company.BaseData;
import com.synolio.anxin.model.company.CardData;
import com.synolio.anxin.model.company.ComPanyOrderData;
import com.synolio.anxin.model.company.CustomerData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.CompanyOrderPresenter;
import com.synolio.anxin.view.OrderView;
import com.synolio.anxin.widget.CenterTextView;

import java.util.Date;
import java.util.List;

import me.pelsatix.android.util.ToastUtils;

public class AddCompanyBookActivity extends BaseActivity implements EventListener,
        OrderView {
    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.id_room_title_textView)
    TextView mRoomTitleTextView;
    @Bind(R.id.id_address_textView)
    TextView mAddressTextView;
    @Bind(R.id.id_team_name_textView)
    TextView mTeamNameTextView;
    @Bind(R.id.id_order_number_textView)
    TextView mOrderNumberTextView;
    @Bind(R.id.id_checkin_date_textView)
    TextView mCheckinDateTextView;
    @Bind(R.id.id_checkin_itemView)
    RelativeLayout mCheckinItemView;
    @Bind(R.id.id_checkout_date_textView)
    TextView mCheckoutDateTextView;
    @Bind(R.id.id_checkout_itemView)
    RelativeLayout mCheckoutItemView;
    @Bind(R.id.id_checkin_days_textView)
    TextView mCheckinDaysTextView;
    @Bind(R.id.id_room_mobile_editText)
    TextView mRoomMobileEditText;
    @Bind(R.id.id_pick_mobile_imageView)
    ImageView mPickMobileImageView;
    @Bind(R.id.id_room_nickname_editText)
    TextView mRoomNicknameEditText;
    @Bind(R.id.id_papers_type_textView)
    TextView mPapersTypeTextView;
    @Bind(R.id.id_card_number_editText)
    TextView mCardNumberEditText;
    @Bind(R.id.id_sex_textView)
    TextView mSexTextView;
    @Bind(R.id.id_next_textView)
    CenterTextView mNextTextView;
    /**
     * Holds the stay range that is submitted. It is null until onOrderLoaded runs initCheckTime,
     * so submitBook returns early before then.
     */
    private BookData bookData;
    private CompanyOrderPresenter presenter;
    /**
     * Holds the displayed sex label (one of the pay_sex strings), not the value sent; submitBook
     * maps it back to a sex code string.
     */
    private String sexType;
    private String orderId;
    private ComPanyOrderData orderData;
    private CustomerData customerData;
    /**
     * Papers type name shown in its view and sent as id_type. It starts from the customer's
     * id_name and is replaced by onDeleted.
     */
    private String papersType;
    /**
     * Taken from the order's can_edit_day flag; while false, the check-in and check-out rows
     * ignore clicks.
     */
    private boolean canEditDay;
    /**
     * The original pair and originalDays are set once, from the contract range, by
     * refreshCheckTime(true). The changed trio holds the last picked range, and changedDays stays
     * 0 until a pick arrives.
     */
    private long originalCheckinTime;
    private long originalCheckoutTime;
    private long changedCheckinTime;
    private long changedCheckoutTime;
    private long changedDays;
    private long originalDays;
    /**
     * Day count shown in the days label: the original count unless a picked range was accepted.
     */
    private long displayDays;

    /**
     * Uses the same yyyy-MM-dd pattern that initCheckTime uses to parse the contract days.
     */
    private String formatDate(long timeStamp) {
        return CommonUtil.formatTime(timeStamp, "yyyy-MM-dd");
    }

    private void initActionBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        // The toolbar title is cleared because onTitleChanged shows the title in mTitleTextView
        // instead.
        actionBar.setTitle(null);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_indicator_white);
        // The presenter gets this activity as both context and OrderView, so the loaded order
        // comes back through onOrderLoaded. orderId must already be read, which onCreate does
        // before calling here.
        presenter = new CompanyOrderPresenter(this, this);
        presenter.loadCompanyOrderDetail(orderId);
    }

    /**
     * Builds the first range from the contract: check-in is the later of today and the contract
     * start, and check-out is the contract end. Each value passes through addDaysMillis with zero
     * days, so both sides of the comparison below are in the same form.
     */
    private void initCheckTime(BaseData baseData) {
        bookData = new BookData();
        Date startDay = CommonUtil.parseDate(baseData.getContract_start_day(), "yyyy-MM-dd");
        Date endDay = CommonUtil.parseDate(baseData.getContract_end_day(), "yyyy-MM-dd");
        CheckTime checkTime = new CheckTime();
        long currentTime = CommonUtil.addDaysMillis(new Date(), 0);
        long startTime = CommonUtil.addDaysMillis(startDay, 0);
        // For example, a contract that began two days ago checks in today, while one that starts
        // next week checks in on its own start day.
        if (currentTime > startTime) {
            startTime = currentTime;
        }
        checkTime.setCheckinTime(startTime);
        checkTime.setCheckOutTime(CommonUtil.addDaysMillis(endDay, 0));
        bookData.setCheckTime(checkTime);
        refreshCheckTime(true);
    }

    /**
     * Recomputes the day count from the current bookData range and files it as original (isInit)
     * or changed, then decides which range bookData keeps. Take an original of 10 days: a pick of
     * 4 days gives 10 - 4 = 6, not negative, so 4 is shown and the picked range is kept. A pick of
     * 12 days gives -2, so 10 is shown and the original range is written back.
     */
    private void refreshCheckTime(boolean isInit) {
        CheckTime checkTime = bookData.getCheckTime();

        if (checkTime != null) {
            long checkinTimeMillis = checkTime.getCheckinTime();
            long checkoutTimeMillis = checkTime.getCheckOutTime();
            // The count goes into the CheckTime read from bookData. The branches below may replace
            // that object through setCheckTime, whose new object carries no day count.
            checkTime.setCheckinDays(CommonUtil.daysBetween(checkinTimeMillis, checkoutTimeMillis));
            if (isInit) {
                originalCheckinTime = checkinTimeMillis;
                originalCheckoutTime = checkoutTimeMillis;
                originalDays = checkTime.getCheckinDays();
            } else {
                changedCheckinTime = checkinTimeMillis;
                changedCheckoutTime = checkoutTimeMillis;
                changedDays = checkTime.getCheckinDays();
            }
            // On the initial call changedDays is still 0, so this branch runs and writes the
            // original range back into bookData.
            if (changedDays == 0) {
                displayDays = originalDays;
                setCheckTime(originalCheckinTime, originalCheckoutTime);
            } else {
                // A picked range longer than the original contract range is rejected: the original
                // range is restored and the labels show it.
                if (originalDays - changedDays < 0) {
                    displayDays = originalDays;
                    checkinTimeMillis = originalCheckinTime;
                    checkoutTimeMillis = originalCheckoutTime;
                    setCheckTime(originalCheckinTime, originalCheckoutTime);
                } else {
                    displayDays = changedDays;
                    setCheckTime(changedCheckinTime, changedCheckoutTime);
                }
            }
            // The labels use the local millis, which hold the range read at the top of this method
            // unless that range was rejected above.
            mCheckinDaysTextView.setText(getResources().getString(
                    R.string.string_book_room_days_text, displayDays));
            mCheckinDateTextView.setText(CommonUtil.formatDateLabel(checkinTimeMillis, true));
            mCheckoutDateTextView.setText(CommonUtil.formatDateLabel(checkoutTimeMillis, true));
        }
    }

    /**
     * Checks the name, then mobile presence, then mobile format, then the card number, stopping
     * with a toast at the first failure; only after that does it build the booking.
     */
    private void submitBook() {
        if (TextUtils.isEmpty(mRoomNicknameEditText.getText())) {
            ToastUtils.showToastRes(AddCompanyBookActivity.this, R.string.string_add_book_username_hint_text);
        } else if (TextUtils.isEmpty(mRoomMobileEditText.getText())) {
            ToastUtils.showToastRes(AddCompanyBookActivity.this, R.string.string_add_book_mobile_hint_text);
        } else if (!CommonUtil.isMobileNumber(mRoomMobileEditText.getText().toString())) {
            ToastUtils.showToastRes(AddCompanyBookActivity.this, R.string.string_add_book_mobile_invalid_text);
        } else {
            if (TextUtils.isEmpty(mCardNumberEditText.getText())) {
                ToastUtils.showToastRes(AddCompanyBookActivity.this, R.string.string_company_reserve_papers_number_null_text);
                return;
            }
            // bookData is set in initCheckTime after onOrderLoaded has set sexType, so passing
            // this check also means sexType is not null for the mapping below.
            if (bookData == null) {
                return;
            }
            CheckTime checkTime = bookData.getCheckTime();
            String startDay = formatDate(checkTime.getCheckinTime());
            String endDay = formatDate(checkTime.getCheckOutTime());
            // Turns the display label back into a sex code string: the man label maps to the man
            // code, and every other label, the woman one included, maps to the woman code.
            String sexType = this.sexType.equals(getString(R.string.string_company_reserve_pay_sex_man_text)) ?
                    getString(R.string.string_company_reserve_sex_man_text) :
                    getString(R.string.string_company_reserve_sex_woman_text);
            // room_fee, money and pay_type go out as empty strings. The pay screen receives this
            // body as text, together with the order id and both formatted days.
            JSONObject postObject = new JSONObject();
            postObject.put("rid", orderId);
            postObject.put("room_fee", "");
            postObject.put("money", "");
            postObject.put("start_day", startDay);
            postObject.put("end_day", endDay);
            postObject.put("name", mRoomNicknameEditText.getText().toString());
            postObject.put("id_type", papersType);
            postObject.put("id_no", mCardNumberEditText.getText().toString());
            postObject.put("sex", sexType);
            postObject.put("pay_type", "");
            Navigator.openCompanyReservePay(this, orderId, startDay, endDay, postObject.toString());
        }
    }

    /**
     * One fragment serves both choices. The sex picker gets no card list, while the papers type
     * picker gets the order's id_type list; selected passes the current value.
     */
    private void showPicker(String selected, List<CardData> cards) {
        CustomerSexFragment fragment = new CustomerSexFragment();
        fragment.setListener(this, selected, cards);
        fragment.show(getSupportFragmentManager(), "CustomerSexFragment");
    }

    /**
     * The two calls differ only in the key string; both pass the current range from bookData.
     */
    private void openDatePicker(boolean isCheckin) {
        if (isCheckin) {
            Navigator.openBookDate(AddCompanyBookActivity.this, "checkin",
                    bookData.getCheckTime());
        } else {
            Navigator.openBookDate(AddCompanyBookActivity.this, "checkout",
                    bookData.getCheckTime());
        }
    }

    /**
     * Replaces bookData's CheckTime with a new object that holds just the two times, so any holder
     * of the old object keeps the old values.
     */
    public void setCheckTime(long checkinTime, long checkOutTime) {
        CheckTime checkTime = new CheckTime();

        checkTime.setCheckinTime(checkinTime);
        checkTime.setCheckOutTime(checkOutTime);
        bookData.setCheckTime(checkTime);
    }

    /**
     * Stores the order for the papers type picker and fills the views before starting the stay
     * range, so bookData is the last thing set.
     */
    @Override
    public void onOrderLoaded(ComPanyOrderData orderData) {
        this.orderData = orderData;
        BaseData baseData = orderData.getBase_data();

        canEditDay = baseData.isCan_edit_day();
        mRoomTitleTextView.setText(baseData.getStore_name());
        mAddressTextView.setText(baseData.getStore_address());
        mTeamNameTextView.setText(getString(R.string.string_company_reserve_detail_team_text, baseData.getTeam_name()));
        mOrderNumberTextView.setText(getString(R.string.string_check_order_sn_text, baseData.getNumber()));
        customerData = orderData.getCustomer_data();
        mRoomMobileEditText.setText(customerData.getPhone());
        mRoomNicknameEditText.setText(customerData.getName());
        mCardNumberEditText.setText(customerData.getId_no());
        papersType = customerData.getId_name();
        mPapersTypeTextView.setText(papersType);
        // A customer sex equal to the man code shows the man label; any other value, null
        // included, shows the woman label.
        sexType = getString(R.string.string_company_reserve_sex_man_text).equals(customerData.getSex()) ?
                getResources().getString(R.string.string_company_reserve_pay_sex_man_text) :
                getResources().getString(R.string.string_company_reserve_pay_sex_woman_text);
        mSexTextView.setText(sexType);
        initCheckTime(baseData);
    }

    @Override
    public void onSubmitted(String sexType) {
        this.sexType = sexType;
        mSexTextView.setText(sexType);
    }

    /**
     * A "bookTime" event carries the picked CheckTime, which replaces the current range before
     * refreshCheckTime(false) checks it against the original. A "reserveDetail" event closes this
     * screen.
     */
    @Override
    public void onEvent(String eventName, Object body) {
        if (TextUtils.equals(eventName, "bookTime")) {
            bookData.setCheckTime((CheckTime) body);
            refreshCheckTime(false);
        } else if (TextUtils.equals(eventName, "reserveDetail")) {
            finish();
        }
    }

    @Override
    public void onDeleted(String papersType) {
        this.papersType = papersType;
        mPapersTypeTextView.setText(papersType);
    }

    /**
     * The papers-type and sex views open the picker of their choices. The dates open the picker
     * only when the order allows day edits.
     */
    @OnClick({R.id.id_checkin_itemView, R.id.id_checkout_itemView, R.id.id_next_textView, R.id.id_papers_type_textView, R.id.id_sex_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_checkin_itemView:
                if (canEditDay) {
                    openDatePicker(true);
                }
                break;
            case R.id.id_checkout_itemView:
                if (canEditDay) {
                    openDatePicker(false);
                }
                break;
            case R.id.id_next_textView:
                submitBook();
                break;
            case R.id.id_papers_type_textView:
                showPicker(papersType, orderData.getId_type());
                break;
            case R.id.id_sex_textView:
                showPicker(sexType, null);
                break;
            default:
                break;
        }
    }

    /**
     * Registers on the EventBus and binds views before the order load starts. orderId is read
     * before initActionBar, which loads the order with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company_book);
        EventBus.getInstance().addListener(this);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("id");
        initActionBar();
    }

    /**
     * Removes the listener that onCreate added, so the two calls pair up.
     */
    @Override
    public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * The toolbar's home arrow, enabled in initActionBar, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Mirrors each title change into the custom title view, since the action bar's own title is
     * cleared.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        mTitleTextView.setText(title);
        super.onTitleChanged(title, color);
    }
}
