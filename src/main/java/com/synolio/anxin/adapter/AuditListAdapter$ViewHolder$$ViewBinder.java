/*
 * Binds an AuditListAdapter.ViewHolder. bind fills mDivideView, mTitleTextView and
 * mContentTextView from the item view. Only the content text view gets a click listener, which
 * forwards through a debouncing listener to the holder's onClick. unbind clears all three fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class AuditListAdapter$ViewHolder$$ViewBinder<T extends AuditListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_divide_view, "field 'mDivideView'");
    // The divider field is a plain View, so the found view is stored without a cast.
    target.mDivideView = view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView' and method 'onClick'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only taps on the content text reach onClick; the title and divider take no clicks.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDivideView = null;
    target.mTitleTextView = null;
    target.mContentTextView = null;
  }
}
