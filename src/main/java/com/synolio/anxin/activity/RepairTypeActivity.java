package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.repair.RepairTypeAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.repair.RepairTypeData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.TypeListPresenter;
import com.synolio.anxin.view.RepairTypeView2;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

/**
 * 报修类型
 * <p>
 * Lists the repair types, each with its sub types as labels. Tapping a sub type opens the fault
 * description form with that sub type's fault list. The menu opens the repair orders.
 */
public class RepairTypeActivity extends BaseToolBarActivity implements RepairTypeView2,
        SwipeRefreshLayout.OnRefreshListener, StateViewHelper.OnStateClickListener {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private StateViewHelper stateHelper;
    private RepairTypeAdapter typeAdapter;
    private TypeListPresenter typePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_type);
        setTitle(R.string.string_repair_type_title_text);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerView);

        // As elsewhere in the app, the helper's showEmpty shows its loading view until the types
        // arrive.
        stateHelper = new StateViewHelper();
        stateHelper.attachTo(mRefreshLayout);
        stateHelper.setStateClickListener(this);
        stateHelper.showEmpty();

        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider_drawable));
        mRecyclerView.addItemDecoration(decoration);
        typeAdapter = new RepairTypeAdapter(this);
        mRecyclerView.setAdapter(typeAdapter);

        typePresenter = new TypeListPresenter(this, this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        typePresenter.loadTypes();
    }

    @Override
    public void showTypes(List<RepairTypeData> typeData) {
        mRefreshLayout.setRefreshing(false);
        if (typeData != null) {
            typeAdapter.setItems(typeData);
            typeAdapter.notifyDataSetChanged();
        }
        // The helper's showLoading shows its empty view.
        if (typeAdapter.isEmpty()) {
            stateHelper.showLoading();
        } else {
            stateHelper.showContent();
        }
    }

    @Override
    public void onError2(Throwable throwable) {
        super.onError2(throwable);
        mRefreshLayout.setRefreshing(false);
        if (typeAdapter.isEmpty()) {
            stateHelper.showError();
        }
    }

    @Override
    public void onStateClick(View view, int state) {
        stateHelper.showEmpty();
        onRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_repair_goto, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_repair) {
            Navigator.openRepairOrder(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
