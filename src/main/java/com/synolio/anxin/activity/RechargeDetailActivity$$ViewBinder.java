/*
 * Binds the twelve views of RechargeDetailActivity that carry @Bind to their layout views. bind
 * finds each one by id in source and casts it into the matching field. unbind clears the same
 * twelve fields.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RechargeDetailActivity$$ViewBinder<T extends RechargeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is not in the
   * inflated layout. So every id here must exist in the layout set by setContentView before
   * ButterKnife.bind is called. castView then converts the found view to the field's declared
   * type, which is TextView for eleven of the fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of statements reuses the local view: it finds the view first and then assigns the
    // cast result. The quoted text is used only in error messages.
    view = finder.findRequiredView(source, R.id.id_order_number_textView, "field 'mOrderNumberTextView'");
    target.mOrderNumberTextView = finder.castView(view, R.id.id_order_number_textView, "field 'mOrderNumberTextView'");
    view = finder.findRequiredView(source, R.id.id_order_state_textView, "field 'mOrderStateTextView'");
    target.mOrderStateTextView = finder.castView(view, R.id.id_order_state_textView, "field 'mOrderStateTextView'");
    view = finder.findRequiredView(source, R.id.id_phone_number_textView, "field 'mPhoneNumberTextView'");
    target.mPhoneNumberTextView = finder.castView(view, R.id.id_phone_number_textView, "field 'mPhoneNumberTextView'");
    view = finder.findRequiredView(source, R.id.id_phone_ascription_textView, "field 'mPhoneAscriptionTextView'");
    target.mPhoneAscriptionTextView = finder.castView(view, R.id.id_phone_ascription_textView, "field 'mPhoneAscriptionTextView'");
    view = finder.findRequiredView(source, R.id.id_rechaege_number_textView, "field 'mRechaegeNumberTextView'");
    target.mRechaegeNumberTextView = finder.castView(view, R.id.id_rechaege_number_textView, "field 'mRechaegeNumberTextView'");
    view = finder.findRequiredView(source, R.id.id_order_payway_textView, "field 'mOrderPaywayTextView'");
    target.mOrderPaywayTextView = finder.castView(view, R.id.id_order_payway_textView, "field 'mOrderPaywayTextView'");
    view = finder.findRequiredView(source, R.id.id_order_time_textView, "field 'mOrderTimeTextView'");
    target.mOrderTimeTextView = finder.castView(view, R.id.id_order_time_textView, "field 'mOrderTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_goods_total_textView, "field 'mGoodsTotalTextView'");
    target.mGoodsTotalTextView = finder.castView(view, R.id.id_goods_total_textView, "field 'mGoodsTotalTextView'");
    view = finder.findRequiredView(source, R.id.id_point_money_textView, "field 'mPointMoneyTextView'");
    target.mPointMoneyTextView = finder.castView(view, R.id.id_point_money_textView, "field 'mPointMoneyTextView'");
    view = finder.findRequiredView(source, R.id.id_really_price_textView, "field 'mReallyPriceTextView'");
    target.mReallyPriceTextView = finder.castView(view, R.id.id_really_price_textView, "field 'mReallyPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_number_textView, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.id_number_textView, "field 'mNumberTextView'");
    // This is the only field that is not a TextView. castView yields a LinearLayout here, the row
    // that showRechargeNumber hides for some recharge types.
    view = finder.findRequiredView(source, R.id.id_address_itemView, "field 'mAddressItemView'");
    target.mAddressItemView = finder.castView(view, R.id.id_address_itemView, "field 'mAddressItemView'");
  }

  /**
   * Sets each bound field to null, so the activity stops referencing its views; any use of them
   * after this call would hit a null field.
   */
  @Override public void unbind(T target) {
    target.mOrderNumberTextView = null;
    target.mOrderStateTextView = null;
    target.mPhoneNumberTextView = null;
    target.mPhoneAscriptionTextView = null;
    target.mRechaegeNumberTextView = null;
    target.mOrderPaywayTextView = null;
    target.mOrderTimeTextView = null;
    target.mGoodsTotalTextView = null;
    target.mPointMoneyTextView = null;
    target.mReallyPriceTextView = null;
    target.mNumberTextView = null;
    target.mAddressItemView = null;
  }
}
