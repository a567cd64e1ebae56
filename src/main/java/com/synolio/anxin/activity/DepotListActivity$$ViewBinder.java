/*
 * Connects DepotListActivity to its layout. bind finds the list, refresh layout and location hint
 * views by id and stores them in the activity's fields, and it routes clicks on the hint to
 * startExitDialogTask. unbind clears the same three fields.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class DepotListActivity$$ViewBinder<T extends DepotListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_location_hint_textView, "field 'mLocationHintTextView' and method 'startExitDialogTask'");
    target.mLocationHintTextView = finder.castView(view, R.id.id_location_hint_textView, "field 'mLocationHintTextView'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a single
    // tap shows the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startExitDialogTask();
      }

    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLocationHintTextView = null;
  }
}
