package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.adapter.RepairListAdapter;
import com.briviza.mobile.anxin.app.AppManager;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.model.RepairData;
import com.briviza.mobile.anxin.model.RoomCheckData;
import com.briviza.mobile.anxin.presenter.RepairPresenter;
import com.briviza.mobile.anxin.view.RepairView;
import com.briviza.mobile.anxin.widget.DividerItemDecoration;
import com.briviza.mobile.anxin.widget.ListStateView;

import java.util.List;

/**
 * Lists repairs for the store of the current check data, with pull-to-refresh and a loading/empty
 * state view.
 */
public class RepairListActivity extends BaseToolBarActivity
    implements SwipeRefreshLayout.OnRefreshListener, RepairView {

  @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
  @Bind(R.id.id_refreshLayout) SwipeRefreshLayout mRefreshLayout;

  private ListStateView emptyStateHelper;

  private RepairPresenter repairPresenter;
  private int storeId;

  /**
   * Does nothing on failure: the refresh indicator and the state view stay as they are.
   */
  @Override
  public void onLoadFailed() {
  }

  private void initViews() {
    emptyStateHelper = new ListStateView();
    emptyStateHelper.attachTo(mRefreshLayout);
    emptyStateHelper.setEmptyText(R.string.string_repair_empty_text);
    // The loading state shows until showRepairs switches it to content or empty.
    emptyStateHelper.showLoading();

    mRefreshLayout.setOnRefreshListener(this);

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setAutoMeasureEnabled(true);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addItemDecoration(
        new DividerItemDecoration(this, R.drawable.ll_divide_vertical_drawable));

    // repairAdapter must be set before onRefresh below, since showRepairs writes into it.
    repairAdapter = new RepairListAdapter(this);
    mRecyclerView.setAdapter(repairAdapter);

    repairPresenter = new RepairPresenter(this, this);

    // Without check data or its info, storeId stays 0 and the list is requested with 0.
    RoomCheckData checkData = AppManager.getInstance().getCheckData();
    if (null != checkData && null != checkData.getInfo()) {
      storeId = checkData.getInfo().getStore_id();
    }

    // The first load uses the same path as a pull-to-refresh gesture.
    onRefresh();
  }

  @Override
  public void onRefresh() {
    repairPresenter.loadRepairList(storeId, 0);
  }

  private RepairListAdapter repairAdapter;

  @Override public void showRepairs(List<RepairData> repairDatas) {
    // Stop the refresh indicator for both outcomes.
    mRefreshLayout.setRefreshing(false);

    // Null and empty results both show the empty text. In that case the adapter keeps its previous
    // rows.
    if (repairDatas != null && !repairDatas.isEmpty()) {
      repairAdapter.setData(repairDatas);
      repairAdapter.notifyDataSetChanged();

      emptyStateHelper.showContent();
    } else {
      emptyStateHelper.showEmpty();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This layout must contain id_recyclerView and id_refreshLayout for binding to succeed.
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);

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

  @Override public void onImagesLoaded(List<String> imageUrls) {
  }
}
