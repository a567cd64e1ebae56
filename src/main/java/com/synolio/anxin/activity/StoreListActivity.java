/*
 * Shows stores grouped into sections and lets the user pick one. The presenter loads the groups,
 * and onStoresLoaded flattens them into title and value rows for the adapter. Pull-to-refresh and
 * the state view's tap both reload through onRefresh. The adapter reports a picked store to
 * onStoreLoaded, which posts a "bookStore" event with the store and goes back.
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
import com.synolio.anxin.adapter.StoreListAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.model.StoreData;
import com.synolio.anxin.model.StoreList;
import com.synolio.anxin.presenter.StorePresenter;
import com.synolio.anxin.view.StoreView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表
 */
public class StoreListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, StoreView, StateViewHelper.OnStateClickListener {
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    private StateViewHelper refreshHelper;
    private StorePresenter presenter;
    private StoreListAdapter adapter;

    // Intent 参数值
    private int listId;

    /**
     * 初始化控件
     */
    private void initViews() {
        refreshHelper = new StateViewHelper();
        refreshHelper.setStateClickListener(this);
        refreshHelper.attachTo(mRefreshLayout);
        // The empty state is shown until the first load arrives.
        refreshHelper.showEmpty();
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this,
                layoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(divider);

        adapter = new StoreListAdapter(this, listId);
        // The adapter reports taps to this activity, which ends in onStoreLoaded.
        adapter.setStoreClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // The presenter is created at the end of initViews, and onCreate calls onRefresh only
        // after this, so the presenter exists when it is first used.
        presenter = new StorePresenter(this, this);
    }

    @Override
    public void onStateClick(View attachView, int id) {
        // The state view is reset to empty before reloading, then replaced by content when the
        // data arrives.
        refreshHelper.showEmpty();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadStoreList();
    }

    @Override
    public void onStoresLoaded(List<StoreList> stores, boolean isRefresh) {
        // The spinner is stopped for every result; the isRefresh flag is not read.
        mRefreshLayout.setRefreshing(false);
        List<SectionData> data = new ArrayList<>();
        // Each group adds one title row followed by one row per store. For example, group A with 2
        // stores and group B with 1 store give 5 rows: title A, store, store, title B, store.
        for(StoreList c:stores){
            data.add(new SectionData("_title",c.getName()));
            for(StoreData d : c.getList()){
                data.add(new SectionData("_value",d));
            }
        }
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
        // Content is shown even when the flattened list is empty.
        refreshHelper.showContent();
    }

    /**
     * 单击门店事件
     */
    @Override
    public void onStoreLoaded(StoreData store) {
        // 更新门店，并且关闭当前页
        EventBus.getInstance().postEvent("bookStore", store);
        // 关闭当前页
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);
        // Read before initViews, because the adapter is built with this value there.
        listId = getIntent().getIntExtra("id", 0);
        initViews();
        onRefresh();
    }
}
