/*
 * Binds six views of the air-conditioner batch-payment layout into a UITeamPayAirConditionerView
 * and routes clicks on the day and month cycle options to its onClickEvent. The week option, the
 * price and cycle labels and the date field are only stored. unbind clears all six fields.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UITeamPayAirConditionerView$$ViewBinder<T extends UITeamPayAirConditionerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'");
    target.mNetworkCycleTypeTextView = finder.castView(view, R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'");
    target.mNetworkCyclePriceTextView = finder.castView(view, R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'");
    // The date-count view is stored in the target's ComputeEditText field, so castView fails if
    // the layout has another view type at this id.
    view = finder.findRequiredView(source, R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'");
    target.mRoomDateEditText = finder.castView(view, R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'");
    view = finder.findRequiredView(source, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView' and method 'onClickEvent'");
    target.mNetworkDayTextView = finder.castView(view, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView'");
    // The clicked view itself is passed on, so onClickEvent tells day from month by its id. Rapid
    // repeat clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    // No click listener is set on the week option, so tapping it calls nothing.
    view = finder.findRequiredView(source, R.id.id_network_week_type_textView, "field 'mNetworkWeekTextView'");
    target.mNetworkWeekTextView = finder.castView(view, R.id.id_network_week_type_textView, "field 'mNetworkWeekTextView'");
    view = finder.findRequiredView(source, R.id.id_network_month_type_textView, "field 'mNetworkMonthTextView' and method 'onClickEvent'");
    target.mNetworkMonthTextView = finder.castView(view, R.id.id_network_month_type_textView, "field 'mNetworkMonthTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNetworkCycleTypeTextView = null;
    target.mNetworkCyclePriceTextView = null;
    target.mRoomDateEditText = null;
    target.mNetworkDayTextView = null;
    target.mNetworkWeekTextView = null;
    target.mNetworkMonthTextView = null;
  }
}
