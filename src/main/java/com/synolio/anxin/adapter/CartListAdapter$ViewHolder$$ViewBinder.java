/*
 * Resolves the nine views of a goods row into a CartListAdapter.ViewHolder. Each view is found by
 * id in the source and cast to the type of the field it is assigned to, so a wrong widget type in
 * the layout fails here rather than later in the adapter. unbind nulls every field so the holder
 * stops holding views.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CartListAdapter$ViewHolder$$ViewBinder<T extends CartListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.id_check_goods_imageView, "field 'mCheckImageView'");
      target.mCheckImageView = finder.castView(view, R.id.id_check_goods_imageView, "field 'mCheckImageView'");
      view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
      target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
      view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
      target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
      view = finder.findRequiredView(source, R.id.id_origin_price_textView, "field 'mOriginPriceTextView'");
      target.mOriginPriceTextView = finder.castView(view, R.id.id_origin_price_textView, "field 'mOriginPriceTextView'");
      view = finder.findRequiredView(source, R.id.id_member_price_textView, "field 'mMemberPriceTextView'");
      target.mMemberPriceTextView = finder.castView(view, R.id.id_member_price_textView, "field 'mMemberPriceTextView'");
      // The view with id id_market_count_imageView must be a GoodsEditText, because castView casts
      // it to the mGoodsEditText field's type.
      view = finder.findRequiredView(source, R.id.id_market_count_imageView, "field 'mGoodsEditText'");
      target.mGoodsEditText = finder.castView(view, R.id.id_market_count_imageView, "field 'mGoodsEditText'");
      view = finder.findRequiredView(source, R.id.id_market_cart_imageView, "field 'mAddCartImageView'");
      target.mAddCartImageView = finder.castView(view, R.id.id_market_cart_imageView, "field 'mAddCartImageView'");
      view = finder.findRequiredView(source, R.id.id_sellOut_textView, "field 'mSellOutTextView'");
      target.mSellOutTextView = finder.castView(view, R.id.id_sellOut_textView, "field 'mSellOutTextView'");
      // The mask field is a plain View, so the found view is assigned without a cast.
      view = finder.findRequiredView(source, R.id.id_back_mask_view, "field 'mBackMaskView'");
      target.mBackMaskView = view;
    }

    /**
     * Every field that bind set is cleared here, so no field keeps a view after unbind.
     */
    @Override public void unbind(T target) {
      target.mCheckImageView = null;
      target.mCoverImageView = null;
      target.mTitleTextView = null;
      target.mOriginPriceTextView = null;
      target.mMemberPriceTextView = null;
      target.mGoodsEditText = null;
      target.mAddCartImageView = null;
      target.mSellOutTextView = null;
      target.mBackMaskView = null;
    }
}
