/*
 * Connects SearchQuanListAdapter.ViewHolder to its item layout. bind looks up each view by
 * resource id, casts it to the field's type, stores it in the holder and wires the click handlers,
 * while unbind clears the stored view fields. Clicks on the avatar image and on the view with
 * id_item_view both reach the holder's onClick through ButterKnife's DebouncingOnClickListener,
 * which suppresses repeated clicks in quick succession. The holder calls ButterKnife.bind in its
 * constructor, so bind runs once for each holder created, before any item is bound to it.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class SearchQuanListAdapter$ViewHolder$$ViewBinder<T extends SearchQuanListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming this description string when the id is
        // missing, so every id listed here must exist in adapter_quan_list_item_view.
        view = finder.findRequiredView(source, R.id.id_face_img_imageView, "field 'mFaceImgImageView' and method 'onClick'");
        // The found view is kept in view so the listener below attaches to the avatar itself;
        // SearchQuanListAdapter.bindQuanItem later replaces that listener with its own
        // faceClickListener.
        target.mFaceImgImageView = finder.castView(view, R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        // Both handlers in this method call target.onClick with the clicked view,
                        // so onClick tells the two sources apart by v.getId().
                        target.onClick(v);
                    }
                });
        target.mNickenameTextView = finder.castView(finder.findRequiredView(source, R.id.id_nickename_textView, "field 'mNickenameTextView'"), R.id.id_nickename_textView, "field 'mNickenameTextView'");
        target.mTimeTextView = finder.castView(finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'"), R.id.id_time_textView, "field 'mTimeTextView'");
        target.mAddressTextView = finder.castView(finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'"), R.id.id_address_textView, "field 'mAddressTextView'");
        target.mContentTextView = finder.castView(finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'"), R.id.id_content_textView, "field 'mContentTextView'");
        target.mTopImageView = finder.castView(finder.findRequiredView(source, R.id.id_top_imageView, "field 'mTopImageView'"), R.id.id_top_imageView, "field 'mTopImageView'");
        target.mCoverItemView = finder.castView(finder.findRequiredView(source, R.id.id_cover_item_view, "field 'mCoverItemView'"), R.id.id_cover_item_view, "field 'mCoverItemView'");
        target.mCoverImageView = finder.castView(finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'"), R.id.id_cover_imageView, "field 'mCoverImageView'");
        target.mImageLayout = finder.castView(finder.findRequiredView(source, R.id.id_group_image_layout, "field 'mImageLayout'"), R.id.id_group_image_layout, "field 'mImageLayout'");
        target.mReadNumTextView = finder.castView(finder.findRequiredView(source, R.id.id_read_num_textView, "field 'mReadNumTextView'"), R.id.id_read_num_textView, "field 'mReadNumTextView'");
        target.mDeleteArtcleTextView = finder.castView(finder.findRequiredView(source, R.id.id_delete_article_textView, "field 'mDeleteArtcleTextView'"), R.id.id_delete_article_textView, "field 'mDeleteArtcleTextView'");
        target.mCreateTimeTextView = finder.castView(finder.findRequiredView(source, R.id.id_create_time_textView, "field 'mCreateTimeTextView'"), R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
        target.mLikeCountTextView = finder.castView(finder.findRequiredView(source, R.id.id_like_count_textView, "field 'mLikeCountTextView'"), R.id.id_like_count_textView, "field 'mLikeCountTextView'");
        target.mCommentCountTextView = finder.castView(finder.findRequiredView(source, R.id.id_comment_count_textView, "field 'mCommentCountTextView'"), R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
        target.mPraiseLayout = finder.castView(finder.findRequiredView(source, R.id.id_praise_layout, "field 'mPraiseLayout'"), R.id.id_praise_layout, "field 'mPraiseLayout'");
        target.mCommentLayout = finder.castView(finder.findRequiredView(source, R.id.id_comment_layout, "field 'mCommentLayout'"), R.id.id_comment_layout, "field 'mCommentLayout'");
        // mView1 is declared as a plain View, so no cast is needed.
        target.mView1 = finder.findRequiredView(source, R.id.id_view1, "field 'mView1'");
        // id_item_view gets a click handler but no field; the holder's onClick reads the clicked
        // view's tag as a QuanData.
        view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Only the view fields are cleared; the click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.mFaceImgImageView = null;
        target.mNickenameTextView = null;
        target.mTimeTextView = null;
        target.mAddressTextView = null;
        target.mContentTextView = null;
        target.mTopImageView = null;
        target.mCoverItemView = null;
        target.mCoverImageView = null;
        target.mImageLayout = null;
        target.mReadNumTextView = null;
        target.mDeleteArtcleTextView = null;
        target.mCreateTimeTextView = null;
        target.mLikeCountTextView = null;
        target.mCommentCountTextView = null;
        target.mPraiseLayout = null;
        target.mCommentLayout = null;
        target.mView1 = null;
    }
}
