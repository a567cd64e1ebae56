/*
 * Connects the pay-order layout to PayOrderActivity: the countdown text view and the confirm
 * button go into the activity's fields, and clicks are routed to its methods. The confirm button
 * calls startPayOrderTask. Both payment-choice buttons call onPayItemChangedTask with the clicked
 * view, which tells them apart by id. unbind nulls only the two fields, leaving the click
 * listeners on the views.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_pay_time_textView, "field 'mPayTimeTextView'");
        target.mPayTimeTextView = finder.castView(view, R.id.id_pay_time_textView, "field 'mPayTimeTextView'");
        view = finder.findRequiredView(source, R.id.id_confirm_pay_button, "field 'mConfirmPayButton' and method 'startPayOrderTask'");
        target.mConfirmPayButton = finder.castView(view, R.id.id_confirm_pay_button, "field 'mConfirmPayButton'");
        // DebouncingOnClickListener drops further clicks until its re-enable step runs on the main
        // thread, so a quick double tap does not call startPayOrderTask twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startPayOrderTask();
            }
        });
        // These two buttons only get a listener; no field keeps a reference to them.
        view = finder.findRequiredView(source, R.id.id_order_alipay_button, "method 'onPayItemChangedTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayItemChangedTask(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_order_wechat_button, "method 'onPayItemChangedTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayItemChangedTask(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mPayTimeTextView = null;
        target.mConfirmPayButton = null;
    }
}
