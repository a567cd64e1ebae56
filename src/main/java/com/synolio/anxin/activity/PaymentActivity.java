/*
 * Lets the user pay, or turn into a bill, one fee of the room held in CheckinState; the fee kind
 * comes from the integer "type" extra. onCreate binds views, registers with PayManager and asks
 * billPresenter for fee data, and showRoomFee then inflates only the matching fee widget and
 * records that fee's subject. Widget and presenter callbacks recompute the shared totalFee and its
 * label. The pay button sends a one-entry JSON order through paymentRequester, showMessage starts
 * Alipay or WeChat Pay from the JSON it gets and keeps tradeNo, and onPayResult confirms or
 * cancels that order.
 */
package com.synolio.anxin.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.PayPresenter;
import com.synolio.anxin.presenter.RoomFeePresenter;
import com.synolio.anxin.model.BalanceData;
import com.synolio.anxin.model.CheckRoomData;
import com.synolio.anxin.model.PayType;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.AliPayBean;
import com.synolio.anxin.payment.AliPayTask;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.view.PayTypeView;
import com.synolio.anxin.view.RoomFeeView;
import com.synolio.anxin.widget.BindingHolder;
import com.synolio.anxin.widget.StateViewHelper;
import com.synolio.anxin.widget.UIPayAirConditionerView;
import com.synolio.anxin.widget.UIPayColdWaterView;
import com.synolio.anxin.widget.UIPayDepositView;
import com.synolio.anxin.widget.UIPayElectricView;
import com.synolio.anxin.widget.UIPayHeatingkView;
import com.synolio.anxin.widget.UIPayHotWaterView;
import com.synolio.anxin.widget.UIPayNetworkView;
import com.synolio.anxin.widget.UIPayRoomView;
import com.synolio.anxin.widget.UIPayWaterView;
import com.synolio.anxin.widget.UIPaymentView;

import java.util.Date;

import me.pelsatix.android.util.DateUtils;
import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.log.LogUtil;

/**
 * 描述：费用缴纳
 */

