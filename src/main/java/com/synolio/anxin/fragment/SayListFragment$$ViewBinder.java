/*
 * Assigns the search list's RecyclerView and its SwipeRefreshLayout to the fragment's fields, and
 * fails if either view is missing from the layout. Unbinding nulls both fields so the fragment
 * holds no views after its view is destroyed.
 */
package com.synolio.anxin.fragment;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class SayListFragment$$ViewBinder<T extends SayListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mSwipeRefresh'"), R.id.id_refreshLayout, "field 'mSwipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
