/*
 * ButterKnife binder for the repair list: it stores the required recycler view and swipe refresh
 * layout on the target and clears both fields on unbind. findRequiredView throws, naming the
 * quoted field, if either id is missing from the layout.
 */
package com.synolio.anxin.activity;

import android.view.View;

import com.synolio.anxin.R;

public class RepairListActivity$$ViewBinder<T extends com.synolio.anxin.activity.RepairListActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView =
        finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout =
        finder.castView(view, R.id.id_refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
