/*
 * Shows a pull-to-refresh list of addresses for the item whose id arrives in the intent, and
 * returns the one the user picks. onCreate builds the list and triggers a first load through the
 * presenter. Results come back through showAddresses or onError2, which stop the refresh spinner
 * and switch the state view. When showAddress receives a choice, it posts the address on the event
 * bus and closes the screen.
 */
package com.synolio.anxin.activity;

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
import com.synolio.anxin.adapter.QuanAddressAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.QuanAddressData;
import com.synolio.anxin.presenter.QuanPresenter;
import com.synolio.anxin.view.QuanAddressView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

public class QuanAddressActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, QuanAddressView, StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout) SwipeRefreshLayout mRefreshLayout;

    private QuanAddressAdapter addressAdapter;
    private StateViewHelper stateView;
    private QuanPresenter presenter;
    private int quanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing. It is handed to the adapter, not to the load
        // request.
        quanId = intent.getIntExtra("id", 0);

        initViews();
        onRefresh();
    }

    public void initViews() {
        stateView = new StateViewHelper();
        stateView.setStateClickListener(this);
        stateView.attachTo(mRefreshLayout);
        // This is the same state onStateClick sets before reloading.
        stateView.showEmpty();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
        addressAdapter = new QuanAddressAdapter(this, quanId);
        addressAdapter.setListener(this);
        mRecyclerView.setAdapter(addressAdapter);

        mRefreshLayout.setOnRefreshListener(this);
        // initViews must run before onRefresh, which calls this presenter.
        presenter = new QuanPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        presenter.loadQuanData();
    }

    @Override
    public void onStateClick(View view, int state) {
        // Tapping the state view resets it and reloads, the same path a pull to refresh takes.
        stateView.showEmpty();
        this.onRefresh();
    }

    @Override
    public void showAddresses(List<QuanAddressData> addresses) {
        // The spinner is stopped first whether the list is null, empty or filled.
        mRefreshLayout.setRefreshing(false);

        // A null result and an empty one both leave the state view in front; only a non-empty list
        // shows content.
        if (addresses == null) {
            stateView.showLoading();
        } else {
            addressAdapter.setItems(addresses);
            addressAdapter.notifyDataSetChanged();
            if (addressAdapter.isEmpty()) {
                stateView.showLoading();
            } else {
                stateView.showContent();
            }
        }
    }

    @Override
    public void showAddress(QuanAddressData data) {
        // Listeners for "quanAddress" receive the chosen address, and then the screen closes.
        EventBus.getInstance().postEvent("quanAddress", data);
        this.onBackPressed();
    }

    @Override
    public void onError2(Throwable e) {
        mRefreshLayout.setRefreshing(false);
        stateView.showError();
    }
}
