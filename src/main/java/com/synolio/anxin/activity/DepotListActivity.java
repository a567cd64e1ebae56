/*
 * Shows depots grouped under headings and lets the user switch the current depot. onCreate binds
 * views, sets up the list, presenter and state helper, then requests depots. onDepotsLoaded
 * flattens the groups into title and value rows, and onDepotLoaded saves the chosen depot,
 * broadcasts it and closes the screen. Swipe refresh, the retry state and a "storeAddress" event
 * all lead back to DepotPresenter.loadDepots. A location helper is restarted on each resume, and
 * the hint view shown when there is no fix opens dialog 1000.
 */
package com.synolio.anxin.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.DepotListAdapter;
import com.synolio.anxin.app.AppLocationInfo;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.DepotList;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.presenter.DepotPresenter;
import com.synolio.anxin.service.LocationHelper;
import com.synolio.anxin.view.DepotView;
import com.synolio.anxin.widget.CenterTextView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.log.LogUtil;

public class DepotListActivity extends BaseToolBarActivity
    implements SwipeRefreshLayout.OnRefreshListener, EventListener, DepotView,
    StateViewHelper.OnStateClickListener {
    @Bind(R.id.id_recyclerView)
    RecyclerView                mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout          mRefreshLayout;
    @Bind(R.id.id_location_hint_textView)
    CenterTextView              mLocationHintTextView;
    /**
     * Read from the "id" intent extra, 0 when absent, and handed to the adapter.
     */
    private int                 depotId;
    private StateViewHelper     loadingHelper;
    private DepotPresenter      depotPresenter;
    private DepotListAdapter    depotAdapter;
    private LocationHelper      locationHelper;

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. It must also run before
     * the first onRefresh, which needs the depotPresenter created here. The state helper starts in
     * its empty state.
     */
    private void initViews() {
        loadingHelper = new StateViewHelper();
        loadingHelper.setStateClickListener(this);
        loadingHelper.attachTo(mRefreshLayout);
        loadingHelper.showEmpty();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        depotAdapter = new DepotListAdapter(this, depotId);
        depotAdapter.setListener(this);
        mRecyclerView.setAdapter(depotAdapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this, manager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(decoration);

        mRefreshLayout.setOnRefreshListener(this);
        depotPresenter = new DepotPresenter(this, this);
    }

    @Override
    public void onStateClick(View v, int id) {
        loadingHelper.showEmpty();
        onRefresh();
    }

    @Override
    public void onDepotLoaded(DepotData depot) {
        LogUtil.debug("切换提货点：" + depot.getName());
        CheckinState.getInstance().setDepot(this, depot);
        EventBus.getInstance().postEvent("depotUpdate", depot);
        finish();
    }

    @Override
    public void onEvent(String event, Object data) {
        if (event.equals("storeAddress")) {
            depotPresenter.loadDepots();
        }
    }

    @Override
    public void onError2(Throwable e) {
        mRefreshLayout.setRefreshing(false);
        loadingHelper.showError();
    }

    @Override
    public void onDepotsLoaded(List<DepotList> depots) {
        mRefreshLayout.setRefreshing(false);
        if (depots != null && !depots.isEmpty()) {
            List<SectionData> sections = new ArrayList<>();
            for (DepotList depotList : depots) {
                SectionData section = new SectionData("_title", depotList.getName());
                sections.add(section);
                for (DepotData depot : depotList.getList()) {
                    SectionData data = new SectionData("_value", depot);
                    sections.add(data);
                }
            }
            depotAdapter.setItems(sections);
            depotAdapter.notifyDataSetChanged();
            loadingHelper.showContent();

            // Double.MIN_VALUE on both axes means no location fix yet
            Pair<Double, Double> location = AppLocationInfo.getInstance().getLatLng();
            // equals on the boxed Doubles compares values, so both coordinates must be exactly
            // Double.MIN_VALUE for the hint to appear.
            if (location.first.equals(Double.MIN_VALUE) && location.second.equals(Double.MIN_VALUE)) {
                mLocationHintTextView.setVisibility(View.VISIBLE);
            } else {
                mLocationHintTextView.setVisibility(View.GONE);
            }
        } else {
            loadingHelper.showLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depot_list);
        ButterKnife.bind(this);
        depotId = getIntent().getIntExtra("id", 0);

        EventBus.getInstance().addListener(this);
        initViews();
        onRefresh();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        if (id == 1000) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.string_select_depot_dialog_title_text);
            builder.setMessage(R.string.string_select_depot_dialog_content_text);
            builder.setPositiveButton(R.string.string_select_depot_dialog_ensure_text, null);
            dialog = builder.create();
        } else {
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the helper created by the latest onResume.
        locationHelper.stop();
        EventBus.getInstance().removeListener(this);
    }

    @OnClick(R.id.id_location_hint_textView)
    public void startExitDialogTask() {
        showDialog(1000);
    }

    @Override
    public void onRefresh() {
        depotPresenter.loadDepots();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new helper is created and started on every resume; the previous one is stopped first.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        locationHelper = new LocationHelper(this);
        locationHelper.start();
    }
}
