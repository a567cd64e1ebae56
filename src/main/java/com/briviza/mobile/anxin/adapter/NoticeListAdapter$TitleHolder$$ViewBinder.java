/*
 * Hooks the notice list's title row to its holder. A click on the title text is debounced and
 * passed, together with the clicked view, to the holder's onClickEvent. The holder keeps no view
 * fields, so unbind does nothing.
 */
package com.briviza.mobile.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class NoticeListAdapter$TitleHolder$$ViewBinder<T extends NoticeListAdapter.TitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_notice_title_textView, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
