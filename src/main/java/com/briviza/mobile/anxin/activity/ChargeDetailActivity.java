/*
 * Shows one charge passed in through the launching Intent and lets the user pay it with either
 * Alipay or WeChat Pay. onCreate binds the views, registers with EventBus and fills the screen.
 * The pay button builds a one-item JSON charge list and submits it to ChargePresenter, and
 * startPay then takes the provider's order info as JSON. Alipay results come back through a
 * PayTaskListener, while WeChat results arrive as a BaseResp event on the main thread; both report
 * the order's trade number to the presenter.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.model.ChargeData;
import com.briviza.mobile.anxin.pay.PayTaskListener;
import com.briviza.mobile.anxin.pay.alipay.AliPay;
import com.briviza.mobile.anxin.pay.alipay.AliPayBean;
import com.briviza.mobile.anxin.pay.wxpay.WXPayBean;
import com.briviza.mobile.anxin.pay.wxpay.WXpay;
import com.briviza.mobile.anxin.presenter.ChargePresenter;
import com.briviza.mobile.anxin.util.ImageLoader;
import com.briviza.mobile.anxin.util.Navigator;
import com.briviza.mobile.anxin.view.ChargeView;
import com.briviza.mobile.anxin.widget.UIPaymentView;
import com.tencent.mm.sdk.modelbase.BaseResp;

import de.greenrobot.event.EventBus;
import me.pelsatix.android.util.ToastUtil;

public class ChargeDetailActivity extends BaseToolBarActivity
        implements ChargeView {

    @Bind(R.id.id_price_textView)
    TextView mPriceTextView;

    @Bind(R.id.id_addtime_textView)
    TextView mAddTimeTextView;

    @Bind(R.id.id_remark_textView)
    TextView mRemarkTextView;

    @Bind(R.id.id_payment_item_view)
    UIPaymentView mPaymentView;

    private ChargeData chargeData;

    private String subjectId;
    private String subjectName;

    private ChargePresenter payPresenter;

    /**
     * Must run after ButterKnife.bind and after chargeData is set. It caches the subject ID and
     * name for onPayClickEvent and creates the presenter used by every pay path. The price text
     * puts the amount with two decimals above the subject name; for example, money 12.5 and name
     * Water give "12.50\nWater", which is passed to ImageLoader.formatPrice with 24 and true.
     */
    private void bindData() {
        subjectId = chargeData.getSubject_id();
        subjectName = chargeData.getSubject_name();
        payPresenter = new ChargePresenter(this, this);
        String text = String.format("%.2f\n%s",
                chargeData.getMoney(), chargeData.getSubject_name());
        mPriceTextView.setText(ImageLoader.formatPrice(text, 24, true));
        mAddTimeTextView.setText(chargeData.getUpdate_time());
        mRemarkTextView.setText(chargeData.getRemark());
    }

    /**
     * Broadcasts the string "pay_success" on the default EventBus before opening the success
     * screen, so other subscribers can react to the payment.
     */
    @Override
    public void onPayCompleted() {
        EventBus.getDefault().post("pay_success");
        Navigator.showPaySuccess(this);
    }

    /**
     * Picks the provider from the payment view's current selection. Type 1 parses payInfo as an
     * AliPayBean, and any other type parses it as a WXPayBean. The selection is read again here
     * rather than taken from the isAliPay flag sent by onPayClickEvent.
     */
    @Override
    public void startPay(String payInfo) {
        if (mPaymentView.getPaymentType() == 1) {
            final AliPayBean payBean = JSONObject.parseObject(payInfo, AliPayBean.class);
            final AliPay aliPay = new AliPay(this);
            aliPay.setmTaskListener(new PayTaskListener() {
                @Override
                public void onPaySuccess(String status, String result) {
                    // The out trade number from the parsed bean identifies the order when success
                    // or failure is reported; the bean is final so this listener can capture it.
                    payPresenter.notifyPaySuccess(payBean.getP_out_trade_no());
                }

                @Override
                public void onPayFailure(String status, String result, String memo) {
                    payPresenter.notifyPayFailure(payBean.getP_out_trade_no());
                }

                @Override
                public void onPayCheck(String status, String intent, String message) {}
            });
            aliPay.startPayTask(payBean);
        } else {
            // No listener is set on the WeChat path; its result is handled in onEventMainThread,
            // which receives a BaseResp.
            WXPayBean wxPayBean = JSONObject.parseObject(payInfo, WXPayBean.class);
            WXpay.getInstance(this, wxPayBean.getAppid()).startPayTask(wxPayBean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_detail);

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The charge arrives as a Parcelable extra under the key "chargeData", and bindData reads
        // it straight away.
        chargeData = getIntent().getParcelableExtra("chargeData");
        bindData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(BaseResp response) {
        // type 5 is the WeChat pay response
        if (response.getType() == 5) {
            // The trade number is not in the response; it comes from the extData of the request
            // held by WXpay.getInstance. errCode 0 counts as success and any other code as
            // failure, and each outcome is reported to the presenter and shown as a toast.
            String tradeNo = WXpay.getInstance(this).getReq().extData;
            if (response.errCode == 0) {
                payPresenter.notifyPaySuccess(tradeNo);
                ToastUtil.show(this, R.string.string_pay_success_text);
            } else {
                payPresenter.notifyPayFailure(tradeNo);
                ToastUtil.show(this, R.string.string_pay_failure_text);
            }
        }
    }

    @OnClick(R.id.id_pay_button)
    public void onPayClickEvent() {
        // Wraps the single charge in a JSON array so the presenter receives the same shape as from
        // the list screen: one object with subject_id, subject_name, money and remark.
        JSONArray chargeItems = new JSONArray();
        JSONObject itemObject = new JSONObject();
        itemObject.put("subject_id", subjectId);
        itemObject.put("subject_name", subjectName);
        itemObject.put("money", chargeData.getMoney());
        itemObject.put("remark", chargeData.getRemark());
        chargeItems.add(itemObject);
        boolean isAliPay = mPaymentView.getPaymentType() == 1;
        // The amount submitted is this charge's own money, and the third argument is false on this
        // screen.
        payPresenter.submitPayment(chargeItems.toJSONString(), isAliPay, false, chargeData.getMoney());
    }
}
