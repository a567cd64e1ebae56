/*
 * Binds NoticeDetailActivity's five view fields to their layout views and clears them again. bind
 * looks up each id in source through the finder, which fails with the quoted field description if
 * the view is absent, and casts the view to the field's type. unbind nulls the same five fields so
 * the activity stops holding views after teardown.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.synolio.anxin.R;

public class NoticeDetailActivity$$ViewBinder<T extends com.synolio.anxin.activity.NoticeDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One reused local holds each found view until it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.id_author_textView, "field 'mAuthorTextView'");
    target.mAuthorTextView = finder.castView(view, R.id.id_author_textView, "field 'mAuthorTextView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the order bind set them, so any new binding above needs a matching
    // null assignment here.
    target.mTitleTextView = null;
    target.mCoverImageView = null;
    target.mContentTextView = null;
    target.mAuthorTextView = null;
    target.mTimeTextView = null;
  }
}
