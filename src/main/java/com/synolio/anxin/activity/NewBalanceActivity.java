/*
 * Shows the balance or arrears of each fee kind for the current check-in and starts top-ups and
 * record lists from it. onCreate inflates the layout, binds the views, creates the presenter and
 * fills the views once from the RoomFeeData held by CheckinState. bindRoomFee stores each fee's
 * BalanceData as the tag of its top-up view, and onTopUpFeeClickEvent reads that tag back to
 * choose between a message dialog and the payment page. Grid and record clicks open list screens
 * with a numeric fee code, and the network reset goes through the presenter, which reports success
 * through onDone.
 */
package com.synolio.anxin.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.fragment.MsgDialogFragment;
import com.synolio.anxin.presenter.ResetNetworkPresenter;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.model.BalanceData;
import com.synolio.anxin.model.CheckRoomData;
import com.synolio.anxin.model.PayType;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.view.DoneView;
import com.synolio.anxin.widget.CenterTextView;

import java.util.Locale;

import me.pelsatix.android.util.ToastUtils;

/**
 * Implements DoneView so that the presenter built in onCreate can report back through onDone.
 */
public class NewBalanceActivity extends BaseActivity implements DoneView {

    /**
     * Each field is set by ButterKnife.bind in onCreate from the matching layout id and cleared
     * again on unbind, so it is only valid between those two calls.
     */
    @Bind(R.id.id_room_fee_label_textView)
    TextView mRoomFeeLabelTextView;
    @Bind(R.id.id_room_fee_balance_textView)
    TextView mRoomFeeBalanceTextView;
    @Bind(R.id.id_room_fee_remark_textView)
    TextView mRoomFeeRemarkTextView;
    @Bind(R.id.id_topup_room_fee_textView)
    TextView mTopUpRoomFeeTextView;
    @Bind(R.id.id_cold_water_fee_label_textView)
    TextView mColdWaterFeeLabelTextView;
    @Bind(R.id.id_cold_water_fee_balance_textView)
    TextView mColdWaterFeeBalanceTextView;
    @Bind(R.id.id_cold_water_fee_remark_textView)
    TextView mColdWaterFeeRemarkTextView;
    @Bind(R.id.id_topup_cold_water_fee_textView)
    TextView mTopUpColdWaterFeeTextView;
    @Bind(R.id.id_hot_water_fee_label_textView)
    TextView mHotWaterFeeLabelTextView;
    @Bind(R.id.id_hot_water_fee_balance_textView)
    TextView mHotWaterFeeBalanceTextView;
    @Bind(R.id.id_hot_water_fee_remark_textView)
    TextView mHotWaterFeeRemarkTextView;
    @Bind(R.id.id_topup_hot_water_fee_textView)
    TextView mTopUpHotWaterFeeTextView;
    @Bind(R.id.id_network_fee_label_textView)
    TextView mNetworkFeeLabelTextView;
    @Bind(R.id.id_network_fee_balance_textView)
    TextView mNetworkFeeBalanceTextView;
    @Bind(R.id.id_network_fee_remark_textView)
    TextView mNetworkFeeRemarkTextView;
    @Bind(R.id.id_network_reset_textView)
    TextView mNetworkResetTextView;
    @Bind(R.id.id_topup_network_fee_textView)
    TextView mTopUpNetworkFeeTextView;
    @Bind(R.id.id_electric_fee_label_textView)
    TextView mElectricFeeLabelTextView;
    @Bind(R.id.id_electric_fee_balance_textView)
    TextView mElectricFeeBalanceTextView;
    @Bind(R.id.id_electric_fee_remark_textView)
    TextView mElectricFeeRemarkTextView;
    @Bind(R.id.id_topup_electric_fee_textView)
    TextView mTopUpElectricFeeTextView;
    @Bind(R.id.id_toolbar_text)
    TextView mTitleTextView;
    @Bind(R.id.id_checkin_room_textView)
    TextView mCheckinRoomTextView;
    @Bind(R.id.id_checkin_room_time_textView)
    TextView mCheckinRoomTimeTextView;
    @Bind(R.id.id_air_conditioner_fee_label_textView)
    TextView mAirConditionerFeeLabelTextView;
    /**
     * Declared as CenterTextView rather than TextView, so the view at this id in the layout must
     * be that class for binding to succeed.
     */
    @Bind(R.id.id_topup_air_conditioner_fee_textView)
    CenterTextView mTopupAirConditionerFeeTextView;
    @Bind(R.id.id_air_conditioner_fee_balance_textView)
    TextView mAirConditionerFeeBalanceTextView;
    @Bind(R.id.id_air_conditioner_fee_remark_textView)
    TextView mAirConditionerFeeRemarkTextView;
    /**
     * Kept as a field, unlike the other grid views, so bindRoomFee can hide the whole row through
     * feeData.is_show().
     */
    @Bind(R.id.id_air_conditioner_fee_grid_view)
    GridLayout mAirConditionerFeeGridView;
    @Bind(R.id.id_heating_fee_label_textView)
    TextView mHeatingFeeLabelTextView;
    @Bind(R.id.id_topup_heating_fee_textView)
    CenterTextView mTopupHeatingFeeTextView;
    @Bind(R.id.id_heating_fee_balance_textView)
    TextView mHeatingFeeBalanceTextView;
    @Bind(R.id.id_heating_fee_remark_textView)
    TextView mHeatingFeeRemarkTextView;
    @Bind(R.id.id_heating_fee_grid_view)
    GridLayout mHeatingFeeGridView;

