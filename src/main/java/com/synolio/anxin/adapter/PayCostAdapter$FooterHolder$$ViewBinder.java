/*
 * Finds the payment selector view by id in the footer row and stores it in
 * FooterHolder.mPaymentView; unbind clears that field.
 */
package com.synolio.anxin.adapter;

import com.synolio.anxin.R;

public class PayCostAdapter$FooterHolder$$ViewBinder<T extends com.synolio.anxin.adapter.PayCostAdapter.FooterHolder>
implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
  target.mPaymentView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.id_payment_item_view, "field 'mPaymentView'"), R.id.id_payment_item_view, "field 'mPaymentView'");
}

  @Override
public void unbind(T target) {
  target.mPaymentView = null;
}
}
