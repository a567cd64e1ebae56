/*
 * Looks up the six TextViews of the payment detail layout in a source view hierarchy and stores
 * them in the matching fields of a PaymentDetailActivity. unbind clears those same fields. bind
 * has to run after the layout is inflated, because every lookup is required.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class PaymentDetailActivity$$ViewBinder<T extends PaymentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first finds a view by id, failing with the quoted field description if it
   * is absent. It then casts the view to the type declared by that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_money_textView, "field 'mMoneyTextView'");
    target.mMoneyTextView = finder.castView(view, R.id.id_money_textView, "field 'mMoneyTextView'");
    view = finder.findRequiredView(source, R.id.id_trade_no_textView, "field 'mTradeNoTextView'");
    target.mTradeNoTextView = finder.castView(view, R.id.id_trade_no_textView, "field 'mTradeNoTextView'");
    view = finder.findRequiredView(source, R.id.id_pay_name_textView, "field 'mPayNameTextView'");
    target.mPayNameTextView = finder.castView(view, R.id.id_pay_name_textView, "field 'mPayNameTextView'");
    view = finder.findRequiredView(source, R.id.id_op_name_textView, "field 'mOpNameTextView'");
    target.mOpNameTextView = finder.castView(view, R.id.id_op_name_textView, "field 'mOpNameTextView'");
    view = finder.findRequiredView(source, R.id.id_pay_time_textView, "field 'mPayTimeTextView'");
    target.mPayTimeTextView = finder.castView(view, R.id.id_pay_time_textView, "field 'mPayTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
  }

  /**
   * Nulls all six view fields so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.mMoneyTextView = null;
    target.mTradeNoTextView = null;
    target.mPayNameTextView = null;
    target.mOpNameTextView = null;
    target.mPayTimeTextView = null;
    target.mRemarkTextView = null;
  }
}
