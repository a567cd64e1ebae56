/*
 * Shows the charges a user owes, lets them tick some, totals the ticked amounts and pays them by
 * Alipay or WeChat Pay. onCreate binds the views, registers with PayManager and builds a list
 * holding the charge rows followed by a payment-method picker, which ChargePresenter fills through
 * onChargesLoaded. Each checkbox change calls onChargeDone to recompute totalFee, and the pay
 * button sends the selection to PayPresenter. The order data then handed to showMessage starts the
 * chosen payment SDK, whose outcome returns through onPayResult to confirm or cancel the order
 * kept in outTradeNo.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.ChargeData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.AliPayBean;
import com.synolio.anxin.payment.AliPayTask;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.presenter.ChargePresenter;
import com.synolio.anxin.presenter.PayPresenter;
import com.synolio.anxin.view.ChargeView;
import com.synolio.anxin.view.ToastView;
import com.synolio.anxin.widget.StateViewHelper;
import com.synolio.anxin.widget.UIPaymentView;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.view.adapter.MergeAdapter;

public class ChargeListActivity extends BaseToolBarActivity implements PayManager.IPayCallback,
    ToastView, ChargeView {

    private ChargeListAdapter adapter;
    private PayPresenter payPresenter;
    private ChargePresenter chargePresenter;

    private StateViewHelper emptyView;
    private UIPaymentView paymentView;
    /**
     * Trade number of the order in progress. It is set when payment starts and is used in
     * onPayResult to confirm or cancel that same order.
     */
    private String outTradeNo;
    /**
     * Sum of the ticked charges. It is rebuilt from scratch in onChargeDone and sent as text with
     * the pay request.
     */
    private double totalFee;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;
    @Bind(R.id.id_bottom_item_view)
    View mBottomItemView;

    private void initView() {
        // The label shows a zero total until a charge is ticked.
        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, 0.0));
        emptyView = new StateViewHelper();
        emptyView.attachTo(mRecyclerView);
        emptyView.setMessageRes(R.string.string_charge_empty_text);
        emptyView.showEmpty();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The merge adapter shows the charge rows first and the payment view as the last row, so
        // the picker scrolls with the list.
        MergeAdapter mergeAdapter = new MergeAdapter();
        mRecyclerView.setAdapter(mergeAdapter);

        adapter = new ChargeListAdapter(this);
        // The activity hears of every checkbox change through onChargeDone.
        adapter.setSelectionListener(this);
        mergeAdapter.addAdapter(adapter);

        paymentView = new UIPaymentView(this);
        mergeAdapter.addView(paymentView);

        payPresenter = new PayPresenter(this, this);
        chargePresenter = new ChargePresenter(this, this);
        // The presenters are created after the adapter and payment view because the load result
        // and later callbacks use both.
        chargePresenter.loadCharge();
    }

    @Override
    public void showLoading() {
        // Here showLoading announces a paid order to other screens with a "paySuccess" event and
        // then returns to the main screen.
        EventBus.getInstance().postEvent("paySuccess");
        Navigator.openMain(this);
    }

    @Override
    public void showMessage(String data) {
        // payment type 1 is Alipay, anything else is WeChat Pay
        if (paymentView.getPaymentType() == 1) {
            // Each branch parses the data into that SDK's bean and keeps its trade number before
            // launching the payment, so onPayResult can refer to the same order.
            AliPayBean payBean = JSON.parseObject(data, AliPayBean.class);
            outTradeNo = payBean.getP_out_trade_no();
            new AliPayTask(this).startPayTask(payBean);
        } else {
            WXPayBean payBean = JSON.parseObject(data, WXPayBean.class);
            outTradeNo = payBean.getOut_trade_no();
            // The WeChat client is obtained with the app id carried in the order data.
            WXPay.getInstance(this, payBean.getAppid()).startPayTask(payBean);
        }
    }

    @Override
    public void showError(String data) {
    }

    @Override
    public void onChargesLoaded(List<ChargeData> items) {
        if (items == null || items.isEmpty()) {
            emptyView.showLoading();
        } else {
            emptyView.showContent();
            // setItems also clears the adapter's selection, so the total starts again from
            // nothing.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            // The bottom bar, which holds the total and the pay button, is revealed only once
            // there are charges to pay.
            mBottomItemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChargeDone() {
        // Resetting and then summing every selected entry keeps the total exact for both ticks and
        // unticks. For example, ticking 12.50 and 7.50 gives 20.0, and unticking 7.50 then gives
        // 12.5.
        totalFee = 0;
        SparseArray<ChargeData> selected = adapter.getSelectedItems();
        for (int i = 0; i < selected.size(); ++i) {
            ChargeData item = selected.get(selected.keyAt(i));
            totalFee += item.getMoney();
        }

        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_list);
        ButterKnife.bind(this);

        // Paired with removeObserver in onDestroy, so PayManager stops calling back into this
        // activity once it is destroyed.
        PayManager.getInstance().addObserver(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        PayManager.getInstance().removeObserver(this);
        super.onDestroy();
    }

    @OnClick(R.id.id_payment_button)
    public void onPayClickEvent(View v) {
        JSONArray array = new JSONArray();
        SparseArray<ChargeData> selectedItems = adapter.getSelectedItems();
        // With nothing ticked, a hint is shown and no request is made.
        if (selectedItems.size() == 0) {
            ToastUtils.showToastRes(this, R.string.string_charge_list_select_item_text);
            return;
        }
        // Each ticked charge becomes one JSON object with its subject id, name, money and remark,
        // and the objects are collected into one array string.
        for (int i = 0; i < selectedItems.size(); ++i) {
            ChargeData item = selectedItems.get(selectedItems.keyAt(i));
            JSONObject object = new JSONObject();
            object.put("subject_id", item.getSubject_id());
            object.put("subject_name", item.getSubject_name());
            object.put("money", item.getMoney());
            object.put("remark", item.getRemark());
            array.add(object);
        }
        boolean isAliPay = (paymentView.getPaymentType() == 1);
        // The total is sent as a string built from the double, so 20.0 becomes "20.0". The third
        // argument is always false here.
        payPresenter.submitCostData(array.toJSONString(), isAliPay, false, totalFee + "");
    }

    @Override
    public void onPayResult(PayResult result) {
        // Success asks for the order to be confirmed and any other result cancels it; both calls
        // are keyed by outTradeNo.
        if (result.isSuccess()) {
            payPresenter.rechargeOrder(outTradeNo);
            ToastUtils.showToastRes(this, R.string.string_pay_success_text);
        } else {
            payPresenter.cancelPay(outTradeNo);
            ToastUtils.showToastRes(this, R.string.string_pay_failure_text);
        }
    }

}
