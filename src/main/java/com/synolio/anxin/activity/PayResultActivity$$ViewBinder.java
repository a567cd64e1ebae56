/*
 * Wires the pay result screen's refresh layout and list into its activity. bind finds both
 * required views by id, casts them and stores them on the target. unbind nulls the same two
 * fields.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class PayResultActivity$$ViewBinder<T extends com.synolio.anxin.activity.PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if either id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
