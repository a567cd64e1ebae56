/*
 * Binds the recycler, fee text and title views of a cold-water payment panel to a
 * UIPayColdWaterView, and clears the three fields again in unbind. Each lookup fails with its
 * quoted description if the id is missing from source or the view has the wrong type.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class UIPayColdWaterView$$ViewBinder<T extends UIPayColdWaterView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_electric_fee_textView, "field 'mElectricFeeTextView'");
    target.mElectricFeeTextView = finder.castView(view, R.id.id_electric_fee_textView, "field 'mElectricFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
  }

  /**
   * Only the references are cleared; the views themselves are untouched.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mElectricFeeTextView = null;
    target.mTitleTextView = null;
  }
}
