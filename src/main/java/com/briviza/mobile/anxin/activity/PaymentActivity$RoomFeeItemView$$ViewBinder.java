/*
 * Binds the room fee item's cycle type text, cycle price text and count field within the inflated
 * room layout; unbind nulls all three.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

// Generated code from Butter Knife. Do not modify!
public class PaymentActivity$RoomFeeItemView$$ViewBinder<T extends com.briviza.mobile.anxin.activity.PaymentActivity.RoomFeeItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_room_cycle_textView, "field 'mRoomCycleTypeTextView'");
    target.mRoomCycleTypeTextView = finder.castView(view, R.id.id_room_cycle_textView, "field 'mRoomCycleTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_room_price_textView, "field 'mRoomCyclePriceTextView'");
    target.mRoomCyclePriceTextView = finder.castView(view, R.id.id_room_price_textView, "field 'mRoomCyclePriceTextView'");
    // The count field must be set here before the item's constructor registers its text listener
    // on it, which happens right after bind returns.
    view = finder.findRequiredView(source, R.id.id_room_fee_date_textView, "field 'mRoomDateEditText'");
    target.mRoomDateEditText = finder.castView(view, R.id.id_room_fee_date_textView, "field 'mRoomDateEditText'");
  }

  @Override public void unbind(T target) {
    target.mRoomCycleTypeTextView = null;
    target.mRoomCyclePriceTextView = null;
    target.mRoomDateEditText = null;
  }
}
