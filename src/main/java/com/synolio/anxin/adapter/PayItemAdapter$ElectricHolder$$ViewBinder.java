/*
 * Looks up the price and name text views by id in an electric mode row, then casts and stores them
 * on PayItemAdapter.ElectricHolder. unbind sets both fields back to null, and a missing id fails
 * with the quoted description.
 */
package com.synolio.anxin.adapter;

import com.synolio.anxin.R;

public class PayItemAdapter$ElectricHolder$$ViewBinder<T extends com.synolio.anxin.adapter.PayItemAdapter.ElectricHolder>
implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
  target.mPriceTextView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'"), R.id.id_price_textView, "field 'mPriceTextView'");
  target.mNameTextView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.id_name_textView, "field 'mNameTextView'"), R.id.id_name_textView, "field 'mNameTextView'");
}

  @Override
public void unbind(T target) {
  target.mPriceTextView = null;
  target.mNameTextView = null;
}
}
