/*
 * Connects the four announcement views of a layout to fields of an AnnouncementActivity. bind
 * looks up each id in the source, requires the view to exist, casts it to the field's type and
 * stores it. unbind clears the same four fields. The quoted field names are passed along so that a
 * failed lookup or cast can name the field.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class AnnouncementActivity$$ViewBinder<T extends com.briviza.mobile.anxin.activity.AnnouncementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.id_author_textView, "field 'mAuthorTextView'");
    target.mAuthorTextView = finder.castView(view, R.id.id_author_textView, "field 'mAuthorTextView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
  }

  /**
   * Clears exactly the fields bind set, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.mCoverImageView = null;
    target.mContentTextView = null;
    target.mAuthorTextView = null;
    target.mTimeTextView = null;
  }
}
