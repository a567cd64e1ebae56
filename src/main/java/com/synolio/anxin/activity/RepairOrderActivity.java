package com.synolio.anxin.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.repair.RepairOrderListAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.repair.RepairOrderData;
import com.synolio.anxin.presenter.OrderListPresenter2;
import com.synolio.anxin.view.RepairOrderView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

/**
 * 报修记录
 * <p>
 * The user's repair orders of the current store, paged. A row opens the detail and progress
 * screen; its button cancels a waiting order or evaluates a finished one. The list is loaded again
 * on every resume, so a status changed on those screens shows on return.
 */
public class RepairOrderActivity extends BaseToolBarActivity implements RepairOrderView,
        SwipeRefreshLayout.OnRefreshListener, StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private StateViewHelper stateHelper;
    private RepairOrderListAdapter orderAdapter;
    private OrderListPresenter2 orderPresenter;

    private int pageIndex = 1;
    /**
     * Whether showOrders replaces the rows (refresh) or appends a page (load-more).
     */
    private boolean isRefreshing;
    private boolean isEnd;
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_order);
        setTitle(R.string.string_repair_order_title_text);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerView);

        // The helper's showEmpty shows its loading view until the first page arrives.
        stateHelper = new StateViewHelper();
        stateHelper.attachTo(mRefreshLayout);
        stateHelper.setMessageRes(R.string.string_repair_empty_text);
        stateHelper.setStateClickListener(this);
        stateHelper.showEmpty();

        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider_drawable));
        mRecyclerView.addItemDecoration(decoration);

        orderAdapter = new RepairOrderListAdapter(this);
        orderAdapter.setActionListener(this);
        mRecyclerView.setAdapter(orderAdapter);

        orderPresenter = new OrderListPresenter2(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        isRefreshing = true;
        isLoading = true;
        orderPresenter.loadOrders(pageIndex);
    }

    @Override
    public boolean canLoadMore(int itemCount) {
        return !isEnd && !isLoading;
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        isRefreshing = false;
        isLoading = true;
        orderPresenter.loadOrders(pageIndex);
    }

    @Override
    public void showOrders(List<RepairOrderData> orders, boolean isEnd) {
        this.isEnd = isEnd;
        isLoading = false;
        mRefreshLayout.setRefreshing(false);
        if (orders != null) {
            if (isRefreshing) {
                orderAdapter.setItems(orders);
            } else {
                orderAdapter.addItems(orders);
            }
            orderAdapter.notifyDataSetChanged();
        }
        // The helper's showLoading shows its empty view.
        if (orderAdapter.isEmpty()) {
            stateHelper.showLoading();
        } else {
            stateHelper.showContent();
        }
    }

    /**
     * The adapter's cancel button on a waiting order: asks first, then cancels the order by id.
     */
    @Override
    public void showMessage(final String orderId) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.string_repair_cancel_order_message_text)
                .setPositiveButton(R.string.string_person_quan_list_delete_button_text,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                orderPresenter.cancelOrder(orderId);
                            }
                        })
                .setNegativeButton(R.string.string_repair_cancel_order_no_text, null)
                .create()
                .show();
    }

    /**
     * The order was cancelled: the list is loaded again to show its new status.
     */
    @Override
    public void hideLoading() {
        ToastUtils.showToastRes(this, R.string.string_repair_cancel_success_text);
        onRefresh();
    }

    @Override
    public void onError2(Throwable throwable) {
        super.onError2(throwable);
        if (isLoading && !isRefreshing) {
            pageIndex--;
        }
        isLoading = false;
        mRefreshLayout.setRefreshing(false);
        if (orderAdapter.isEmpty()) {
            stateHelper.showError();
        }
    }

    @Override
    public void onStateClick(View view, int state) {
        stateHelper.showEmpty();
        onRefresh();
    }
}
