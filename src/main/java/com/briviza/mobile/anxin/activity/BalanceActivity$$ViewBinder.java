/*
 * Connects the balance screen's layout to a BalanceActivity. For each of the room, cold water and
 * hot water rows, bind stores an amount view, a remark view and a pay button, and routes the pay
 * button's clicks to onPaymentClickEvent. It also stores the content container and sends clicks on
 * the arrears and payment record entries to onClickEvent. Every listener is a
 * DebouncingOnClickListener, which drops clicks that arrive in quick succession. unbind clears the
 * stored fields but leaves the listeners on the views.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class BalanceActivity$$ViewBinder<T extends com.briviza.mobile.anxin.activity.BalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_house_textView, "field 'mRoomFeeTextView'");
    target.mRoomFeeTextView = finder.castView(view, R.id.id_house_textView, "field 'mRoomFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_pay_house_textView, "field 'mRoomRemarkTextView'");
    target.mRoomRemarkTextView = finder.castView(view, R.id.id_pay_house_textView, "field 'mRoomRemarkTextView'");
    // One lookup serves both the field and the click handler, and the description names both so
    // that a missing view reports either use.
    view = finder.findRequiredView(source, R.id.id_charge_house_textView, "field 'mRoomPayButton' and method 'onPaymentClickEvent'");
    // The cast fails if the id points to a view that is not a Button, the field's declared type.
    target.mRoomPayButton = finder.castView(view, R.id.id_charge_house_textView, "field 'mRoomPayButton'");
    // The clicked view is passed through, so onPaymentClickEvent tells the three pay buttons apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onPaymentClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_cold_water_textView, "field 'mColdWaterFeeTextView'");
    target.mColdWaterFeeTextView = finder.castView(view, R.id.id_cold_water_textView, "field 'mColdWaterFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_pay_cold_water_textView, "field 'mColdWaterRemarkTextView'");
    target.mColdWaterRemarkTextView = finder.castView(view, R.id.id_pay_cold_water_textView, "field 'mColdWaterRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_charge_cold_water_textView, "field 'mColdWaterPayButton' and method 'onPaymentClickEvent'");
    target.mColdWaterPayButton = finder.castView(view, R.id.id_charge_cold_water_textView, "field 'mColdWaterPayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onPaymentClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_hot_water_textView, "field 'mHotWaterFeeTextView'");
    target.mHotWaterFeeTextView = finder.castView(view, R.id.id_hot_water_textView, "field 'mHotWaterFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_pay_hot_water_textView, "field 'mHotWaterRemarkTextView'");
    target.mHotWaterRemarkTextView = finder.castView(view, R.id.id_pay_hot_water_textView, "field 'mHotWaterRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_charge_hot_water_textView, "field 'mHotWaterPayButton' and method 'onPaymentClickEvent'");
    target.mHotWaterPayButton = finder.castView(view, R.id.id_charge_hot_water_textView, "field 'mHotWaterPayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onPaymentClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_item_view, "field 'mContentView'");
    // No cast is needed because the field is declared as a plain View.
    target.mContentView = view;
    // Looked up only to attach a listener; no field keeps this view, so unbind has nothing to
    // clear for it or for the payment record entry.
    view = finder.findRequiredView(source, R.id.id_arrearage_textView, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_pay_record_textView, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickEvent(p0);
      }
    });
  }

  /**
   * Clears the ten view fields that bind stored; the two listener-only entries have no field to
   * clear.
   */
  @Override public void unbind(T target) {
    target.mRoomFeeTextView = null;
    target.mRoomRemarkTextView = null;
    target.mRoomPayButton = null;
    target.mColdWaterFeeTextView = null;
    target.mColdWaterRemarkTextView = null;
    target.mColdWaterPayButton = null;
    target.mHotWaterFeeTextView = null;
    target.mHotWaterRemarkTextView = null;
    target.mHotWaterPayButton = null;
    target.mContentView = null;
  }
}
