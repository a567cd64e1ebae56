/*
 * Shows one charge passed in the launching intent and pays it through Alipay or WeChat Pay.
 * Tapping pay sends the charge as a one-element JSON array to PayPresenter. showMessage receives a
 * payment order as a JSON string, parses it for the chosen provider, keeps its out-trade number
 * and starts that provider's payment. PayManager reports the outcome to onPayResult, which
 * confirms or cancels the order under the stored trade number. The screen observes PayManager from
 * onCreate until onDestroy.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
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
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.AliPayBean;
import com.synolio.anxin.payment.AliPayTask;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.presenter.PayPresenter;
import com.synolio.anxin.view.ToastView;
import com.synolio.anxin.widget.UIPaymentView;

import me.pelsatix.android.util.ToastUtils;

/**
 * Description：缴费详情界面 <p/>
 */
public class ChargeDetailActivity extends BaseToolBarActivity
        implements PayManager.IPayCallback, ToastView {

    @Bind(R.id.id_price_textView)
    TextView mPriceTextView;
    @Bind(R.id.id_addtime_textView)
    TextView mAddTimeTextView;
    @Bind(R.id.id_remark_textView)
    TextView mRemarkTextView;
    @Bind(R.id.id_payment_item_view)
    UIPaymentView mPaymentView;

    /**
     * Set in showMessage and read in onPayResult, so it is null if a result arrives before any
     * order was parsed.
     */
    private String outTradeNo;
    private String subjectId;
    private String subjectName;
    private ChargeData chargeData;
    private PayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_detail);
        ButterKnife.bind(this);
        PayManager.getInstance().addObserver(this);
        // chargeData must be present in the intent, because bindData dereferences it at once.
        chargeData = getIntent().getParcelableExtra("chargeData");
        bindData();
    }

    @Override
    protected void onDestroy() {
        PayManager.getInstance().removeObserver(this);
        super.onDestroy();
    }

    private void bindData() {
        subjectId = chargeData.getSubject_id();
        subjectName = chargeData.getSubject_name();
        presenter = new PayPresenter(this, this);
        // Example: money 12.5 and subject "Water" give "12.50\nWater", and the part before the
        // newline is highlighted.
        String title = String.format("%.2f\n%s", chargeData.getMoney(), chargeData.getSubject_name());
        mPriceTextView.setText(CommonUtil.highlightBeforeChar(title, '\n', 20, true));
        mAddTimeTextView.setText(chargeData.getUpdate_time());
        mRemarkTextView.setText(chargeData.getRemark());
    }

    /**
     * Here showLoading announces a successful payment to event listeners and returns to the main
     * screen.
     */
    @Override
    public void showLoading() {
        EventBus.getInstance().postEvent("paySuccess");
        Navigator.openMain(this);
    }

    @Override
    public void showMessage(String message) {
        // Payment type 1 selects Alipay, and any other value is treated as WeChat Pay. The message
        // must parse as that provider's bean.
        if (mPaymentView.getPaymentType() == 1) {
            AliPayBean alipayModel = JSON.parseObject(message, AliPayBean.class);
            outTradeNo = alipayModel.getP_out_trade_no();
            new AliPayTask(this).startPayTask(alipayModel);
        } else {
            WXPayBean wxPayModel = JSON.parseObject(message, WXPayBean.class);
            outTradeNo = wxPayModel.getOut_trade_no();
            WXPay.getInstance(this, wxPayModel.getAppid()).startPayTask(wxPayModel);
        }
    }

    @OnClick({R.id.id_pay_button})
    public void onPayClickEvent() {
        JSONArray items = new JSONArray();
        JSONObject itemObj = new JSONObject();
        itemObj.put("subject_id", subjectId);
        itemObj.put("subject_name", subjectName);
        itemObj.put("money", chargeData.getMoney());
        itemObj.put("remark", chargeData.getRemark());
        items.add(itemObj);
        // The amount is sent both inside the item and as a separate string argument.
        boolean isAliPay = mPaymentView.getPaymentType() == 1;
        presenter.submitCostData(items.toJSONString(), isAliPay,
                false, String.valueOf(chargeData.getMoney()));
    }

    @Override
    public void showError(String message) {

    }


    /**
     * Either outcome also shows a toast. The confirm or cancel call reuses the trade number saved
     * in showMessage.
     */
    @Override
    public void onPayResult(PayResult payResult) {
        if (payResult.isSuccess()) {
            presenter.rechargeOrder(outTradeNo);
            ToastUtils.showToastRes(this, R.string.string_pay_success_text);
        } else {
            presenter.cancelPay(outTradeNo);
            ToastUtils.showToastRes(this, R.string.string_pay_failure_text);
        }
    }
}
