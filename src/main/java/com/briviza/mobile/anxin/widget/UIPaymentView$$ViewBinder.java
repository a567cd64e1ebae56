/*
 * Binds UIPaymentView's label and its two checkable payment options from the inflated layout.
 * Clicks on either option go to onClickEvent with the clicked view cast to CheckedTextView.
 * Missing or mistyped views fail with the quoted field and method names, and unbind clears all
 * three references.
 */
package com.briviza.mobile.anxin.widget;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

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
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls onClickEvent
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(finder.<CheckedTextView>castParam(p0, "doClick", 0, "onClickEvent", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.id_wechat_textView, "field 'mWeChatTextView' and method 'onClickEvent'");
    target.mWeChatTextView = finder.castView(view, R.id.id_wechat_textView, "field 'mWeChatTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(finder.<CheckedTextView>castParam(p0, "doClick", 0, "onClickEvent", 0));
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on the views; only the field references are cleared.
    target.mPaymentTypeTextView = null;
    target.mAliPayTextView = null;
    target.mWeChatTextView = null;
  }
}
