/*
 * ButterKnife ViewBinder for CompanyCheckDialogFragment. bind finds the title, content, cancel and
 * check-in text views by id and stores them in the fragment's fields. It also gives the cancel and
 * check-in views a DebouncingOnClickListener that forwards to the fragment's onClick. unbind sets
 * the four fields to null but leaves the click listeners on the views.
 */
package com.synolio.anxin.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class CompanyCheckDialogFragment$$ViewBinder<T extends CompanyCheckDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.id_cancle_textView, "field 'mCancleTextView' and method 'onClick'");
    target.mCancleTextView = finder.castView(view, R.id.id_cancle_textView, "field 'mCancleTextView'");
    // DebouncingOnClickListener drops a click that arrives in quick succession after another, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_check_in_textView, "field 'mCheckInTextView' and method 'onClick'");
    target.mCheckInTextView = finder.castView(view, R.id.id_check_in_textView, "field 'mCheckInTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
    target.mContentTextView = null;
    target.mCancleTextView = null;
    target.mCheckInTextView = null;
  }
}