public class PaymentActivity extends BaseToolBarActivity implements PayManager.IPayCallback, RoomFeeView,
        PayTypeView, StateViewHelper.OnStateClickListener {

    /**
     * Loads the room fee data, which is answered in showRoomFee and retried from onStateClick. It
     * is also the presenter every add-bill and owed-amount call goes to.
     */
    private RoomFeePresenter billPresenter;
    /**
     * Sends the cost order. Once the payment SDK reports back, it confirms the order with
     * rechargeOrder or withdraws it with cancelPay, both keyed by tradeNo.
     */
    private PayPresenter paymentRequester;

    /**
     * Each fee kind has its own stub, and only the stub for the current activityType is inflated.
     * Cold water, hot water and electric fees all inflate mElectricViewStub.
     */
    @Bind(R.id.id_room_fee_item_view)
    ViewStub mRoomViewStub;
    @Bind(R.id.id_water_fee_item_view)
    ViewStub mWaterViewStub;
    @Bind(R.id.id_compensation_item_view)
    ViewStub mCompensationViewStub;
    @Bind(R.id.id_network_fee_item_view)
    ViewStub mNetworkViewStub;
    @Bind(R.id.id_heating_fee_item_view)
    ViewStub mHeatingViewStub;
    @Bind(R.id.id_air_conditioner_fee_item_view)
    ViewStub mAirConditionerViewStub;
    @Bind(R.id.id_electric_fee_item_view)
    ViewStub mElectricViewStub;
    @Bind(R.id.id_deposit_fee_item_view)
    ViewStub mDepositViewStub;

    @Bind(R.id.id_payment_name_textView)
    TextView mPaymentNameTextView;
    @Bind(R.id.id_payment_roomNo_textView)
    TextView mPaymentRoomNoTextView;
    @Bind(R.id.id_payment_item_view)
    UIPaymentView mPaymentView;
    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;
    @Bind(R.id.id_content_view)
    LinearLayout mContentView;

    /**
     * Switches mContentView between an empty state with retry and the fee content. It starts
     * empty, and showFeeView switches it to content once data has arrived.
     */
    private StateViewHelper feeItemManager;

    /**
     * Only the widget for the current activityType is created, in showFeeView; the others remain
     * null.
     */
    private UIPayRoomView roomView;
    private UIPayWaterView waterView;
    private UIPayNetworkView networkView;
    private UIPayHeatingkView heatingView;
    private UIPayAirConditionerView airConditionerView;
    private UIPayElectricView electricView;
    private UIPayHotWaterView hotWaterView;
    private UIPayColdWaterView coldWaterView;
    private UIPayDepositView depositView;

    private BindingHolder compensationView;

    /**
     * Text shown by dialog 1001, set by showError and showRoomFeeError just before showing it.
     */
    private String dialogMessage;
    /**
     * Set in showMessage from the chosen channel's order bean. onPayResult uses it to confirm or
     * cancel that same order.
     */
    private String tradeNo; // 订单号
    private RoomData roomData;
    private CheckRoomData checkRoomData;

    private RoomFeeData roomFee;

    private double unitPrice; // 单价
    /**
     * Shared amount for every fee kind. Each write also updates mTotalFeeTextView, and
     * submitPayment, addBill, the dialogs and onPayResult read it at the moment they run.
     */
    private float totalFee; // 费用
    private String subjectId; // id
    private String subjectName; // 名称

    /**
     * Number of rent periods, taken from the index in showPaymentTypeState for type 1 and sent as
     * the cycle count in addBill.
     */
    private int quantity; // 数量

    /**
     * Fee kind from the intent; nearly every branch in this class keys on it.
     */
    private int activityType;
    /**
     * Network period in days, filled by getCycleDays just before showDepositDialog reads it.
     */
    private int cycleDays; // 天数
    /**
     * Network expiry text from the fee data, parsed in showDepositDialog.
     */
    private String networkEndDay; // 网络费到期时间
    private String endTimeText;

    /**
     * 1-based cold-water option index, posted with the coldWaterDialog event after a smart-lock
     * payment. It stays 1 until an option is picked.
     */
    private int coldWaterIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the required views exist.
        setContentView(R.layout.activity_payment);

        // Registered before any payment can start so onPayResult receives the outcome; onDestroy
        // removes it.
        PayManager.getInstance().addObserver(this);

        ButterKnife.bind(this);
        // An absent extra means 1, room rent.
        activityType = getIntent().getIntExtra("type", 1);

        paymentRequester = new PayPresenter(this, this);
        billPresenter = new RoomFeePresenter(this, this);

        feeItemManager = new StateViewHelper();
        feeItemManager.setStateClickListener(this);
        feeItemManager.attachTo(mContentView);
        // The empty state shows until showFeeView has the fee data. A click on it comes back
        // through onStateClick to reload.
        feeItemManager.showEmpty();

        // Fee data arrives later in showRoomFee, while the room name and number are filled
        // straight away from CheckinState.
        billPresenter.loadRoomData();
        showRoomInfo();
    }

    /**
     * Converts the network period to days. ("day", n) gives n and ("week", 2) gives 14, while any
     * other tag counts 30 days per unit, so ("month", 3) gives 90.
     */
    private int getCycleDays() {
        final Pair<String, Integer> pair = networkView.getTagAndCount();
        return pair.first.equals("day") ? pair.second : (pair.first.equals("week") ? pair.second
                * 7 : pair.second * 30);
    }

    @Override
    public void hideLoading() {
        // Shows the add-bill success message.
        ToastUtils.showToastRes(this, R.string.string_payment_add_bill_success_text);
    }

    @Override
    public void showAmount(float amount) {
        // Stores the amount as well as showing it, so the next submit or bill sends it.
        totalFee = amount;
        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, amount));
    }

    @Override
    public void showPaymentType(@PayType.PaymentType int type) {
        // Types 2 and 3 take the first or second balance of waterView as the subject. Types 5, 8
        // and 9 recompute the total from their selector, and other types are ignored.
        if (type == 2) {
            final Pair<BalanceData, BalanceData> pair = waterView.getBalances();
            subjectId = pair.first.getSubject_id();
            subjectName = pair.first.getSubject_name();
        } else if (type == 3) {
            final Pair<BalanceData, BalanceData> pair = waterView.getBalances();
            subjectId = pair.second.getSubject_id();
            subjectName = pair.second.getSubject_name();
        } else if (type == 5) {
            refreshNetworkTotal();
        } else if (type == 8) {
            refreshAirConditionerTotal();
        } else if (type == 9) {
            refreshHeatingTotal();
        }
    }

    @Override
    public void showPaymentTypeState(@PayType.PaymentType int type, int index) {
        // For rent, the index is the number of periods and the total is quantity times unitPrice
        // rounded to cents. For example, 3 × 0.333 = 0.999, ×100 = 99.9, which rounds to 100 and
        // gives 1.0.
        if (type == 1) {
            quantity = index;
            totalFee = (float) Math.round(quantity * unitPrice * 100) / 100;
            mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
        } else if (type == 5) {
            refreshNetworkTotal();
        } else if (type == 8) {
            refreshAirConditionerTotal();
        } else if (type == 9) {
            refreshHeatingTotal();
        }
    }

    /**
     * 刷新网络费用
     */
    private void refreshNetworkTotal() {
        // The total is price times count rounded to cents: 9.99 × 3 = 29.97 becomes 2997, then
        // 29.97. The air-conditioner and heating refreshes below use the same rule.
        final Pair<Float, Integer> pair = networkView.getPriceAndCount();
        totalFee = Math.round(pair.first * pair.second * 100) / 100F;
        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
    }

    /**
     * 刷新空调费用
     */
    private void refreshAirConditionerTotal() {
        final Pair<Float, Integer> pair = airConditionerView.getPriceAndCount();
        totalFee = Math.round(pair.first * pair.second * 100) / 100F;
        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
    }

    /**
     * 刷新暖气费用
     */
    private void refreshHeatingTotal() {
        final Pair<Float, Integer> pair = heatingView.getPriceAndCount();
        totalFee = Math.round(pair.first * pair.second * 100) / 100F;
        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
    }

    @Override
    public void showPaymentOptions(@PayType.PaymentType int type, Pair<String, Float> fee,
                                   int index) {
        // Each option carries its own amount in fee.second, which becomes the total after rounding
        // to cents. For cold water, the zero-based index is also stored 1-based in coldWaterIndex.
        if (type == 4) {
            electricView.setFeeText(fee);
            totalFee =Math.round(fee.second * 100) / 100F;
            mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
        } else if (type == 2) {
            coldWaterIndex = index + 1;
            coldWaterView.setFeeText(fee);
            totalFee =Math.round(fee.second * 100) / 100F;
            mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
        } else if (type == 3) {
            hotWaterView.showElectricFee(fee);
            totalFee =Math.round(fee.second * 100) / 100F;
            mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
        }
    }

    @Override
    public void onStateClick(View v, int state) {
        // A retry from the empty state repeats the initial load.
        billPresenter.loadRoomData();
    }

    private void showFeeView() {
        // Without fee data nothing can be priced, so the screen shows the error and leaves.
        if (roomFee == null) {
            ToastUtils.showToastRes(this, R.string.string_payment_checkin_room_error_text);
            onBackPressed();
        } else {
            // Each branch inflates its stub and copies the subject id and name of that fee's
            // balance, which submitPayment and addBill send later.
            checkRoomData = roomFee.getInfo();
            if (activityType == 1) {// 房间租金
                roomView = new UIPayRoomView(this, mRoomViewStub.inflate());
                roomView.bindRoomData(checkRoomData);
                final BalanceData roomfee = roomFee.getRoomfee();
                subjectId = roomfee.getSubject_id();
                subjectName = roomfee.getSubject_name();
                // Price per rent period; multiplied by quantity it gives the total in
                // showPaymentTypeState.
                unitPrice = checkRoomData.getCycle_price();
                roomView.notifyBuyCount();
                // Rent that has already reached its end date only triggers a notice; the screen
                // still allows payment.
                if (roomfee.is_endday()) {
                    showRoomFeeDialog();// 租金已到到期时间
                }
            } else if (activityType == 2) {// 冷水费
                coldWaterView = new UIPayColdWaterView(this, mElectricViewStub.inflate());
                coldWaterView.loadIfCached();

                final BalanceData cold_water_fee = roomFee.getCold_water_fee();
                subjectId = cold_water_fee.getSubject_id();
                subjectName = cold_water_fee.getSubject_name();
            } else if (activityType == 3) {// 热水费
                hotWaterView = new UIPayHotWaterView(this, mElectricViewStub.inflate());
                hotWaterView.loadElectricFees();

                final BalanceData hot_water_fee = roomFee.getHot_water_fee();
                subjectId = hot_water_fee.getSubject_id();
                subjectName = hot_water_fee.getSubject_name();

            } else if (activityType == 5) {// 网络费
                final BalanceData internet = roomFee.getInternet();
                networkEndDay = internet.getNetwork_end_day();
                networkView = new UIPayNetworkView(this, mNetworkViewStub.inflate());
                networkView.bindNetworkData(checkRoomData.getInternet_fee_info(),
                        internet.getNetwork_time());
                subjectId = internet.getSubject_id();
                subjectName = internet.getSubject_name();
            } else if (activityType == 4) {// 电费
                electricView = new UIPayElectricView(this, mElectricViewStub.inflate());
                electricView.loadIfCached();

                final BalanceData electric = roomFee.getElectric();
                subjectId = electric.getSubject_id();
                subjectName = electric.getSubject_name();
            } else if (activityType == 6) { // 赔偿费
                // Compensation only inflates its form and takes no subject from the fee data.
                compensationView = new BindingHolder(this, mCompensationViewStub.inflate());
            } else if (activityType == 7) { // 押金
                depositView = new UIPayDepositView(this, mDepositViewStub.inflate());
                final BalanceData deposit = roomFee.getDeposit();
                subjectId = deposit.getSubject_id();
                subjectName = deposit.getSubject_name();
            } else if (activityType == 8) {// 空调费
                airConditionerView =
                        new UIPayAirConditionerView(this, mAirConditionerViewStub.inflate());
                final BalanceData air_conditioner = roomFee.getAir_conditioner();
                airConditionerView.bindData(checkRoomData.getAir_conditioner_fee_info());
                subjectId = air_conditioner.getSubject_id();
                subjectName = air_conditioner.getSubject_name();
            } else if (activityType == 9) {// 暖气费
                heatingView = new UIPayHeatingkView(this, mHeatingViewStub.inflate());
                heatingView.bindHeatingData(checkRoomData.getHeating_fee_info());

                final BalanceData heating = roomFee.getHeating();
                subjectId = heating.getSubject_id();
                subjectName = heating.getSubject_name();
            }
            // Runs for every activityType, so a type without a branch shows the content area with
            // no fee widget.
            feeItemManager.showContent();
        }
    }

    @Override
    public void showRoomFee(RoomFeeData data) {
        roomFee = data;
        showFeeView();
    }

    /* 显示房间信息 */
    private void showRoomInfo() {
        //房间信息
        roomData = CheckinState.getInstance().getRoom();
        //房间名
        mPaymentNameTextView.setText(roomData.getFull_name());
        //房间号
        mPaymentRoomNoTextView.setText(roomData.getText());
    }

    @Override
    public void showLoading() {
        LogUtil.debug("投递成功");
        // Posted before finish so listeners elsewhere learn of the payment.
        EventBus.getInstance().postEvent("paySuccess");
        // The cold-water event is posted only when coldWaterView reports a smart lock, and it
        // carries the chosen option index.
        if (activityType == 2 && coldWaterView.isSmartLock()) {// 只针对水费
            EventBus.getInstance().postEvent("coldWaterDialog", coldWaterIndex);
        }
        finish();
    }

    @Override
    public void showLoading2() {
        // Opens the bill screen, then leaves this one.
        Navigator.openBill(this);
        onBackPressed();
    }

    @Override
    public void showMessage(String json) {
        // Payment type 1 is Alipay, and any other value is treated as WeChat Pay. The JSON must
        // match the bean of the chosen channel.
        if (mPaymentView.getPaymentType() == 1) {
            AliPayBean bean = JSON.parseObject(json, AliPayBean.class);
            // Kept so onPayResult can confirm or cancel this order.
            tradeNo = bean.getP_out_trade_no();
            AliPayTask payTask = new AliPayTask(this);
            payTask.startPayTask(bean);
        } else {
            WXPayBean bean = JSON.parseObject(json, WXPayBean.class);
            tradeNo = bean.getOut_trade_no();
            // The WeChat SDK instance is obtained with the app id carried in the order.
            WXPay.getInstance(this, bean.getAppid()).startPayTask(bean);
        }
    }

    @Override
    public void showError(String msg) {
        // Both error paths reuse dialog 1001, which shows dialogMessage.
        dialogMessage = msg;
        showDialog(1001);
    }

    @Override
    public void showRoomFeeError(String msg) {
        dialogMessage = msg;
        showDialog(1001);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Dialog 1000 asks the user to confirm a deposit payment and highlights the room text
        // inside the message.
        if (id == 1000) {
            final String dialogMessage = getString(R.string.string_deposit_fee_dialog_message_text,
                    roomData.getText());
            final int color = getResources().getColor(R.color.color_light_yellow);
            // The colour span covers the first occurrence of the room text. For example, 4
            // characters found at index 10 colour 10 to 14.
            int index = dialogMessage.indexOf(roomData.getText());
            SpannableStringBuilder style = new SpannableStringBuilder(dialogMessage);
            style.setSpan(new ForegroundColorSpan(color), index, index + roomData.getText()
                    .length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.string_deposit_fee_dialog_title_text);
            builder.setMessage(style);
            builder.setPositiveButton(R.string.string_common_confirm_text,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitPayment();
                        }
                    });
            builder.setNegativeButton(R.string.string_common_cancel_text, null);
            dialog = builder.create();
        } else if (id == 1001) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(dialogMessage);
            builder.setPositiveButton(R.string.string_common_confirm_text,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming records the current totalFee as an owed amount under the
                            // current subject, with empty type and cycle.
                            billPresenter.addColdWaterOwe(subjectId, subjectName, totalFee, "", "");
                        }
                    });
            builder.setNegativeButton(R.string.string_common_cancel_text, null);
            dialog = builder.create();
        } else {
            // Other ids fall back to the platform handling.
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        // Dialog 1001 is created once; each show gets the latest message.
        if (id == 1001) {
            ((AlertDialog) dialog).setMessage(dialogMessage);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops PayManager from calling back into a finished activity.
        PayManager.getInstance().removeObserver(this);
        super.onDestroy();
    }

    @OnClick({
            R.id.id_payment_button, R.id.id_add_bill_button
    })
    public void onPayClickEvent(View v) {
        switch (v.getId()) {
            case R.id.id_payment_button:// 缴纳费用
                // Deposit and network payments first ask for confirmation, and the confirm button
                // calls submitPayment.
                if (activityType == 7) {// 押金
                    showDialog(1000);
                } else if (activityType == 5) {// 网络
                    // cycleDays must be ready before showDepositDialog computes the new end date.
                    cycleDays = getCycleDays();
                    showDepositDialog();
                } else {
                    submitPayment();
                }
                break;
            case R.id.id_add_bill_button:// 生成账单
                addBill();
                break;
        }
    }

    private void submitPayment() {
        // The order goes as an array, and this screen always puts exactly one entry in it.
        final JSONArray array = new JSONArray();
        final JSONObject orderMap = new JSONObject();
        orderMap.put("subject_id", subjectId);
        orderMap.put("subject_name", subjectName);
        // Uses totalFee at click time, so the order carries the last recomputed total.
        orderMap.put("money", totalFee);
        orderMap.put("remark", "");
        // Network, air-conditioner and heating orders also carry the selector's type tag and
        // period count.
        if (activityType == 5) {
            final Pair<String, Integer> pair = networkView.getTagAndCount();
            orderMap.put("type", pair.first);
            orderMap.put("cycle", pair.second);
        } else if (activityType == 8) {// 空调费
            final Pair<String, Integer> pair = airConditionerView.getTypeAndCount();
            orderMap.put("type", pair.first);
            orderMap.put("cycle", pair.second);
        } else if (activityType == 9) {// 暖气费
            final Pair<String, Integer> pair = heatingView.getTagAndCount();
            orderMap.put("type", pair.first);
            orderMap.put("cycle", pair.second);
        }
        array.add(orderMap);

        boolean isAlipay = mPaymentView.getPaymentType() == 1;
        // The amount is sent again as a string, e.g. 29.97f becomes "29.97".
        paymentRequester.submitCostData(array.toJSONString(), isAlipay, true, totalFee + "");
        LogUtil.debug("支付请求参数：" + orderMap.toString());
    }

    private void addBill() {
        // Sends the same type and cycle values as submitPayment. Rent uses the room's bill cycle
        // type and the chosen quantity, and all other types send empty strings.
        if (activityType == 5) {
            final Pair<String, Integer> pair = networkView.getTagAndCount();
            billPresenter.addBill(subjectId, subjectName, totalFee, pair.first, String.valueOf(pair.second));
        } else if (activityType == 8) {// 空调费
            final Pair<String, Integer> pair = airConditionerView.getTypeAndCount();
            billPresenter.addBill(subjectId, subjectName, totalFee, pair.first, String.valueOf(pair.second));
        } else if (activityType == 9) {// 暖气费
            final Pair<String, Integer> pair = heatingView.getTagAndCount();
            billPresenter.addBill(subjectId, subjectName, totalFee, pair.first, String.valueOf(pair.second));
        } else if (activityType == 1) {
            billPresenter.addBill(subjectId, subjectName, totalFee, checkRoomData.getBill_cycle_type(),
                    String.valueOf(quantity));
        } else {
            billPresenter.addBill(subjectId, subjectName, totalFee, "", "");
        }
    }

    @Override
    public void onPayResult(PayResult payResult) {
        // On success, the order is confirmed and a result screen shows the paid totalFee. On
        // failure, the order is cancelled.
        if (payResult.isSuccess()) {
            showPaySuccessToast();
            Navigator.openPayResult(this, "", totalFee);
            paymentRequester.rechargeOrder(tradeNo);
        } else {
            paymentRequester.cancelPay(tradeNo);
            ToastUtils.showToastRes(this, R.string.string_pay_failure_text);
        }
    }

    private void showPaySuccessToast() {
        // Smart electric meters and store-authorised network get their own messages. Otherwise
        // deposit and cold water get none here, and every other type gets the general one.
        if (activityType == 4 && electricView.isIntelligence()) {
            ToastUtils.showToastRes(this, R.string.string_pay_electric_fee_success_text);
        } else if (activityType == 5 && roomFee.getInternet().is_store_auth()) {
            ToastUtils.showToastRes(this, R.string.string_pay_network_fee_success_text);
        } else if (activityType != 7 && activityType != 2) {
            ToastUtils.showToastRes(this, R.string.string_pay_success_text);
        }
    }

    private void showRoomFeeDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.string_payment_room_fee_dialog_message);
        builder.setPositiveButton(android.R.string.ok, null);
        // Not cancelable, so only OK closes it.
        builder.setCancelable(false);
        builder.show();
    }

    private void showDepositDialog() {
        // The new network end date starts from now when there is no end date or it is not in the
        // future, and from the current end date otherwise. For example, an end date 10 days ahead
        // with 30 cycle days gives a date 40 days from now.
        final Date date = new Date();
        // 当前时间：long
        final long nowMillis = CommonUtil.addDaysWithTimeMillis(date, 0);
        // Both instants pass through addDaysWithTimeMillis with zero days, so the comparison uses
        // like values.
        if (!TextUtils.isEmpty(networkEndDay)) { // 网络到期时间
            final Date networkData = CommonUtil.parseDate(networkEndDay, "yyyy-MM-dd hh:mm");
            final long networkMillis = CommonUtil.addDaysWithTimeMillis(networkData, 0);
            if (nowMillis > networkMillis) {
                endTimeText =
                        DateUtils.formatDate(CommonUtil.addDaysWithTimeMillis(date, cycleDays),
                                "yyyy年MM月dd日HH时mm分");
            } else if (nowMillis == networkMillis) {
                endTimeText =
                        DateUtils.formatDate(CommonUtil.addDaysWithTimeMillis(date, cycleDays),
                                "yyyy年MM月dd日HH时mm分");
            } else {
                endTimeText =
                        DateUtils.formatDate(
                                CommonUtil.addDaysWithTimeMillis(networkData, cycleDays),
                                "yyyy年MM月dd日HH时mm分");
            }
        } else {
            endTimeText = DateUtils.formatDate(CommonUtil.addDaysWithTimeMillis(date, cycleDays),
                    "yyyy年MM月dd日HH时mm分");
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message shows the amount and the computed end date, and confirming submits the
        // payment.
        builder.setMessage(getString(R.string.string_deposit_fee_dialog_internet_text, totalFee,
                endTimeText));
        builder.setPositiveButton(R.string.string_common_confirm_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitPayment();
                    }
                });
        builder.setNegativeButton(R.string.string_common_cancel_text, null);
        // Built fresh on each click, unlike the managed dialogs 1000 and 1001.
        builder.create().show();
    }
}
