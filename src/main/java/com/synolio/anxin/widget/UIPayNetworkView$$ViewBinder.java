/*
 * Connects UIPayNetworkView's nine fields to views under the source and sends clicks on the day,
 * week and month cycle views to its onClickEvent. Each lookup fails if its id is missing, so the
 * layout must contain every id. unbind sets the same fields back to null and leaves the click
 * listeners on the views.
 */
package com.synolio.anxin.widget;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UIPayNetworkView$$ViewBinder<T extends UIPayNetworkView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the three clickable views, so each one is looked up once, stored in its field
        // and given its listener.
        View view;
        // castView converts the found view to the field's declared type; the quoted string names
        // the field in the error raised on a missing id or wrong type.
        target.mNetworkFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.id_network_frame_layout, "field 'mNetworkFrameLayout'"), R.id.id_network_frame_layout, "field 'mNetworkFrameLayout'");
        // Receives the description text that bindNetworkData sets.
        target.mNetWorkTimeTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_network_time_textView, "field 'mNetWorkTimeTextView'"), R.id.id_network_time_textView, "field 'mNetWorkTimeTextView'");
        // Declared as a plain View, so no castView step is needed.
        target.mSpaceView = (View) finder.findRequiredView(source, R.id.id_space_view, "field 'mSpaceView'");
        target.mNetworkCycleTypeTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'"), R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'");
        target.mNetworkCyclePriceTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'"), R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'");
        // The layout view at this id must be a ComputeEditText, the controller's declared type.
        target.mRoomDateEditText = finder.castView((View) finder.findRequiredView(source, R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'"), R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'");
        // The description names both the field and onClickEvent, so a missing view is reported for
        // both bindings.
        view = (View) finder.findRequiredView(source, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView' and method 'onClickEvent'");
        target.mNetworkDayTextView = (CheckedTextView) finder.castView(view, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap reaches onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // castParam checks that the clicked view is a CheckedTextView before passing it
                // on.
                target.onClickEvent((CheckedTextView) finder.castParam(p0, "doClick", 0, "onClickEvent", 0));
            }
        });
        // The week view gets its listener even when bindNetworkData disables it.
        view = (View) finder.findRequiredView(source, R.id.id_network_week_type_textView, "field 'mNetworkWeekTextView' and method 'onClickEvent'");
        target.mNetworkWeekTextView = (CheckedTextView) finder.castView(view, R.id.id_network_week_type_textView, "field 'mNetworkWeekTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickEvent((CheckedTextView) finder.castParam(p0, "doClick", 0, "onClickEvent", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_network_month_type_textView, "field 'mNetworkMonthTextView' and method 'onClickEvent'");
        target.mNetworkMonthTextView = (CheckedTextView) finder.castView(view, R.id.id_network_month_type_textView, "field 'mNetworkMonthTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickEvent((CheckedTextView) finder.castParam(p0, "doClick", 0, "onClickEvent", 0));
            }
        });
    }

    /**
     * Clears the field references only; the views keep their listeners.
     */
    @Override
    public void unbind(T target) {
        target.mNetworkFrameLayout = null;
        target.mNetWorkTimeTextView = null;
        target.mSpaceView = null;
        target.mNetworkCycleTypeTextView = null;
        target.mNetworkCyclePriceTextView = null;
        target.mRoomDateEditText = null;
        target.mNetworkDayTextView = null;
        target.mNetworkWeekTextView = null;
        target.mNetworkMonthTextView = null;
    }
}
