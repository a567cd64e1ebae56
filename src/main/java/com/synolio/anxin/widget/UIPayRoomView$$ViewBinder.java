/*
 * Finds the cycle type, cycle price and fee-date views of a UIPayRoomView and stores them in its
 * fields, casting each to the field's declared type; unbind clears all three fields.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class UIPayRoomView$$ViewBinder<T extends UIPayRoomView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_room_cycle_textView, "field 'mRoomCycleTypeTextView'");
        target.mRoomCycleTypeTextView = finder.castView(view, R.id.id_room_cycle_textView, "field 'mRoomCycleTypeTextView'");
        view = finder.findRequiredView(source, R.id.id_room_price_textView, "field 'mRoomCyclePriceTextView'");
        target.mRoomCyclePriceTextView = finder.castView(view, R.id.id_room_price_textView, "field 'mRoomCyclePriceTextView'");
        view = finder.findRequiredView(source, R.id.id_room_fee_date_textView, "field 'mRoomDateEditText'");
        // castView fails unless the view under this id is a ComputeEditText, which is the field's
        // type, even though the id's name ends in textView.
        target.mRoomDateEditText = finder.castView(view, R.id.id_room_fee_date_textView, "field 'mRoomDateEditText'");
    }

    @Override
    public void unbind(T target) {
        target.mRoomCycleTypeTextView = null;
        target.mRoomCyclePriceTextView = null;
        target.mRoomDateEditText = null;
    }
}
