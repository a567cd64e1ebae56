/*
 * Binds the views of a charge detail layout to a ChargeDetailActivity's fields and sends taps on
 * the pay button to its onPayClickEvent. bind looks up each view by resource ID, casts it to the
 * field's type and stores it on the target. unbind clears the same four fields so the activity
 * stops holding the views.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.widget.UIPaymentView;

public class ChargeDetailActivity$$ViewBinder<T extends ChargeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is not in the layout, so
    // every one of these IDs must exist.
    view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_addtime_textView, "field 'mAddTimeTextView'");
    target.mAddTimeTextView = finder.castView(view, R.id.id_addtime_textView, "field 'mAddTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_payment_item_view, "field 'mPaymentView'");
    target.mPaymentView = finder.castView(view, R.id.id_payment_item_view, "field 'mPaymentView'");
    // The pay button is not stored; it is looked up only to wire its click, through a debouncing
    // listener that guards against rapid repeated taps.
    view = finder.findRequiredView(source, R.id.id_pay_button, "method 'onPayClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
