/*
 * Vertical chooser of payment methods with a label and two checkable options, one per payment
 * channel. Choosing an option checks it, unchecks the previous one, copies its text into the label
 * and reports a numeric payment type. Alipay is the starting choice, both as the selected view and
 * as type 1.
 */
package com.briviza.mobile.anxin.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;

import me.pelsatix.android.util.DensityUtils;

public class UIPaymentView extends LinearLayoutCompat {
    @Bind(R.id.id_payment_type_textView)
    TextView mPaymentTypeTextView;
    @Bind(R.id.id_alipay_textView)
    CheckedTextView mAliPayTextView;
    @Bind(R.id.id_wechat_textView)
    CheckedTextView mWeChatTextView;
    int paymentType = 1;//1 alipay
    CheckedTextView selectedCheckedTextView;
    OnPaymentTypeSelectedListener onItemClickListener;

    public UIPaymentView(Context context) {
        this(context, null);
    }

    public UIPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayoutCompat.VERTICAL);
        setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
        // The divider inset is given as 15 dp and converted to pixels for the current screen
        // density.
        setDividerPadding((int) DensityUtils.dipToPx(context, 15.0F));
        setDividerDrawable(getResources().getDrawable(R.drawable.ll_divide_vertical_drawable));
        inflate(context, R.layout.widget_payment_item_view, this);
        ButterKnife.bind(this, this);
        // Only the reference is set here; whether the option appears checked at start depends on
        // the layout.
        selectedCheckedTextView = mAliPayTextView;
    }

    public int getPaymentType() {
        return paymentType;
    }

    @OnClick({R.id.id_alipay_textView, R.id.id_wechat_textView})
    public void onClickEvent(CheckedTextView itemView) {
        // Clicking the option that is already selected keeps it checked, yet still refreshes the
        // label and notifies the listener again.
        if (itemView != selectedCheckedTextView) {
            itemView.setChecked(true);
            if (selectedCheckedTextView != null) {
                selectedCheckedTextView.setChecked(false);
            }
        }
        selectedCheckedTextView = itemView;
        mPaymentTypeTextView.setText(itemView.getText());
        // The alipay view maps to 1 and any other option, here the wechat view, to 0.
        if (itemView.getId() == R.id.id_alipay_textView) {
            paymentType = 1;
        } else {
            paymentType = 0;
        }
        if (onItemClickListener != null) {
            onItemClickListener.onPaymentTypeSelected(paymentType);
        }
    }

    public void setOnItemClickListener(OnPaymentTypeSelectedListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnPaymentTypeSelectedListener {
        void onPaymentTypeSelected(int paymentType);
    }
}
