/*
 * Wires the checkout activity's layout to its fields and handlers. bind looks each view up by
 * resource id under source, casts it to the field's type and stores it on target. The pay, clear,
 * coupon-label and two delivery-mode views also get a click listener, and the points checkbox a
 * checked-change listener, each forwarding to a method on target. unbind sets the same 28 fields
 * back to null. Every lookup is required, so bind must run after the activity's layout is in
 * place.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

/**
 * T is bounded by AddOrderActivity so the assignments reach its fields, which carry no access
 * modifier and so are visible only from this package.
 */
public class AddOrderActivity$$ViewBinder<T extends AddOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The content view is stored as a plain View with no cast; findRequiredView fails with an
        // error naming the quoted field when the id is absent from the layout.
        target.mContentView = finder.findRequiredView(source, R.id.id_item_view, "field 'mContentView'");
        // castView checks the found view against the field's declared type, here LinearLayout, and
        // fails with the same field description when the layout holds a different widget under
        // that id.
        target.mBottomView = finder.castView(finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'mBottomView'"), R.id.id_bottom_item_view, "field 'mBottomView'");
        target.mTotalFeeTextView = finder.castView(finder.findRequiredView(source, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'"), R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
        target.mSaveMoneyTextView = finder.castView(finder.findRequiredView(source, R.id.id_save_money_textView, "field 'mSaveMoneyTextView'"), R.id.id_save_money_textView, "field 'mSaveMoneyTextView'");
        // A view that has both a field and a handler is looked up once into a local, so the field
        // and the listener refer to the same instance; the description names both uses so a
        // missing id reports each.
        View view2 = finder.findRequiredView(source, R.id.id_clear_sellOut_textView, "field 'mSellOutTextView' and method 'startClearGoodsDataTask'");
        target.mSellOutTextView = finder.castView(view2, R.id.id_clear_sellOut_textView, "field 'mSellOutTextView'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its queued re-enable step, so a fast double tap sends the clear request
        // once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startClearGoodsDataTask();
            }
        });
        // The pay button's click goes to onNowPayOrderTask, which reads the order detail and so
        // depends on the detail having loaded first.
        View view3 = finder.findRequiredView(source, R.id.id_now_pay_button, "field 'mNowPayButton' and method 'onNowPayOrderTask'");
        target.mNowPayButton = finder.castView(view3, R.id.id_now_pay_button, "field 'mNowPayButton'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNowPayOrderTask();
            }
        });
        target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.id_radioGroup, "field 'mRadioGroup'"), R.id.id_radioGroup, "field 'mRadioGroup'");
        target.mNoticeTextView = finder.castView(finder.findRequiredView(source, R.id.id_notice_textView, "field 'mNoticeTextView'"), R.id.id_notice_textView, "field 'mNoticeTextView'");
        target.mSignImageView = finder.castView(finder.findRequiredView(source, R.id.id_sign_imageView, "field 'mSignImageView'"), R.id.id_sign_imageView, "field 'mSignImageView'");
        // The coupon label shares startExpressWayTask with the two delivery-mode buttons; that
        // method switches on the clicked view's id, so the view is passed through rather than
        // dropped as for the other handlers.
        View view6 = finder.findRequiredView(source, R.id.id_coupon_number_textView, "field 'mCouponNumberTextView' and method 'startExpressWayTask'");
        target.mCouponNumberTextView = finder.castView(view6, R.id.id_coupon_number_textView, "field 'mCouponNumberTextView'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startExpressWayTask(v);
            }
        });
        target.mStoreTextView = finder.castView(finder.findRequiredView(source, R.id.id_store_textView, "field 'mStoreTextView'"), R.id.id_store_textView, "field 'mStoreTextView'");
        target.mGoodsItemView = finder.castView(finder.findRequiredView(source, R.id.id_goods_itemView, "field 'mGoodsItemView'"), R.id.id_goods_itemView, "field 'mGoodsItemView'");
        // Despite the textView in its id name, the widget is cast to CheckBox for the field and to
        // CompoundButton on the next line, so the layout must place a checkbox-type widget under
        // this id.
        View view8 = finder.findRequiredView(source, R.id.id_point_money_textView, "field 'mPointCheckBox' and method 'onCheckedChanged'");
        target.mPointCheckBox = finder.castView(view8, R.id.id_point_money_textView, "field 'mPointCheckBox'");
        ((CompoundButton) view8).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The listener fires on every change, including ones made with setChecked in code,
                // and each call makes the activity send a new price request.
                target.onCheckedChanged(button, isChecked);
            }
        });
        // These fields get no listener; their text and visibility are set later by the activity's
        // load callbacks.
        target.mRemarkEditText = finder.castView(finder.findRequiredView(source, R.id.id_order_remark_edittext, "field 'mRemarkEditText'"), R.id.id_order_remark_edittext, "field 'mRemarkEditText'");
        target.mSendPromptTextView = finder.castView(finder.findRequiredView(source, R.id.id_send_prompt_textView, "field 'mSendPromptTextView'"), R.id.id_send_prompt_textView, "field 'mSendPromptTextView'");
        target.mPriceTextView = finder.castView(finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'"), R.id.id_price_textView, "field 'mPriceTextView'");
        target.mPointTextView = finder.castView(finder.findRequiredView(source, R.id.id_point_textView, "field 'mPointTextView'"), R.id.id_point_textView, "field 'mPointTextView'");
        target.mCouponPriceTextView = finder.castView(finder.findRequiredView(source, R.id.id_coupon_price_textView, "field 'mCouponPriceTextView'"), R.id.id_coupon_price_textView, "field 'mCouponPriceTextView'");
        target.mCouponTextView = finder.castView(finder.findRequiredView(source, R.id.id_coupon_textView, "field 'mCouponTextView'"), R.id.id_coupon_textView, "field 'mCouponTextView'");
        target.mTotalPriceTextView = finder.castView(finder.findRequiredView(source, R.id.id_total_price_textView, "field 'mTotalPriceTextView'"), R.id.id_total_price_textView, "field 'mTotalPriceTextView'");
        target.mExpressFreeTextView = finder.castView(finder.findRequiredView(source, R.id.id_express_free_textView, "field 'mExpressFreeTextView'"), R.id.id_express_free_textView, "field 'mExpressFreeTextView'");
        target.mExpressPriceTextView = finder.castView(finder.findRequiredView(source, R.id.id_express_price_textView, "field 'mExpressPriceTextView'"), R.id.id_express_price_textView, "field 'mExpressPriceTextView'");
        target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.id_order_title_textView, "field 'mTitleTextView'"), R.id.id_order_title_textView, "field 'mTitleTextView'");
        target.mMobileTextView = finder.castView(finder.findRequiredView(source, R.id.id_order_mobile_textView, "field 'mMobileTextView'"), R.id.id_order_mobile_textView, "field 'mMobileTextView'");
        target.mAddressTextView = finder.castView(finder.findRequiredView(source, R.id.id_order_address_textView, "field 'mAddressTextView'"), R.id.id_order_address_textView, "field 'mAddressTextView'");
        target.mMoreImageView = finder.castView(finder.findRequiredView(source, R.id.id_order_more_imageView, "field 'mMoreImageView'"), R.id.id_order_more_imageView, "field 'mMoreImageView'");
        // Pickup and delivery buttons both route to startExpressWayTask, which picks the mode from
        // the clicked id.
        View view26 = finder.findRequiredView(source, R.id.id_express_self_button, "field 'mExpressSelfButton' and method 'startExpressWayTask'");
        target.mExpressSelfButton = finder.castView(view26, R.id.id_express_self_button, "field 'mExpressSelfButton'");
        view26.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startExpressWayTask(v);
            }
        });
        View view27 = finder.findRequiredView(source, R.id.id_express_send_button, "field 'mExpressSendButton' and method 'startExpressWayTask'");
        target.mExpressSendButton = finder.castView(view27, R.id.id_express_send_button, "field 'mExpressSendButton'");
        view27.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startExpressWayTask(v);
            }
        });
    }

    /**
     * unbind clears exactly the fields bind assigned but leaves the listeners installed on the
     * views, so a click arriving afterwards still calls into target, whose view fields are now
     * null.
     */
    @Override
    public void unbind(T target) {
        target.mContentView = null;
        target.mBottomView = null;
        target.mTotalFeeTextView = null;
        target.mSaveMoneyTextView = null;
        target.mSellOutTextView = null;
        target.mNowPayButton = null;
        target.mRadioGroup = null;
        target.mNoticeTextView = null;
        target.mSignImageView = null;
        target.mCouponNumberTextView = null;
        target.mStoreTextView = null;
        target.mGoodsItemView = null;
        target.mPointCheckBox = null;
        target.mRemarkEditText = null;
        target.mSendPromptTextView = null;
        target.mPriceTextView = null;
        target.mPointTextView = null;
        target.mCouponPriceTextView = null;
        target.mCouponTextView = null;
        target.mTotalPriceTextView = null;
        target.mExpressFreeTextView = null;
        target.mExpressPriceTextView = null;
        target.mTitleTextView = null;
        target.mMobileTextView = null;
        target.mAddressTextView = null;
        target.mMoreImageView = null;
        target.mExpressSelfButton = null;
        target.mExpressSendButton = null;
    }
}
