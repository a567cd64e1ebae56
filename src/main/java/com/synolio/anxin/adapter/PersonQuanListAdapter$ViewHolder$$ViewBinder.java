/*
 * Connects a PersonQuanListAdapter.ViewHolder to the views of a post row. bind finds each required
 * view by id and casts it into the holder field of the same name. It gives two views, the avatar
 * and the whole item, debouncing click listeners that both call the holder's onClick, which tells
 * them apart by view id. unbind nulls every field that bind set. Each lookup must succeed,
 * otherwise binding stops with an error naming the field from the description string.
 */
package com.synolio.anxin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.CenterTextView;
import com.synolio.anxin.widget.NineGridLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonQuanListAdapter$ViewHolder$$ViewBinder<T extends PersonQuanListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar both fills a field and gets a listener, hence a description naming both.
    // PersonQuanListAdapter.bindView later calls setOnClickListener on this view, which replaces
    // this listener with mFaceClickListener.
    view = finder.findRequiredView(source, R.id.id_face_img_imageView, "field 'mFaceImgImageView' and method 'onClick'");
    target.mFaceImgImageView = finder.castView(view, R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_nickename_textView, "field 'mNickenameTextView'");
    target.mNickenameTextView = finder.castView(view, R.id.id_nickename_textView, "field 'mNickenameTextView'");
    view = finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.id_address_textView, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.id_top_imageView, "field 'mTopImageView'");
    target.mTopImageView = finder.castView(view, R.id.id_top_imageView, "field 'mTopImageView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
    // The cover frame holds both the single cover image and the nine-image grid.
    // PersonQuanListAdapter.bindImages chooses which of the two is visible.
    view = finder.findRequiredView(source, R.id.id_cover_item_view, "field 'mCoverItemView'");
    target.mCoverItemView = finder.castView(view, R.id.id_cover_item_view, "field 'mCoverItemView'");
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_group_image_layout, "field 'mImageLayout'");
    target.mImageLayout = finder.castView(view, R.id.id_group_image_layout, "field 'mImageLayout'");
    view = finder.findRequiredView(source, R.id.id_read_num_textView, "field 'mReadNumTextView'");
    target.mReadNumTextView = finder.castView(view, R.id.id_read_num_textView, "field 'mReadNumTextView'");
    // The description must match the holder's field name as it is spelled, mDeleteArtcleTextView.
    view = finder.findRequiredView(source, R.id.id_delete_article_textView, "field 'mDeleteArtcleTextView'");
    target.mDeleteArtcleTextView = finder.castView(view, R.id.id_delete_article_textView, "field 'mDeleteArtcleTextView'");
    view = finder.findRequiredView(source, R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
    target.mCreateTimeTextView = finder.castView(view, R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_like_count_textView, "field 'mLikeCountTextView'");
    target.mLikeCountTextView = finder.castView(view, R.id.id_like_count_textView, "field 'mLikeCountTextView'");
    view = finder.findRequiredView(source, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    target.mCommentCountTextView = finder.castView(view, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    // Both recycler views are bound here, but PersonQuanListAdapter.bindView sets them to GONE on
    // every bind.
    view = finder.findRequiredView(source, R.id.id_praise_recycleView, "field 'mPraiseRecycleView'");
    target.mPraiseRecycleView = finder.castView(view, R.id.id_praise_recycleView, "field 'mPraiseRecycleView'");
    view = finder.findRequiredView(source, R.id.id_comment_recycleView, "field 'mComentRecycleView'");
    target.mComentRecycleView = finder.castView(view, R.id.id_comment_recycleView, "field 'mComentRecycleView'");
    // mView1 is declared as a plain View, so the found view is assigned without castView.
    target.mView1 = finder.findRequiredView(source, R.id.id_view1, "field 'mView1'");
    // The item view keeps no field. Its listener sends clicks to onClick, which reads the QuanData
    // that bindView stored as the row tag.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All 17 fields assigned in bind are cleared here. The click listeners stay attached to their
    // views.
    target.mFaceImgImageView = null;
    target.mNickenameTextView = null;
    target.mAddressTextView = null;
    target.mContentTextView = null;
    target.mTopImageView = null;
    target.mTimeTextView = null;
    target.mCoverItemView = null;
    target.mCoverImageView = null;
    target.mImageLayout = null;
    target.mReadNumTextView = null;
    target.mDeleteArtcleTextView = null;
    target.mCreateTimeTextView = null;
    target.mLikeCountTextView = null;
    target.mCommentCountTextView = null;
    target.mPraiseRecycleView = null;
    target.mComentRecycleView = null;
    target.mView1 = null;
  }
}
