/*
 * Fills a GoodsBannerAdapter.ViewHolder with the six views of the goods banner row and releases
 * them on unbind. The holder's ButterKnife.bind call drives bind, which looks each view up by id
 * in the source, casts it to its field's type and assigns it. findRequiredView fails with the
 * quoted field name when an id is missing.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class GoodsBannerAdapter$ViewHolder$$ViewBinder<T extends GoodsBannerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'ultraViewPager'");
    target.ultraViewPager = finder.castView(view, R.id.id_viewPager, "field 'ultraViewPager'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_origin_price_textView, "field 'mOriginPriceTextView'");
    target.mOriginPriceTextView = finder.castView(view, R.id.id_origin_price_textView, "field 'mOriginPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_member_price_textView, "field 'mMemberPriceTextView'");
    target.mMemberPriceTextView = finder.castView(view, R.id.id_member_price_textView, "field 'mMemberPriceTextView'");
    // The sale-count field is a TextView, so castView casts whatever view carries this id to
    // TextView.
    view = finder.findRequiredView(source, R.id.id_sale_count_imageView, "field 'mSaleCountTextView'");
    target.mSaleCountTextView = finder.castView(view, R.id.id_sale_count_imageView, "field 'mSaleCountTextView'");
  }

  /**
   * Clears the same six fields that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ultraViewPager = null;
    target.mTitleTextView = null;
    target.mRemarkTextView = null;
    target.mOriginPriceTextView = null;
    target.mMemberPriceTextView = null;
    target.mSaleCountTextView = null;
  }
}
