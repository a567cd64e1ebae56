/*
 * Binds the eight views of a first-level comment row by resource id into the holder's fields, and
 * clears them again in unbind. findRequiredView makes binding fail if any of the ids is missing
 * from the inflated layout. castView gives each view its field's type: a CircleImageView for the
 * avatar, a RelativeLayout for the row container, a RecyclerView for the nested replies and
 * TextViews for the rest. The ViewHolder constructor calls this bind before it configures the
 * nested list, so mRecyclerView is already set when setupRecyclerView runs.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import com.synolio.anxin.R;

public class QuanCommentAdapter$ViewHolder$$ViewBinder<T extends com.synolio.anxin.adapter.QuanCommentAdapter.ViewHolder>
  implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
    target.mFaceImgImageView = finder.<de.hdodenhof.circleimageview.CircleImageView>castView(view, R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
    view = finder.findRequiredView(source, R.id.id_nickename_textView, "field 'mNickenameTextView'");
    target.mNickenameTextView = finder.<android.widget.TextView>castView(view, R.id.id_nickename_textView, "field 'mNickenameTextView'");
    view = finder.findRequiredView(source, R.id.id_praise_num_textView, "field 'mPraiseNumTextView'");
    target.mPraiseNumTextView = finder.<android.widget.TextView>castView(view, R.id.id_praise_num_textView, "field 'mPraiseNumTextView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.<android.widget.TextView>castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
    target.mCreateTimeTextView = finder.<android.widget.TextView>castView(view, R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_item_view, "field 'mItemView'");
    target.mItemView = finder.<android.widget.RelativeLayout>castView(view, R.id.id_item_view, "field 'mItemView'");
    // The nested list bound here is the view that later receives a layout manager and a
    // QuanDetailCommentAdapter in the holder's setupRecyclerView.
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<android.support.v7.widget.RecyclerView>castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_replay_textView, "field 'mReplayTextView'");
    target.mReplayTextView = finder.<android.widget.TextView>castView(view, R.id.id_replay_textView, "field 'mReplayTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so a holder used after unbind finds null views rather than
    // stale ones.
    target.mFaceImgImageView = null;
    target.mNickenameTextView = null;
    target.mPraiseNumTextView = null;
    target.mContentTextView = null;
    target.mCreateTimeTextView = null;
    target.mItemView = null;
    target.mRecyclerView = null;
    target.mReplayTextView = null;
  }
}
