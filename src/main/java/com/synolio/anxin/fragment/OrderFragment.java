/*
 * Shows one type of order list, with the type taken from the fragment's 'data' argument, plus
 * pull-to-refresh, paging and a state overlay; OrderListPresenter loads the pages and answers
 * through the OrderListView callbacks. Every onResume restarts at page 1 and replaces the items.
 * When showOrder receives an order, the path runs through presenter.loadBuyInfo and showBuyInfo to
 * addToCart, which builds a JSON payload and opens the add-order screen.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.OrderListAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.BuyInfoData;
import com.synolio.anxin.model.OrderData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.OrderListPresenter;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.view.OrderListView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

public class OrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OrderListView, StateViewHelper.OnStateClickListener, OnLoadMoreListener {
    @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout) SwipeRefreshLayout mRefreshLayout;

    private int page;
    /**
     * Order type from the 'data' argument, sent with every page request.
     */
    private String orderType;
    private boolean isEnd;
    /**
     * True for a page-1 reload; showOrders clears it after replacing the items.
     */
    private boolean refreshing;

    private StateViewHelper stateView;
    private OrderListAdapter orderAdapter;
    private OrderListPresenter presenter;

    public OrderFragment() {
        this.page = 1;
    }

    /**
     * Payload: fresh is false, buyinfo is the buy_info string parsed as a JSON array, and depot_id
     * is the current check-in depot.
     */
    private void addToCart(BuyInfoData buyinfo) {
        JSONObject object = new JSONObject();
        object.put("fresh", false);
        object.put("buyinfo", JSON.parseArray(buyinfo.getBuy_info()));
        object.put("depot_id", CheckinState.getInstance().getDepotId());
        Navigator.openAddOrder(activity, object.toString(), true);
        // 跟踪点击事件
        Analytics.getInstance().onEvent(activity, "click_Cart_check");
    }

    @Override
    public void onStateClick(View view, int index) {
        stateView.showEmpty();
        onRefresh();
    }

    /**
     * Three cases: an empty buy_info array only shows the message; an empty message opens the cart
     * silently; otherwise the message is shown and the cart is still opened. E.g. buy_info '[]'
     * with any message only shows a toast.
     */
    @Override
    public void showBuyInfo(BuyInfoData buyinfo) {
        if (buyinfo != null) {
            if (JSON.parseArray(buyinfo.getBuy_info()).isEmpty()) {
                ToastUtils.showToast(activity, buyinfo.getMessage());
            } else if (buyinfo.getMessage().isEmpty()) {
                addToCart(buyinfo);
            } else {
                ToastUtils.showToast(activity, buyinfo.getMessage());
                addToCart(buyinfo);
            }
        }
    }

    @Override
    public void showOrder(OrderData orderData) {
        // A depot id of 0 falls back to the order's own depot, e.g. 0 with an order from depot 12
        // requests buy info for depot 12.
        int depotId = CheckinState.getInstance().getDepotId();
        if (depotId == 0) {
            depotId = orderData.getDepot_id();
        }
        presenter.loadBuyInfo(orderData.getOrder_sn(), depotId);
    }

    @Override
    public void showOrders(List<OrderData> data, boolean isEnd) {
        this.isEnd = isEnd;
        mRefreshLayout.setRefreshing(false);
        if (refreshing) {
            refreshing = false;
            // The action listener is set on every result, before the items change, in both
            // branches.
            orderAdapter.setActionListener(this);
            orderAdapter.setItems(data);
            orderAdapter.notifyDataSetChanged();
        } else {
            orderAdapter.setActionListener(this);
            orderAdapter.addItems(data);
            orderAdapter.notifyDataSetChanged();
        }
        // An empty list shows the loading state, not the empty one.
        if (orderAdapter.isEmpty()) {
            stateView.showLoading();
        } else {
            stateView.showContent();
        }
    }

    @Override
    public boolean canLoadMore(int itemCount) {
        return !isEnd;
    }

    @Override
    public void onLoadMore() {
        // E.g. page 1 becomes 2, and the result is appended once showOrders has cleared
        // refreshing.
        page++;
        presenter.loadOrderList(orderType, page);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; a null getArguments() would throw here.
        orderType = getArguments().getString("data");
        stateView = new StateViewHelper();
        stateView.setStateClickListener(this);
        orderAdapter = new OrderListAdapter(activity);
        presenter = new OrderListPresenter(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wrap_view, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshing = true;
        presenter.loadOrderList(orderType, page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 and replaces the current items.
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        stateView.attachTo(mRefreshLayout);
        stateView.setMessageRes(R.string.string_order_list_item_empty_message_text);
        // The empty state shows until the first showOrders result.
        stateView.showEmpty();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(orderAdapter);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }
}
