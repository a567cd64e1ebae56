/*
 * Attaches the five views of a NewEventAdapter goods row (cover image plus remark, price, discount
 * and time texts) to the holder's fields by resource ID, and nulls those fields on unbind.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class NewEventAdapter$ViewHolder$$ViewBinder<T extends NewEventAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup must find its ID in the goods layout or fail with the quoted field name in the
    // message; the found view is then cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_discount_textView, "field 'mDiscountTextView'");
    target.mDiscountTextView = finder.castView(view, R.id.id_discount_textView, "field 'mDiscountTextView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
  }

  /**
   * Nulling the fields only drops the holder's references to the row's views; the views themselves
   * are left as they are.
   */
  @Override public void unbind(T target) {
    target.mCoverImageView = null;
    target.mRemarkTextView = null;
    target.mPriceTextView = null;
    target.mDiscountTextView = null;
    target.mTimeTextView = null;
  }
}
