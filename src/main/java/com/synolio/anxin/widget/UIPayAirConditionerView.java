/*
 * Drives the air-conditioner fee panel. The caller supplies prices through bindData, the user
 * picks a day or month period, and a ComputeEditText holds how many periods to buy. Picking a
 * period copies the label and price that bindData left in that view's tags into the display views,
 * resets the count and hides the host's payment type. Each count change is forwarded to the host,
 * which is the Context cast to PayTypeView. getTypeAndCount and getPriceAndCount read back the
 * chosen period and count.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.CheckRoomData;
import com.synolio.anxin.view.PayTypeView;

public class UIPayAirConditionerView implements ComputeEditText.OnTextChangedListener {

    @Bind(R.id.id_network_cycle_textView)
    TextView mNetworkCycleTypeTextView;

    @Bind(R.id.id_network_price_textView)
    TextView mNetworkCyclePriceTextView;

    @Bind(R.id.id_name_textView)
    TextView mNameTextView;

    @Bind(R.id.id_network_fee_date_textView)
    ComputeEditText mRoomDateEditText;

    @Bind(R.id.id_network_day_type_textView)
    CheckedTextView mNetworkDayTextView;

    @Bind(R.id.id_network_week_type_textView)
    CheckedTextView mNetworkWeekTextView;

    @Bind(R.id.id_network_month_type_textView)
    CheckedTextView mNetworkMonthTextView;

    /**
     * The currently checked period option; it is null until the first click.
     */
    private CheckedTextView selectedView;
    private PayTypeView host;

    /**
     * Holds "day" or "month", read from the item_tag tag of the clicked option.
     */
    private String feeType;

    public UIPayAirConditionerView(Context context, View view) {
        // Binding must come first: mRoomDateEditText is still null until then, so the listener
        // could not be set.
        ButterKnife.bind(this, view);
        // The Context passed in must implement PayTypeView, or this cast throws
        // ClassCastException.
        host = (PayTypeView) context;
        mRoomDateEditText.setOnTextChangedListener(this);
    }

    public Pair<String, Integer> getTypeAndCount(){
        // feeType is null until onClickEvent has run; bindData triggers it through performClick.
        return Pair.create(feeType, mRoomDateEditText.getBuyCount());
    }

    public void bindData(CheckRoomData.AirConditionerData airConditionerData) {
        mNameTextView.setText(R.string.string_newbalance_air_conditioner_fee_text);
        mNetworkWeekTextView.setEnabled(airConditionerData.getDay_price() > 0);
        // The plain tag holds the price and the item_tag tag holds the fee type; onClickEvent
        // reads both back.
        mNetworkDayTextView.setTag(airConditionerData.getDay_price());

        mNetworkWeekTextView.setVisibility(View.GONE);

        mNetworkMonthTextView.setTag(airConditionerData.getMonth_price());

        mNetworkDayTextView.setTag(R.id.item_tag, "day");
        mNetworkMonthTextView.setTag(R.id.item_tag, "month");

        // Selects the day option at once, which fills the cycle label, the price and feeType.
        mNetworkDayTextView.performClick();
    }

    @Override
    public void onTextChanged2(CharSequence text) {
        // Reports the current buy count to the host after every text change.
        host.showPaymentTypeState(8, mRoomDateEditText.getBuyCount());
    }

    public Pair<Float, Integer> getPriceAndCount() {
        String price = mNetworkCyclePriceTextView.getText().toString();
        // Float.valueOf throws NumberFormatException if the price label does not hold a number.
        return Pair.create(Float.valueOf(price), mRoomDateEditText.getBuyCount());
    }

    @OnClick({R.id.id_network_day_type_textView, R.id.id_network_month_type_textView})
    void onClickEvent(CheckedTextView tv) {
        // A click on the option that is already selected leaves the checked states alone, but the
        // count below is still reset.
        if (tv != selectedView) {
            tv.setChecked(true);
            if (selectedView != null) {
                selectedView.setChecked(false);
            }
        }
        selectedView = tv;
        feeType = tv.getTag(R.id.item_tag).toString();
        mNetworkCycleTypeTextView.setText(tv.getText());
        // The plain tag holds the price that bindData stored; getPriceAndCount parses this label
        // back into a float, so the count is reset (which reports it) only after it is set.
        mNetworkCyclePriceTextView.setText(tv.getTag().toString());
        mRoomDateEditText.reset();
        // Hides the host's payment type choice after each period switch.
        host.showPaymentType(View.GONE);
    }

}
