/*
 * Binds a DailyDealsFragment's list, pull-to-refresh layout and update-time text from its root
 * view into the fragment's fields. Each view is looked up as required, so a missing id fails with
 * the quoted field name. unbind sets all three fields back to null.
 */
package com.synolio.anxin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class DailyDealsFragment$$ViewBinder<T extends DailyDealsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_refresh_message_textView, "field 'mRefreshTextView'");
    target.mRefreshTextView = finder.castView(view, R.id.id_refresh_message_textView, "field 'mRefreshTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRefreshTextView = null;
  }
}
