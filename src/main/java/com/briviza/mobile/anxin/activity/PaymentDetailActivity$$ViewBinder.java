/*
 * Connects PaymentDetailActivity to its layout: bind finds six text views by id, for amount, trade
 * number, payer, operator, pay time and remark, and stores each one in its matching field on the
 * target. unbind sets all six fields back to null. bind throws if any of the six ids is missing
 * from the layout, and the error names the field involved.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class PaymentDetailActivity$$ViewBinder<T extends PaymentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast into the field's type. A view of the wrong type at one of
    // these ids fails at that cast.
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

  @Override
  public void unbind(T target) {
    target.mMoneyTextView = null;
    target.mTradeNoTextView = null;
    target.mPayNameTextView = null;
    target.mOpNameTextView = null;
    target.mPayTimeTextView = null;
    target.mRemarkTextView = null;
  }
}
