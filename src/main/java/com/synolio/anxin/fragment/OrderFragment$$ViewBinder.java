/*
 * Binds the recycler view and swipe-refresh layout of OrderFragment's layout into its fields;
 * ButterKnife's Finder fails if either id is missing or has the wrong type.
 */
package com.synolio.anxin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class OrderFragment$$ViewBinder<T extends com.synolio.anxin.fragment.OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Runs when ButterKnife unbinds the fragment, leaving both fields null until the view is bound
    // again.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
