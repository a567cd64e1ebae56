/*
 * Shows a room's billing cycle and price and reports the buy count from the date field to the
 * hosting screen. The constructor binds the views, treats the Context as a PayTypeView and
 * registers itself on the date field. Each text change there calls notifyBuyCount, which passes
 * type 1 and the field's current count to showPaymentTypeState.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.CheckRoomData;
import com.synolio.anxin.view.PayTypeView;

public class UIPayRoomView implements ComputeEditText.OnTextChangedListener {
    @Bind(R.id.id_room_cycle_textView)
    TextView mRoomCycleTypeTextView;
    @Bind(R.id.id_room_price_textView)
    TextView mRoomCyclePriceTextView;
    @Bind(R.id.id_room_fee_date_textView)
    ComputeEditText mRoomDateEditText;

    private PayTypeView callback;

    public UIPayRoomView(Context context, View rootView) {
        ButterKnife.bind(this, rootView);

        // The Context passed in must implement PayTypeView, or this cast throws
        // ClassCastException.
        this.callback = (PayTypeView) context;
        this.mRoomDateEditText.setOnTextChangedListener(this);
    }

    public void notifyBuyCount() {
        this.callback.showPaymentTypeState(1, this.mRoomDateEditText.getBuyCount());
    }

    public void bindRoomData(CheckRoomData roomData) {
        mRoomCycleTypeTextView.setText(roomData.getCycle_type());
        // The price is parsed from a string and shown with two decimals in the default locale, so
        // "1200" becomes "1200.00". Double.valueOf throws NumberFormatException on non-numeric
        // text.
        mRoomCyclePriceTextView.setText(String.format("%.2f", Double.valueOf(roomData.getCycle_price())));
    }

    @Override
    public void onTextChanged2(CharSequence text) {
        this.notifyBuyCount();
    }
}
