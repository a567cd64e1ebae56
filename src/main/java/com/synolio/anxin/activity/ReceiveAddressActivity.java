/*
 * Lets the user pick one delivery address from a list handed in by the caller, then returns it.
 * onCreate reads the list from the intent's "data" extra and initRecyclerView shows it. A click on
 * an entry, reported through onReceiveClick, ends the screen with that address as its result.
 */
package com.synolio.anxin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.ReceiveGoodsAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.ReceiveData;
import com.synolio.anxin.view.ReceiveClickView;

import java.util.List;

/**
 * 收货地址选择
 */

public class ReceiveAddressActivity extends BaseToolBarActivity implements ReceiveClickView {

    /**
     * Comes from the launching intent. getParcelableArrayListExtra gives null when the "data"
     * extra is missing, and the list is passed to the adapter as is.
     */
    private List<ReceiveData> addressList;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                linearLayoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_trans_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);

        ReceiveGoodsAdapter adapter = new ReceiveGoodsAdapter(this, this);
        adapter.setItems(addressList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onReceiveClick(View v, ReceiveData address) {

        // The chosen address goes back under the same "data" key the list arrived under, with
        // RESULT_OK, for the caller's onActivityResult.
        Intent i = new Intent();
        i.putExtra("data", address);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);
        // Must run before initRecyclerView, which hands this list to the adapter.
        addressList = getIntent().getParcelableArrayListExtra("data");
        initRecyclerView();
    }
}
