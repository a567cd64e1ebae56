package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.quan.MessageAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.quan.MessageData;
import com.synolio.anxin.presenter.CategoryPresenter;
import com.synolio.anxin.view.MessageView;

import java.util.List;

public class MessageActivity extends BaseToolBarActivity implements MessageView {
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private CategoryPresenter messagePresenter;
    private MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter is attached before loadData is called, so the list view is ready to show
        // results when showMessages runs.
        messagePresenter = new CategoryPresenter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // setHasFixedSize(true) tells RecyclerView that its own size does not depend on the
        // adapter's contents.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter(this);
        mRecyclerView.setAdapter(messageAdapter);
        messagePresenter.loadData();
    }

    @Override
    public void showMessages(List<MessageData> messages) {
        // An empty list keeps the items already shown. A non-empty list replaces them and
        // refreshes the whole view.
        if (messages.size() != 0) {
            messageAdapter.setItems(messages);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted before super.onBackPressed, so listeners hear of it before the
        // activity finishes.
        EventBus.getInstance().postEvent("message");
        super.onBackPressed();
    }

}
