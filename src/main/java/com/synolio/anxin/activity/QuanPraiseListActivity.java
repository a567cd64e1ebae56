/*
 * Shows a pageable list of praise entries for one item id, loaded through PraisePresenter, which
 * calls back into showPraises. A pull-down refresh asks for page 1 and replaces the adapter's
 * items, while scrolling to the end asks for the next page and appends to them. The isRefreshing
 * flag, set by whichever of the two started the request, tells showPraises which of those to do.
 * The isEnd value from the last result stops further paging.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.quan.QuanPraiseAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.presenter.PraisePresenter;
import com.synolio.anxin.model.quan.PraiseData;
import com.synolio.anxin.view.PraiseView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

public class QuanPraiseListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, PraiseView,
        StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    /**
     * Page last requested; it is 0 until onRefresh first sets it to 1.
     */
    private int pageIndex;
    /**
     * Replaced in onCreate by the intent's "id" extra, or by 0 when that extra is absent.
     */
    private int itemId = 1;
    private boolean isRefreshing;
    private boolean isEnd;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private StateViewHelper stateHelper;
    private QuanPraiseAdapter praiseAdapter;
    private PraisePresenter praisePresenter;

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        //列表适配器
        praiseAdapter = new QuanPraiseAdapter(this);
        mRecyclerView.setAdapter(praiseAdapter);
    }

    @Override
    public void onStateClick(View v, int type) {
        // 重新加载
        praisePresenter.loadPraiseData(pageIndex, itemId);
        stateHelper.showEmpty();
    }

    @Override
    public void showPraises(List<PraiseData> praises, boolean isEnd) {
        // Stored so that canLoadMore can stop paging once the presenter reports the last page.
        this.isEnd = isEnd;
        mRefreshLayout.setRefreshing(false);
        if (isRefreshing) {
            praiseAdapter.setItems(praises);
            praiseAdapter.notifyDataSetChanged();
        } else {
            praiseAdapter.addItems(praises);
            praiseAdapter.notifyDataSetChanged();
        }
        // Checked after the merge, so an empty page appended to existing items still shows the
        // content.
        if (praiseAdapter.isEmpty()) {
            stateHelper.showLoading();
        } else {
            stateHelper.showContent();
        }
    }

    @Override
    public boolean canLoadMore(int itemCount) {
        // Ignores itemCount; paging depends only on the isEnd flag from the last result.
        return !isEnd;
    }

    @Override
    public void onLoadMore() {//上拉加载
        // After a refresh to page 1, the first load-more requests page 2 and the next requests
        // page 3.
        pageIndex++;
        isRefreshing = false;
        praisePresenter.loadPraiseData(pageIndex, itemId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);
        itemId = getIntent().getIntExtra("id", 0);
        stateHelper = new StateViewHelper();
        stateHelper.setStateClickListener(this);
        stateHelper.attachTo(mRefreshLayout);
        stateHelper.showEmpty();
        praisePresenter = new PraisePresenter(this, this);
        initRecyclerView();
        // The first load runs last, after the state helper, presenter and adapter that showPraises
        // uses have all been created.
        onRefresh();//先刷新一次
    }

    @Override
    public void onRefresh() {//下拉刷新
        pageIndex = 1;
        isRefreshing = true;
        praisePresenter.loadPraiseData(pageIndex, itemId);
    }
}
