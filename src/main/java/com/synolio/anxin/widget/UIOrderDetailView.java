/*
 * Inflates an order-detail footer and fills it from an OrderDetail: order number, time, state,
 * remark, payment method, price breakdown, delivery fee, courier contact and action buttons. The
 * buttons are handed to the nested UIOrderButtonView. bindDetail rewrites the views on each call,
 * and setDetailTask passes the OrderDetailView on to that button view. bindDetail stores the
 * courier phone in the phone view's tag, and startCallPhoneTask reads it back to open a tel: URL.
 */
package com.synolio.anxin.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.OrderDetailView;

import me.pelsatix.android.util.KeyboardUtils;

public class UIOrderDetailView {

    private Activity activity;
    private View footerView;

    @Bind(R.id.id_ordersn_textView)
    TextView mOrderSnTextView;
    @Bind(R.id.id_order_time_textView)
    TextView mOrderTimeTextView;
    @Bind(R.id.id_order_state_textView)
    TextView mOrderStateTextView;
    @Bind(R.id.id_order_payway_textView)
    TextView mOrderPaywayTextView;
    @Bind(R.id.id_order_remark_textView)
    TextView mRemarkTextView;

    @Bind(R.id.id_price_textView)
    TextView mPriceTextView;
    @Bind(R.id.id_point_textView)
    TextView mPointTextView;
    @Bind(R.id.id_coupon_textView)
    TextView mCouponTextView;
    @Bind(R.id.id_total_price_textView)
    TextView mTotalPriceTextView;
    @Bind(R.id.id_express_free_textView)
    TextView mExpressFreeTextView;
    @Bind(R.id.id_express_price_textView)
    TextView mExpressPriceTextView;

    @Bind(R.id.id_order_button_view)
    UIOrderButtonView mButtonView;

    @Bind(R.id.id_divider_view)
    View mDividerView;
    @Bind(R.id.id_customer_item_view)
    View mCustomerItemView;
    @Bind(R.id.id_customer_name_textView)
    TextView mCustomerNameTextView;
    @Bind(R.id.id_customer_phone_textView)
    TextView mCustomerPhoneTextView;

    public UIOrderDetailView(Context context, ViewGroup parent) {
        activity = KeyboardUtils.getActivity(context);
        // Not attached to parent; the caller must add getFooterView() to its own container.
        footerView = LayoutInflater.from(context).inflate(R.layout.widget_order_detail_footer_item_view,
                parent, false);
        ButterKnife.bind(this, footerView);
    }

    public View getFooterView() {
        return footerView;
    }

    public void bindDetail(OrderDetail detail) {
        mOrderSnTextView.setText(detail.getOrder_sn());
        mOrderTimeTextView.setText(detail.getCreate_time());
        mOrderStateTextView.setText(detail.getState_text());
        mRemarkTextView.setText(detail.getRemark());
        // An empty pay way leaves the previous text unchanged. Any non-empty value other than
        // "alipay" shows the WeChat string.
        if (!TextUtils.isEmpty(detail.getPay_way())) {
            if (TextUtils.equals(detail.getPay_way(), "alipay")) {
                mOrderPaywayTextView.setText(R.string.string_order_pay_way_type_alipay_text);
            } else {
                mOrderPaywayTextView.setText(R.string.string_order_pay_way_type_wechat_text);
            }
        }

        // 设置价格信息
        mPriceTextView.setText(String.format("￥%.2f", detail.getTotal_price()));
        // "%.2f" rounds to two decimals with the default locale. For example, 12.5 gives "12.50",
        // and deductions get a leading minus before the currency sign.
        mPointTextView.setText(String.format("-￥%.2f", detail.getIntegral_money()));
        mCouponTextView.setText(String.format("-￥%.2f", detail.getCoupon_price()));
        mTotalPriceTextView.setText(String.format("￥%.2f", detail.getPay_fee()));
        float transportFee = detail.getTransport_fee();
        // Compared exactly with 0, so any nonzero fee shows both delivery views. The fee text
        // below is set even when they are hidden.
        mExpressFreeTextView.setVisibility(transportFee == 0 ? View.GONE : View.VISIBLE);
        mExpressPriceTextView.setVisibility(transportFee == 0 ? View.GONE : View.VISIBLE);
        mExpressPriceTextView.setText(String.format("￥%.2f", transportFee));

        // This only ever shows the divider and customer item. For a self-pickup order or an empty
        // courier, they keep whatever visibility they had before.
        if (!detail.is_self() && !TextUtils.isEmpty(detail.getCourier())) {
            mDividerView.setVisibility(View.VISIBLE);
            mCustomerItemView.setVisibility(View.VISIBLE);
            // The courier is a JSON object read for its "name" and "phone" keys. Malformed JSON
            // makes parseObject throw, and a missing key yields null.
            JSONObject courier = JSON.parseObject(detail.getCourier());
            mCustomerNameTextView.setText(courier.getString("name"));
            // The phone is stored only as the tag; the view's text is not set here.
            mCustomerPhoneTextView.setTag(courier.getString("phone"));
        }

        mButtonView.setActions(detail.getButtons());
    }

    /**
     * Needs the bound mButtonView, so call it after construction, and before a "cancel" or
     * "order_refund_cancel" button can be tapped.
     */
    public void setDetailTask(OrderDetailView detailTask) {
        mButtonView.setDetailTask(detailTask);
    }

    @OnClick(R.id.id_customer_phone_textView)
    public void startCallPhoneTask(View view) {
        // A tap before any courier is bound, or without a phone key, has no tag and does nothing.
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        String phone = tag.toString();
        // Builds a tel: URL from the tag; for example, a stored "12345" opens "tel:12345".
        Navigator.openExternalUrl(activity, "tel:" + phone);
    }
}
