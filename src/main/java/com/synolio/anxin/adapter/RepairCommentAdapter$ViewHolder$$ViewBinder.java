/*
 * Connects a repair-comment row holder to its layout: bind looks up the avatar, nickname, time and
 * content views by id into the holder fields, failing with the quoted field name if an id is
 * missing or has the wrong view type. unbind sets the four fields back to null.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RepairCommentAdapter$ViewHolder$$ViewBinder<T extends RepairCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.id_nickname_textView, "field 'mNickNameTextView'");
    target.mNickNameTextView = finder.castView(view, R.id.id_nickname_textView, "field 'mNickNameTextView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mTimeTextView = null;
    target.mContentTextView = null;
  }
}
