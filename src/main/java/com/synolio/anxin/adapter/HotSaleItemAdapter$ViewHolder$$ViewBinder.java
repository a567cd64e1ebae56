/*
 * Fills the cover, title, price and top image fields of a HotSaleItemAdapter.ViewHolder by
 * required id lookup and typed cast. It also sends taps on the row to the holder's onClick. unbind
 * clears the five fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class HotSaleItemAdapter$ViewHolder$$ViewBinder<T extends HotSaleItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_current_price_textView, "field 'mCurrentPriceTextView'");
    target.mCurrentPriceTextView = finder.castView(view, R.id.id_current_price_textView, "field 'mCurrentPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_origin_price_textView, "field 'mOriginPriceTextView'");
    target.mOriginPriceTextView = finder.castView(view, R.id.id_origin_price_textView, "field 'mOriginPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_top_imageView, "field 'mTopImageView'");
    target.mTopImageView = finder.castView(view, R.id.id_top_imageView, "field 'mTopImageView'");
    // The row container is looked up only to attach the click handler, and the description names
    // the method for the error message.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    // The debouncing listener lets rapid repeat taps through to onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The click listener from bind stays attached; only the fields are nulled.
   */
  @Override
  public void unbind(T target) {
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mCurrentPriceTextView = null;
    target.mOriginPriceTextView = null;
    target.mTopImageView = null;
  }
}
