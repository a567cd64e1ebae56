/*
 * Binds the network fee item's views within its inflated layout and sends clicks on the day and
 * month cycle options to the item's single onClickEvent handler. Each lookup uses
 * findRequiredView, so a missing id stops binding with an exception naming the field. unbind
 * clears the five fields and does not touch the listeners.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

// Generated code from Butter Knife. Do not modify!
public class PaymentActivity$NetworkFeeItemView$$ViewBinder<T extends com.briviza.mobile.anxin.activity.PaymentActivity.NetworkFeeItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'");
    target.mNetworkCycleTypeTextView = finder.castView(view, R.id.id_network_cycle_textView, "field 'mNetworkCycleTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'");
    target.mNetworkCyclePriceTextView = finder.castView(view, R.id.id_network_price_textView, "field 'mNetworkCyclePriceTextView'");
    // The date field is looked up under the network date id, but the target field is typed as
    // ComputeEditText, so castView throws if the layout puts a different widget here.
    view = finder.findRequiredView(source, R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'");
    target.mRoomDateEditText = finder.castView(view, R.id.id_network_fee_date_textView, "field 'mRoomDateEditText'");
    view = finder.findRequiredView(source, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView' and method 'onClickEvent'");
    target.mNetworkDayTextView = finder.castView(view, R.id.id_network_day_type_textView, "field 'mNetworkDayTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam converts the clicked View to CheckedTextView for the handler's parameter and
        // fails with an exception naming onClickEvent if it cannot. Both options share this
        // handler, which tells them apart by the view it receives.
        target.onClickEvent(
          finder.<CheckedTextView>castParam(p0, "doClick", 0, "onClickEvent", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.id_network_month_type_textView, "field 'mNetworkMonthTextView' and method 'onClickEvent'");
    target.mNetworkMonthTextView = finder.castView(view, R.id.id_network_month_type_textView, "field 'mNetworkMonthTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickEvent(
          finder.<CheckedTextView>castParam(p0, "doClick", 0, "onClickEvent", 0)
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNetworkCycleTypeTextView = null;
    target.mNetworkCyclePriceTextView = null;
    target.mRoomDateEditText = null;
    target.mNetworkDayTextView = null;
    target.mNetworkMonthTextView = null;
  }
}
