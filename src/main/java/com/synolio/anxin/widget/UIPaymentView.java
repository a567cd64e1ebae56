/*
 * A vertical LinearLayoutCompat that inflates its two payment options into itself and tracks which
 * one is selected. onClickEvent moves the check mark and copies the chosen option's text into the
 * type label. It then maps the option to paymentType and notifies the listener if one is set;
 * getPaymentType returns the latest value.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;

public class UIPaymentView extends LinearLayoutCompat {
    @Bind(R.id.id_payment_type_textView)
    TextView mPaymentTypeTextView;
    @Bind(R.id.id_alipay_textView)
    CheckedTextView mAliPayTextView;
    @Bind(R.id.id_wechat_textView)
    CheckedTextView mWeChatTextView;

    CheckedTextView selectedView;

    PaymentTypeListener listener;

    public interface PaymentTypeListener {
        public void onPaymentTypeSelected(int paymentType);
    }

    // 1 = Alipay, 0 = WeChat
    int paymentType = 1;

    public UIPaymentView(Context context) {
        this(context, null);
    }

    public UIPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(LinearLayoutCompat.VERTICAL);
        this.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);

        // 初始化布局结构
        View.inflate(context, R.layout.widget_payment_item_view, this);
        // Binding this view to itself works because init has just inflated the layout into it.
        ButterKnife.bind(this, this);

        // Because the selection starts on mAliPayTextView, a first tap on it changes no check
        // marks but still updates the label and notifies the listener.
        this.selectedView = mAliPayTextView;
        // Sets match-parent width and wrap-content height. A parent that supplies its own params
        // when adding this view replaces them.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public int getPaymentType() {
        return paymentType;
    }

    @OnClick({R.id.id_alipay_textView, R.id.id_wechat_textView})
    public void onClickEvent(CheckedTextView textView) {
        if (textView != selectedView) {
            textView.setChecked(true);
            if (selectedView != null) {
                selectedView.setChecked(false);
            }
        }
        this.selectedView = textView;
        mPaymentTypeTextView.setText(this.selectedView.getText());

        // 支付类型值
        if (selectedView.getId() == R.id.id_alipay_textView) {
            // Any selected view other than mAliPayTextView yields 0.
            paymentType = 1;
        } else {
            paymentType = 0;
        }
        if (listener != null) {
            listener.onPaymentTypeSelected(paymentType);
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one, and null turns
     * notifications off.
     */
    public void setOnItemClickListener(PaymentTypeListener listener) {
        this.listener = listener;
    }
}
