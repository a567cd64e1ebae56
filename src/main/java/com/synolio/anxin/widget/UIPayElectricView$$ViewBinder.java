/*
 * Binds the recycler and fee text views of an electric payment panel to a UIPayElectricView, and
 * clears the two fields in unbind. Each lookup fails with its quoted description if the id is
 * missing from source or the view has the wrong type.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class UIPayElectricView$$ViewBinder<T extends UIPayElectricView> implements ButterKnife.ViewBinder<T> {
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
