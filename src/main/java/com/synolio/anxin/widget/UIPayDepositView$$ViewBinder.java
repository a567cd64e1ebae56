/*
 * Binds the single deposit-fee text view of a UIPayDepositView and clears it in unbind. bind fails
 * with the quoted description if the id is missing from source or the view is not a TextView.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class UIPayDepositView$$ViewBinder<T extends UIPayDepositView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_deposit_fee_textView, "field 'mDepositFeeTextView'");
    target.mDepositFeeTextView = finder.castView(view, R.id.id_deposit_fee_textView, "field 'mDepositFeeTextView'");
  }

  @Override public void unbind(T target) {
    target.mDepositFeeTextView = null;
  }
}
