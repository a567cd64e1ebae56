/*
 * Connects UIPayHeatingkView's nine fields to views under the source and sends clicks on the day,
 * week and month cycle views to its onClickEvent. bind looks each view up by resource id and fails
 * if the id is absent, so the layout must contain all nine ids. That includes the week view, even
 * though bindHeatingData later sets it to GONE. unbind sets the same fields back to null.
 */
package com.synolio.anxin.widget;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

/**
 * The type bound lets this binder serve UIPayHeatingkView and any subclass, because every field is
 * reached through target.
 */
public class UIPayHeatingkView$$ViewBinder<T extends UIPayHeatingkView> implements ButterKnife.ViewBinder<T> {
    /**
     * The three plain fields are assigned first; the three cycle views then each get a field and a
     * click listener.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for the three clickable views. Each view is looked up once,
        // stored in its field and given its listener through the same reference.
        View view;
        // castView converts the found View to the field's declared type. The quoted string names
        // the field in the error raised when the id is missing or the view has the wrong type.
        target.mNetworkFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.id_network_frame_layout, "field 'mNetworkFrameLayout'"), R.id.id_network_frame_layout, "field 'mNetworkFrameLayout'");
        // mSpaceView is declared as a plain View, so it is assigned without castView.
        target.mSpaceView = (View) finder.findRequiredView(source, R.id.id_space_view, "field 'mSpaceView'");
        target.mNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_name_textView, "field 'mNameTextView'"), R.id.id_name_textView, "field 'mNameTextView'");
        target.mNetworkCycleTypeTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'"), R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'");
        target.mNetworkCyclePriceTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'"), R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'");
        // The id ending in fee_date_textView fills mRoomDateEditText, which the controller
        // declares as ComputeEditText, so the view in the layout must be of that type.
        target.mRoomDateEditText = finder.castView((View) finder.findRequiredView(source, R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'"), R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'");
        // The description names both the field and the method, so a missing view is reported
        // against both bindings.
        view = (View) finder.findRequiredView(source, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView' and method 'onClickEvent'");
        target.mNetworkDayTextView = (CheckedTextView) finder.castView(view, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // castParam checks that the clicked view is a CheckedTextView, which is the
                // parameter type of onClickEvent.
                target.onClickEvent((CheckedTextView) finder.castParam(p0, "doClick", 0, "onClickEvent", 0));
            }
        });
        // The week view gets the same listener as day, whether or not it is visible.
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
     * The listeners set in bind are not removed here; only the field references are cleared.
     */
    @Override
    public void unbind(T target) {
        target.mNetworkFrameLayout = null;
        target.mSpaceView = null;
        target.mNameTextView = null;
        target.mNetworkCycleTypeTextView = null;
        target.mNetworkCyclePriceTextView = null;
        target.mRoomDateEditText = null;
        target.mNetworkDayTextView = null;
        target.mNetworkWeekTextView = null;
        target.mNetworkMonthTextView = null;
    }
}
