/*
 * Shows a pull-to-refresh list of notices, filled by an injected presenter. onCreate uses the
 * activity_main layout, which has both ids this screen binds. It then sets up the list, starts in
 * the loading state and calls onRefresh for the first load. The presenter answers through
 * showNotices, which stops the spinner and shows either the empty state or the filled list. Each
 * later pull on the list calls onRefresh again.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.adapter.NoticeListAdapter;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.di.component.ActivityComponentConfig;
import com.briviza.mobile.anxin.di.component.NoticeComponentBuilder;
import com.briviza.mobile.anxin.di.module.NoticeListModule;
import com.briviza.mobile.anxin.model.NoticeData;
import com.briviza.mobile.anxin.presenter.NoticeListPresenter;
import com.briviza.mobile.anxin.view.NoticeListView;
import com.briviza.mobile.anxin.widget.DividerItemDecoration;
import com.briviza.mobile.anxin.widget.ListStateView;

import java.util.List;

/**
 * @描述 ${消息列表}
 */
public class NoticeListActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, NoticeListView {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Set by injectComponent, and it must be set before onCreate calls onRefresh.
     */
    @Inject
    NoticeListPresenter presenter;

    private ListStateView refreshHelper;
    private NoticeListAdapter adapter;

    private void initViews() {
        // No RefreshStateListener is given to this state view, so a retry from it cannot start a
        // reload here. Only the pull gesture can.
        refreshHelper = new ListStateView();
        refreshHelper.setRefreshLayout(mRefreshLayout);
        refreshHelper.showLoading();

        mRefreshLayout.setOnRefreshListener(this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.ll_divide_vertical_drawable));

        adapter = new NoticeListAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Used both by the pull gesture and by onCreate for the first load.
        presenter.loadNotices();
    }

    @Override
    public void injectComponent(ActivityComponentConfig componentConfig) {
        NoticeComponentBuilder.builder().componentConfig(componentConfig).noticeListModule(new NoticeListModule(this)).build().inject(this);
    }

    //interface methods
    //---//----//----//----//----//----//----//----//----//----//----//----//----/

    @Override
    public void showNotices(List<NoticeData> infoData) {
        // The spinner is stopped before the empty check, so it also stops when no notices come
        // back.
        mRefreshLayout.setRefreshing(false);
        // A null list and an empty list both lead to the empty state. In both cases the adapter
        // keeps the rows it had before.
        if (infoData == null || infoData.isEmpty()) {
            refreshHelper.showEmpty();
            return;
        }
        adapter.setData(infoData);
        adapter.notifyDataSetChanged();

        refreshHelper.showContent();
    }

    //lifeCycle
    //---//----//----//----//----//----//----//----//----//----//----//----//----/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initViews();

        onRefresh();
    }
}
