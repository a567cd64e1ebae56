/*
 * Air-conditioner fee form for batch payment: the user picks a day or month billing cycle and
 * enters a count, and the host reads back the chosen cycle, unit price and count. The hosting
 * context must implement PayTypeView, which is told about cycle changes and count edits. bindFee
 * must run before any click or getter call, because it stores the prices and cycle keys in the
 * option tags that selectFeeType and getPayNetworkData read.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.company.PayFeeData;
import com.synolio.anxin.view.PayTypeView;

/**
 * 空调费批量支付界面布局
 *
 */

public class UITeamPayAirConditionerView extends RelativeLayout implements ComputeEditText.OnTextChangedListener {
    
    @Bind(R.id.id_network_cycle_textView) TextView        mNetworkCycleTypeTextView;
    @Bind(R.id.id_network_price_textView) TextView        mNetworkCyclePriceTextView; // 计费类型单价
    @Bind(R.id.id_network_fee_date_textView) ComputeEditText mRoomDateEditText;
    // 计费类型
    @Bind(R.id.id_network_day_type_textView) CheckedTextView mNetworkDayTextView;
    @Bind(R.id.id_network_week_type_textView) CheckedTextView mNetworkWeekTextView;
    @Bind(R.id.id_network_month_type_textView) CheckedTextView mNetworkMonthTextView;
    
    private PayTypeView payCallback;
    /**
     * Holds the selected option's item_tag key, which is "day" or "month" once bindFee has run.
     */
    private String      payType; // 付费类型
    
    public UITeamPayAirConditionerView(Context context) {
        this(context, null);
    }
    
    public UITeamPayAirConditionerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_team_network_fee_item_view, this);
        ButterKnife.bind(this, view);
        // Throws ClassCastException when the context does not implement PayTypeView.
        payCallback = ((PayTypeView) context);
        mRoomDateEditText.setOnTextChangedListener(this);
    }
    
    private void selectFeeType(CheckedTextView view, boolean isMonth, boolean isDay) {
        // The item_tag key holds the cycle name and the plain tag holds the unit price. The price
        // is shown as text so that getPayNetworkData can parse it back.
        payType = view.getTag(R.id.item_tag).toString();
        mNetworkCycleTypeTextView.setText(view.getText());
        mNetworkCyclePriceTextView.setText(view.getTag().toString());
        payCallback.showPaymentType(8);
        // Passing opposite flags keeps exactly one of day and month checked.
        mNetworkMonthTextView.setChecked(isMonth);
        mNetworkDayTextView.setChecked(isDay);
    }
    
    /**
     * 初始化空调费的计费类型
     */
    public void bindFee(PayFeeData.ConditionerFee fee) {
        // Week is hidden below, so only day and month can be chosen; day is selected by default at
        // the end of this method.
        mNetworkWeekTextView.setEnabled(fee.getData().getDay_price() > 0);
        mNetworkDayTextView.setTag(fee.getData().getDay_price());
        mNetworkWeekTextView.setVisibility(View.GONE);
        mNetworkMonthTextView.setTag(fee.getData().getMonth_price());
        
        mNetworkDayTextView.setTag(R.id.item_tag, "day");
        mNetworkMonthTextView.setTag(R.id.item_tag, "month");
        selectFeeType(mNetworkDayTextView, false, true);
    }

    @Override
    public void onTextChanged2(CharSequence text) {
        payCallback.showPaymentTypeState(8, mRoomDateEditText.getBuyCount());
    }
    
    public Pair<String, Integer> getNetworkExtraData() {
        // For example, this returns ("month", 3) when month is selected and the count field gives
        // 3.
        return Pair.create(payType, mRoomDateEditText.getBuyCount());
    }
    
    public Pair<Float, Integer> getPayNetworkData() {
        int amount = mRoomDateEditText.getBuyCount();
        // Parses the displayed price: a tag of 30 shows "30" and returns (30.0, count). Text that
        // is not a number makes Float.valueOf throw NumberFormatException.
        float roomPrice = Float.valueOf(mNetworkCyclePriceTextView.getText().toString());
        return Pair.create(roomPrice, amount);
    }
    
    @OnClick({ R.id.id_network_day_type_textView,
            R.id.id_network_month_type_textView
    }) void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_network_day_type_textView:
                selectFeeType(mNetworkDayTextView, false, true);
                break;
            case R.id.id_network_month_type_textView:
                selectFeeType(mNetworkMonthTextView, true, false);
                break;
        }
    }
    
}
