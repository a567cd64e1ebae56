/*
 * Binds a CustomerSexFragment's list view into its field. Clicks on both the cancel and confirm
 * buttons go to the single onClick method, which tells them apart by view id. unbind clears only
 * the list field, since the buttons are never stored.
 */
package com.synolio.anxin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class CustomerSexFragment$$ViewBinder<T extends CustomerSexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    // Each button gets its own debouncing listener, so a quick double tap on one button calls
    // onClick once.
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
    target.mRecyclerView = null;
  }
}
