/*
 * Connects a recommended-goods row holder to its layout: bind looks up the cover image, title and
 * member-price views by id into the holder fields, failing if an id is missing or has the wrong
 * view type. It also routes clicks on the item view through a debouncing listener to the holder's
 * onClick. unbind sets the three view fields back to null.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RecommendGoodsAdapter$ViewHolder$$ViewBinder<T extends RecommendGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_member_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_member_price_textView, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mPriceTextView = null;
  }
}
