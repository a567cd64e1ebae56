/*
 * Binds UITeamPayHotWaterView's RecyclerView and fee TextView by id from the inflated layout, and
 * clears both fields on unbind so the target no longer refers to those views.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class UITeamPayHotWaterView$$ViewBinder<T extends UITeamPayHotWaterView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the quoted field name is only used in that
    // error message.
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
