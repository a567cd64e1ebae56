package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.PointListAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.CheckinCouponData;
import com.synolio.anxin.model.CheckinList;
import com.synolio.anxin.model.PointData;
import com.synolio.anxin.presenter.CheckinPresenter;
import com.synolio.anxin.view.PointListView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

/**
 * 我的积分
 * <p>
 * The user's points total (from the sign-in summary) and the points history, paged by min_id.
 */
public class PointsActivity extends BaseToolBarActivity implements PointListView,
        SwipeRefreshLayout.OnRefreshListener, StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    private TextView mTotalTextView;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private StateViewHelper stateHelper;
    private PointListAdapter pointAdapter;
    private CheckinPresenter checkinPresenter;

    /**
     * Cursor of the next page: the min_id of the last page, 0 for the first page.
     */
    private long minId;
    private boolean isEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        setTitle(R.string.string_points_title_text);
        mTotalTextView = (TextView) findViewById(R.id.id_point_total_textView);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerView);

        // The helper's showEmpty shows its loading view until the first page arrives.
        stateHelper = new StateViewHelper();
        stateHelper.attachTo(mRefreshLayout);
        stateHelper.setMessageRes(R.string.string_points_empty_text);
        stateHelper.setStateClickListener(this);
        stateHelper.showEmpty();

        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider_drawable));
        mRecyclerView.addItemDecoration(decoration);
        pointAdapter = new PointListAdapter(this);
        mRecyclerView.setAdapter(pointAdapter);

        checkinPresenter = new CheckinPresenter(this, this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        minId = 0;
        checkinPresenter.loadCheckinDay();
        checkinPresenter.loadIntegralData(minId);
    }

    @Override
    public boolean canLoadMore(int itemCount) {
        return !isEnd && minId > 0;
    }

    @Override
    public void onLoadMore() {
        checkinPresenter.loadIntegralData(minId);
    }

    @Override
    public void showPoints(List<PointData> points, int nextMinId, boolean isEnd) {
        mRefreshLayout.setRefreshing(false);
        // The first page (cursor 0) replaces the rows; later pages are appended.
        boolean firstPage = minId == 0;
        this.minId = nextMinId;
        this.isEnd = isEnd;
        if (firstPage) {
            pointAdapter.setItems(points);
        } else {
            pointAdapter.addItems(points);
        }
        pointAdapter.notifyDataSetChanged();
        // The helper's showLoading shows its empty view.
        if (pointAdapter.isEmpty()) {
            stateHelper.showLoading();
        } else {
            stateHelper.showContent();
        }
    }

    /**
     * The sign-in summary carries the user's points total.
     */
    @Override
    public void showCheckinList(CheckinList checkinData) {
        if (checkinData != null) {
            mTotalTextView.setText(getString(R.string.string_points_total_text, checkinData.getSum_integral()));
        }
    }

    /**
     * A sign-in added points: the total and the history are loaded again.
     */
    @Override
    public void showCheckinCoupon(CheckinCouponData coupon) {
        onRefresh();
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void onError2(Throwable throwable) {
        super.onError2(throwable);
        mRefreshLayout.setRefreshing(false);
        if (pointAdapter.isEmpty()) {
            stateHelper.showError();
        }
    }

    @Override
    public void onStateClick(View view, int state) {
        stateHelper.showEmpty();
        onRefresh();
    }
}
