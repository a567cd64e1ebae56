/*
 * Binds RepairDetailActivity's list, comment input and comment item view, without any click
 * listeners. The comment item view is assigned as a plain View, so no cast is needed for it.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RepairDetailActivity$$ViewBinder<T extends RepairDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_content_editText, "field 'mContentEditText'");
    target.mContentEditText = finder.castView(view, R.id.id_content_editText, "field 'mContentEditText'");
    view = finder.findRequiredView(source, R.id.id_comment_item_view, "field 'mCommentItemView'");
    // Stored without castView because the field's declared type is View.
    target.mCommentItemView = view;
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mContentEditText = null;
    target.mCommentItemView = null;
  }
}
