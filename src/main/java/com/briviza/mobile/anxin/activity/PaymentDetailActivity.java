/*
 * Shows one payment record passed in through the launching intent. onCreate binds the views, reads
 * the parcelable extra and calls showPayment. showPayment puts the amount and subject name on two
 * lines of styled text and copies the other fields into their own text views.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.model.PaymentData;
import com.briviza.mobile.anxin.util.ImageLoader;

/**
 * @描述 ${缴费详情}
 */
public class PaymentDetailActivity extends BaseToolBarActivity {

    @Bind(R.id.id_money_textView)
    TextView mMoneyTextView;
    @Bind(R.id.id_trade_no_textView)
    TextView mTradeNoTextView;
    @Bind(R.id.id_pay_name_textView)
    TextView mPayNameTextView;
    @Bind(R.id.id_op_name_textView)
    TextView mOpNameTextView;
    @Bind(R.id.id_pay_time_textView)
    TextView mPayTimeTextView;
    @Bind(R.id.id_remark_textView)
    TextView mRemarkTextView;

    /**
     * Read from the "paymentData" extra. If the extra is missing this field is null, and
     * showPayment throws on its first getter.
     */
    private PaymentData payment;

    private void showPayment() {
        // The amount and subject are joined with a newline, so money "120.00" and subject "Water"
        // become "120.00\nWater". This text is then passed to styleText with 24 and true.
        String text = String.format("%s\n%s", payment.getMoney(), payment.getSubject_name());
        mMoneyTextView.setText(ImageLoader.styleText(text, 24, true));

        mTradeNoTextView.setText(payment.getOut_trade_no());
        mPayNameTextView.setText(payment.getPay_name());
        mOpNameTextView.setText(payment.getOp_name());
        mPayTimeTextView.setText(payment.getPay_time());
        mRemarkTextView.setText(payment.getRemark());
    }

    //lifeCycle
    //----//----//----//----//----//----//----//----//----//----//----//----//---

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
        payment = getIntent().getParcelableExtra("paymentData");
        showPayment();
    }
}
