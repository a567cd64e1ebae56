/*
 * Gives each calendar cell a custom text view from an inflated layout and registers it as the
 * cell's day-of-month view, which is where decorators such as BookDateDecorator later write their
 * text.
 */
package com.synolio.anxin.adapter.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.synolio.anxin.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

/**
 * 文件描述：日期自定义布局填充
 */
public class DayViewFactory implements DayViewAdapter {

    private LayoutInflater inflater;

    public DayViewFactory(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void makeCellView(CalendarCellView cellView) {
        TextView dayOfMonth = (TextView) inflater.inflate(R.layout.adapter_book_date_item_view, null);
        // The text view takes on the parent cell's drawable state, so its selectors follow the
        // cell's state.
        dayOfMonth.setDuplicateParentStateEnabled(true);
        cellView.addView(dayOfMonth);

        cellView.setDayOfMonthTextView(dayOfMonth);
    }
}
