/*
 * Binds the five text views of a PointTaskAdapter task row. bind finds each required id in source
 * and casts it into the holder field of the same role. unbind sets all five back to null. Every id
 * must exist in the row layout, because findRequiredView fails on a missing view with the field
 * name in its message; the perform-task click is set by the adapter, not here.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class PointTaskAdapter$ViewHolder$$ViewBinder<T extends PointTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_state_textView, "field 'mStateTextView'");
    target.mStateTextView = finder.castView(view, R.id.id_state_textView, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.id_perform_task_textView, "field 'mPerformTaskTextView'");
    target.mPerformTaskTextView = finder.castView(view, R.id.id_perform_task_textView, "field 'mPerformTaskTextView'");
    view = finder.findRequiredView(source, R.id.id_point_textView, "field 'mPointTextView'");
    target.mPointTextView = finder.castView(view, R.id.id_point_textView, "field 'mPointTextView'");
  }

  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mRemarkTextView = null;
    target.mStateTextView = null;
    target.mPerformTaskTextView = null;
    target.mPointTextView = null;
  }
}
