/*
 * Binds the seven views of an air-conditioner payment panel to the fields of a
 * UIPayAirConditionerView, and routes clicks on the day and month options to its onClickEvent.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it. unbind sets the same seven fields back to null.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UIPayAirConditionerView$$ViewBinder<T extends UIPayAirConditionerView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with its quoted description if the id is missing from source. Each
   * cast fails the same way if the view has another type, so a layout change shows up here at bind
   * time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'");
    target.mNetworkCycleTypeTextView = finder.castView(view, R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'");
    target.mNetworkCyclePriceTextView = finder.castView(view, R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'");
    view = finder.findRequiredView(source, R.id.id_name_textView, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.id_name_textView, "field 'mNameTextView'");
    // The fee-date view is bound to mRoomDateEditText; the cast only succeeds if that view in the
    // layout is a ComputeEditText.
    view = finder.findRequiredView(source, R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'");
    target.mRoomDateEditText = finder.castView(view, R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'");
    view = finder.findRequiredView(source, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView' and method 'onClickEvent'");
    target.mNetworkDayTextView = finder.castView(view, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap runs onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // castParam turns the clicked View into the CheckedTextView that onClickEvent takes.
        target.onClickEvent(
          finder.<android.widget.CheckedTextView>castParam(p0, "doClick", 0, "onClickEvent", 0)
        );
      }
    });
    // The week view only gets its field and no listener, because onClickEvent is bound to just the
    // day and month ids.
    view = finder.findRequiredView(source, R.id.id_network_week_type_textView, "field 'mNetworkWeekTextView'");
    target.mNetworkWeekTextView = finder.castView(view, R.id.id_network_week_type_textView, "field 'mNetworkWeekTextView'");
    view = finder.findRequiredView(source, R.id.id_network_month_type_textView, "field 'mNetworkMonthTextView' and method 'onClickEvent'");
    target.mNetworkMonthTextView = finder.castView(view, R.id.id_network_month_type_textView, "field 'mNetworkMonthTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickEvent(
          finder.<android.widget.CheckedTextView>castParam(p0, "doClick", 0, "onClickEvent", 0)
        );
      }
    });
  }

  /**
   * Only the field references are cleared; the views and the listeners set in bind are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.mNetworkCycleTypeTextView = null;
    target.mNetworkCyclePriceTextView = null;
    target.mNameTextView = null;
    target.mRoomDateEditText = null;
    target.mNetworkDayTextView = null;
    target.mNetworkWeekTextView = null;
    target.mNetworkMonthTextView = null;
  }
}
