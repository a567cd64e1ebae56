/*
 * Shows the details of one recharge order. onCreate takes the order id from the intent and asks
 * RechargeDetailPresenter to load it. The presenter answers through showRechargeDetail, which
 * fills the text views from RechargeDetailData and adjusts the layout for the order's type and
 * status.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.presenter.RechargeDetailPresenter;
import com.synolio.anxin.model.recharge.RechargeDetailData;
import com.synolio.anxin.view.RechargeDetailView;

/**
 * 充值订单详情
 */

public class RechargeDetailActivity extends BaseToolBarActivity implements RechargeDetailView {

    @Bind(R.id.id_order_number_textView)
    TextView mOrderNumberTextView;
    @Bind(R.id.id_order_state_textView)
    TextView mOrderStateTextView;
    @Bind(R.id.id_phone_number_textView)
    TextView mPhoneNumberTextView;
    @Bind(R.id.id_phone_ascription_textView)
    TextView mPhoneAscriptionTextView;
    @Bind(R.id.id_rechaege_number_textView)
    TextView mRechaegeNumberTextView;
    @Bind(R.id.id_order_payway_textView)
    TextView mOrderPaywayTextView;
    @Bind(R.id.id_order_time_textView)
    TextView mOrderTimeTextView;
    @Bind(R.id.id_goods_total_textView)
    TextView mGoodsTotalTextView;
    @Bind(R.id.id_point_money_textView)
    TextView mPointMoneyTextView;
    @Bind(R.id.id_really_price_textView)
    TextView mReallyPriceTextView;
    @Bind(R.id.id_number_textView)
    TextView mNumberTextView;
    @Bind(R.id.id_address_itemView)
    LinearLayout mAddressItemView;

    /**
     * Read from the "id" extra. It is null when the extra is missing and is passed to the
     * presenter as is.
     */
    private String orderId;

    private RechargeDetailPresenter rechargePresenter;

    /**
     * Hides the address row and puts a type-specific label into the number view. Used only for the
     * types matched in showRechargeDetail.
     */
    private void showRechargeNumber(String number) {

        mAddressItemView.setVisibility(View.GONE);
        mNumberTextView.setText(number);
    }

    @Override
    public void showRechargeDetail(RechargeDetailData detailData) {

        mOrderNumberTextView.setText(detailData.getOut_trade_no());
        mOrderStateTextView.setText(detailData.getStatus());
        mPhoneNumberTextView.setText(detailData.getAccount());
        mPhoneAscriptionTextView.setText(detailData.getPhone_address());
        // The amount is formatted through a string resource rather than shown raw, and so are the
        // rebate and paid amounts below.
        mRechaegeNumberTextView.setText(getString(R.string.string_payment_item_fee_text, detailData.getCard_sum()));
        mOrderPaywayTextView.setText(detailData.getPay_way());
        mOrderTimeTextView.setText(detailData.getPay_time());
        mGoodsTotalTextView.setText(detailData.getTotal_fee());
        mPointMoneyTextView.setText(getString(R.string.string_recharge_order_point_text,
                detailData.getIntegral_rebate())); // 优惠金额
        mReallyPriceTextView.setText(getString(R.string.string_recharge_order_really_pay_text,
                detailData.getPay_fee())); //实付金额
        // The type from the server is compared with localized string resources, so a match needs
        // exactly equal text. Calling equals on the resource string also keeps a null type from
        // throwing.
        if (getString(R.string.string_recharge_type_qq_text).equals(detailData.getType())) { // QQ点卡
            showRechargeNumber(getString(R.string.string_recharge_order_qq_text));
        }
        // Checked separately from the branch above. When the type matches none of these strings,
        // the address row stays visible and the number view is not set here.
        if (getString(R.string.string_recharge_type_sinopec_text).equals(detailData.getType()) ||
                getString(R.string.string_recharge_type_petro_china_text).equals(detailData.getType())) { // 中石化 || 中石油
            showRechargeNumber(getString(R.string.string_recharge_order_oil_text));
        }

        // Selected is true only when the status text exactly equals the success string; otherwise
        // it is explicitly set to false.
        mOrderStateTextView.setSelected(getString(R.string.string_recharge_list_success_text)
                .equals(detailData.getStatus()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_detail);
        ButterKnife.bind(this);

        orderId = getIntent().getStringExtra("id");
        // 充值详情
        rechargePresenter = new RechargeDetailPresenter(this, this);
        rechargePresenter.loadRechargeDetail(orderId);
    }
}
