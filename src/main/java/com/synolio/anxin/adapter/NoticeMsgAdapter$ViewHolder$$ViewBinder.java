/*
 * Looks up each of the eight views of a notice row by resource id and stores them in the matching
 * fields of the holder, then clears those fields on unbind. findRequiredView fails with an error
 * naming the field when an id is missing from the row layout, so the layout and this field list
 * must stay in step.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class NoticeMsgAdapter$ViewHolder$$ViewBinder<T extends NoticeMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_icon_itemView, "field 'mIconItemView'");
    // The two section containers are stored as plain View without castView because their fields
    // are typed View, and the adapter only toggles their visibility.
    target.mIconItemView = view;
    view = finder.findRequiredView(source, R.id.id_icon_imageView, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.id_icon_imageView, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_cover_itemView, "field 'mCoverItemView'");
    target.mCoverItemView = view;
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the row's views; the fields are
   * unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTimeTextView = null;
    target.mTitleTextView = null;
    target.mIconItemView = null;
    target.mIconImageView = null;
    target.mRemarkTextView = null;
    target.mCoverItemView = null;
    target.mCoverImageView = null;
    target.mContentTextView = null;
  }
}
