/*
 * Connects the refund-authorization screen's views to its fields and clicks. bind looks up four
 * required views by id, casts each one to its field's type and stores it on the target. It then
 * gives the authorization label and both payment radio buttons click listeners that forward to
 * methods on the target. unbind clears the same four fields.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RefundAuthorizationActivity$$ViewBinder<T extends RefundAuthorizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from the
    // layout, so a mismatched layout fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.id_item_view, "field 'mItemView'");
    target.mItemView = finder.castView(view, R.id.id_item_view, "field 'mItemView'");
    view = finder.findRequiredView(source, R.id.id_authorization_textView, "field 'mAuthorizationTextView' and method 'onClick'");
    target.mAuthorizationTextView = finder.castView(view, R.id.id_authorization_textView, "field 'mAuthorizationTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_alipay_textView, "field 'mAlipayTextView' and method 'onEvent'");
    target.mAlipayTextView = finder.castView(view, R.id.id_alipay_textView, "field 'mAlipayTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton so onEvent can tell the two options
        // apart by id; both radio buttons share this route.
        target.onEvent(finder.<RadioButton>castParam(p0, "doClick", 0, "onEvent", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.id_wechat_textView, "field 'mWechatTextView' and method 'onEvent'");
    target.mWechatTextView = finder.castView(view, R.id.id_wechat_textView, "field 'mWechatTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEvent(finder.<RadioButton>castParam(p0, "doClick", 0, "onEvent", 0));
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mItemView = null;
    target.mAuthorizationTextView = null;
    target.mAlipayTextView = null;
    target.mWechatTextView = null;
  }
}
