/*
 * Runs a paged booking list. onRefresh and onLoadMore both ask BookRoomPresenter2 for a page using
 * pageIndex and pageSize, and the BookListView callbacks onBooksLoaded and onError2 handle what
 * comes back. The refreshing flag is set before each request. It decides whether results replace
 * or extend the adapter's items, and whether a failure rolls pageIndex back. A StateViewHelper
 * over the refresh layout switches between empty, error, loading and content states, and its click
 * handler retries with a refresh.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.BookListAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.BookRoomPresenter2;
import com.synolio.anxin.model.BookDetail;
import com.synolio.anxin.view.BookListView;
import com.synolio.anxin.widget.StateViewHelper;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

import java.util.List;

/**
 * Lists company bookings with pull-to-refresh and paging. When a refresh result holds exactly one
 * booking, the screen jumps straight to that booking.
 */
public class CompanyReserveActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, BookListView, StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Ten bookings per request. pageIndex counts from 1: onRefresh resets it to 1, and onLoadMore
     * raises it before each request.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * True when the latest request came from onRefresh and false when it came from onLoadMore.
     * onBooksLoaded reads it to choose replace or append, and onError2 reads it to decide whether
     * to undo the page step.
     */
    private boolean refreshing;
    /**
     * Set from every onBooksLoaded call. canLoadMore returns its negation, so once a result
     * reports no more data, further pages are refused until a later result clears it.
     */
    private boolean noMoreData;

    private BookRoomPresenter2 presenter;

    private BookListAdapter bookAdapter;

    private StateViewHelper statusHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        statusHelper = new StateViewHelper();
        statusHelper.setStateClickListener(this);
        // The helper wraps the refresh layout and starts in its empty state before any request has
        // been made.
        statusHelper.attachTo(mRefreshLayout);
        statusHelper.setMessageRes(R.string.string_book_detail_empty_message_text);
        statusHelper.showEmpty();

        mRefreshLayout.setOnRefreshListener(this);

        presenter = new BookRoomPresenter2(this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        // The listener receives this activity as its OnLoadMoreListener, so paging is driven by
        // canLoadMore and onLoadMore.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        DividerItemDecoration decoration = new DividerItemDecoration(this, manager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(decoration);
        bookAdapter = new BookListAdapter(this);
        mRecyclerView.setAdapter(bookAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page one. This is also where the first load
        // after onCreate happens.
        onRefresh();
    }

    @Override
    public void onStateClick(View v, int which) {
        // A click on the state view resets it to empty and then starts a fresh page-one load.
        statusHelper.showEmpty();
        onRefresh();
    }

    @Override
    public void onError2(Throwable throwable) {
        mRefreshLayout.setRefreshing(false);
        // A failed page load undoes the page step. If pageIndex was raised from 2 to 3, it drops
        // back to 2, so the next onLoadMore asks for page 3 again. A failed refresh leaves
        // pageIndex at 1.
        if (!refreshing) pageIndex--;
        statusHelper.showError();
    }

    @Override
    public boolean canLoadMore(int dire) {
        return !noMoreData;
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        // Clearing refreshing before the request makes the result append to the existing items
        // instead of replacing them.
        refreshing = false;
        presenter.loadCompanyBookRoom(pageIndex, pageSize);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        refreshing = true;
        presenter.loadCompanyBookRoom(pageIndex,pageSize);
    }

    // With exactly one booking, close this list and open that booking directly.
    public void openDetailIfSingle(List<BookDetail> books) {
        // Only a size of exactly one triggers this; an empty list or several items leave the list
        // shown. onBooksLoaded calls this for refresh results only, not for paging loads.
        if (books.size() == 1) {
            BookDetail detail = books.get(0);
            // The id is an int here and is passed to Navigator as its String form.
            int bookId = detail.getId();

            // finish() does not stop this method, so the booking screen is still opened with this
            // activity as the context.
            finish();
            Navigator.openAddCompanyBook(this, String.valueOf(bookId));
        }
    }

    @Override
    public void onBooksLoaded(List<BookDetail> books, boolean noMoreData) {
        this.noMoreData = noMoreData;

        mRefreshLayout.setRefreshing(false);

        if (refreshing) {
            bookAdapter.setShowYuanPrice(true);
            bookAdapter.setItems(books);
            bookAdapter.notifyDataSetChanged();
        } else {
            bookAdapter.setShowYuanPrice(true);
            bookAdapter.addItems(books);
            bookAdapter.notifyDataSetChanged();
        }

        // When the adapter holds no items after the update, the helper is switched with
        // showLoading; otherwise the list content is shown.
        if (bookAdapter.isEmpty()) statusHelper.showLoading();
        else statusHelper.showContent();

        // books is the freshly loaded page, not the adapter's whole list.
        if (refreshing) openDetailIfSingle(books);
    }
}
