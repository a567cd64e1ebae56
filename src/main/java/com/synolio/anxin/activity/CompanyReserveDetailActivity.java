/*
 * Shows the details of one company booking. onCreate reads the "id" extra from the launching
 * intent, asks CompanyOrderPresenter for that order, and sets up a divided vertical RecyclerView
 * with a CompanyReserveDetailAdapter for the fee lines. When the order arrives in onOrderLoaded,
 * base data fills the store, team, order number, pay status and trade number fields. Customer data
 * fills the name, sex, phone and id number fields, and the price list, if present, goes to the
 * adapter. Pressing back posts the "reserveDetail" event before the normal back handling.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.CompanyReserveDetailAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.company.BaseData;
import com.synolio.anxin.model.company.ComPanyOrderData;
import com.synolio.anxin.model.company.CustomerData;
import com.synolio.anxin.model.company.FeeData;
import com.synolio.anxin.presenter.CompanyOrderPresenter;
import com.synolio.anxin.view.OrderView;

import java.util.List;

public class CompanyReserveDetailActivity extends BaseToolBarActivity implements OrderView {

    @Bind(R.id.id_address_textView)
    TextView mAddressTextView;
    @Bind(R.id.id_address_detail_textView)
    TextView mAddressDetailTextView;
    @Bind(R.id.id_company_team_name_textView)
    TextView mCompanyTeamNameTextView;
    @Bind(R.id.id_order_number_textView)
    TextView mOrderNumberTextView;
    @Bind(R.id.id_user_name_textView)
    TextView mUserNameTextView;
    @Bind(R.id.id_user_sex_textView)
    TextView mUserSexTextView;
    @Bind(R.id.id_phone_textView)
    TextView mPhoneTextView;
    @Bind(R.id.id_papers_number_textView)
    TextView mPapersNumberTextView;
    @Bind(R.id.id_room_price_textView)
    TextView mRoomPriceTextView;
    @Bind(R.id.id_check_deposit_textView)
    TextView mCheckDepositTextView;
    @Bind(R.id.id_cold_water_fee_textView)
    TextView mColdWaterFeeTextView;
    @Bind(R.id.id_state_textView)
    TextView mStateTextView;
    @Bind(R.id.id_trade_flow_textView)
    TextView mTradeFlowTextView;
    @Bind(R.id.id_room_fee_layout)
    LinearLayout mRoomFeeLayout;
    @Bind(R.id.id_deposit_fee_layout)
    LinearLayout mDepositFeeLayout;
    @Bind(R.id.id_cold_fee_layout)
    LinearLayout mColdFeeLayout;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;


    /**
     * Value of the "id" string extra. It is null when the intent carries no such extra, and it is
     * passed to the presenter unchanged.
     */
    private String reserveId;
    private CompanyOrderPresenter presenter;
    private CompanyReserveDetailAdapter feeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_reserve_detail);
        ButterKnife.bind(this);
        reserveId = getIntent().getStringExtra("id");

        //获取订单详情
        presenter = new CompanyOrderPresenter(this, this);
        presenter.loadCompanyOrderDetail(reserveId);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);


        DividerItemDecoration decoration = new DividerItemDecoration(this, manager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(decoration);
        feeAdapter = new CompanyReserveDetailAdapter(this);
        mRecyclerView.setAdapter(feeAdapter);

    }

    @Override
    public void onOrderLoaded(ComPanyOrderData data) {
        // A null order leaves every field as laid out. Base data and customer data are read
        // without null checks, so a non-null order needs both.
        if (data != null) {
            BaseData base_data = data.getBase_data();
            mAddressTextView.setText(base_data.getStore_name());
            mAddressDetailTextView.setText(base_data.getStore_address());
            mCompanyTeamNameTextView.setText(base_data.getTeam_name());
            mOrderNumberTextView.setText(base_data.getNumber());
            mStateTextView.setText(base_data.getPay_status_text());
            mTradeFlowTextView.setText(base_data.getTrade_no());
            CustomerData customerData = data.getCustomer_data();
            mUserNameTextView.setText(customerData.getName());
            // The customer's sex string is compared with string_company_reserve_sex_man_text. An
            // exact match shows the pay_sex_man text, and any other value, including null, shows
            // the woman text.
            String sex = getString(R.string.string_company_reserve_sex_man_text).equals(customerData.getSex()) ? getString(R.string.string_company_reserve_pay_sex_man_text) : getString(R.string.string_company_reserve_pay_sex_woman_text);
            mUserSexTextView.setText(sex);
            mPhoneTextView.setText(customerData.getPhone());
            mPapersNumberTextView.setText(customerData.getId_no());

            // With no price data, the adapter keeps whatever items it had, which is none on the
            // first load.
            if (data.getPrice_data() != null) {
                List<FeeData> list = data.getPrice_data();
                feeAdapter.setItems(list);
                feeAdapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * onSubmitted and onDeleted come from OrderView and do nothing on this screen.
     */
    @Override
    public void onSubmitted(String result) {

    }

    @Override
    public void onDeleted(String result) {

    }

    @Override
    public void onBackPressed() {
        // The event is posted before super.onBackPressed() closes the screen, and only on the path
        // through this method.
        EventBus.getInstance().postEvent("reserveDetail");
        super.onBackPressed();

    }
}
