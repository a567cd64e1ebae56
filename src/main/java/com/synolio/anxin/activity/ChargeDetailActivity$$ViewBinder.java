/*
 * Connects the charge detail screen's views to a ChargeDetailActivity. bind finds four required
 * views by id and casts them into the price, add-time, remark and payment fields, then attaches a
 * pay-button listener that calls onPayClickEvent. unbind nulls those four fields.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.UIPaymentView;

public class ChargeDetailActivity$$ViewBinder<T extends com.synolio.anxin.activity.ChargeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
        target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
        view = finder.findRequiredView(source, R.id.id_addtime_textView, "field 'mAddTimeTextView'");
        target.mAddTimeTextView = finder.castView(view, R.id.id_addtime_textView, "field 'mAddTimeTextView'");
        view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
        target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
        view = finder.findRequiredView(source, R.id.id_payment_item_view, "field 'mPaymentView'");
        target.mPaymentView = finder.castView(view, R.id.id_payment_item_view, "field 'mPaymentView'");
        // The pay button is looked up only for its click and is stored in no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.id_pay_button, "method 'onPayClickEvent'");
        // Debounced, so repeat clicks before the main thread handles the first one trigger a
        // single payment request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onPayClickEvent();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mPriceTextView = null;
        target.mAddTimeTextView = null;
        target.mRemarkTextView = null;
        target.mPaymentView = null;
    }
}
