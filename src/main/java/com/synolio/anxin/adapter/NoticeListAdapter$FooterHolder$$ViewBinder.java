/*
 * Binds the footer's more text view to its holder field and routes clicks on it to the holder's
 * onClickEvent through a debouncing listener, which ignores clicks that arrive in quick
 * succession.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class NoticeListAdapter$FooterHolder$$ViewBinder<T extends NoticeListAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_more_textView, "field 'mMoreTextView' and method 'onClickEvent'");
    target.mMoreTextView = finder.castView(view, R.id.id_more_textView, "field 'mMoreTextView'");
    // target is final so the anonymous listener can call back into the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
  }

  /**
   * Only the field is cleared here; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mMoreTextView = null;
  }
}
