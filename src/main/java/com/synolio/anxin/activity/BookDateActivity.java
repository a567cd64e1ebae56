/*
 * Lets the user pick a check-in or check-out day. onCreate reads the mode ("checkin" or
 * "checkout") and a CheckTime from the intent, turns its millisecond times into dates and builds
 * the calendar. onCellClicked decides which clicks the calendar may accept, and it may shift the
 * check-out day. An accepted click reaches onDateSelected, which stores the day in the shared
 * CheckTime, posts it as a "bookTime" event and closes the screen.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.calendar.BookDateDecorator;
import com.synolio.anxin.adapter.calendar.DayViewFactory;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.CheckTime;
import com.synolio.anxin.navigation.CommonUtil;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import me.pelsatix.android.util.ToastUtils;

public class BookDateActivity extends BaseToolBarActivity implements CalendarPickerView.OnDateSelectedListener, CalendarPickerView.CellClickInterceptor, CalendarPickerView.OnInvalidDateSelectedListener {

    @Bind(R.id.calendar_view)
    CalendarPickerView mPickerView;

    private String type;
    private Date maxDate;
    private Date checkinDate;
    private Date checkOutDate;
    /**
     * Exclusive upper end of the calendar range, which also bounds the automatic check-out shift
     * in onCellClicked.
     */
    private Date latestDate;
    private CheckTime checkTime;
    private BookDateDecorator rangeDecorator;

    private void initCalendar() {
        mPickerView.setCellClickInterceptor(this);
        mPickerView.setOnDateSelectedListener(this);
        mPickerView.setOnInvalidDateSelectedListener(this);
        ArrayList<Date> dates = new ArrayList<>();
        rangeDecorator = new BookDateDecorator(this);
        rangeDecorator.setCheckInDate(checkinDate);
        rangeDecorator.setCheckOutDate(checkOutDate);
        mPickerView.setCustomDayView(new DayViewFactory(this));
        mPickerView.setDecorators(Arrays.<CalendarCellDecorator>asList(rangeDecorator));
        Date date = new Date();
        latestDate = CommonUtil.addToDayStart(date, 1, 1);
        Date todayStart = CommonUtil.startOfDay(date);
        // Only dates inside the selectable range are preselected.
        if (!checkinDate.before(todayStart) && checkinDate.before(latestDate)) {
            dates.add(checkinDate);
        }
        if (!checkOutDate.before(todayStart) && checkOutDate.before(latestDate)) {
            dates.add(checkOutDate);
        }
        // The range runs from now up to latestDate, and MULTIPLE mode lets both stored days show
        // as selected at once.
        mPickerView.init(date, latestDate)
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withSelectedDates(dates);
    }

    @Override
    public void onDateSelected(Date date) {
        switch (type) {
            case "checkin":
                checkTime.setCheckinTime(date.getTime());
                break;
            case "checkout":
                checkTime.setCheckOutTime(date.getTime());
                break;
            default:
                break;
        }
        // Posted even when the mode matches neither case, in which case listeners get the
        // CheckTime unchanged.
        EventBus.getInstance().postEvent("bookTime", checkTime);
        onBackPressed();
    }

    // Returning true keeps the calendar from selecting the clicked cell.
    @Override
    public boolean onCellClicked(Date date) {
        // Starts as true, so every path that does not clear it rejects the click, including clicks
        // on the current check-in or check-out day.
        boolean clickStatus = true;
        if (!(date.equals(checkinDate) || date.equals(checkOutDate))) {
            // A max date of 0 means no limit; otherwise any day after it is rejected with a toast
            // showing the limit.
            if (checkTime.getMax_date() > 0 && date.after(maxDate)) {
                String simpleText = DateFormat.getDateInstance(DateFormat.MEDIUM).format(maxDate);
                ToastUtils.showToast(this, getString(R.string.string_book_room_max_date_text, simpleText));
            } else if (!type.equals("checkout") || checkTime.getCheckinTime() <= 0 || !date.before(checkinDate)) {
                // Picking a check-in after the current check-out pushes check-out to the next day.
                // For example, with check-out on the 10th, a click on the 12th moves check-out to
                // the 13th and the click is accepted. If the 13th is not before latestDate, the
                // click is rejected and nothing changes.
                if (type.equals("checkin") && checkTime.getCheckOutTime() > 0 && date.after(checkOutDate)) {
                    Date afterDate = new Date(CommonUtil.addDaysMillis(date, 1));
                    if (afterDate.before(latestDate)) {
                        checkTime.setCheckOutTime(afterDate.getTime());
                        clickStatus = false;
                    }
                } else {
                    clickStatus = false;
                }
            }
        }
        return clickStatus;
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    @Override
    public void onInvalidDateSelected(Date date) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_date);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        checkTime = intent.getParcelableExtra("data");
        // Each time is in epoch milliseconds. An unset time of 0 becomes a date at the epoch,
        // which fails the range checks in initCalendar and so stays unselected.
        maxDate = new Date(checkTime.getMax_date());
        checkinDate = new Date(checkTime.getCheckinTime());
        checkOutDate = new Date(checkTime.getCheckOutTime());
        initCalendar();
    }
}
