/*
 * Binds TaoBaoFragment's RecyclerView and SwipeRefreshLayout fields to views found by id in the
 * fragment's layout. If a view is missing, it fails with the quoted field name. unbind clears both
 * fields, and the bounded type parameter lets the binder serve subclasses of the fragment as well.
 */
package com.synolio.anxin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class TaoBaoFragment$$ViewBinder<T extends TaoBaoFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = finder.castView(view, R.id.id_refreshLayout, "field 'mSwipeRefresh'");
    }

    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
    }
}
