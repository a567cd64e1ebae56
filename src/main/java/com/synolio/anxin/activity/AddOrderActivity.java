/*
 * Runs the order checkout screen: it loads an order's detail, lets the user pick pickup or
 * delivery, a coupon and points use, shows the server's price breakdown and builds the
 * create-order request. onCreate hands the intent's order JSON to OrderPresenter and asks for a
 * price; results come back through the OrderPriceView callbacks. isDistribute, selectedCoupon,
 * checkinId and the points checkbox hold the state every request is rebuilt from, and changing
 * mode, coupon or points sends a fresh price request. Each request goes to one of two presenter
 * calls chosen by fromCart. orderDetail, depot and couponData stay null until their callbacks
 * arrive.
 */
package com.synolio.anxin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.GoodsOrderPrice;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.ReceiveData;
import com.synolio.anxin.model.recharge.CouponData;
import com.synolio.anxin.model.recharge.OrderCouponData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.OrderPresenter;
import com.synolio.anxin.view.OrderPriceView;
import com.synolio.anxin.widget.StateViewHelper;
import com.synolio.anxin.widget.UIGoodsListView;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.SpannableBuilder;
import me.pelsatix.android.util.ToastUtils;

public class AddOrderActivity extends BaseToolBarActivity implements OrderPriceView, StateViewHelper.OnStateClickListener {
    @Bind(R.id.id_goods_itemView)
    UIGoodsListView mGoodsItemView;
    @Bind(R.id.id_notice_textView)
    TextView mNoticeTextView;
    @Bind(R.id.id_send_prompt_textView)
    TextView mSendPromptTextView;
    @Bind(R.id.id_point_money_textView)
    CheckBox mPointCheckBox;
    @Bind(R.id.id_radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.id_price_textView)
    TextView mPriceTextView;
    @Bind(R.id.id_point_textView)
    TextView mPointTextView;
    @Bind(R.id.id_coupon_textView)
    TextView mCouponTextView;
    @Bind(R.id.id_total_price_textView)
    TextView mTotalPriceTextView;
    @Bind(R.id.id_express_price_textView)
    TextView mExpressPriceTextView;
    @Bind(R.id.id_express_free_textView)
    TextView mExpressFreeTextView;
    @Bind(R.id.id_order_remark_edittext)
    EditText mRemarkEditText;
    @Bind(R.id.id_express_self_button)
    RadioButton mExpressSelfButton;
    @Bind(R.id.id_express_send_button)
    RadioButton mExpressSendButton;
    @Bind(R.id.id_now_pay_button)
    Button mNowPayButton;
    @Bind(R.id.id_bottom_item_view)
    LinearLayout mBottomView;
    @Bind(R.id.id_coupon_price_textView)
    TextView mCouponPriceTextView;
    @Bind(R.id.id_clear_sellOut_textView)
    TextView mSellOutTextView;
    @Bind(R.id.id_item_view)
    View mContentView;
    @Bind(R.id.id_coupon_number_textView)
    TextView mCouponNumberTextView;
    @Bind(R.id.id_store_textView)
    TextView mStoreTextView;
    @Bind(R.id.id_order_more_imageView)
    ImageView mMoreImageView;
    @Bind(R.id.id_order_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_order_mobile_textView)
    TextView mMobileTextView;
    @Bind(R.id.id_order_address_textView)
    TextView mAddressTextView;
    @Bind(R.id.id_sign_imageView)
    ImageView mSignImageView;
    @Bind(R.id.id_save_money_textView)
    TextView mSaveMoneyTextView;
    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;

    private OrderPresenter presenter;
    private StateViewHelper stateHelper;

    /**
     * Read from the intent's "type" extra; false selects the plain presenter calls, true the
     * "again" variants, for detail, price, coupon and order requests alike.
     */
    private boolean fromCart;
    /**
     * True for delivery, false for pickup; starts false and changes only in setDistribute. It is
     * sent as is_distribute and decides whether checkin_id is filled at payment.
     */
    private boolean isDistribute;

    private String checkinId;
    /**
     * Raw order JSON from the intent's "data" extra; onCreate parses buyinfo and depot_id from it,
     * and the clear action re-sends it with a fresh flag.
     */
    private String orderData;

