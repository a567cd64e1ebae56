package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.RepairListAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.RepairData;
import com.synolio.anxin.presenter.RepairPresenter;
import com.synolio.anxin.view.RepairListView;
import com.synolio.anxin.widget.DividerItemDecoration2;
import com.synolio.anxin.widget.StateView;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

/**
 * Lists the repairs of the current check-in, newest first, with pull-to-refresh, paging by min_id
 * and a loading/empty state view.
 */
public class RepairListActivity extends BaseToolBarActivity
    implements SwipeRefreshLayout.OnRefreshListener, RepairListView, StateView.Callback,
    OnLoadMoreListener {

  @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
  @Bind(R.id.id_refreshLayout) SwipeRefreshLayout mRefreshLayout;

  private StateView emptyStateHelper;

  private RepairPresenter repairPresenter;
  /**
   * Cursor of the next page: the min_id of the last page, 0 for the first page.
   */
  private int minId;
  private boolean isEnd;

  /**
   * Stops the refresh indicator; an empty list shows the error state, which reloads on a tap.
   */
  @Override
  public void onError2(Throwable throwable) {
    super.onError2(throwable);
    mRefreshLayout.setRefreshing(false);
    if (repairAdapter.isEmpty()) {
      emptyStateHelper.showError();
    }
  }

  private void initViews() {
    emptyStateHelper = new StateView();
    emptyStateHelper.attach(mRefreshLayout);
    emptyStateHelper.setCallback(this);
    emptyStateHelper.setEmptyText(R.string.string_repair_empty_text);
    // The loading state shows until showRepairs switches it to content or empty.
    emptyStateHelper.showLoading();

    mRefreshLayout.setOnRefreshListener(this);

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setAutoMeasureEnabled(true);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addItemDecoration(
        new DividerItemDecoration2(this, R.drawable.ll_divide_item_drawable));
    mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

    // repairAdapter must be set before onRefresh below, since showRepairs writes into it.
    repairAdapter = new RepairListAdapter(this);
    mRecyclerView.setAdapter(repairAdapter);

    // The presenter sends the current check-in id with every request.
    repairPresenter = new RepairPresenter(this, this);

    // The first load uses the same path as a pull-to-refresh gesture.
    onRefresh();
  }

  @Override
  public void onRefresh() {
    minId = 0;
    repairPresenter.loadRepairPage(minId);
  }

  @Override
  public boolean canLoadMore(int itemCount) {
    return !isEnd && minId > 0;
  }

  @Override
  public void onLoadMore() {
    repairPresenter.loadRepairPage(minId);
  }

  @Override
  public void onCommentClick(View view, int state) {
    emptyStateHelper.showLoading();
    onRefresh();
  }

  /**
   * A repair was added: the list is loaded again from the first page.
   */
  @Override
  public void refresh() {
    onRefresh();
  }

  private RepairListAdapter repairAdapter;

  @Override public void showRepairs(List<RepairData> repairDatas, int nextMinId, boolean isEnd) {
    // Stop the refresh indicator for both outcomes.
    mRefreshLayout.setRefreshing(false);
    // The first page (cursor 0) replaces the rows; later pages are appended.
    boolean firstPage = minId == 0;
    this.minId = nextMinId;
    this.isEnd = isEnd;

    if (repairDatas != null && !repairDatas.isEmpty()) {
      if (firstPage) {
        repairAdapter.setItems(repairDatas);
      } else {
        repairAdapter.addItems(repairDatas);
      }
      repairAdapter.notifyDataSetChanged();

      emptyStateHelper.showContent();
    } else if (firstPage) {
      repairAdapter.clear();
      repairAdapter.notifyDataSetChanged();
      emptyStateHelper.showEmpty();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This layout must contain id_recyclerView and id_refreshLayout for binding to succeed.
    setContentView(R.layout.activity_repair_list);
    ButterKnife.bind(this);
    setTitle(R.string.string_repair_order_title_text);

    initViews();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_repair_list, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;
    switch (item.getItemId()) {
      // This menu item only closes the screen.
      case R.id.id_menu_repair:
        onBackPressed();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }

  /**
   * Image uploads belong to the repair form; this list uploads nothing.
   */
  @Override public void showStrings(List<String> imageUrls) {
  }
}
