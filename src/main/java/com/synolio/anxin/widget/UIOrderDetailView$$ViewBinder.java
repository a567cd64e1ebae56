/*
 * Binds sixteen views of the order-detail footer into UIOrderDetailView fields and attaches one
 * debounced click listener, on the customer phone view, that calls startCallPhoneTask. bind runs
 * from ButterKnife.bind in the UIOrderDetailView constructor, with source being the inflated
 * footer. unbind nulls all sixteen fields but leaves the phone listener attached.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UIOrderDetailView$$ViewBinder<T extends UIOrderDetailView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when widget_order_detail_footer_item_view
    // lacks the id. Every id below must therefore exist in that layout, or constructing the footer
    // fails immediately.
    view = finder.findRequiredView(source, R.id.id_ordersn_textView, "field 'mOrderSnTextView'");
    target.mOrderSnTextView = finder.castView(view, R.id.id_ordersn_textView, "field 'mOrderSnTextView'");
    view = finder.findRequiredView(source, R.id.id_order_time_textView, "field 'mOrderTimeTextView'");
    target.mOrderTimeTextView = finder.castView(view, R.id.id_order_time_textView, "field 'mOrderTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_order_state_textView, "field 'mOrderStateTextView'");
    target.mOrderStateTextView = finder.castView(view, R.id.id_order_state_textView, "field 'mOrderStateTextView'");
    view = finder.findRequiredView(source, R.id.id_order_payway_textView, "field 'mOrderPaywayTextView'");
    target.mOrderPaywayTextView = finder.castView(view, R.id.id_order_payway_textView, "field 'mOrderPaywayTextView'");
    view = finder.findRequiredView(source, R.id.id_order_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_order_remark_textView, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_point_textView, "field 'mPointTextView'");
    target.mPointTextView = finder.castView(view, R.id.id_point_textView, "field 'mPointTextView'");
    view = finder.findRequiredView(source, R.id.id_coupon_textView, "field 'mCouponTextView'");
    target.mCouponTextView = finder.castView(view, R.id.id_coupon_textView, "field 'mCouponTextView'");
    view = finder.findRequiredView(source, R.id.id_total_price_textView, "field 'mTotalPriceTextView'");
    target.mTotalPriceTextView = finder.castView(view, R.id.id_total_price_textView, "field 'mTotalPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_express_free_textView, "field 'mExpressFreeTextView'");
    target.mExpressFreeTextView = finder.castView(view, R.id.id_express_free_textView, "field 'mExpressFreeTextView'");
    view = finder.findRequiredView(source, R.id.id_express_price_textView, "field 'mExpressPriceTextView'");
    target.mExpressPriceTextView = finder.castView(view, R.id.id_express_price_textView, "field 'mExpressPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_order_button_view, "field 'mButtonView'");
    // castView casts to UIOrderButtonView, so the layout must declare that custom class at this
    // id; an ordinary LinearLayout would throw here.
    target.mButtonView = finder.castView(view, R.id.id_order_button_view, "field 'mButtonView'");
    view = finder.findRequiredView(source, R.id.id_divider_view, "field 'mDividerView'");
    // The divider and customer item are plain View fields, so the found view is assigned without a
    // cast.
    target.mDividerView = view;
    view = finder.findRequiredView(source, R.id.id_customer_item_view, "field 'mCustomerItemView'");
    target.mCustomerItemView = view;
    view = finder.findRequiredView(source, R.id.id_customer_name_textView, "field 'mCustomerNameTextView'");
    target.mCustomerNameTextView = finder.castView(view, R.id.id_customer_name_textView, "field 'mCustomerNameTextView'");
    // This one view is both a bound field and a click target, so the description names both. A
    // missing view then reports both in the error.
    view = finder.findRequiredView(source, R.id.id_customer_phone_textView, "field 'mCustomerPhoneTextView' and method 'startCallPhoneTask'");
    target.mCustomerPhoneTextView = finder.castView(view, R.id.id_customer_phone_textView, "field 'mCustomerPhoneTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startCallPhoneTask(p0);
      }
    });
  }

  /**
   * The phone listener is not removed. startCallPhoneTask reads only its view argument and the
   * activity, not these fields, so a tap after unbind still works.
   */
  @Override public void unbind(T target) {
    target.mOrderSnTextView = null;
    target.mOrderTimeTextView = null;
    target.mOrderStateTextView = null;
    target.mOrderPaywayTextView = null;
    target.mRemarkTextView = null;
    target.mPriceTextView = null;
    target.mPointTextView = null;
    target.mCouponTextView = null;
    target.mTotalPriceTextView = null;
    target.mExpressFreeTextView = null;
    target.mExpressPriceTextView = null;
    target.mButtonView = null;
    target.mDividerView = null;
    target.mCustomerItemView = null;
    target.mCustomerNameTextView = null;
    target.mCustomerPhoneTextView = null;
  }
}
