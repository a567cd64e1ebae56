/*
 * Lists the user's recharge records in pages of five, loaded through RechargeListPresenter, which
 * reports each page to showRecords. Pull-to-refresh requests page 1 and replaces the adapter's
 * items, while scrolling to the end requests the next page and appends to them. isRefreshing, set
 * by whichever of the two started the request, selects between replacing and appending. onCreate
 * sets up the state helper first, then calls initRecyclerView, which creates the presenter and
 * adapter and starts the first refresh.
 */
package com.synolio.anxin.activity;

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
import com.synolio.anxin.adapter.RechargeRecordAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.presenter.RechargeListPresenter;
import com.synolio.anxin.model.recharge.RechargeRecord;
import com.synolio.anxin.view.RechargeRecordView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

/**
 * 充值记录
 */

public class RechargeListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, RechargeRecordView,
        StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private boolean isRefreshing;
    private boolean isEnd;

    /**
     * Sent unchanged with every request, alongside pageIndex.
     */
    private int pageSize = 5; // 分页加载数量
    private int pageIndex = 1;

    private StateViewHelper stateHelper;
    private RechargeListPresenter rechargePresenter;
    private RechargeRecordAdapter rechargeAdapter;


    private void initRecyclerView() {

        mRefreshLayout.setOnRefreshListener(this);
        // Created here rather than in onCreate; it must exist before the onRefresh call at the end
        // of this method.
        rechargePresenter = new RechargeListPresenter(this, this);
        // 列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        // 设置分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);

        rechargeAdapter = new RechargeRecordAdapter(this);
        mRecyclerView.setAdapter(rechargeAdapter);
        // The first load starts only once the adapter is attached, because showRecords writes into
        // rechargeAdapter.
        onRefresh();
    }

    @Override
    public void onStateClick(View v, int type) {
        // 重新加载
        stateHelper.showEmpty();
        onRefresh();
    }

    @Override
    public void showRecords(List<RechargeRecord> records, boolean isEnd) {

        this.isEnd = isEnd;
        mRefreshLayout.setRefreshing(false);
        // A null list leaves the adapter untouched and shows the loading state, even if items are
        // already listed.
        if (records == null) {
            stateHelper.showLoading();
        } else {
            if (isRefreshing) {
                rechargeAdapter.setItems(records);
                rechargeAdapter.notifyDataSetChanged();
            } else {
                rechargeAdapter.addItems(records);
                rechargeAdapter.notifyDataSetChanged();
            }
            // Tested after the merge, so an empty page appended to earlier records still shows the
            // content.
            if (rechargeAdapter.isEmpty()) {
                stateHelper.showLoading();
            } else {
                stateHelper.showContent();
            }
        }
    }

    @Override
    public boolean canLoadMore(int itemCount) {
        // Ignores itemCount; only the isEnd flag of the last result decides.
        return !isEnd;
    }

    @Override
    public void onLoadMore() {//上拉加载

        // Starting from page 1, two load-mores request pages 2 and 3, each with pageSize 5.
        pageIndex ++;
        isRefreshing = false;
        rechargePresenter.loadRechargeList(pageIndex, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);

        // Built before initRecyclerView, whose refresh leads to showRecords, which uses this
        // helper.
        stateHelper = new StateViewHelper();
        stateHelper.attachTo(mRefreshLayout);
        stateHelper.setMessageRes(R.string.string_recharge_list_null_text);
        stateHelper.setStateClickListener(this);
        stateHelper.showEmpty();
        initRecyclerView();
    }

    @Override
    public void onRefresh() {//下拉刷新
        pageIndex = 1;
        isRefreshing = true;
        rechargePresenter.loadRechargeList(pageIndex, pageSize);
    }
}
