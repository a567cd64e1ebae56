/*
 * Stores the recycler view and fee label of the cold-water batch-payment layout into a
 * UITeamPayColdWaterView. Both lookups throw if their id is missing, and unbind nulls both fields.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class UITeamPayColdWaterView$$ViewBinder<T extends UITeamPayColdWaterView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_electric_fee_textView, "field 'mElectricFeeTextView'");
    target.mElectricFeeTextView = finder.castView(view, R.id.id_electric_fee_textView, "field 'mElectricFeeTextView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mElectricFeeTextView = null;
  }
}