    private DepotData depot;
    /**
     * Null until onDetailLoaded; showAddress, bindReceiver, requestTransport and onNowPayOrderTask
     * all dereference it.
     */
    private OrderDetail orderDetail;
    private OrderCouponData couponData;
    /**
     * Null means no coupon; otherwise its trade number is sent as coupon_no in price and order
     * requests.
     */
    private CouponData selectedCoupon;
    /**
     * These two are parsed once from orderData for price requests; coupon and order requests
     * instead parse orderDetail's buyinfo and take the depot id from CheckinState.
     */
    private JSONArray buyInfo;
    private String depotId;
    private ReceiveData receiver;

    /**
     * Rebuilds the price request from current state and sends it; called after each change to
     * mode, coupon or points. With pickup, no coupon and points off it sends is_distribute false,
     * use_integral false and an empty coupon_no beside the depot id and buyinfo.
     */
    private void requestPrice() {
        JSONObject object = new JSONObject();
        object.put("depot_id", depotId);
        object.put("buyinfo", buyInfo);
        object.put("is_distribute", isDistribute);
        object.put("use_integral", mPointCheckBox.isChecked());
        object.put("coupon_no", selectedCoupon != null ? selectedCoupon.getTrade_no() : "");

        if (!fromCart) {
            presenter.postOrderPrice(object.toString());
        } else {
            presenter.postOrderAgainPrice(object.toString());
        }
    }

    /**
     * The coupon list comes from the view's tag, which onCouponLoaded sets; the chosen coupon's
     * id, or 0 when none is chosen, is passed along.
     */
    private void openCouponPicker(View v) {
        int id = selectedCoupon != null ? selectedCoupon.getId() : 0;
        Navigator.openChoiceCoupon(this, (ArrayList<CouponData>) v.getTag(), id);
    }

    /**
     * A null receiver leaves the previous receiver, checkinId and text untouched; otherwise the
     * receiver is kept for showAddress to redisplay and its checkin id for payment.
     */
    private void showReceiver(ReceiveData data) {
        if (data != null) {
            receiver = data;
            checkinId = data.getCheckin_id();
            mTitleTextView.setText(data.getFull_name());
            mMobileTextView.setText(data.getPhone());
            mAddressTextView.setText(data.getText());
        }
    }

