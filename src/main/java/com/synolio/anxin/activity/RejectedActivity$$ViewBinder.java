/*
 * Binds the rejection screen's cancel view, submit view and reason field into RejectedActivity's
 * fields, and sends clicks on the cancel and submit views to its onClick through
 * DebouncingOnClickListener. findRequiredView fails when the layout lacks an id, and the quoted
 * text names the field in the failure message.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RejectedActivity$$ViewBinder<T extends RejectedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here fills the field and also takes the listener, so the cast happens first
    // and the listener goes on the same object.
    view = finder.findRequiredView(source, R.id.id_cancel_textView, "field 'mCancelTextView' and method 'onClick'");
    target.mCancelTextView = finder.castView(view, R.id.id_cancel_textView, "field 'mCancelTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_submit_textView, "field 'mSubmitTextView' and method 'onClick'");
    target.mSubmitTextView = finder.castView(view, R.id.id_submit_textView, "field 'mSubmitTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
  }

  /**
   * Clears only the three fields; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mCancelTextView = null;
    target.mSubmitTextView = null;
    target.mContentTextView = null;
  }
}