    /**
     * Created in onCreate after binding. resetNetworkPasswordTask calls it without a null check,
     * so that click must not be handled before onCreate finishes.
     */
    private ResetNetworkPresenter presenter;

    /**
     * Formats with Locale.US so the decimal separator is '.' whatever the device locale, matching
     * the character handed to highlightBeforeChar. The arguments 18 and true are passed as they
     * stand for every fee balance.
     */
    private CharSequence formatBalance(double balance) {
        String roomBalance = String.format(Locale.US, getString(R.string.string_balance_room_fee_text), balance);
        return CommonUtil.highlightBeforeChar(roomBalance, '.', 18, true);
    }

    /**
     * A null tag skips the abnormal check and goes straight to the payment page with the given
     * type. Only data flagged abnormal shows the message dialog instead.
     */
    private void startTopUp(BalanceData data, @PayType.PaymentType int type) {
        if (data != null && data.isAbnormal()) {
            MsgDialogFragment.showMsgDialog(getSupportFragmentManager());
        } else {
            Navigator.openPaymentPage((Context) this, type);
        }
    }

    /**
     * Does nothing when data is null, leaving the views as the layout set them. Otherwise it fills
     * the header, then each fee block in turn, reusing the feeData variable for every block.
     */
    private void bindRoomFee(RoomFeeData data) {
        if (data != null) {
            CheckRoomData roomData = data.getInfo();
            mTitleTextView.setText(roomData.getStore_no());
            mCheckinRoomTextView.setText(String.format("%s %s", roomData.getRoom_no(), roomData.getBed_no()));
            mCheckinRoomTimeTextView.setText(getString(R.string.string_charge_list_checkin_cycle_text, roomData.getStart_day(), roomData.getEnd_day()));

            BalanceData feeData = data.getRoomfee();
            // Storing the BalanceData on the top-up view is how onTopUpFeeClickEvent gets it back
            // on click without a separate field.
            mTopUpRoomFeeTextView.setTag(feeData);
            mRoomFeeRemarkTextView.setSelected(feeData.is_qianfei());
            mRoomFeeRemarkTextView.setText(feeData.getText());
            mRoomFeeBalanceTextView.setSelected(feeData.is_qianfei());
            if (feeData.is_qianfei()) {
                // In arrears the owed amount is shown negated: a getQianfei of 25.0 is formatted
                // as -25.0. The selected state on the remark and balance views follows the same
                // is_qianfei flag.
                mRoomFeeBalanceTextView.setText(formatBalance(-feeData.getQianfei()));
            } else {
                mRoomFeeBalanceTextView.setText(formatBalance(feeData.getBalance()));
            }

            feeData = data.getCold_water_fee();
            mTopUpColdWaterFeeTextView.setTag(feeData);
            mColdWaterFeeRemarkTextView.setSelected(feeData.is_qianfei());
            mColdWaterFeeRemarkTextView.setText(feeData.getText());
            mColdWaterFeeBalanceTextView.setSelected(feeData.is_qianfei());
            if (feeData.is_qianfei()) {
                mColdWaterFeeBalanceTextView.setText(formatBalance(-feeData.getQianfei()));
            } else {
                mColdWaterFeeBalanceTextView.setText(formatBalance(feeData.getBalance()));
            }

            feeData = data.getHot_water_fee();
            mTopUpHotWaterFeeTextView.setTag(feeData);
            mHotWaterFeeRemarkTextView.setSelected(feeData.is_qianfei());
            mHotWaterFeeRemarkTextView.setText(feeData.getText());
            mHotWaterFeeBalanceTextView.setSelected(feeData.is_qianfei());
            if (feeData.is_qianfei()) {
                mHotWaterFeeBalanceTextView.setText(formatBalance(-feeData.getQianfei()));
            } else {
                mHotWaterFeeBalanceTextView.setText(formatBalance(feeData.getBalance()));
            }

            feeData = data.getInternet();
            mTopUpNetworkFeeTextView.setTag(feeData);
            mNetworkFeeRemarkTextView.setSelected(feeData.is_qianfei());
            mNetworkFeeRemarkTextView.setText(feeData.getText());
            // The reset view is shown only when is_auth is true; with GONE it also takes no space
            // in the layout.
            mNetworkResetTextView.setVisibility(feeData.is_auth() ? View.VISIBLE : View.GONE);
            // The underline flag is added to the paint flags already set, such as anti-alias.
            mNetworkResetTextView.getPaint().setFlags(mNetworkResetTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mNetworkFeeBalanceTextView.setSelected(feeData.is_qianfei());
            if (feeData.is_qianfei()) {
                mNetworkFeeBalanceTextView.setText(formatBalance(-feeData.getQianfei()));
            } else {
                mNetworkFeeBalanceTextView.setText(formatBalance(feeData.getBalance()));
            }

            feeData = data.getElectric();
            mTopUpElectricFeeTextView.setTag(feeData);
            mElectricFeeRemarkTextView.setSelected(feeData.is_qianfei());
            mElectricFeeRemarkTextView.setText(feeData.getText());
            mElectricFeeBalanceTextView.setSelected(feeData.is_qianfei());
            // With is_intelligence the label is replaced and the meter balance is shown with its
            // unit string and highlight arguments 14 and false, ignoring is_qianfei for the text.
            // The selected state set just above still follows is_qianfei.
            if (feeData.is_intelligence()) {
                String meterBalance = String.format(Locale.US, getString(R.string.string_newbalance_electric_unit_text), feeData.getMeter_balance());
                mElectricFeeLabelTextView.setText(R.string.string_newbalance_electric_meter_text);
                mElectricFeeBalanceTextView.setText(CommonUtil.highlightBeforeChar(meterBalance, '.', 14, false));
            } else {
                if (feeData.is_qianfei()) {
                    mElectricFeeBalanceTextView.setText(formatBalance(-feeData.getQianfei()));
                } else {
                    mElectricFeeBalanceTextView.setText(formatBalance(feeData.getBalance()));
                }
            }

            // Air conditioning and heating store no BalanceData tag on their top-up views and show
            // the balance without an arrears branch, so a click on their top-up passes whatever
            // tag the view carries to startTopUp.
            feeData = data.getAir_conditioner();
            mAirConditionerFeeBalanceTextView.setText(formatBalance(feeData.getBalance()));
            mAirConditionerFeeRemarkTextView.setText(feeData.getText());
            mAirConditionerFeeGridView.setVisibility(feeData.is_show() ? View.VISIBLE : View.GONE);

            feeData = data.getHeating();
            mHeatingFeeBalanceTextView.setText(formatBalance(feeData.getBalance()));
            mHeatingFeeRemarkTextView.setText(feeData.getText());
            mHeatingFeeGridView.setVisibility(feeData.is_show() ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.id_network_reset_textView)
    public void resetNetworkPasswordTask() {
        // The result arrives later through onDone when the presenter reports success.
        presenter.resetNetwork();
    }

    @OnClick({R.id.id_topup_room_fee_textView, R.id.id_topup_cold_water_fee_textView,
            R.id.id_topup_hot_water_fee_textView, R.id.id_topup_air_conditioner_fee_textView,
            R.id.id_topup_heating_fee_textView, R.id.id_topup_network_fee_textView,
            R.id.id_topup_electric_fee_textView})
    public void onTopUpFeeClickEvent(View view) {
        // Each top-up id maps to a payment type code: room 1, cold water 2, hot water 3, electric
        // 4, network 5, air conditioning 8, heating 9. An id outside the switch does nothing.
        switch (view.getId()) {
            case R.id.id_topup_room_fee_textView:
                startTopUp((BalanceData) view.getTag(), 1);
                break;
            case R.id.id_topup_cold_water_fee_textView:
                startTopUp((BalanceData) view.getTag(), 2);
                break;
            case R.id.id_topup_hot_water_fee_textView:
                startTopUp((BalanceData) view.getTag(), 3);
                break;
            case R.id.id_topup_air_conditioner_fee_textView:
                startTopUp((BalanceData) view.getTag(), 8);
                break;
            case R.id.id_topup_heating_fee_textView:
                startTopUp((BalanceData) view.getTag(), 9);
                break;
            case R.id.id_topup_network_fee_textView:
                startTopUp((BalanceData) view.getTag(), 5);
                break;
            case R.id.id_topup_electric_fee_textView:
                startTopUp((BalanceData) view.getTag(), 4);
                break;
        }
    }

    @OnClick({R.id.id_room_fee_grid_view, R.id.id_cold_water_fee_grid_view,
            R.id.id_hot_water_fee_grid_view, R.id.id_air_conditioner_fee_grid_view,
            R.id.id_heating_fee_grid_view, R.id.id_network_fee_grid_view,
            R.id.id_electric_fee_grid_view})
    public void onBalanceItemEventTask(View view) {
        // Uses the same fee codes as onTopUpFeeClickEvent, so each fee's grid opens the list for
        // the type its top-up would pay.
        switch (view.getId()) {
            case R.id.id_room_fee_grid_view:
                Navigator.openPaymentList(this, 1);
                break;
            case R.id.id_cold_water_fee_grid_view:
                Navigator.openPaymentList(this, 2);
                break;
            case R.id.id_hot_water_fee_grid_view:
                Navigator.openPaymentList(this, 3);
                break;
            case R.id.id_air_conditioner_fee_grid_view:
                Navigator.openPaymentList(this, 8);
                break;
            case R.id.id_heating_fee_grid_view:
                Navigator.openPaymentList(this, 9);
                break;
            case R.id.id_network_fee_grid_view:
                Navigator.openPaymentList(this, 5);
                break;
            case R.id.id_electric_fee_grid_view:
                Navigator.openPaymentList(this, 4);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the layout must be set before bind can find the views, and bind must
        // finish before bindRoomFee writes to the fields.
        setContentView(R.layout.activity_new_balance);
        ButterKnife.bind(this);
        presenter = new ResetNetworkPresenter(this, this);
        // Reads the room fee data once, from the CheckinState singleton, when the activity is
        // created.
        bindRoomFee(CheckinState.getInstance().getRoomFee());
    }

    @OnClick({R.id.id_backPress_imageView, R.id.id_payment_record_textView,
            R.id.id_charge_record_textView})
    public void onItemClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_backPress_imageView:
                onBackPressed();
                break;
            case R.id.id_payment_record_textView:
                // Code 0 is passed for the combined payment record, distinct from every per-fee
                // code used above.
                Navigator.openPaymentList(this, 0);
                break;
            case R.id.id_charge_record_textView:
                Navigator.openChargeList(this);
                break;
        }
    }

    @Override
    public void onDone() {
        // Shows a success toast from a string resource.
        ToastUtils.showToastRes(this, R.string.string_newbalance_reset_network_password_success_text);
    }
}
