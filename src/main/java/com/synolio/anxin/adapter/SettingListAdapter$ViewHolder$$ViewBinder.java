/*
 * Binds the icon, title and remark views of a setting row into the holder's fields, and clears
 * them again on unbind. Each lookup uses findRequiredView, so a layout missing any of these ids
 * fails at bind time. The quoted field name appears in that failure. castView then casts each view
 * to its field's declared type.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class SettingListAdapter$ViewHolder$$ViewBinder<T extends SettingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_icon_imageView, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.id_icon_imageView, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
  }

  @Override
  public void unbind(T target) {
    // Drops the holder's references to the row's views, in the same order they were set in bind.
    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mRemarkTextView = null;
  }
}
