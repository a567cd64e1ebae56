/*
 * Binds the electric fee item's text view and amount grid inside the inflated electric layout, and
 * unbind nulls both; a missing id stops binding with an exception naming the field.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

// Generated code from Butter Knife. Do not modify!
public class PaymentActivity$ElectricFeeItemView$$ViewBinder<T extends com.briviza.mobile.anxin.activity.PaymentActivity.ElectricFeeItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_electric_fee_textView, "field 'mElectricFeeTextView'");
    target.mElectricFeeTextView = finder.castView(view, R.id.id_electric_fee_textView, "field 'mElectricFeeTextView'");
    // castView converts the grid to the field's type, so the layout must declare an ItemGridLayout
    // under this id.
    view = finder.findRequiredView(source, R.id.id_electric_grid_layout, "field 'mElectricGridLayout'");
    target.mElectricGridLayout = finder.castView(view, R.id.id_electric_grid_layout, "field 'mElectricGridLayout'");
  }

  @Override public void unbind(T target) {
    target.mElectricFeeTextView = null;
    target.mElectricGridLayout = null;
  }
}
