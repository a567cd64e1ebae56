/*
 * Fills the price, title and remark fields of a popup coupon row holder from its inflated view and
 * clears them on unbind. Each lookup fails with a message naming the field if the id is absent,
 * and each cast converts the view to the field's declared type; unbind nulls all three fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CouponPopupAdapter$ViewHolder$$ViewBinder<T extends CouponPopupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mPriceTextView = null;
    target.mTitleTextView = null;
    target.mRemarkTextView = null;
  }
}
