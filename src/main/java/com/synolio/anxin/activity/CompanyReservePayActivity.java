/*
 * Shows the charges for a company room reservation, keeps a running total as optional charges are
 * added, edited or removed, and submits the order with the chosen pay channel. onCreate reads the
 * intent extras and asks ReservePresenter to load fees. onPayFeeLoaded then fills in the fixed
 * deposit, room and cold-water fees and builds the list of optional cost types. Choices from the
 * add dialog arrive in onCostsLoaded, which shows the matching fee rows, and the fee rows report
 * back through showPaymentType, showPaymentTypeState and showPaymentOptions, each of which stores
 * one fee field and recomputes the total. submitOrder turns those fee fields into the request
 * JSON. A non-empty string given to onPayFailed starts the selected channel's payment, and
 * onPayResult reports the outcome.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.fragment.CompanyReserveDialogFragment;
import com.synolio.anxin.model.company.CostData;
import com.synolio.anxin.model.company.PayFeeData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.PayType;
import com.synolio.anxin.pay.alipay.AliPay;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.presenter.ReservePresenter;
import com.synolio.anxin.view.PayFeeView;
import com.synolio.anxin.view.PayTypeView;
import com.synolio.anxin.widget.CenterTextView;
import com.synolio.anxin.widget.UITeamPayAirConditionerView;
import com.synolio.anxin.widget.UITeamPayColdWaterView;
import com.synolio.anxin.widget.UITeamPayElectricView;
import com.synolio.anxin.widget.UITeamPayHeatingView;
import com.synolio.anxin.widget.UITeamPayHotWaterView;
import com.synolio.anxin.widget.UITeamPayNetworkView;
import com.synolio.anxin.widget.UITeamPayRoomView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.log.LogUtil;

import rx.Observable;
import rx.functions.Action1;

/**
 * Registers with PayManager as a pay callback for its whole lifetime and also serves as the
 * presenter's and fee rows' view callback.
 */
