/*
 * Shows paged search results for quans with pull-to-refresh and load-more, but does not fetch them
 * itself. Refresh and load-more pass the wanted page number to the host activity, which must
 * implement ToggleView. Results come back as a JSON string through onDialogResult. Praise and
 * delete actions go through a CircleQuanPresenter, which calls back into setLoading and refresh.
 * The position and quan fields carry the affected row from the request to that callback.
 */
package com.synolio.anxin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.SearchQuanListAdapter;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.QuanAddressData;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.CircleQuanPresenter;
import com.synolio.anxin.view.DialogResultView;
import com.synolio.anxin.view.QuanListView;
import com.synolio.anxin.view.ToggleView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;
import me.pelsatix.android.view.adapter.MergeAdapter;

public class SayListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, QuanListView,
        DialogResultView, StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mSwipeRefresh;

    private StateViewHelper statusView;

    private CircleQuanPresenter praiseHelper;
    /**
     * One-based page counter: a refresh resets it to 1 and each load-more raises it by one, so
     * after two scroll-ends it is 3.
     */
    private int page = 1;
    /**
     * Copied from each result's noMore flag; while true, canLoadMore stops further page requests.
     */
    private boolean noMoreData;

    private SearchQuanListAdapter searchAdapter;

    /**
     * Row index and item of the last praise or delete request, read later by setLoading and
     * refresh.
     */
    private int position;
    private QuanData quan;

    private ToggleView pageListener;

    @Override
    public void onStateClick(View view, int state) {
        // Retry from the state view shows the empty state and then reloads page one.
        statusView.showEmpty();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Passes true here and false from onLoadMore, so the host can tell a reload from a next
        // page.
        pageListener.onItemToggled(page, true);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public boolean canLoadMore(int presentedItemCount) {
        // The item count is ignored; only the last result's noMore flag decides.
        return !noMoreData;
    }

    @Override
    public void onLoadMore() {
        page++;
        pageListener.onItemToggled(page, false);
    }

    @Override
    public void showAddresses(List<QuanAddressData> data) {

    }

    @Override
    public void showQuans(List<QuanData> data, boolean refresh) {

    }

    @Override
    public void onDialogResult(String data, boolean refresh, boolean noMore, String keyword) {
        // The data string must be a JSON array of QuanData objects.
        List<QuanData> quans = JSON.parseArray(data, QuanData.class);
        noMoreData = noMore;
        mSwipeRefresh.setRefreshing(false);
        // A refresh replaces the list, and any other result is appended to it.
        if (refresh) {
            searchAdapter.setItems(quans);
            searchAdapter.notifyDataSetChanged();
        }else {
            searchAdapter.addItems(quans);
            searchAdapter.notifyDataSetChanged();
        }
        // An empty list after merging shows a message that includes the search keyword. Otherwise
        // the list content is shown.
        if (searchAdapter.isEmpty()) {
            statusView.setMessageText(getString (R.string.string_search_result_empty_text, keyword));
            statusView.showLoading();
        } else {
            statusView.showContent();
        }
    }


    @Override
    public void updateQuan(int position, QuanData quanData) {
        // Praising needs a login; a logged-out user goes to the login screen and nothing is
        // stored.
        if (UserSession.getInstance().isLoggedIn()){
            this.quan = quanData;
            this.position = position;
            praiseHelper.loadPraiseNum(quanData.getSay_id());
        }else {
            Navigator.openMobileLogin(activity);
        }
    }

    @Override
    public void setLoading(boolean isPraise) {
        // Adjusts the stored item locally rather than reloading it. With a praise count of 5, a
        // praise gives 6 and an unpraise gives 4.
        int praise_num = isPraise?(quan.getPraise_num()+1):(quan.getPraise_num()-1);
        quan.setIs_praise(isPraise);
        quan.setPraise_num(praise_num);
        // Only the remembered row is redrawn.
        searchAdapter.notifyItemChanged(position);
    }

    @Override
    public void showQuanAt(int position, QuanData quanData) {
        if (UserSession.getInstance().isLoggedIn()){
            // Remembers the row so refresh can remove it once the presenter reports the deletion.
            this.position = position;
            praiseHelper.deleteArticle(quanData.getSay_id());
        }else{
            Navigator.openMobileLogin(activity);
        }
    }

    @Override
    public void refresh() {
        // Removes the row recorded by the last showQuanAt call.
        searchAdapter.removeItem(position);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ToggleView, or this cast throws ClassCastException when
        // the fragment attaches.
        pageListener = (ToggleView)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helpers and adapter are built once per fragment, so loaded results survive a view
        // rebuild.
        statusView = new StateViewHelper();
        statusView.setStateClickListener(this);
        praiseHelper = new CircleQuanPresenter(activity, this);
        searchAdapter = new SearchQuanListAdapter (activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrap_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefresh.setOnRefreshListener(this);
        // The state helper is attached to the refresh layout and starts in the empty state until
        // the first result arrives.
        statusView.attachTo(mSwipeRefresh);
        statusView.showEmpty();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        // The scroll listener gets this fragment as its OnLoadMoreListener, so reaching the list
        // end goes through canLoadMore and onLoadMore.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(activity, R.drawable.ll_divide_quan_item_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The search adapter is wrapped in a MergeAdapter. Item updates are still made on
        // searchAdapter directly.
        MergeAdapter adapter = new MergeAdapter();
        adapter.addAdapter(searchAdapter);
        mRecyclerView.setAdapter(adapter);
    }
}
