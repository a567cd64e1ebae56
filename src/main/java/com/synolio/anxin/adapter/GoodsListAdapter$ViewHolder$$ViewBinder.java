/*
 * Fills the view fields of a GoodsListAdapter.ViewHolder from a row's view hierarchy and routes
 * taps on the whole row to the holder's onClick. unbind clears those fields again. Each field is
 * found by id with findRequiredView, which fails with the quoted field description if the id is
 * absent. castView then converts the view to the field's declared type. The two plain View fields
 * take the found view as is.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class GoodsListAdapter$ViewHolder$$ViewBinder<T extends GoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_label_textView, "field 'mLabelTextView'");
    target.mLabelTextView = finder.castView(view, R.id.id_label_textView, "field 'mLabelTextView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_origin_price_textView, "field 'mOriginPriceTextView'");
    target.mOriginPriceTextView = finder.castView(view, R.id.id_origin_price_textView, "field 'mOriginPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_member_price_textView, "field 'mMemberPriceTextView'");
    target.mMemberPriceTextView = finder.castView(view, R.id.id_member_price_textView, "field 'mMemberPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_sellout_textView, "field 'mSellOutTextView'");
    target.mSellOutTextView = finder.castView(view, R.id.id_sellout_textView, "field 'mSellOutTextView'");
    view = finder.findRequiredView(source, R.id.id_pre_sell_textView, "field 'mPreSellTextView'");
    target.mPreSellTextView = finder.castView(view, R.id.id_pre_sell_textView, "field 'mPreSellTextView'");
    view = finder.findRequiredView(source, R.id.id_reset_textView, "field 'mResetTextView'");
    target.mResetTextView = finder.castView(view, R.id.id_reset_textView, "field 'mResetTextView'");
    // The count id is cast to the GoodsEditText field type, so the layout must hold a
    // GoodsEditText under that id or the cast fails during bind.
    view = finder.findRequiredView(source, R.id.id_market_count_imageView, "field 'mGoodsEditText'");
    target.mGoodsEditText = finder.castView(view, R.id.id_market_count_imageView, "field 'mGoodsEditText'");
    view = finder.findRequiredView(source, R.id.id_market_cart_imageView, "field 'mAddCartImageView'");
    target.mAddCartImageView = finder.castView(view, R.id.id_market_cart_imageView, "field 'mAddCartImageView'");
    // mBackMaskView and mDividerView are declared as plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.id_back_mask_view, "field 'mBackMaskView'");
    target.mBackMaskView = view;
    view = finder.findRequiredView(source, R.id.id_divide_view, "field 'mDividerView'");
    target.mDividerView = view;
    // The row container has no field. It is looked up only to attach the click listener, and the
    // description names the method for the error message if the id is missing.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    // ButterKnife's debouncing listener drops a tap that arrives while another debounced tap is
    // still being handled, so rapid double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the thirteen bound fields are set to null. The click listener attached in bind stays on
   * the row view.
   */
  @Override
  public void unbind(T target) {
    target.mCoverImageView = null;
    target.mLabelTextView = null;
    target.mTitleTextView = null;
    target.mRemarkTextView = null;
    target.mOriginPriceTextView = null;
    target.mMemberPriceTextView = null;
    target.mSellOutTextView = null;
    target.mPreSellTextView = null;
    target.mResetTextView = null;
    target.mGoodsEditText = null;
    target.mAddCartImageView = null;
    target.mBackMaskView = null;
    target.mDividerView = null;
  }
}
