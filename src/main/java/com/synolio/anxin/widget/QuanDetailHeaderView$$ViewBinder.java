/*
 * Connects a QuanDetailHeaderView to the views of its inflated layout. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on the target, and wires the
 * avatar and the praise count to the target's onClick. unbind clears the same nine fields. bind
 * must run before the target touches any of these fields, and a missing id makes findRequiredView
 * throw, with the quoted description naming the field and method.
 */
package com.synolio.anxin.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuanDetailHeaderView$$ViewBinder<T extends QuanDetailHeaderView> implements ButterKnife.ViewBinder<T> {
  /**
   * The view variable is reused so that a single lookup both fills the field and receives the
   * click listener; source is the root view handed to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_face_img_imageView, "field 'mFaceImgImageView' and method 'onClick'");
    target.mFaceImgImageView = finder.castView(view, R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a rapid
    // double tap on the avatar reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNickenameTextView = finder.castView(finder.findRequiredView(source, R.id.id_nickename_textView, "field 'mNickenameTextView'"), R.id.id_nickename_textView, "field 'mNickenameTextView'");
    target.mCreateTimeTextView = finder.castView(finder.findRequiredView(source, R.id.id_create_time_textView, "field 'mCreateTimeTextView'"), R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
    target.mContentTextView = finder.castView(finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'"), R.id.id_content_textView, "field 'mContentTextView'");
    target.mCoverImageView = finder.castView(finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'"), R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mImageLayout = finder.castView(finder.findRequiredView(source, R.id.id_group_image_layout, "field 'mImageLayout'"), R.id.id_group_image_layout, "field 'mImageLayout'");
    target.mCoverItemView = finder.castView(finder.findRequiredView(source, R.id.id_cover_item_view, "field 'mCoverItemView'"), R.id.id_cover_item_view, "field 'mCoverItemView'");
    target.mReadNumTextView = finder.castView(finder.findRequiredView(source, R.id.id_read_num_textView, "field 'mReadNumTextView'"), R.id.id_read_num_textView, "field 'mReadNumTextView'");
    // The praise count is the second view that both fills a field and forwards clicks to the same
    // onClick as the avatar, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.id_praise_num_textView, "field 'mPraiseNumTextView' and method 'onClick'");
    target.mPraiseNumTextView = finder.castView(view, R.id.id_praise_num_textView, "field 'mPraiseNumTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mFaceImgImageView = null;
    target.mNickenameTextView = null;
    target.mCreateTimeTextView = null;
    target.mContentTextView = null;
    target.mCoverImageView = null;
    target.mImageLayout = null;
    target.mCoverItemView = null;
    target.mReadNumTextView = null;
    target.mPraiseNumTextView = null;
  }
}
