/*
 * Binds the title text and list of a RefundReasonFragment's layout to its fields. Debounced clicks
 * on the cancel and confirm buttons go to the fragment's onClick(View), which tells them apart by
 * id.
 */
package com.synolio.anxin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RefundReasonFragment$$ViewBinder<T extends RefundReasonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'"), R.id.id_title_textView, "field 'mTitleTextView'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
    // The two buttons are looked up only to attach listeners and are not kept in fields, which is
    // why unbind clears just the title and the list.
    view = finder.findRequiredView(source, R.id.id_cancel_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_confirm_button, "method 'onClick'");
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
    target.mRecyclerView = null;
  }
}
