/*
 * Binds PaymentActivity's fields to views in its content layout and wires the pay button, then
 * clears those fields on unbind. bind looks up each id in the source with findRequiredView, which
 * throws an IllegalStateException naming the field when the id is absent. castView then converts
 * the view to the field's declared type. The five ViewStub fields hold placeholders that the
 * activity inflates later, so the views inside them are bound by their own item binders, not here.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

// Generated code from Butter Knife. Do not modify!
public class PaymentActivity$$ViewBinder<T extends com.briviza.mobile.anxin.activity.PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_room_fee_item_view, "field 'mRoomViewStub'");
    target.mRoomViewStub = finder.castView(view, R.id.id_room_fee_item_view, "field 'mRoomViewStub'");
    view = finder.findRequiredView(source, R.id.id_water_fee_item_view, "field 'mWaterViewStub'");
    target.mWaterViewStub = finder.castView(view, R.id.id_water_fee_item_view, "field 'mWaterViewStub'");
    view = finder.findRequiredView(source, R.id.id_compensation_item_view, "field 'mCompensationViewStub'");
    target.mCompensationViewStub = finder.castView(view, R.id.id_compensation_item_view, "field 'mCompensationViewStub'");
    view = finder.findRequiredView(source, R.id.id_network_fee_item_view, "field 'mNetworkViewStub'");
    target.mNetworkViewStub = finder.castView(view, R.id.id_network_fee_item_view, "field 'mNetworkViewStub'");
    view = finder.findRequiredView(source, R.id.id_electric_fee_item_view, "field 'mElectricViewStub'");
    target.mElectricViewStub = finder.castView(view, R.id.id_electric_fee_item_view, "field 'mElectricViewStub'");
    view = finder.findRequiredView(source, R.id.id_payment_name_textView, "field 'mPaymentNameTextView'");
    target.mPaymentNameTextView = finder.castView(view, R.id.id_payment_name_textView, "field 'mPaymentNameTextView'");
    view = finder.findRequiredView(source, R.id.id_payment_roomNo_textView, "field 'mPaymentRoomNoTextView'");
    target.mPaymentRoomNoTextView = finder.castView(view, R.id.id_payment_roomNo_textView, "field 'mPaymentRoomNoTextView'");
    view = finder.findRequiredView(source, R.id.id_payment_item_view, "field 'mPaymentView'");
    target.mPaymentView = finder.castView(view, R.id.id_payment_item_view, "field 'mPaymentView'");
    view = finder.findRequiredView(source, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    target.mTotalFeeTextView = finder.castView(view, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    // The button is looked up only to attach the listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.id_payment_button, "method 'onPayClickEvent'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on at the next main-thread pass, so a rapid second tap is dropped instead of reaching
    // onPayClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPayClickEvent();
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null, so the activity stops holding those views.
   */
  @Override public void unbind(T target) {
    target.mRoomViewStub = null;
    target.mWaterViewStub = null;
    target.mCompensationViewStub = null;
    target.mNetworkViewStub = null;
    target.mElectricViewStub = null;
    target.mPaymentNameTextView = null;
    target.mPaymentRoomNoTextView = null;
    target.mPaymentView = null;
    target.mTotalFeeTextView = null;
  }
}
