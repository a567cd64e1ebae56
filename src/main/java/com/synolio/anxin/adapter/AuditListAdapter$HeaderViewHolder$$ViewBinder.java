/*
 * Binds an AuditListAdapter.HeaderViewHolder. bind finds the required title and status text views
 * and assigns them to mTitleTextView and mStatusTextView. unbind clears both, releasing the
 * holder's references into the view tree.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class AuditListAdapter$HeaderViewHolder$$ViewBinder<T extends AuditListAdapter.HeaderViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_status_textView, "field 'mStatusTextView'");
    target.mStatusTextView = finder.castView(view, R.id.id_status_textView, "field 'mStatusTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
    target.mStatusTextView = null;
  }
}
