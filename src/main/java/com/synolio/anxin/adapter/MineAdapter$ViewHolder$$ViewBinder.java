/*
 * Attaches the three views of a MineAdapter row to its holder's fields by resource ID, and on
 * unbind nulls those fields so the holder no longer keeps the views.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class MineAdapter$ViewHolder$$ViewBinder<T extends MineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the ID is absent from
    // the row layout; castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.id_icon_imageView, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.id_icon_imageView, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
  }

  @Override public void unbind(T target) {
    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mRemarkTextView = null;
  }
}
