/*
 * Shows the user's notice list with pull-to-refresh, paging on scroll, a state overlay and a
 * context-menu delete; NoticeListPresenter loads the data and answers through the NoticeListView
 * callbacks. page and loadingRefresh decide whether a result replaces or extends the list:
 * onRefresh restarts at page 1 and onLoadMore moves to the next page. Read-state changes come both
 * from this screen (showMessage, then refreshNotices) and from bus events, and both end in
 * markNoticeRead. For deletes, the context menu stores the row position and hideLoading removes
 * that row.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.NoticeMsgAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.NoticeData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.NoticeListPresenter;
import com.synolio.anxin.view.NoticeListView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

public class NoticeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        EventListener, NoticeListView, StateViewHelper.OnStateClickListener, OnLoadMoreListener {
    @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout) SwipeRefreshLayout mRefreshLayout;

    /**
     * 1-based page of the last request; reset to 1 on refresh.
     */
    private int page;
    /**
     * Row chosen in the context menu, removed later by hideLoading.
     */
    private int selectedPosition;
    private boolean isEnd;
    /**
     * True for a page-1 reload, so showNotices replaces the items instead of appending.
     */
    private boolean loadingRefresh;
    /**
     * Id of the notice last passed to showMessage, marked read by refreshNotices.
     */
    private String keyword;

    private StateViewHelper stateView;
    private NoticeListPresenter presenter;
    private NoticeMsgAdapter noticeAdapter;

    public NoticeFragment() {
        this.page = 1;
    }

    /**
     * Finds the first item with this id (TextUtils.equals also matches two nulls) and refreshes
     * only that row, and only if it was unread; no match or an already read item changes nothing.
     */
    private void markNoticeRead(String messageId) {
        int foundIndex = -1;
        NoticeData noticeData = null;
        List<NoticeData> notices = noticeAdapter.getItems();
        for (int index = 0; index < notices.size(); index++) {
            if (TextUtils.equals(messageId, notices.get(index).getId())) {
                foundIndex = index;
                noticeData = notices.get(index);
                break;
            }
        }
        if (noticeData != null && !noticeData.is_read()) {
            noticeData.setIs_read(true);
            noticeAdapter.notifyItemChanged(foundIndex);
        }
    }

    /**
     * Runs on first activity creation, on state clicks and on login or logout, so each re-reads
     * the session: logged out gives the loading state; logged in with a check-in id above 0 gives
     * the empty state and a page-1 reload; otherwise the error state.
     */
    private void updateStateView() {
        if (!UserSession.getInstance().isLoggedIn()) {
            stateView.showLoading();
        } else if (CheckinState.getInstance().getCheckinId() > 0) {
            stateView.showEmpty();
            onRefresh();
        } else {
            stateView.showError();
        }
    }

    @Override
    public void onStateClick(View view, int index) {
        updateStateView();
    }

    @Override
    public void showMessage(String messageId) {
        keyword = messageId;
        presenter.setNoticeRead(messageId);
    }

    @Override
    public void onEvent(String eventName, Object eventData) {
        switch (eventName) {
            case "userLogin":
            case "userLogout":
                updateStateView();
                break;
            case "noticeReadState":
                // The string form of the event data is taken as the notice id.
                markNoticeRead(eventData.toString());
                break;
        }
    }

    @Override
    public void onError2(Throwable error) {
        stateView.showError();
    }

    @Override
    public void showNotices(List<NoticeData> data, boolean isEnd) {
        // Stored for canLoadMore, which stops paging once the presenter reports the last page.
        this.isEnd = isEnd;
        mRefreshLayout.setRefreshing(false);
        if (loadingRefresh) {
            noticeAdapter.setItems(data);
            noticeAdapter.notifyDataSetChanged();
        } else {
            noticeAdapter.addItems(data);
            noticeAdapter.notifyDataSetChanged();
        }
        // An empty list after either replacing or appending shows the error state rather than the
        // empty one.
        if (noticeAdapter.isEmpty()) {
            stateView.showError();
        } else {
            stateView.showContent();
        }
    }

    @Override
    public boolean canLoadMore(int itemCount) {
        return !isEnd;
    }

    @Override
    public void hideLoading() {
        // Uses the position stored by onContextItemSelected; each later selection overwrites it.
        noticeAdapter.removeItem(selectedPosition);
        noticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // E.g. after page 1, the next load-more call asks for page 2 and appends its result.
        page++;
        loadingRefresh = false;
        presenter.loadNoticeList(page);
    }

    @Override
    public void refreshNotices() {
        markNoticeRead(keyword);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateStateView();
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.id_position) {
            // Position the adapter reports, kept so hideLoading can remove that row after the
            // delete.
            selectedPosition = noticeAdapter.getPosition();
            NoticeData noticeData = (NoticeData) noticeAdapter.getItem(selectedPosition);
            presenter.deleteNotice(noticeData.getId());
        }
        return super.onContextItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().addListener(this);
        stateView = new StateViewHelper();
        stateView.setStateClickListener(this);
        noticeAdapter = new NoticeMsgAdapter(activity, this);
        presenter = new NoticeListPresenter(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wrap_view, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadingRefresh = true;
        presenter.loadNoticeList(page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        // Lets long presses on the list open a context menu, handled by onContextItemSelected.
        registerForContextMenu(mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(noticeAdapter);
        // Passes this fragment, as the OnLoadMoreListener, to the scroll listener for paging.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        // 初始化状态提示控件
        stateView.attachTo(mRefreshLayout);
        stateView.setMessageRes(R.string.string_notice_list_empty_message_text);
        stateView.setActionText(R.string.string_notice_list_button_message_text);
        stateView.setErrorText(R.string.string_notice_list_error_messsage_text);
        // The state view's action button opens mobile login.
        stateView.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openMobileLogin(getActivity());
            }
        });
    }
}
