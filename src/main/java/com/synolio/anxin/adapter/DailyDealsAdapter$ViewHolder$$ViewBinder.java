/*
 * Wires the eight views of one daily-deal row into a DailyDealsAdapter.ViewHolder and releases
 * them again. The holder's ButterKnife.bind call drives bind. That method finds each view by id
 * within the source and stores it in the matching holder field. unbind clears the same eight
 * fields, so the two methods must keep covering the same set or a cleared holder keeps a view.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class DailyDealsAdapter$ViewHolder$$ViewBinder<T extends DailyDealsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent,
    // so every one of these views must exist in the row layout.
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_progress_view, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.id_progress_view, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.id_progress_textView, "field 'mProgressTextView'");
    target.mProgressTextView = finder.castView(view, R.id.id_progress_textView, "field 'mProgressTextView'");
    view = finder.findRequiredView(source, R.id.id_take_deals_itemView, "field 'mTakeDealsView'");
    // The two clickable areas are plain View fields, so the found view is assigned without a cast.
    target.mTakeDealsView = view;
    view = finder.findRequiredView(source, R.id.id_daily_deals_itemView, "field 'mDailyDealsView'");
    target.mDailyDealsView = view;
  }

  @Override public void unbind(T target) {
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mPriceTextView = null;
    target.mRemarkTextView = null;
    target.mProgressBar = null;
    target.mProgressTextView = null;
    target.mTakeDealsView = null;
    target.mDailyDealsView = null;
  }
}
