/*
 * Shows a paged list of booking records loaded through BookRoomPresenter2, which reports back
 * through onBooksLoaded or onError2. A pull, a state click or a reserveDetail event restarts at
 * page 1 and replaces the list, while scrolling loads the next page and appends it. The type
 * argument "person" selects a query by page index only, and every other value selects a query by
 * page index plus size. StateViewHelper switches the swipe layout between the empty message, the
 * error view and the content.
 */
package com.synolio.anxin.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.BookListAdapter;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.BookDetail;
import com.synolio.anxin.presenter.BookRoomPresenter2;
import com.synolio.anxin.view.BookListView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

public class BookItemFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EventListener,
        BookListView, StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    // widget
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    // list state
    private String listType;
    /**
     * paged and refreshing describe the most recent request and are read when its result arrives,
     * so each result is handled according to whichever request was issued last.
     */
    private boolean paged;
    private boolean refreshing;

    // load more
    private boolean lastPage;
    /**
     * Sent only with non-person queries; person queries pass just the page index.
     */
    private int pageSize = 10;
    private int pageIndex = 1;

    private BookListAdapter adapter;
    private BookRoomPresenter2 presenter;
    private StateViewHelper stateLayout;

    @Override
    public void onStateClick(View v, int action) {
        // The action code is ignored: any state click resets the view and reloads from page 1.
        stateLayout.showEmpty();
        onRefresh();
    }

    @Override
    public void onEvent(String key, Object value) {
        if (TextUtils.equals(key, "reserveDetail")) {
            onRefresh();
        }
    }

    @Override
    public void onError2(Throwable exception) {
        mRefreshLayout.setRefreshing(false);
        stateLayout.showError();
    }

    @Override
    public void onBooksLoaded(List<BookDetail> books, boolean lastPage) {
        // Set from the presenter's result. canLoadMore returns its negation for every position, so
        // once it is true no further pages are requested until a refresh brings back a page that
        // is not the last.
        this.lastPage = lastPage;
        mRefreshLayout.setRefreshing(false);
        if (refreshing) {
            // Person lists pass false here, and every other type passes true.
            adapter.setShowYuanPrice(paged);
            adapter.setItems(books);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setShowYuanPrice(paged);
            adapter.addItems(books);
            adapter.notifyDataSetChanged();
        }
        // An empty adapter after a load shows the empty message rather than content
        // (StateViewHelper.showLoading shows the empty view).
        if (adapter.isEmpty()) {
            stateLayout.showLoading();
        } else {
            stateLayout.showContent();
        }
    }

    @Override
    public boolean canLoadMore(int position) {
        return !lastPage;
    }

    @Override
    public void onLoadMore() {
        // Example: after a refresh at page 1, the first load-more asks for page 2, and its items
        // are appended.
        pageIndex += 1;
        refreshing = false;
        if ("person".equals(listType)) {
            paged = false;
            presenter.loadBookRoom(pageIndex);
        } else {
            paged = true;
            presenter.loadCompanyBookRoom(pageIndex, pageSize);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so the adapter and state layout exist before the first
        // result can arrive.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().addListener(this);
        Bundle arguments = getArguments();
        // Arguments must be set. A missing type falls to the non-person branch, because the
        // equality checks compare against the literal.
        listType = arguments.getString("type");
        stateLayout = new StateViewHelper();
        stateLayout.setStateClickListener(this);
        presenter = new BookRoomPresenter2(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wrap_view, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the addListener in onCreate so the bus stops calling a destroyed fragment.
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        refreshing = true;
        if ("person".equals(listType)) {
            paged = false;
            presenter.loadBookRoom(pageIndex);
        } else {
            paged = true;
            presenter.loadCompanyBookRoom(pageIndex, pageSize);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        stateLayout.attachTo(mRefreshLayout);
        stateLayout.setMessageRes(R.string.string_book_detail_empty_message_text);
        // Shows the empty message until the first load finishes.
        stateLayout.showEmpty();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // Passes this fragment as the OnLoadMoreListener, whose canLoadMore and onLoadMore are
        // implemented above.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ll_divide_item_drawable);
        itemDecoration.setDrawable(drawable);
        mRecyclerView.addItemDecoration(itemDecoration);

        adapter = new BookListAdapter(activity);
        mRecyclerView.setAdapter(adapter);
    }
}
