/*
 * Fills the seven view fields of a hot-say list row from its inflated layout and routes taps on
 * the row view to the holder's onClick. ButterKnife calls bind when the holder is constructed and
 * unbind to release the views. Unbind clears only the fields, so the click listener stays attached
 * to the row view.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.NineGridLayout;

public class HotSayAdapter$ViewHolder$$ViewBinder<T extends HotSayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws at once when an id is absent from the layout, so removing any of
    // these ids from the row layout breaks holder creation instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.id_nickename_textView, "field 'mNickNameTextView'");
    target.mNickNameTextView = finder.castView(view, R.id.id_nickename_textView, "field 'mNickNameTextView'");
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.id_grid_imageView, "field 'mGridLayout'");
    target.mGridLayout = finder.castView(view, R.id.id_grid_imageView, "field 'mGridLayout'");
    view = finder.findRequiredView(source, R.id.id_praise_num_textView, "field 'mPraiseNumTextView'");
    target.mPraiseNumTextView = finder.castView(view, R.id.id_praise_num_textView, "field 'mPraiseNumTextView'");
    view = finder.findRequiredView(source, R.id.id_comment_num_textView, "field 'mCommentNumTextView'");
    target.mCommentNumTextView = finder.castView(view, R.id.id_comment_num_textView, "field 'mCommentNumTextView'");
    // The row view is looked up only to attach the listener and is not stored on the holder. The
    // debouncing listener ignores further clicks until the current one has been handled, so one
    // quick double tap opens a single detail screen.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mCoverImageView = null;
    target.mContentTextView = null;
    target.mGridLayout = null;
    target.mPraiseNumTextView = null;
    target.mCommentNumTextView = null;
  }
}
