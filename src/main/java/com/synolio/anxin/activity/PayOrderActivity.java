/*
 * Shows a payment screen for the order number passed in the "data" extra, with a countdown and a
 * choice between AliPay and WXPay. onCreate asks PayOrderPresenter for the order, and showPayOrder
 * starts the countdown and reveals the confirm button. Confirming sends order_sn and pay_type to
 * the presenter and shows a blocking progress dialog. The presenter's answer in showMessage starts
 * the chosen payment, and PayManager later delivers the outcome to onPayResult, which always
 * closes the screen. If the countdown reaches zero first, the order detail opens and the screen
 * closes.
 */
package com.synolio.anxin.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.PayOrderData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.PayType;
import com.synolio.anxin.pay.alipay.AliPay;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.presenter.PayOrderPresenter;
import com.synolio.anxin.view.PayOrderView;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import me.pelsatix.android.util.ToastUtils;

public class PayOrderActivity extends BaseToolBarActivity implements
        PayManager.IPayCallback, PayOrderView {

    /**
     * The dialog id shared by showDialog, dismissDialog and onCreateDialog; only this id gets the
     * non-cancelable progress dialog.
     */
    private static final int LOADING_DIALOG_ID = 1000;

    @Bind(R.id.id_pay_time_textView)
    TextView mPayTimeTextView;
    @Bind(R.id.id_confirm_pay_button)
    Button mConfirmPayButton;

    private String mOrderSn;
    /**
     * Set to "alipay" in onCreate and changed only by the two payment-choice buttons.
     */
    @PayType
    private String mPayType;

    private PayOrderPresenter mPayPresenter;

    /**
     * Remaining time in milliseconds, seeded from save_time in seconds; each tick subtracts 1000.
     */
    private int mCountdownMillis;
    private Handler mHandler = new Handler();
    /**
     * True from the confirm tap until showMessage runs; onError2 checks it to know whether the
     * progress dialog is showing.
     */
    private boolean mWaitingPay = false;

    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: a save_time of 3 gives 3000. The first two ticks show 2000 and 1000, and
            // the third reaches 0, opens the order detail and finishes. A tick reposts itself only
            // while time remains.
            mCountdownMillis = mCountdownMillis - 1000;
            if (mCountdownMillis <= 0) {
                Navigator.openOrderDetail(PayOrderActivity.this, mOrderSn);
                finish();
            } else {
                mPayTimeTextView.setText(JCUtils.stringForTime(mCountdownMillis));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        PayManager.getInstance().addObserver(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mOrderSn = intent.getStringExtra("data");
        mPayType = "alipay";
        mPayPresenter = new PayOrderPresenter(this, this);
        mPayPresenter.setOrderSn(mOrderSn);

        mPayPresenter.loadPayOrder();
    }

    @Override
    public void showPayOrder(PayOrderData payOrderData) {
        if (payOrderData != null) {
            // Converts seconds to milliseconds. The first tick runs one second later, so the text
            // view first shows the value minus 1000.
            int millis = payOrderData.getSave_time() * 1000;
            mCountdownMillis = millis;
            mHandler.postDelayed(mCountdownRunnable, 1000);
            mConfirmPayButton.setVisibility(View.VISIBLE);
            mConfirmPayButton.setText(getString(R.string.string_pay_order_confirm_pay_text,
                    payOrderData.getPay_fee()));
        }
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        // Only a jump of type "go_pay" loads pay data, using its jump value; any other type does
        // nothing.
        JumpData jump = orderDetail.getJump();
        if (TextUtils.equals(jump.getJump_type(), "go_pay")) {
            mPayPresenter.loadOrderPayData(jump.getJump_value());
        }
    }

    @Override
    public void showMessage(String info) {
        // The same info string is read according to mPayType: for "alipay" it is handed whole to
        // AliPay, otherwise it is JSON holding appid and the WXPayBean fields.
        if (TextUtils.equals(mPayType, "alipay")) {
            new AliPay(PayOrderActivity.this).startPayTask(info);
            dismissDialog(LOADING_DIALOG_ID);
            mWaitingPay = false;
        } else {
            JSONObject jsonObject = JSON.parseObject(info);
            WXPayBean wxPayBean = JSON.parseObject(info, WXPayBean.class);
            WXPay.getInstance(PayOrderActivity.this, jsonObject.getString("appid")).startPayTask(wxPayBean);
            dismissDialog(LOADING_DIALOG_ID);
            mWaitingPay = false;
        }
    }

    @Override
    public void onError2(Throwable throwable) {
        super.onError2(throwable);
        if (mWaitingPay) {
            dismissDialog(LOADING_DIALOG_ID);
        }
    }

    @Override
    protected Dialog onCreateDialog(int dialogId) {
        Dialog dialog;
        if (dialogId == LOADING_DIALOG_ID) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            dialog = progressDialog;
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.string_login_loading_message_text));
        } else {
            dialog = super.onCreateDialog(dialogId);
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // The pending tick is removed first so that it cannot open the order detail after this
        // screen is gone.
        mHandler.removeCallbacks(mCountdownRunnable);
        PayManager.getInstance().removeObserver(this);
        super.onDestroy();
    }

    @OnClick({R.id.id_order_alipay_button, R.id.id_order_wechat_button})
    public void onPayItemChangedTask(View view) {
        switch (view.getId()) {
            case R.id.id_order_alipay_button:
                mPayType = "alipay";
                break;
            case R.id.id_order_wechat_button:
                mPayType = "wechat";
                break;
            default:
                break;
        }
    }

    @Override
    public void onPayResult(PayResult result) {
        // Every outcome finishes the screen. Success opens the pay result with amount 0.00f, codes
        // "6001" and "-2" only show the cancel toast, and any other failure opens the order
        // detail.
        if (result.isSuccess()) {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_success_text);
            Navigator.openPayResult(PayOrderActivity.this, mOrderSn, 0.00f);
        } else if (TextUtils.equals(result.getCode(), "6001") ||
                TextUtils.equals(result.getCode(), "-2")) {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_cancel_text);
        } else {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_failure_text);
            Navigator.openOrderDetail(PayOrderActivity.this, mOrderSn);
        }
        finish();
    }

    @OnClick(R.id.id_confirm_pay_button)
    public void startPayOrderTask() {
        // The WXPay app check comes before any request, so if the app is missing nothing is sent
        // and no dialog is shown.
        if (TextUtils.equals(mPayType, "wechat") &&
                !WXPay.getInstance(PayOrderActivity.this).isAppInstalled()) {
            ToastUtils.showToastRes(PayOrderActivity.this,
                    R.string.string_add_order_pay_wechat_install_text);
        } else {
            JSONObject data = new JSONObject();
            data.put("order_sn", mOrderSn);
            data.put("pay_type", mPayType);
            mPayPresenter.confirmPayData(data.toString());
            mWaitingPay = true;
            // The dialog stays up until showMessage dismisses it, or until onError2 dismisses it
            // while mWaitingPay is still true.
            showDialog(LOADING_DIALOG_ID);
        }
    }
}
