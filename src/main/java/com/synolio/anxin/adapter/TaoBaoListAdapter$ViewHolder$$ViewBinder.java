/*
 * Binds the cover, title, price and discount views of a deal row and routes clicks on id_item_view
 * to the holder's onClick. Required lookups fail with the quoted name if any view is missing.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class TaoBaoListAdapter$ViewHolder$$ViewBinder<T extends TaoBaoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_discount_textView, "field 'mDiscountTextView'");
    target.mDiscountTextView = finder.castView(view, R.id.id_discount_textView, "field 'mDiscountTextView'");
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    // ButterKnife's debouncing listener drops clicks that arrive right after another, so one tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared; the click listener set in bind stays on the view.
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mPriceTextView = null;
    target.mDiscountTextView = null;
  }
}
