/*
 * Wires the seven child views of a message row into MessageAdapter.ViewHolder. bind finds each
 * view by its id in the row, casts it to the field's declared type and assigns it, one view after
 * another. The quoted field name is passed along so that a missing or wrongly typed view can be
 * reported by name. unbind then sets all seven fields back to null, so the holder stops keeping
 * references to the row's views.
 */
package com.synolio.anxin.adapter.quan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails rather than returning null when the id is absent, so every field
    // is non-null after bind completes.
    view = (View) finder.findRequiredView(source, R.id.id_item_view, "field 'mItemView'");
    target.mItemView = (RelativeLayout) finder.castView(view, R.id.id_item_view, "field 'mItemView'");
    view = (View) finder.findRequiredView(source, R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
    target.mFaceImgImageView = (CircleImageView) finder.castView(view, R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
    view = (View) finder.findRequiredView(source, R.id.id_nickename_textView, "field 'mNickenameTextView'");
    target.mNickenameTextView = (TextView) finder.castView(view, R.id.id_nickename_textView, "field 'mNickenameTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = (TextView) finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_praise_imageView, "field 'mPraiseImageView'");
    target.mPraiseImageView = (ImageView) finder.castView(view, R.id.id_praise_imageView, "field 'mPraiseImageView'");
    view = (View) finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = (TextView) finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_imageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.id_imageView, "field 'mImageView'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field; a view added to bind needs a matching null assignment here.
    target.mItemView = null;
    target.mFaceImgImageView = null;
    target.mNickenameTextView = null;
    target.mContentTextView = null;
    target.mPraiseImageView = null;
    target.mTimeTextView = null;
    target.mImageView = null;
  }
}