    /**
     * The mode is stored before requestPrice so the request carries the new is_distribute value;
     * the delivery fee rows show only for delivery.
     */
    private void setDistribute(boolean distribute) {
        isDistribute = distribute;
        requestPrice();
        if (distribute) {
            mExpressPriceTextView.setVisibility(View.VISIBLE);
            mExpressFreeTextView.setVisibility(View.VISIBLE);
        } else {
            mExpressPriceTextView.setVisibility(View.GONE);
            mExpressFreeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Without a chosen coupon the label shows how many coupons exist, which reads couponData and
     * so needs a prior non-empty onCouponLoaded; with one it shows the discount, e.g. price 5
     * gives "-¥5.00".
     */
    private void refreshCouponNumber() {
        if (selectedCoupon == null) {
            mCouponNumberTextView.setText(couponData.getCoupon_count() == 0 ?
                    getString(R.string.string_coupon_null_use_number_text) :
                    getString(R.string.string_coupon_number_text, couponData.getCoupon_count()));
        } else {
            mCouponNumberTextView.setText(String.format("-¥%.2f", selectedCoupon.getPrice()));
        }
    }

    /**
     * Delivery shows the chosen receiver, if there is one. Pickup shows the depot's details. The
     * notice visibility changes only when the order
     * allows transport, and otherwise it is left as it is.
     */
    private void showAddress(boolean isTransport) {
        if (isTransport) {
            showReceiver(receiver);
        } else {
            mTitleTextView.setText(depot.getName());
            mMobileTextView.setText(depot.getContact_way());
            mAddressTextView.setText(depot.getAddress());
        }
        mNoticeTextView.setText(orderDetail.getNotice());
        if (orderDetail.is_transport()) {
            mNoticeTextView.setVisibility(isTransport ? View.VISIBLE : View.GONE);
        }
        mSignImageView.setImageResource(isTransport ? R.drawable.ic_market_car : R.drawable.ic_detail_store);
    }

    /**
     * When the order cannot be delivered the send button is disabled and greyed. When it can and
     * has receivers, the first is shown, the more arrow appears only for two or more, and if the
     * order total reaches the depot's free-delivery threshold delivery is chosen automatically:
     * total 58 against threshold 50 switches, 30 does not.
     */
    private void bindReceiver(OrderDetail detail) {
        mExpressSendButton.setEnabled(detail.is_transport());
        if (!detail.is_transport()) {
            mExpressSendButton.setTextColor(getResources().getColor(R.color.color_light_gray));
        }
        List<ReceiveData> list = detail.getReceiver();
        if (detail.is_transport()) {
            if (list != null && list.size() > 0) {
                showReceiver(list.get(0));
                if (list.size() > 1) {
                    mMoreImageView.setVisibility(View.VISIBLE);
                } else {
                    mMoreImageView.setVisibility(View.GONE);
                }
                if (orderDetail.getTotal_price() >= depot.getFree_delivery_fee()) {
                    // performClick runs the send branch of startExpressWayTask, which shows the
                    // address, sets delivery mode, reprices and requests coupons before the extra
                    // coupon request on the next line.
                    mExpressSendButton.performClick();
                    requestTransport(true);
                }
            }
        }
    }

    /**
     * Requests coupons for the given mode, with buyinfo parsed from orderDetail and the depot id
     * from CheckinState rather than the depotId field.
     */
    private void requestTransport(boolean isTransport) {
        JSONObject object = new JSONObject();
        object.put("transport", isTransport);
        object.put("buyinfo", JSON.parseArray(orderDetail.getBuyinfo()));
        object.put("depot_id", CheckinState.getInstance().getDepotId());

        if (!fromCart) {
            presenter.postOrderCoupon(object.toString());
        } else {
            presenter.postAgainOrderCoupon(object.toString());
        }
    }

    /**
     * A retry from the state view shows the empty state again and reloads the order with the fresh
     * flag set.
     */
    @Override
    public void onStateClick(View v, int seed) {
        stateHelper.showEmpty();
        startClearGoodsDataTask();
    }

    /**
     * Fills the breakdown from the server's figures; nothing is computed here. For total_fee 100,
     * integral_fee 2, coupon_fee 5 and transport_fee 6 it shows ¥100.00, -¥2.00, -¥5.00 and ¥6.00,
     * and pay_fee goes to both total views as given. Coupon rows hide only when coupon_fee is
     * exactly 0.
     */
    @Override
    public void onPriceLoaded(GoodsOrderPrice result) {
        mPointCheckBox.setText(getString(R.string.string_add_order_integral_text, result.getIntegral_money()));

        mPriceTextView.setText(String.format("¥%.2f", result.getTotal_fee()));
        mPointTextView.setText(String.format("-¥%.2f", result.getIntegral_fee()));
        mCouponTextView.setText(String.format("-¥%.2f", result.getCoupon_fee()));
        mCouponTextView.setVisibility(result.getCoupon_fee() == 0 ? View.GONE : View.VISIBLE);
        mCouponPriceTextView.setVisibility(result.getCoupon_fee() == 0 ? View.GONE : View.VISIBLE);
        mExpressPriceTextView.setText(String.format("¥%.2f", result.getTransport_fee()));
        mTotalFeeTextView.setText(String.format("¥%.2f", result.getPay_fee()));
        mTotalPriceTextView.setText(String.format("¥%.2f", result.getPay_fee()));
        // setText resets the label first, so the styled transport text appended below does not
        // pile up across repeated price results.
        mExpressFreeTextView.setText(R.string.string_add_order_express_price_title_text);


        String value = getString(R.string.string_add_order_express_price_value_text, result.getTransport_text());
        SpannableBuilder.Builder builder = new SpannableBuilder.Builder(value);
        builder.setSize(13);
        builder.setColor(ContextCompat.getColor(this, R.color.color_light_yellow));

        mExpressFreeTextView.append(builder.buildText());
    }

    /**
     * A null detail leaves the screen. Otherwise orderDetail and depot are stored first, because
     * bindReceiver and showAddress read them.
     */
    @Override
    public void onDetailLoaded(OrderDetail result) {
        if (result == null) {
            onBackPressed();
        } else {
            orderDetail = result;
            depot = orderDetail.getDepot();

            mStoreTextView.setText(depot.getName());
            mStoreTextView.setCompoundDrawables(CommonUtil.getCartStoreIcon(this), null, null, null);
            mGoodsItemView.setGoods(orderDetail.getGoods_list(), orderDetail.getGoods_count());

            String text = orderDetail.getActivity_text();
            mSendPromptTextView.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            mSendPromptTextView.setText(text.isEmpty() ? "" : text);

            // 下单信息
            bindReceiver(result);

            mPriceTextView.setText(String.format("￥%.2f", orderDetail.getTotal_price()));
            mSaveMoneyTextView.setText(getString(R.string.string_order_detail_save_money_text, orderDetail.getSave_money()));
            // The clear button and a disabled pay button go together, so an order flagged for
            // clearing cannot be paid while the flag is set.
            mSellOutTextView.setVisibility(result.isShow_clear_btn() ? View.VISIBLE : View.GONE);
            mNowPayButton.setEnabled(!result.isShow_clear_btn());

            float integralPrice = orderDetail.getIntegral_money();
            mPointCheckBox.setVisibility(integralPrice > 0 ? View.VISIBLE : View.GONE);
            mPointCheckBox.setText(getString(R.string.string_add_order_integral_text, integralPrice));

            stateHelper.showContent();
            mBottomView.setVisibility(View.VISIBLE);

            // isDistribute here already reflects any automatic switch to delivery made in
            // bindReceiver, so coupons and address follow that mode.
            requestTransport(isDistribute);
            showAddress(isDistribute);
        }
    }

    /**
     * An empty or null result disables the picker and drops any chosen coupon, repricing only if
     * one was chosen, so no request goes out when nothing changed. A non-empty result enables the
     * picker, stores the list in the tag for openCouponPicker and refreshes the label.
     */
    @Override
    public void onCouponLoaded(OrderCouponData result) {
        if (result == null || result.getCoupon_list().size() == 0) {
            mCouponNumberTextView.setEnabled(false);
            mCouponNumberTextView.setSelected(false);
            mCouponNumberTextView.setText(R.string.string_coupon_null_number_text);
            if (selectedCoupon != null) {
                selectedCoupon = null;
                requestPrice();
            }
        } else {
            couponData = result;
            mCouponNumberTextView.setEnabled(true);
            mCouponNumberTextView.setSelected(true);
            mCouponNumberTextView.setTag(result.getCoupon_list());
            refreshCouponNumber();

            // 判断优惠券
            List<CouponData> list = result.getCoupon_list();
            if (list != null && selectedCoupon != null) {
                // contains relies on CouponData's equals; a chosen coupon missing from the new
                // list is dropped, its line zeroed, the price re-requested and the user shown a
                // toast.
                if (!list.contains(selectedCoupon)) {
                    selectedCoupon = null;
                    mCouponTextView.setText("-￥0.00");
                    refreshCouponNumber();
                    requestPrice();
                    ToastUtils.showToastRes(this, R.string.string_add_order_distribution_text);
                }
            }
        }
    }

    /**
     * A null result disables payment and shows the clear button. Otherwise the jump type picks the
     * next screen: "order_detail" maps to 1, "simple_detail" to 2, "complete_detail" keeps 0, and
     * anything else becomes -1, which matches no case below and leaves this screen open.
     */
    @Override
    public void onDetailUpdated(OrderDetail result) {
        if (result == null) {
            mNowPayButton.setEnabled(false);
            mSellOutTextView.setVisibility(View.VISIBLE);
        } else {
            int code = 0;
            JumpData data = result.getJump();
            switch (data.getJump_type()) {
                case "order_detail":
                    code = 1;
                    break;

                case "simple_detail":
                    code = 2;
                    break;

                case "complete_detail":
                    break;

                default:
                    code = -1;
                    break;
            }

            switch (code) {
                case 0:
                    // 支付完成
                    Navigator.openPayResult(this, data.getJump_value(), 0f);
                    finish();
                    break;

                case 1:
                    // 订单详情
                    Navigator.openOrderDetail(this, data.getJump_value());
                    finish();
                    break;

                case 2:
                    Navigator.openPayOrder(this, data.getJump_value());
                    finish();
                    break;
            }
        }
    }

    /**
     * Dispatches on resultCode only, ignoring requestCode. RESULT_OK carries a new receiver and 3
     * a chosen coupon; both read the "data" extra, so the Intent must be non-null, and other codes
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 订单地址调整
                showReceiver((ReceiveData) data.getParcelableExtra("data"));
                break;

            case 3:
                // 选择优惠券
                selectedCoupon = data.getParcelableExtra("data");
                requestPrice();
                refreshCouponNumber();
                break;
        }
    }

    @OnCheckedChanged(R.id.id_point_money_textView)
    public void onCheckedChanged(CompoundButton v, boolean isCheck) {
        requestPrice();
    }

    /**
     * The layout is set before bind because every bound view is required, and the state helper
     * covers the content with the empty state until onDetailLoaded calls showContent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        fromCart = intent.getBooleanExtra("type", false);
        orderData = intent.getStringExtra("data");

        stateHelper = new StateViewHelper();
        stateHelper.attachTo(mContentView);
        stateHelper.setStateClickListener(this);
        stateHelper.showEmpty();

        presenter = new OrderPresenter(this, this);
        if (!fromCart) {
            presenter.addOrderForCart(orderData);
        } else {
            presenter.addAgainOrderForCart(orderData);
        }
        mExpressSelfButton.setSelected(true);
        mExpressSendButton.setSelected(false);

        // orderData must be a JSON object with buyinfo and depot_id, which every price request
        // reuses.
        JSONObject object = JSON.parseObject(orderData);
        buyInfo = object.getJSONArray("buyinfo");
        depotId = object.getString("depot_id");

        requestPrice();
    }

    /**
     * Posts "cartCount" on every destroy, whether or not an order was placed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getInstance().postEvent("cartCount");
        super.onDestroy();
    }

    /**
     * Resends the intent's order data with "fresh" set to true. It uses the call that matches the
     * mode the screen opened in.
     */
    @OnClick(R.id.id_clear_sellOut_textView)
    public void startClearGoodsDataTask() {
        JSONObject object = JSON.parseObject(orderData);
        object.put("fresh", true);
        if (!fromCart) {
            presenter.addOrderForCart(object.toString());
        } else {
            presenter.addAgainOrderForCart(object.toString());
        }
    }

    /**
     * Needs orderDetail loaded. checkin_id is empty for pickup, and buyinfo and depot id come from
     * orderDetail and CheckinState as in requestTransport, not from the fields used for pricing.
     */
    @OnClick(R.id.id_now_pay_button)
    public void onNowPayOrderTask() {
        JSONObject object = new JSONObject();
        object.put("checkin_id", isDistribute ? checkinId : "");
        object.put("use_integral", mPointCheckBox.isChecked());
        object.put("depot_id", CheckinState.getInstance().getDepotId());
        object.put("buyinfo", JSON.parseArray(orderDetail.getBuyinfo()));
        object.put("remark", mRemarkEditText.getText().toString());
        object.put("coupon_no", selectedCoupon != null ? selectedCoupon.getTrade_no() : "");

        if (!fromCart) {
            presenter.createOrder(object.toString());
            Analytics.getInstance().onEvent(this, "click_Order_pay");
        } else {
            presenter.createAgainOrder(object.toString());
            Analytics.getInstance().onEvent(this, "click_Order_pay");
        }

        // 积分抵扣发送事件
        if (mPointCheckBox.isChecked()) {
            EventBus.getInstance().postEvent("marketPoint");
        }
    }

    @OnClick({R.id.id_coupon_number_textView, R.id.id_express_self_button, R.id.id_express_send_button})
    public void startExpressWayTask(View v) {
        switch (v.getId()) {
            case R.id.id_coupon_number_textView:
                openCouponPicker(v);
                break;

            case R.id.id_express_self_button:
                // 显示地址
                showAddress(false);
                setDistribute(false);
                requestTransport(false);
                mExpressSelfButton.setSelected(true);
                mExpressSendButton.setSelected(false);
                break;

            case R.id.id_express_send_button:
                // 显示地址
                showAddress(true);
                setDistribute(true);
                requestTransport(true);
                mExpressSelfButton.setSelected(false);
                mExpressSendButton.setSelected(true);
                break;
        }
    }
}
