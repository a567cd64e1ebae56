/*
 * Shows one payment record passed in through the launching intent. onCreate inflates the layout,
 * binds the six text fields, reads the PaymentData extra and then calls fillDetails, which writes
 * each field from that record. Binding must come before fillDetails, which writes directly to the
 * bound views.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.PaymentData;
import com.synolio.anxin.navigation.CommonUtil;

public class PaymentDetailActivity extends BaseToolBarActivity {

    @Bind(R.id.id_trade_no_textView)
    TextView mTradeNoTextView;
    @Bind(R.id.id_pay_name_textView)
    TextView mPayNameTextView;
    @Bind(R.id.id_op_name_textView)
    TextView mOpNameTextView;
    @Bind(R.id.id_pay_time_textView)
    TextView mPayTimeTextView;
    @Bind(R.id.id_money_textView)
    TextView mMoneyTextView;
    @Bind(R.id.id_remark_textView)
    TextView mRemarkTextView;

    private PaymentData paymentData;

    private void fillDetails() {
        // Joins amount and subject with a newline, e.g. "12.50\nRent". The newline is the
        // character given to highlightBeforeChar, along with 24 and true.
        String highlightText = String.format("%s\n%s", paymentData.getReal_money(), paymentData.getSubject_name());
        mMoneyTextView.setText(CommonUtil.highlightBeforeChar(highlightText, '\n', 24, true));
        mTradeNoTextView.setText(paymentData.getOut_trade_no());
        mPayNameTextView.setText(paymentData.getPay_name());
        mOpNameTextView.setText(paymentData.getOp_name());
        mPayTimeTextView.setText(paymentData.getPay_time());
        mRemarkTextView.setText(paymentData.getRemark());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
        // No null check follows, so the intent must carry a "paymentData" parcelable for
        // fillDetails to work.
        paymentData = getIntent().getParcelableExtra("paymentData");
        fillDetails();
    }
}
