/*
 * Binds UITeamPayNetworkView's frame, time label, spacer, cycle and price labels, count field and
 * the day, week and month option views by id. Clicks on each of the three option views go to the
 * target's onClickEvent, which tells them apart by view id.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UITeamPayNetworkView$$ViewBinder<T extends UITeamPayNetworkView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the inflated layout, and the quoted name is
    // only used in that error message.
    view = finder.findRequiredView(source, R.id.id_network_frame_layout, "field 'mNetworkFrameLayout'");
    target.mNetworkFrameLayout = finder.castView(view, R.id.id_network_frame_layout, "field 'mNetworkFrameLayout'");
    view = finder.findRequiredView(source, R.id.id_network_time_textView, "field 'mNetWorkTimeTextView'");
    target.mNetWorkTimeTextView = finder.castView(view, R.id.id_network_time_textView, "field 'mNetWorkTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_space_view, "field 'mSpaceView'");
    // mSpaceView is a plain View, so it is assigned without castView.
    target.mSpaceView = view;
    view = finder.findRequiredView(source, R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'");
    target.mNetworkCycleTypeTextView = finder.castView(view, R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'");
    target.mNetworkCyclePriceTextView = finder.castView(view, R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'");
    // mRoomDateEditText is bound to id_network_fee_date_textView, and castView reports an error
    // naming the field if that view is not a ComputeEditText.
    view = finder.findRequiredView(source, R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'");
    target.mRoomDateEditText = finder.castView(view, R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'");
    view = finder.findRequiredView(source, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView' and method 'onClickEvent'");
    target.mNetworkDayTextView = finder.castView(view, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap runs onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Clicks on the week view arrive only while it is enabled, and the target disables it when the
    // week price is not above zero.
    view = finder.findRequiredView(source, R.id.id_network_week_type_textView, "field 'mNetworkWeekTextView' and method 'onClickEvent'");
    target.mNetworkWeekTextView = finder.castView(view, R.id.id_network_week_type_textView, "field 'mNetworkWeekTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_network_month_type_textView, "field 'mNetworkMonthTextView' and method 'onClickEvent'");
    target.mNetworkMonthTextView = finder.castView(view, R.id.id_network_month_type_textView, "field 'mNetworkMonthTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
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
