/*
 * Fills a coupon header holder's two view fields from its inflated row and clears them again. bind
 * looks up each id in source, failing through the ButterKnife finder if one is missing, and casts
 * the view to the field's type; unbind nulls both fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CouponItemAdapter$HeaderHolder$$ViewBinder<T extends CouponItemAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_no_used_textView, "field 'mNoUsedTextView'");
    target.mNoUsedTextView = finder.castView(view, R.id.id_no_used_textView, "field 'mNoUsedTextView'");
    view = finder.findRequiredView(source, R.id.id_coupon_number_textView, "field 'mCouponNumberTextView'");
    target.mCouponNumberTextView = finder.castView(view, R.id.id_coupon_number_textView, "field 'mCouponNumberTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mNoUsedTextView = null;
    target.mCouponNumberTextView = null;
  }
}
