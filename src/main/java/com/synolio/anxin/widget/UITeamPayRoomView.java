/*
 * Inflates a room fee row and reports the buy count entered in it to the hosting screen. The
 * constructor registers this view as the ComputeEditText's text listener, and each text change
 * goes through notifyBuyCount to the PayTypeView.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synolio.anxin.R;
import com.synolio.anxin.view.PayTypeView;

public class UITeamPayRoomView extends RelativeLayout implements ComputeEditText.OnTextChangedListener {

    private ComputeEditText feeDateEditText;
    private TextView        priceView;
    private TextView        cycleView;
    private PayTypeView     callbackListener;

    public UITeamPayRoomView(Context context) {
        this(context, null);
    }

    public UITeamPayRoomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.widget_team_room_fee_item_view, this);
        feeDateEditText = (ComputeEditText) findViewById(R.id.id_room_fee_date_textView);
        priceView = (TextView) findViewById(R.id.id_room_price_textView);
        cycleView = (TextView) findViewById(R.id.id_room_cycle_textView);

        // the hosting context is expected to implement PayTypeView
        callbackListener = ((PayTypeView) context);
        feeDateEditText.setOnTextChangedListener(this);
    }

    public void notifyBuyCount() {
        // Reads the count fresh on each call, so it can also be called directly to push the
        // current value.
        callbackListener.showPaymentTypeState(1, feeDateEditText.getBuyCount());
    }

    @Override
    public void onTextChanged2(CharSequence s) {
        notifyBuyCount();
    }

}
