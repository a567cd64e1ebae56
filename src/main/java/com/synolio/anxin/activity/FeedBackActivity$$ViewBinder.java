/*
 * Binds the recycler view and content edit text of FeedBackActivity to its fields. It also puts a
 * debouncing click listener on the submit button that forwards clicks to onClickEvent. Each lookup
 * is required, so a missing id fails during bind. unbind clears only the two fields and leaves the
 * button listener in place.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_content_edittext, "field 'mContentEditText'");
    target.mContentEditText = finder.castView(view, R.id.id_content_edittext, "field 'mContentEditText'");
    view = finder.findRequiredView(source, R.id.id_sumbit_button, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mContentEditText = null;
  }
}
