/*
 * Connects the comment row's content text view to CommentAdapter.ViewHolder: bind finds the view
 * by its id in the row, casts it to TextView and stores it, and unbind clears that field again.
 */
package com.synolio.anxin.adapter.quan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, the lookup fails and names this field, instead of
    // leaving it null.
    view = (View) finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = (TextView) finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mContentTextView = null;
  }
}