public class CompanyReservePayActivity extends BaseToolBarActivity
        implements PayManager.IPayCallback, PayTypeView, PayFeeView {

    //region View
    @Bind(R.id.id_check_fee_textView)
    TextView mCheckFeeTextView;
    /**
     * The fixed-fee text views and their default layouts start hidden in effect and are only made
     * visible in onPayFeeLoaded when the matching price exists.
     */
    @Bind(R.id.id_cold_water_fee_textView)
    TextView mColdWaterFeeTextView;
    @Bind(R.id.id_room_fee_textView)
    TextView mRoomFeeTextView;
    @Bind(R.id.id_default_room_layout)
    LinearLayout mDefaultRoomLayout;
    @Bind(R.id.id_default_deposit_layout)
    LinearLayout mDefaultDepositLayout;
    @Bind(R.id.id_default_cold_layout)
    LinearLayout mDefaultColdLayout;
    /**
     * 支付宝支付按钮
     */
    @Bind(R.id.id_order_alipay_button)
    RadioButton mOrderAlipayButton;
    /**
     * 微信支付按钮
     */
    @Bind(R.id.id_order_wechat_button)
    RadioButton mOrderWechatButton;
    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;
    @Bind(R.id.id_sumbit_button)
    CenterTextView idSumbitButton;
    @Bind(R.id.id_bottom_item_view)
    LinearLayout idBottomItemView;
    /**
     * Each optional fee has a custom view that holds its inputs and a layout that is shown or
     * hidden to add or remove that fee.
     */
    @Bind(R.id.id_room_view)
    UITeamPayRoomView mRoomView;
    @Bind(R.id.id_room_layout)
    RelativeLayout mRoomLayout;
    /**
     * 冷水
     */
    @Bind(R.id.id_cold_fee_view)
    UITeamPayColdWaterView mColdFeeView;
    @Bind(R.id.id_cold_fee_layout)
    RelativeLayout mColdFeeLayout;
    /**
     * 热水
     */
    @Bind(R.id.id_hot_fee_view)
    UITeamPayHotWaterView mHotFeeView;
    @Bind(R.id.id_hot_fee_layout)
    RelativeLayout mHotFeeLayout;
    @Bind(R.id.id_electric_fee_view)
    UITeamPayElectricView mElectricFeeView;
    @Bind(R.id.id_electric_fee_layout)
    RelativeLayout mElectricFeeLayout;
    @Bind(R.id.id_network_fee_view)
    UITeamPayNetworkView mNetworkFeeView;
    @Bind(R.id.id_network_fee_layout)
    RelativeLayout mNetworkFeeLayout;
    @Bind(R.id.id_air_fee_view)
    UITeamPayAirConditionerView mAirFeeView;
    @Bind(R.id.id_air_fee_layout)
    RelativeLayout mAirFeeLayout;
    @Bind(R.id.id_heating_fee_view)
    UITeamPayHeatingView mHeatingFeeView;
    @Bind(R.id.id_heating_fee_layout)
    RelativeLayout mHeatingFeeLayout;
    //endregion

    //region 变量
    private String rid;
    /**
     * Sent as start_day in the order body and passed to loadFee together with the room id and
     * checkoutDay.
     */
    private String checkinDay;
    /**
     * Sent as end_day in the order body.
     */
    private String checkoutDay;

    /**
     * Holds "alipay" or "wechat". It is set to "alipay" in onCreate and changed only by the two
     * radio buttons.
     */
    @PayType
    private String payType;

    /**
     * The optional cost types not yet on the order, which are what the add dialog offers. It
     * shrinks in onCostsLoaded and grows again when a fee row is deleted. It is null until the
     * first fees arrive.
     */
    private List<CostData> costList;

    private ReservePresenter reservePresenter;

    /**
     * Null until onPayFeeLoaded, and both showAddCostDialog and onCostsLoaded read it without a
     * check.
     */
    private PayFeeData payFeeData;

    /**
     * Fee amounts are floats in currency units. A value of 0 means "not charged", so submitOrder
     * leaves that key out of price_data.
     */
    private float roomFee = 0;

    private float coldWaterFee = 0;
    private float hotWaterFee = 0;
    private float electricFee = 0;
    private float internetFee = 0;
    private float airConditionerFee = 0;
    private float heatingFee = 0;
    private float depositFee = 0;
    /**
     * Always the sum of the eight fee fields after updateTotalFee. It is sent formatted as
     * money_total.
     */
    private float totalFee;

    /**
     * Created on first use and reused, so repeated taps on the add view keep one dialog instance.
     */
    private CompanyReserveDialogFragment dialogFragment;

    /**
     * Puts a removed cost type back into costList so the add dialog can offer it again.
     */
    private void addCost(int id, String name) {
        CostData costData = new CostData();
        costData.setId(id);
        costData.setName(name);
        costList.add(costData);
    }

    /**
     * Lists one entry for each optional fee that has a price config, in the order air conditioner
     * (8), hot water (3), electric (4), internet (5) and heating (9). The list stays empty when
     * the config block is absent.
     */
    private void buildCostList() {
        costList = new ArrayList<>();
        if (payFeeData.getOther_price_config() != null) {

            PayFeeData.PriceConfig priceConfig = payFeeData.getOther_price_config();
            if (priceConfig.getAir_conditioner_fee() != null) {
                CostData costData = new CostData();
                costData.setId(8);
                costData.setName(getString(R.string.string_newbalance_air_conditioner_fee_text));
                costList.add(costData);
            }

            if (priceConfig.getHot_water_fee() != null) {
                CostData costData = new CostData();
                costData.setId(3);
                costData.setName(getString(R.string.string_newbalance_checkin_hot_water_fee_text));
                costList.add(costData);
            }

            if (priceConfig.getElectric_fee() != null) {
                CostData costData = new CostData();
                costData.setId(4);
                costData.setName(getString(R.string.string_newbalance_electric_fee_text));
                costList.add(costData);
            }

            if (priceConfig.getInternet_fee() != null) {
                CostData costData = new CostData();
                costData.setId(5);
                costData.setName(getString(R.string.string_newbalance_network_fee_text));
                costList.add(costData);
            }

            if (priceConfig.getHeating_fee() != null) {
                CostData costData = new CostData();
                costData.setId(9);
                costData.setName(getString(R.string.string_payment_heating_fee_text));
                costList.add(costData);
            }
        }
    }

    /**
     * Hands the dialog the current costList each time, so types already added are not offered
     * twice.
     */
    private void showAddCostDialog() {
        // Without any optional price config there is nothing to add, so a toast is shown instead
        // of the dialog.
        if (payFeeData.getOther_price_config() == null) {
            ToastUtils.showToastRes(this, R.string.string_company_reserve_no_type_text);
        } else {
            if (dialogFragment == null) {
                dialogFragment = new CompanyReserveDialogFragment();
            }
            dialogFragment.setCostList(costList);
            dialogFragment.setSelectListener(this);
            // showIfNotAdded keeps a second tap from adding the same fragment again while it is
            // already showing.
            dialogFragment.showIfNotAdded(getSupportFragmentManager());
        }
    }

    /**
     * Builds the reservation request from the guest draft in the "data" extra plus the dates, pay
     * type, total and each non-zero fee.
     */
    private void submitOrder() {
        // Wechat payment is refused before anything is sent when the wechat app is not installed.
        if (TextUtils.equals(payType, "wechat") && !WXPay.getInstance(this).isAppInstalled()) {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_wechat_install_text);
        } else {
            // Total formatted to at most 2 fraction digits with a dot decimal mark and no grouping,
            // for example 1234.5 becomes "1234.5", whatever the device locale.
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(2);
            // The guest's draft from AddCompanyBookActivity (name, id_type, id_no, sex).
            JSONObject contentObject = JSON.parseObject(getIntent().getStringExtra("data"));
            // These keys are added to or overwrite the parsed draft object.
            contentObject.put("rid", rid);
            contentObject.put("start_day", checkinDay);
            contentObject.put("end_day", checkoutDay);
            contentObject.put("pay_type", payType);
            // totalFee 1730.456 would be sent as "1730.46" under the format set above.
            contentObject.put("money_total", format.format(totalFee));
            JSONObject priceDataObject = new JSONObject();
            JSONObject priceExtendObject = new JSONObject();
            // Only non-zero fees go into price_data. Fees that were never added, or were deleted,
            // stay 0 and are omitted.
            if (coldWaterFee != 0) {
                priceDataObject.put("cold_water_fee", coldWaterFee);
            }
            if (roomFee != 0) {
                priceDataObject.put("room_fee", roomFee);
            }
            if (depositFee != 0) {
                priceDataObject.put("deposit_fee", depositFee);
            }
            if (hotWaterFee != 0) {
                priceDataObject.put("hot_water_fee", hotWaterFee);
            }
            if (electricFee != 0) {
                priceDataObject.put("electric_fee", electricFee);
            }
            // Period-based fees also go into price_extend with the price plus the duration unit
            // and cycle that the row's view reports as a pair.
            if (internetFee != 0) {
                priceDataObject.put("internet_fee", internetFee);
                JSONObject internetObject = new JSONObject();

                Pair internetExtraData = mNetworkFeeView.getNetworkExtraData();
                internetObject.put("price", internetFee);
                internetObject.put("duration_unit", internetExtraData.first);
                internetObject.put("cycle", internetExtraData.second);
                priceExtendObject.put("internet_fee", internetObject);
            }

            if (airConditionerFee != 0) {
                priceDataObject.put("air_conditioner_fee", airConditionerFee);
                JSONObject airObject = new JSONObject();
                // The air and heating rows expose their unit and cycle through a method with the
                // same name as the internet row's.
                Pair airExtraData = mAirFeeView.getNetworkExtraData();
                airObject.put("price", airConditionerFee);
                airObject.put("duration_unit", airExtraData.first);
                airObject.put("cycle", airExtraData.second);
                priceExtendObject.put("air_conditioner_fee", airObject);
            }

            if (heatingFee != 0) {
                priceDataObject.put("heating_fee", heatingFee);
                JSONObject heatingObject = new JSONObject();
                Pair heatingExtraData = mHeatingFeeView.getNetworkExtraData();
                heatingObject.put("price", heatingFee);
                heatingObject.put("duration_unit", heatingExtraData.first);
                heatingObject.put("cycle", heatingExtraData.second);
                priceExtendObject.put("heating_fee", heatingObject);
            }

            if (priceDataObject != null) {
                contentObject.put("price_data", priceDataObject);
            }

            // price_extend is attached only when at least one of internet, air conditioning or
            // heating is charged.
            if (internetFee != 0 || airConditionerFee != 0 || heatingFee != 0) {
                contentObject.put("price_extend", priceExtendObject);
            }

            // The presenter receives the whole body as one JSON string.
            reservePresenter.reserveOrder(contentObject.toString());
        }
    }

    //endregion

    //region 计价
    private void calculateInternetFee() {
        // The fee is unit price times duration, rounded to cents. For example 12.5 × 3 = 37.5 →
        // 3750 → 37.5, and 0.333 × 7 = 2.331 → 233.1 → 233 → 2.33. The total is refreshed right
        // after.
        Pair<Float, Integer> networkData = mNetworkFeeView.getPayNetworkData();
        float unitPrice = networkData.first;
        Integer duration = networkData.second;
        internetFee = Math.round(unitPrice * duration * 100) / 100f;
        updateTotalFee();
    }

    /**
     * Uses the same price-times-duration rule as the internet fee, applied to the air-conditioner
     * row.
     */
    private void calculateAirFee() {
        Pair<Float, Integer> networkData = mAirFeeView.getPayNetworkData();
        float unitPrice = networkData.first;
        Integer duration = networkData.second;
        airConditionerFee = Math.round(unitPrice * duration * 100) / 100f;
        updateTotalFee();
    }

    /**
     * Uses the same price-times-duration rule, applied to the heating row.
     */
    private void calculateHeatingFee() {
        Pair<Float, Integer> networkData = mHeatingFeeView.getPayNetworkData();
        float unitPrice = networkData.first;
        Integer duration = networkData.second;
        heatingFee = Math.round(unitPrice * duration * 100) / 100f;
        updateTotalFee();
    }

    /**
     * Recomputes the total from scratch instead of adding deltas, so removing a fee only needs its
     * field set to 0. For example a deposit of 500, room 1200, cold water 30 and internet 37.5
     * gives 1767.5.
     */
    private void updateTotalFee() {
        totalFee = depositFee + roomFee + coldWaterFee + heatingFee + hotWaterFee + airConditionerFee + electricFee + internetFee;
        mTotalFeeTextView.setText(getString(R.string.string_float_text, totalFee));
    }

    //endregion

    //region 视图回调
    @Override
    public void showLoading() {
        // Posts the "paySuccess" event and closes the screen.
        LogUtil.debug("投递成功");
        EventBus.getInstance().postEvent("paySuccess");
        finish();
    }

    @Override
    public void showAmount(float totalFee) {

    }

    /**
     * Ids 5, 8 and 9 (internet, air conditioner, heating) recompute their fee from their row, and
     * any other id is ignored.
     */
    @Override
    public void showPaymentType(int id) {
        if (id == 5) {
            calculateInternetFee();
        } else if (id == 8) {
            calculateAirFee();
        } else if (id == 9) {
            calculateHeatingFee();
        }
    }

    /**
     * Dispatches on id exactly as showPaymentType does.
     */
    @Override
    public void showPaymentTypeState(int id, int state) {
        if (id == 5) {
            calculateInternetFee();
        } else if (id == 8) {
            calculateAirFee();
        } else if (id == 9) {
            calculateHeatingFee();
        }
    }

    /**
     * The pair's second value is the amount and is rounded to cents, so 88.888 → 8888.8 → 8889 →
     * 88.89. The whole pair goes to the row for display. Id 4 is electric, 2 is cold water and 3
     * is hot water.
     */
    @Override
    public void showPaymentOptions(int id, Pair<String, Float> electricFee, int state) {
        if (id == 4) {
            mElectricFeeView.showFee(electricFee);
            this.electricFee = Math.round(electricFee.second * 100) / 100f;
            updateTotalFee();
        } else if (id == 2) {
            mColdFeeView.setElectricFee(electricFee);
            coldWaterFee = Math.round(electricFee.second * 100) / 100f;
            updateTotalFee();
        } else if (id == 3) {
            mHotFeeView.showFee(electricFee);
            hotWaterFee = Math.round(electricFee.second * 100) / 100f;
            updateTotalFee();
        }
    }

    /**
     * Each fixed fee is applied only when the price data contains it. That fee is then added to
     * totalFee, and its row is shown.
     */
    @Override
    public void onPayFeeLoaded(PayFeeData data) {
        this.payFeeData = data;
        if (data.getPrice_data().getDeposit_fee() != null) {
            depositFee = data.getPrice_data().getDeposit_fee().getPrice();
            // Adds onto the current totalFee, which is 0 on a first load.
            totalFee += depositFee;
            mCheckFeeTextView.setText(getString(R.string.string_book_item_chapter_price_text, depositFee));

            mDefaultDepositLayout.setVisibility(View.VISIBLE);
        }
        if (data.getPrice_data().getRoom_fee() != null) {
            roomFee = data.getPrice_data().getRoom_fee().getPrice();
            totalFee += roomFee;
            mRoomFeeTextView.setText(getString(R.string.string_book_item_chapter_price_text, roomFee));

            mDefaultRoomLayout.setVisibility(View.VISIBLE);
        }
        if (data.getPrice_data().getCold_water_fee() != null) {
            coldWaterFee = data.getPrice_data().getCold_water_fee().getPrice();
            totalFee += coldWaterFee;
            mColdWaterFeeTextView.setText(getString(R.string.string_book_item_chapter_price_text, coldWaterFee));

            mDefaultColdLayout.setVisibility(View.VISIBLE);
        }
        mTotalFeeTextView.setText(getString(R.string.string_float_text, totalFee));

        // Runs after payFeeData is stored, because buildCostList reads its optional price config.
        buildCostList();
    }

    @Override
    public void showMessage(String msg) {

    }

    //endregion

    @Override
    public void onCostsLoaded(List<CostData> data) {
        // Takes the chosen types out of costList so the add dialog will not offer them again until
        // they are deleted.
        for (CostData costData : data) {
            costList.remove(costData);
        }

        // Reads all five optional configs up front. The final locals let the anonymous action
        // below use them.
        final PayFeeData.HeatingFee heatingFee = payFeeData.getOther_price_config().getHeating_fee();
        final PayFeeData.ConditionerFee airFee = payFeeData.getOther_price_config().getAir_conditioner_fee();
        final PayFeeData.ElectricFee electricFee = payFeeData.getOther_price_config().getElectric_fee();
        final PayFeeData.InternetFee internetFee = payFeeData.getOther_price_config().getInternet_fee();
        final PayFeeData.HotFee hotFee = payFeeData.getOther_price_config().getHot_water_fee();

        // With no scheduler, from followed by subscribe walks the list synchronously on the
        // calling thread, so every chosen row is shown before this method returns.
        Observable.from(data)
                .subscribe(new Action1<CostData>() {
                    @Override
                    public void call(CostData costData) {
                        // Each id loads its config into the matching row and makes that row
                        // visible. Ids outside 3, 4, 5, 8 and 9 do nothing.
                        switch (costData.getId()) {
                            case 3:
                                mHotFeeView.loadHotWaterData(hotFee.getData());
                                mHotFeeLayout.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                mElectricFeeView.loadElectricFee(electricFee);
                                mElectricFeeLayout.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                mNetworkFeeView.loadNetworkFee(internetFee);
                                mNetworkFeeLayout.setVisibility(View.VISIBLE);
                                break;
                            case 8:
                                mAirFeeView.bindFee(airFee);
                                mAirFeeLayout.setVisibility(View.VISIBLE);
                                break;
                            case 9:
                                mHeatingFeeView.loadHeatingFee(heatingFee);
                                mHeatingFeeLayout.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
    }

    @Override
    public void showError(String msg) {

    }

    //region onClick
    @OnClick({R.id.id_sumbit_button, R.id.id_hot_delete_textView, R.id.id_electric_delete_textView,
            R.id.id_network_delete_textView, R.id.id_air_delete_textView,
            R.id.id_heating_delete_textView, R.id.id_add_type})
    public void onClick(View view) {
        // Each delete case resets its fee to 0, hides its row, returns the type to costList and
        // recomputes the total, so submitOrder then leaves that fee out.
        switch (view.getId()) {
            case R.id.id_sumbit_button:
                submitOrder();
                break;
            case R.id.id_hot_delete_textView:
                hotWaterFee = 0;
                mHotFeeLayout.setVisibility(View.GONE);
                addCost(3, getString(R.string.string_newbalance_checkin_hot_water_fee_text));
                updateTotalFee();
                break;
            case R.id.id_electric_delete_textView:
                electricFee = 0;
                mElectricFeeLayout.setVisibility(View.GONE);
                addCost(4, getString(R.string.string_newbalance_electric_fee_text));
                updateTotalFee();
                break;
            case R.id.id_network_delete_textView:
                internetFee = 0;
                mNetworkFeeLayout.setVisibility(View.GONE);
                addCost(5, getString(R.string.string_newbalance_network_fee_text));
                updateTotalFee();
                break;
            case R.id.id_air_delete_textView:
                airConditionerFee = 0;
                mAirFeeLayout.setVisibility(View.GONE);
                addCost(8, getString(R.string.string_newbalance_air_conditioner_fee_text));
                updateTotalFee();
                break;
            case R.id.id_heating_delete_textView:
                heatingFee = 0;
                mHeatingFeeLayout.setVisibility(View.GONE);
                addCost(9, getString(R.string.string_newbalance_heating_fee_text));
                updateTotalFee();
                break;
            // Opens the dialog that offers the cost types still in costList.
            case R.id.id_add_type:
                showAddCostDialog();
                break;
            default:
                break;
        }
    }

    //endregion

    //region 回调
    @Override
    public void onPayFailed(String param) {
        // Only a non-empty string starts a payment. With "alipay" the string goes to AliPay as is,
        // and otherwise it is read as JSON for wechat.
        if (param != null && !param.isEmpty()) {
            if (TextUtils.equals(payType, "alipay")) {
                new AliPay(this).startPayTask(param);
            } else {
                // The same string is parsed twice: once as a plain object for "appid", which
                // selects the WXPay instance, and once as the bean that is paid.
                JSONObject object = JSON.parseObject(param);
                WXPayBean bean = JSON.parseObject(param, WXPayBean.class);
                WXPay.getInstance(this, object.getString("appid"))
                        .startPayTask(bean);
            }
        }
    }

    @OnClick({R.id.id_order_alipay_button, R.id.id_order_wechat_button})
    public void onPayItemChangedTask(View view) {
        // Only changes the stored channel, which submitOrder and onPayFailed read later.
        switch (view.getId()) {
            case R.id.id_order_alipay_button:
                payType = "alipay";
                break;
            case R.id.id_order_wechat_button:
                payType = "wechat";
                break;
            default:
                break;
        }
    }

    @Override
    public void onPayResult(PayResult result) {
        // On success the screen closes, a toast is shown and the reservation detail opens with
        // rid. The codes "6001" and "-2" show the cancel message, and any other code shows the
        // failure message.
        if (result.isSuccess()) {
            finish();
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_success_text);
            Navigator.openCompanyReserveDetail(this, rid);
        } else if (TextUtils.equals(result.getCode(), "6001")
                || TextUtils.equals(result.getCode(), "-2")) {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_cancel_text);
        } else {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_failure_text);
        }
    }
    //endregion

    //region Activity生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before loadFee is called, because the fee callbacks write into bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_reserve_pay);
        ButterKnife.bind(this);
        // Paired with removeObserver in onDestroy, so PayManager stops calling back once the
        // screen is gone.
        PayManager.getInstance().addObserver(this);

        // Alipay is the default, so submitting without touching the radio buttons sends "alipay".
        payType = "alipay";
        Intent intent = getIntent();
        // The reservation id, check-in day and check-out day all come from intent extras and are
        // used both for loading fees and in the order body.
        rid = intent.getStringExtra("id");
        checkinDay = intent.getStringExtra("checkin");
        checkoutDay = intent.getStringExtra("checkout");
        reservePresenter = new ReservePresenter(this, this);

        reservePresenter.loadFee(rid, checkinDay, checkoutDay);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no pay result reaches a destroyed activity.
        PayManager.getInstance().removeObserver(this);
        super.onDestroy();
    }
    //endregion
}
