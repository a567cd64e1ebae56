/*
 * Binds the detail screen's list, comment input and send icon into a QuanDetailAcitivity, failing
 * if any id is missing. The send icon is stored in a field and also gets a debounced listener that
 * calls startPostCommentTask, dropping taps that arrive before the first is handled. unbind clears
 * the three fields but leaves the listener.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class QuanDetailAcitivity$$ViewBinder<T extends QuanDetailAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mCommentTextEditText = finder.castView(finder.findRequiredView(source, R.id.id_comment_text_editText, "field 'mCommentTextEditText'"), R.id.id_comment_text_editText, "field 'mCommentTextEditText'");
    View view;
    // One lookup serves both the send-icon field and its click listener.
    view = finder.findRequiredView(source, R.id.id_release_text_imageView, "field 'mReleaseTextImageView' and method 'startPostCommentTask'");
    target.mReleaseTextImageView = finder.castView(view, R.id.id_release_text_imageView, "field 'mReleaseTextImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startPostCommentTask();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mCommentTextEditText = null;
    target.mReleaseTextImageView = null;
  }
}
