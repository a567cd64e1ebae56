/*
 * Attaches the views of a QuanFragment's inflated layout to its fields and forwards clicks on the
 * title text, the release image and the praise/comment text to the fragment's onClick(View). bind
 * looks up each view by id through ButterKnife's Finder, casts it to the field's type and, for the
 * three clickable views, installs a DebouncingOnClickListener. unbind sets all seven fields back
 * to null so the fragment stops holding those views.
 */
package com.synolio.anxin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.CenterTextView;

public class QuanFragment$$ViewBinder<T extends QuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error ButterKnife raises when the id is missing, so
    // every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView' and method 'onClick'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleItemView = finder.castView(finder.findRequiredView(source, R.id.id_title_item_view, "field 'mTitleItemView'"), R.id.id_title_item_view, "field 'mTitleItemView'");
    view = finder.findRequiredView(source, R.id.id_release_imageView, "field 'mReleaseImageView' and method 'onClick'");
    target.mReleaseImageView = finder.castView(view, R.id.id_release_imageView, "field 'mReleaseImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'"), R.id.id_refreshLayout, "field 'mRefreshLayout'");
    target.mLinearLayout = finder.castView(finder.findRequiredView(source, R.id.id_linear_layout_view, "field 'mLinearLayout'"), R.id.id_linear_layout_view, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.id_praise_comment_textView, "field 'mPraiseCommentTextView' and method 'onClick'");
    target.mPraiseCommentTextView = finder.castView(view, R.id.id_praise_comment_textView, "field 'mPraiseCommentTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
    target.mTitleItemView = null;
    target.mReleaseImageView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLinearLayout = null;
    target.mPraiseCommentTextView = null;
  }
}
