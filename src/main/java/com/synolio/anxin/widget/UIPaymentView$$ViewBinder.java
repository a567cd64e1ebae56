/*
 * Binds the payment-type label and the two payment-option checked views of a UIPaymentView. Taps
 * on either option go to onClickEvent with the tapped view cast to CheckedTextView, and unbind
 * clears the three fields.
 */
package com.synolio.anxin.widget;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UIPaymentView$$ViewBinder<T extends UIPaymentView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_payment_type_textView, "field 'mPaymentTypeTextView'");
        target.mPaymentTypeTextView = finder.castView(view, R.id.id_payment_type_textView, "field 'mPaymentTypeTextView'");
        view = finder.findRequiredView(source, R.id.id_alipay_textView, "field 'mAliPayTextView' and method 'onClickEvent'");
        target.mAliPayTextView = finder.castView(view, R.id.id_alipay_textView, "field 'mAliPayTextView'");
        // Each option has its own debounced listener, but both call the same handler, which tells
        // the options apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam fails with the quoted method and parameter names if the tapped view is
                // not a CheckedTextView.
                target.onClickEvent(finder.<CheckedTextView>castParam(v, "doClick", 0, "onClickEvent", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.id_wechat_textView, "field 'mWeChatTextView' and method 'onClickEvent'");
        target.mWeChatTextView = finder.castView(view, R.id.id_wechat_textView, "field 'mWeChatTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(finder.<CheckedTextView>castParam(v, "doClick", 0, "onClickEvent", 0));
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mPaymentTypeTextView = null;
        target.mAliPayTextView = null;
        target.mWeChatTextView = null;
    }
}
