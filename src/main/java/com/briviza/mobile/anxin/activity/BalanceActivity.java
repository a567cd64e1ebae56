/*
 * Shows the room, cold water and hot water accounts and lets the user pay or top them up. onCreate
 * binds the views and passes the room check data held by AppManager to showFees, which fills each
 * row and tags each pay button with that row's BalanceData. A pay button click reads the tag back
 * and calls startCharge, which opens the charge screen for arrears or the recharge screen
 * otherwise. The two record entries open the payment and arrears lists.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.app.AppManager;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.model.BalanceData;
import com.briviza.mobile.anxin.model.ChargeData;
import com.briviza.mobile.anxin.model.RoomCheckData;
import com.briviza.mobile.anxin.utils.ImageLoader;
import com.briviza.mobile.anxin.utils.Navigator;

/**
 * 费用
 */
public class BalanceActivity extends BaseToolBarActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; each row has an amount text, a remark text and a pay
     * button.
     */
    @Bind(R.id.id_house_textView)
    TextView mRoomFeeTextView;
    @Bind(R.id.id_pay_house_textView)
    TextView mRoomRemarkTextView;
    @Bind(R.id.id_charge_house_textView)
    Button mRoomPayButton;
    @Bind(R.id.id_cold_water_textView)
    TextView mColdWaterFeeTextView;
    @Bind(R.id.id_pay_cold_water_textView)
    TextView mColdWaterRemarkTextView;
    @Bind(R.id.id_charge_cold_water_textView)
    Button mColdWaterPayButton;
    @Bind(R.id.id_hot_water_textView)
    TextView mHotWaterFeeTextView;
    @Bind(R.id.id_pay_hot_water_textView)
    TextView mHotWaterRemarkTextView;
    @Bind(R.id.id_charge_hot_water_textView)
    Button mHotWaterPayButton;
    @Bind(R.id.id_item_view)
    View mContentView;

    /**
     * 格式化金额数字
     */
    private SpannableString formatBalance(double money) {
        // The amount is formatted through a string resource, then handed with the '元' character,
        // 20 and true to ImageLoader.createSpannable, which builds the returned span text.
        String fee = getString(R.string.string_balance_room_fee_text, money);
        return ImageLoader.createSpannable(fee, '元', 20, true);
    }

    /**
     * In arrears, a ChargeData is filled from the row (subject id and name, the arrears amount as
     * money, update time and remark text) and the charge screen opens with it. Otherwise only
     * subjectId reaches the recharge screen; callers pass 0 for the room row and 1 for both water
     * rows.
     */
    private void startCharge(BalanceData fee, int subjectId) {
        if (fee.is_qianfei()) {
            ChargeData charge = new ChargeData();
            charge.setSubject_id(fee.getSubject_id());
            charge.setSubject_name(fee.getSubject_name());
            charge.setMoney(fee.getQianfei());
            charge.setUpdate_time(fee.getUpdate_time());
            charge.setRemark(fee.getText());
            Navigator.startChargeActivity(this, charge);
        } else {
            Navigator.startRechargeActivity(BalanceActivity.this, subjectId);
        }
    }

    /**
     * 展示费用
     */
    private void showFees(RoomCheckData checkData) {
        // With null data nothing is filled, and the content container keeps the visibility the
        // layout gave it.
        if (checkData != null) {

            BalanceData roomFee = checkData.getRoomfee();
            // The tag carries this row's data to onPaymentClickEvent, which reads it back when the
            // button is clicked.
            mRoomPayButton.setTag(roomFee);
            // Selected state on the amount and remark follows the arrears flag, so any state-based
            // styling switches with it.
            mRoomFeeTextView.setSelected(roomFee.is_qianfei());
            mRoomRemarkTextView.setSelected(roomFee.is_qianfei());
            mRoomRemarkTextView.setText(roomFee.getText());
            if (roomFee.is_qianfei()) {
                mRoomPayButton.setText(R.string.string_balance_qianfei_charge_text);
                // Arrears are shown negated: an arrears amount of 30.0 is passed as -30.0, while a
                // row not in arrears shows its balance as is.
                mRoomFeeTextView.setText(formatBalance(-roomFee.getQianfei()));
            } else {
                mRoomPayButton.setText(R.string.string_balance_room_charge_text);
                mRoomFeeTextView.setText(formatBalance(roomFee.getBalance()));
            }

            BalanceData coldWaterFee = checkData.getCold_water_fee();
            mColdWaterPayButton.setTag(coldWaterFee);
            mColdWaterFeeTextView.setSelected(coldWaterFee.is_qianfei());
            mColdWaterRemarkTextView.setSelected(coldWaterFee.is_qianfei());
            mColdWaterRemarkTextView.setText(coldWaterFee.getText());
            if (coldWaterFee.is_qianfei()) {
                mColdWaterPayButton.setText(R.string.string_balance_qianfei_charge_text);
                mColdWaterFeeTextView.setText(formatBalance(-coldWaterFee.getQianfei()));
            } else {
                mColdWaterPayButton.setText(R.string.string_balance_cold_water_charge_text);
                mColdWaterFeeTextView.setText(formatBalance(coldWaterFee.getBalance()));
            }

            BalanceData hotWaterFee = checkData.getHot_water_fee();
            mHotWaterPayButton.setTag(hotWaterFee);
            mHotWaterFeeTextView.setSelected(hotWaterFee.is_qianfei());
            mHotWaterRemarkTextView.setSelected(hotWaterFee.is_qianfei());
            mHotWaterRemarkTextView.setText(hotWaterFee.getText());
            if (hotWaterFee.is_qianfei()) {
                mHotWaterPayButton.setText(R.string.string_balance_qianfei_charge_text);
                mHotWaterFeeTextView.setText(formatBalance(-hotWaterFee.getQianfei()));
            } else {
                mHotWaterPayButton.setText(R.string.string_balance_hot_water_charge_text);
                mHotWaterFeeTextView.setText(formatBalance(hotWaterFee.getBalance()));
            }

            // The container is shown only after all three rows are filled.
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        // Binding must come first, since showFees writes to the bound fields.
        showFees(AppManager.getInstance().getRoomCheckData());
    }

    @OnClick({R.id.id_arrearage_textView, R.id.id_pay_record_textView})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.id_pay_record_textView: //缴费记录
                Navigator.startPayRecordActivity(BalanceActivity.this);
                break;
            case R.id.id_arrearage_textView: //欠费记录
                Navigator.startArrearageActivity(BalanceActivity.this);
                break;
        }
    }

    @OnClick({R.id.id_charge_house_textView, R.id.id_charge_cold_water_textView, R.id.id_charge_hot_water_textView})
    public void onPaymentClickEvent(View v) {
        switch (v.getId()) {
            case R.id.id_charge_house_textView: //收费
                // The tag was set by showFees to this row's BalanceData.
                startCharge((BalanceData) v.getTag(), 0);
                break;
            case R.id.id_charge_cold_water_textView: //收费
                startCharge((BalanceData) v.getTag(), 1);
                break;
            case R.id.id_charge_hot_water_textView: //收费
                startCharge((BalanceData) v.getTag(), 1);
                break;
        }
    }
}
