/*
 * Binds one goods row of an order: it finds the cover, title, original price, member price, count
 * and gift badge views by id and stores each in its holder field. It also hooks a click listener
 * on the whole row view id_item_view without keeping that view in a field. A missing id makes
 * findRequiredView fail with a message naming the field or method, so the row layout must contain
 * all seven ids. unbind nulls the six fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class OrderGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_origin_price_textView, "field 'mOriginPriceTextView'");
    target.mOriginPriceTextView = finder.castView(view, R.id.id_origin_price_textView, "field 'mOriginPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_member_price_textView, "field 'mMemberPriceTextView'");
    target.mMemberPriceTextView = finder.castView(view, R.id.id_member_price_textView, "field 'mMemberPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_goods_count_textView, "field 'mGoodsCountTextView'");
    target.mGoodsCountTextView = finder.castView(view, R.id.id_goods_count_textView, "field 'mGoodsCountTextView'");
    view = finder.findRequiredView(source, R.id.id_gift_imageView, "field 'mGiftImageView'");
    target.mGiftImageView = finder.castView(view, R.id.id_gift_imageView, "field 'mGiftImageView'");
    // The row container is looked up only to receive the click; its reference is dropped once the
    // listener is set.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before its reset is posted, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The row's click listener is not removed here; only the stored field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mOriginPriceTextView = null;
    target.mMemberPriceTextView = null;
    target.mGoodsCountTextView = null;
    target.mGiftImageView = null;
  }
}
