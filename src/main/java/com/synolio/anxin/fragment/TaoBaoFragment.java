/*
 * Shows a paged list of deals in a pull-to-refresh RecyclerView, while the host activity, reached
 * through ToggleView, does the loading. A refresh or a tap on the state view resets to page one
 * and asks the activity with refresh set to true. Scrolling to the end calls onLoadMore, which
 * advances the page and asks with refresh set to false. The activity answers through
 * onDialogResult with a JSON array, which replaces or extends the adapter's items and records
 * whether the last page was reached, which in turn gates further load-more calls.
 */
package com.synolio.anxin.fragment;

import android.app.Activity;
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
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.DailyDealsAdapter;
import com.synolio.anxin.model.DailyDealsData;
import com.synolio.anxin.view.DialogResultView;
import com.synolio.anxin.view.ToggleView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

/**
 * Tip: 商品列表界面
 */
public class TaoBaoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        DialogResultView, StateViewHelper.OnStateClickListener, OnLoadMoreListener {
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Host activity, cast in onAttach; every page request goes through it.
     */
    private ToggleView presenter;
    private DailyDealsAdapter dealsAdapter;
    private StateViewHelper stateLayout;

    /**
     * Page last requested: onRefresh resets it to 1 and onLoadMore increments it before asking, so
     * after two load-more calls it is 3.
     */
    private int page = 1;
    private boolean lastPage;

    /**
     * Consulted by the scroll listener; once a result reports the last page, no further pages are
     * requested until a later result clears the flag.
     */
    @Override
    public boolean canLoadMore(int status) {
        return !lastPage;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement ToggleView.
        presenter = (ToggleView) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new StateViewHelper();
        stateLayout.setStateClickListener(this);
        dealsAdapter = new DailyDealsAdapter(activity, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_wrap_view, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.onItemToggled(page, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefresh.setOnRefreshListener(this);
        stateLayout.attachTo(mSwipeRefresh);
        stateLayout.showEmpty();

        LinearLayoutManager layoutMgr = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutMgr);
        mRecyclerView.setAdapter(dealsAdapter);
        // This scroll listener calls canLoadMore and onLoadMore as the list nears its end.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Tip: 加载第一页数据
     */
    @Override
    public void onRefresh() {
        page = 1;
        presenter.onItemToggled(page, true);
    }

    @Override
    public void onStateClick(View v, int state) {
        stateLayout.showEmpty();
        onRefresh();
    }

    /**
     * Tip: 数据加载结果处理
     */
    @Override
    public void onDialogResult(String jsonString, boolean refresh, boolean lastpage, String keyWord) {
        List<DailyDealsData> deals = JSON.parseArray(jsonString, DailyDealsData.class);
        // Stored before the adapter changes, so the next scroll check uses the newest value.
        lastPage = lastpage;
        mSwipeRefresh.setRefreshing(false);
        // A refresh replaces the whole list, while a load-more result is appended to what is
        // already shown.
        if (refresh) {
            dealsAdapter.setItems(deals);
            dealsAdapter.notifyDataSetChanged();
        } else {
            dealsAdapter.addItems(deals);
            dealsAdapter.notifyDataSetChanged();
        }
        // The empty message is built from the keyword that came with the result.
        if (dealsAdapter.isEmpty()) {
            stateLayout.setMessageText(getString(R.string.string_search_result_empty_text, keyWord));
            stateLayout.showLoading();
        } else {
            stateLayout.showContent();
        }
    }
}
