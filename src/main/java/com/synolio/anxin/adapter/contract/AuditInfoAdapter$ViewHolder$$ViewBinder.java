/*
 * Attaches the three views of an AuditInfoAdapter row holder. bind looks up each id in the row and
 * casts the two text views to the field type, and unbind clears the same fields.
 */
package com.synolio.anxin.adapter.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class AuditInfoAdapter$ViewHolder$$ViewBinder<T extends AuditInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent from the row
    // layout, so all three ids must exist.
    view = finder.findRequiredView(source, R.id.id_divide_view, "field 'mDivideView'");
    target.mDivideView = view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mDivideView = null;
    target.mTitleTextView = null;
    target.mContentTextView = null;
  }
}
