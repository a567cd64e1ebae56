/*
 * Connects the annotated fields of a QuanListAdapter.ViewHolder to the views inside one inflated
 * list row and sends two kinds of taps back to the holder's onClick. bind looks up each id in
 * source through the Finder, casts the view to the field's declared type, and stores it on target.
 * unbind later sets the same fields back to null. findRequiredView fails when an id is absent from
 * the layout, and the quoted description strings only serve to name the field or method in that
 * failure message.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class QuanListAdapter$ViewHolder$$ViewBinder<T extends QuanListAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The face image view is kept in the local variable because it is used twice: once for its
    // field and once to attach the click listener.
    view = finder.findRequiredView(source, R.id.id_face_img_imageView, "field 'mFaceImgImageView' and method 'onClick'");
    target.mFaceImgImageView = finder.castView(view, R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one has
    // been handled, so holder.onClick runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rest of the fields use the same find-then-cast pattern. A cast fails if the layout's
    // view type does not match the field's declared type.
    target.mNickenameTextView = finder.castView(finder.findRequiredView(source, R.id.id_nickename_textView, "field 'mNickenameTextView'"), R.id.id_nickename_textView, "field 'mNickenameTextView'");
    target.mTimeTextView = finder.castView(finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'"), R.id.id_time_textView, "field 'mTimeTextView'");
    target.mContentTextView = finder.castView(finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'"), R.id.id_content_textView, "field 'mContentTextView'");
    target.mTopImageView = finder.castView(finder.findRequiredView(source, R.id.id_top_imageView, "field 'mTopImageView'"), R.id.id_top_imageView, "field 'mTopImageView'");
    target.mCoverItemView = finder.castView(finder.findRequiredView(source, R.id.id_cover_item_view, "field 'mCoverItemView'"), R.id.id_cover_item_view, "field 'mCoverItemView'");
    target.mCoverImageView = finder.castView(finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'"), R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mImageLayout = finder.castView(finder.findRequiredView(source, R.id.id_group_image_layout, "field 'mImageLayout'"), R.id.id_group_image_layout, "field 'mImageLayout'");
    target.mAddressTextView = finder.castView(finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'"), R.id.id_address_textView, "field 'mAddressTextView'");
    target.mReadNumTextView = finder.castView(finder.findRequiredView(source, R.id.id_read_num_textView, "field 'mReadNumTextView'"), R.id.id_read_num_textView, "field 'mReadNumTextView'");
    target.mDeleteArtcleTextView = finder.castView(finder.findRequiredView(source, R.id.id_delete_article_textView, "field 'mDeleteArtcleTextView'"), R.id.id_delete_article_textView, "field 'mDeleteArtcleTextView'");
    target.mCreateTimeTextView = finder.castView(finder.findRequiredView(source, R.id.id_create_time_textView, "field 'mCreateTimeTextView'"), R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
    target.mLinearLayoutView = finder.castView(finder.findRequiredView(source, R.id.id_linear_layout_view, "field 'mLinearLayoutView'"), R.id.id_linear_layout_view, "field 'mLinearLayoutView'");
    target.mLikeCountTextView = finder.castView(finder.findRequiredView(source, R.id.id_like_count_textView, "field 'mLikeCountTextView'"), R.id.id_like_count_textView, "field 'mLikeCountTextView'");
    target.mCommentCountTextView = finder.castView(finder.findRequiredView(source, R.id.id_comment_count_textView, "field 'mCommentCountTextView'"), R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    target.mPraiseRecycleView = finder.castView(finder.findRequiredView(source, R.id.id_praise_recycleView, "field 'mPraiseRecycleView'"), R.id.id_praise_recycleView, "field 'mPraiseRecycleView'");
    target.mCommentRecycleView = finder.castView(finder.findRequiredView(source, R.id.id_comment_recycleView, "field 'mCommentRecycleView'"), R.id.id_comment_recycleView, "field 'mCommentRecycleView'");
    // mView1 is declared as a plain View, so the found view is assigned without a cast.
    target.mView1 = finder.findRequiredView(source, R.id.id_view1, "field 'mView1'");
    target.mPraiseLayout = finder.castView(finder.findRequiredView(source, R.id.id_praise_layout, "field 'mPraiseLayout'"), R.id.id_praise_layout, "field 'mPraiseLayout'");
    target.mCommentLayout = finder.castView(finder.findRequiredView(source, R.id.id_comment_layout, "field 'mCommentLayout'"), R.id.id_comment_layout, "field 'mCommentLayout'");
    // The row's root id has no field, only a click method, so this view is looked up just to
    // attach the listener.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the 20 bound fields. The click listeners set in bind stay on their views and still
   * point at target.
   */
  public void unbind(T target) {
    target.mFaceImgImageView = null;
    target.mNickenameTextView = null;
    target.mTimeTextView = null;
    target.mContentTextView = null;
    target.mTopImageView = null;
    target.mCoverItemView = null;
    target.mCoverImageView = null;
    target.mImageLayout = null;
    target.mAddressTextView = null;
    target.mReadNumTextView = null;
    target.mDeleteArtcleTextView = null;
    target.mCreateTimeTextView = null;
    target.mLinearLayoutView = null;
    target.mLikeCountTextView = null;
    target.mCommentCountTextView = null;
    target.mPraiseRecycleView = null;
    target.mCommentRecycleView = null;
    target.mView1 = null;
    target.mPraiseLayout = null;
    target.mCommentLayout = null;
  }
}
