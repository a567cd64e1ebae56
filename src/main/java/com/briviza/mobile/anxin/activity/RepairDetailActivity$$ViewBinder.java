/*
 * ButterKnife view binder for RepairDetailActivity: bind finds four required views in the source
 * by resource id, casts each to its field type and stores it on the target, and unbind sets the
 * same four fields back to null so the activity no longer holds those views.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import com.synolio.anxin.R;

public class RepairDetailActivity$$ViewBinder<T extends com.briviza.mobile.anxin.activity.RepairDetailActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the source, so
    // each of these four ids must be present in the layout.
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView =
        finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_button_textView, "field 'mButtonTextView'");
    target.mButtonTextView =
        finder.castView(view, R.id.id_button_textView, "field 'mButtonTextView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
  }

  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mRecyclerView = null;
    target.mButtonTextView = null;
    target.mTimeTextView = null;
  }
}
