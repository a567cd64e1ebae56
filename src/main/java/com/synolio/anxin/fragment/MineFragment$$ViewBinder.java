/*
 * Generated Butter Knife binder that sets MineFragment's list and pull-to-refresh fields from its
 * inflated layout and nulls them on unbind.
 */
package com.synolio.anxin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

// Generated code from Butter Knife. Do not modify!
public class MineFragment$$ViewBinder<T extends com.synolio.anxin.fragment.MineFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found by id and cast to its field's type. This runs through
   * ButterKnife.bind in the fragment's onCreateView.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
