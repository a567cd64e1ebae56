/*
 * Marks the check-in and check-out days in a times-square calendar. The calendar calls decorate
 * for each cell, and the setters hold the two dates to match against. When a cell's date equals
 * one of them, the day text is replaced with a formatted remark whose trailing part is drawn
 * smaller. The text goes into whatever view the cell returns from getDayOfMonthTextView, such as
 * the one DayViewFactory installs.
 */
package com.synolio.anxin.adapter.calendar;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.synolio.anxin.R;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Date;

/**
 * 文件描述：预定日历修饰类
 */
public class BookDateDecorator implements CalendarCellDecorator {

    private Context context;
    private Date checkInDate;
    private Date checkOutDate;

    public BookDateDecorator(Context context) {
        this.context = context;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        // Date.equals compares exact milliseconds, so the set dates must carry the same time of
        // day as the calendar's cell dates. While a date is still null the comparison is false and
        // the cell is left as it is. If both dates are equal, only the check-in remark shows.
        if (date.equals(checkInDate)) {
            // 入住时间渲染
            renderRemark(cellView, date, R.string.string_book_room_checkin_remark_text);
        } else if (date.equals(checkOutDate)) {
            // 退房时间渲染
            renderRemark(cellView, date, R.string.string_book_room_checkout_remark_text);
        }
    }

    private void renderRemark(CalendarCellView cellView, Date date, @StringRes int resId) {
        String day = Integer.toString(date.getDate());
        String remark = context.getString(resId, day);

        SpannableString spannableString = new SpannableString(remark);
        // Characters from index day.length() to the end are sized at 12 dp, since the true flag
        // means dip. For the 25th, day is "25", so the first two characters keep the cell's size
        // and the rest shrink.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), day.length(), remark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        cellView.getDayOfMonthTextView().setText(spannableString);
    }

    public void setCheckInDate(Date checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(Date checkOutDate) {
        this.checkOutDate = checkOutDate;
    }
}
