/*
 * Connects a recharge-price row holder to its layout: bind looks up the container, reality-price
 * and discount-price views by id into the holder fields, failing if any id is missing or has the
 * wrong view type, and unbind sets the three fields back to null.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RechargePriceAdapter$ViewHolder$$ViewBinder<T extends RechargePriceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_linear_layout_view, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.id_linear_layout_view, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.id_reality_price, "field 'mRealityPrice'");
    target.mRealityPrice = finder.castView(view, R.id.id_reality_price, "field 'mRealityPrice'");
    view = finder.findRequiredView(source, R.id.id_discount_price, "field 'mDiscountPrice'");
    target.mDiscountPrice = finder.castView(view, R.id.id_discount_price, "field 'mDiscountPrice'");
  }

  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.mRealityPrice = null;
    target.mDiscountPrice = null;
  }
}
