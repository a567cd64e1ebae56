/*
 * Attaches the refund-order screen's views: bind finds and casts the remark field and the reason
 * label and wires a click on the label to startSelectReasonTask. unbind clears both fields.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RefundOrderActivity$$ViewBinder<T extends RefundOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_content_edittext, "field 'mContentEditText'");
    target.mContentEditText = finder.castView(view, R.id.id_content_edittext, "field 'mContentEditText'");
    // The quoted text names the field and method, so a missing id produces a descriptive exception
    // at bind time.
    view = finder.findRequiredView(source, R.id.id_reason_textView, "field 'mReasonTextView' and method 'startSelectReasonTask'");
    target.mReasonTextView = finder.castView(view, R.id.id_reason_textView, "field 'mReasonTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startSelectReasonTask();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mContentEditText = null;
    target.mReasonTextView = null;
  }
}
