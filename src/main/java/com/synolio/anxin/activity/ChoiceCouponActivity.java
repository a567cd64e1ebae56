/*
 * Lets the user pick one coupon from a list handed in by the caller and returns it as the activity
 * result. onCreate reads the current coupon id and the coupon list from the intent. initView then
 * shows them in a CouponItemAdapter that marks the current id and reports back through the
 * CouponView callbacks.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.CouponItemAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.recharge.CouponData;
import com.synolio.anxin.view.CouponView;

import java.util.List;

public class ChoiceCouponActivity extends BaseToolBarActivity implements CouponView {

    /**
     * Id of the coupon already chosen, or 0 when the caller passes none.
     */
    private int couponId;
    private CouponItemAdapter adapter;
    private List<CouponData> coupons;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private void initView() {
        // The refresh gesture is turned off because the list comes whole from the intent.
        mRefreshLayout.setEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new CouponItemAdapter(this);
        adapter.setListener(this);
        adapter.setSelectedId(couponId);
        adapter.setHasHeader(true);
        adapter.setItems(coupons);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCouponsLoaded(List<CouponData> coupons, boolean hasNext) {
    }

    @Override
    public void onCouponUpdated(int id, CouponData couponData) {
        // Flips the coupon's open flag in place and redraws the list, toggling that row's open
        // state.
        couponData.setIs_open(!couponData.is_open());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCouponSelected(CouponData couponData) {
        adapter.notifyDataSetChanged();

        // The caller reads result code 3 with the coupon under "data", and the screen then
        // finishes.
        returnResult(3, couponData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);

        Intent data = getIntent();
        couponId = data.getIntExtra("id", 0);
        // This must be read before initView, which passes the list straight to the adapter. It is
        // null if the extra is missing.
        coupons = data.getParcelableArrayListExtra("data");
        initView();
    }

    private void returnResult(int resultCode, CouponData result) {
        Intent intent = new Intent();
        intent.putExtra("data", result);
        setResult(resultCode, intent);
        finish();
    }

}
