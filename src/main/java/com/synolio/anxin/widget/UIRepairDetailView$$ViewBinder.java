/*
 * Looks up six views of a repair-detail header by resource id and stores them in the matching
 * package-visible fields of a UIRepairDetailView, then clears them again in unbind. bind must run
 * after the header layout has been inflated into the source view, because every lookup is
 * required. unbind only nulls the fields.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class UIRepairDetailView$$ViewBinder<T extends UIRepairDetailView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.id_repair_checkin_textView, "field 'mCheckinTextView'");
    target.mCheckinTextView = finder.castView(view, R.id.id_repair_checkin_textView, "field 'mCheckinTextView'");
    view = finder.findRequiredView(source, R.id.id_repair_state_textView, "field 'mStateTextView'");
    target.mStateTextView = finder.castView(view, R.id.id_repair_state_textView, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.id_repair_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_repair_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_repair_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_repair_time_textView, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_repair_author_textView, "field 'mAuthorTextView'");
    target.mAuthorTextView = finder.castView(view, R.id.id_repair_author_textView, "field 'mAuthorTextView'");
  }

  @Override public void unbind(T target) {
    // Drops the view references so the target no longer holds them; the views themselves are left
    // as they are.
    target.mCheckinTextView = null;
    target.mStateTextView = null;
    target.mTitleTextView = null;
    target.mRecyclerView = null;
    target.mTimeTextView = null;
    target.mAuthorTextView = null;
  }
}
