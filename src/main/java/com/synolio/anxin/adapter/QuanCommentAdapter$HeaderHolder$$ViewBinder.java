/*
 * Binds the header row's two TextViews, the comment-count title and the empty-list hint, by
 * resource id. findRequiredView makes binding fail if either view is absent from the layout.
 * unbind clears both fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import com.synolio.anxin.R;

public class QuanCommentAdapter$HeaderHolder$$ViewBinder<T extends com.synolio.anxin.adapter.QuanCommentAdapter.HeaderHolder>
  implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.<android.widget.TextView>castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_title_null_textView, "field 'mTitleTextNullView'");
    target.mTitleTextNullView = finder.<android.widget.TextView>castView(view, R.id.id_title_null_textView, "field 'mTitleTextNullView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the inflated views, so they must be
    // bound again before they are used.
    target.mTitleTextView = null;
    target.mTitleTextNullView = null;
  }
}
