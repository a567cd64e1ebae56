/*
 * Shows a fixed list of goods passed in by the caller. onCreate reads the parcelable list from the
 * extra "data", and initList wraps each item in a SectionData keyed "_value" before adding it to
 * the adapter. Nothing is fetched, and pull-to-refresh is switched off.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.OrderGoodsAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.SectionData;

import java.util.List;

/**
 * 订单关联商品列表
 *
 */

public class GoodsListActivity extends BaseToolBarActivity {

    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private OrderGoodsAdapter adapter;
    private List<GoodsData> goodsList;

    private void initList() {
        // With the refresh layout disabled, the pull gesture never starts a refresh.
        mRefreshLayout.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // divide items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new OrderGoodsAdapter(this);
        // bind datas
        for (GoodsData data : goodsList) {
            adapter.addItem(new SectionData("_value", data));
        }
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);

        // Must be read before initList, which iterates over it.
        goodsList = this.getIntent().getParcelableArrayListExtra("data");
        initList();
    }
}
