/*
 * Looks up the five views of a cost row by id within source: the check image, name, cycle, amount
 * and delete text. It casts each one to its field type and stores it on PayCostAdapter.ViewHolder,
 * and unbind sets the same five fields back to null.
 */
package com.synolio.anxin.adapter;

import com.synolio.anxin.R;

public class PayCostAdapter$ViewHolder$$ViewBinder<T extends com.synolio.anxin.adapter.PayCostAdapter.ViewHolder>
implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
  // A missing id makes the lookup fail with the quoted field description, so the row layout must
  // contain every id listed here.
  target.mCheckGoodsImageView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.id_check_goods_imageView, "field 'mCheckGoodsImageView'"), R.id.id_check_goods_imageView, "field 'mCheckGoodsImageView'");
  target.mNameTextView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.id_name_textView, "field 'mNameTextView'"), R.id.id_name_textView, "field 'mNameTextView'");
  target.mCycleTextView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.id_cycle_textView, "field 'mCycleTextView'"), R.id.id_cycle_textView, "field 'mCycleTextView'");
  target.mMoneyTextView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.id_money_textView, "field 'mMoneyTextView'"), R.id.id_money_textView, "field 'mMoneyTextView'");
  target.mDeleteTextView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.id_delete_textView, "field 'mDeleteTextView'"), R.id.id_delete_textView, "field 'mDeleteTextView'");
}

  @Override
public void unbind(T target) {
  target.mCheckGoodsImageView = null;
  target.mNameTextView = null;
  target.mCycleTextView = null;
  target.mMoneyTextView = null;
  target.mDeleteTextView = null;
}
}
