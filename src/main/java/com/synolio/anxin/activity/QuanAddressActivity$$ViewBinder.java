/*
 * Binds the address list's RecyclerView and SwipeRefreshLayout into a QuanAddressActivity by id,
 * failing if either is missing from the layout. unbind clears both fields; no click listeners are
 * attached.
 */
package com.synolio.anxin.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class QuanAddressActivity$$ViewBinder<T extends QuanAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'"), R.id.id_refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
