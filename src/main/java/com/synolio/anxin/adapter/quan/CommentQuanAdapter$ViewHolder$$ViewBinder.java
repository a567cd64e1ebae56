/*
 * Wires the seven child views of a post-detail comment row into CommentQuanAdapter.ViewHolder.
 * bind finds each view by its id in the row, casts it to the field's type and assigns it, in a
 * fixed order. The quoted field name is passed along so that a missing or wrongly typed view can
 * be reported by name. unbind sets the same seven fields back to null, so the holder no longer
 * keeps those views.
 */
package com.synolio.anxin.adapter.quan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentQuanAdapter$ViewHolder$$ViewBinder<T extends CommentQuanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails rather than returning null when the id is absent, so each field is
    // non-null once bind returns.
    view = (View) finder.findRequiredView(source, R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
    target.mFaceImgImageView = (CircleImageView) finder.castView(view, R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
    view = (View) finder.findRequiredView(source, R.id.id_nickename_textView, "field 'mNickenameTextView'");
    target.mNickenameTextView = (TextView) finder.castView(view, R.id.id_nickename_textView, "field 'mNickenameTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_praise_num_textView, "field 'mPraiseNumTextView'");
    target.mPraiseNumTextView = (TextView) finder.castView(view, R.id.id_praise_num_textView, "field 'mPraiseNumTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = (TextView) finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
    target.mCreateTimeTextView = (TextView) finder.castView(view, R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_replay_textView, "field 'mReplayTextView'");
    target.mReplayTextView = (TextView) finder.castView(view, R.id.id_replay_textView, "field 'mReplayTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, one for one; a field added to bind needs a matching line
    // here.
    target.mFaceImgImageView = null;
    target.mNickenameTextView = null;
    target.mPraiseNumTextView = null;
    target.mContentTextView = null;
    target.mRecyclerView = null;
    target.mCreateTimeTextView = null;
    target.mReplayTextView = null;
  }
}
