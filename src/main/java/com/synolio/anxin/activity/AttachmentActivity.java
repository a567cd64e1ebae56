/*
 * Lists the attachments passed in the intent's "data" parcelable list, one row per item, with a
 * transparent divider between rows. The list is filled once in onCreate.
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
import com.synolio.anxin.adapter.AttachListAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;

import java.util.ArrayList;

public class AttachmentActivity extends BaseToolBarActivity {
  @Bind(R.id.id_recyclerView)
  RecyclerView mRecyclerView;
  @Bind(R.id.id_refreshLayout)
  SwipeRefreshLayout mRefreshLayout;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_recyclerview);
    ButterKnife.bind(this);

    ArrayList dataList =
        getIntent().getParcelableArrayListExtra("data");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(layoutManager);

    // LinearLayoutManager defaults to vertical, so the divider is drawn between stacked rows.
    DividerItemDecoration itemDecoration =
        new DividerItemDecoration(this, layoutManager.getOrientation());
    itemDecoration.setDrawable(
        ContextCompat.getDrawable(this, R.drawable.ll_divide_trans_drawable));
    mRecyclerView.addItemDecoration(itemDecoration);

    AttachListAdapter contractAdapter = new AttachListAdapter(this);
    // Items are added before the adapter is attached, so the first layout already shows them.
    contractAdapter.addItems(dataList);
    mRecyclerView.setAdapter(contractAdapter);
  }
}
