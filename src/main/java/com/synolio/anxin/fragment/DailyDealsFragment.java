/*
 * Shows the deals of one category as a paged list with pull-to-refresh and load-more. The category
 * comes from the "data" argument, and its id goes with every DealsListPresenter request. onRefresh
 * asks for page 1 and onLoadMore for the next page, and onDealsLoaded replaces or appends rows
 * depending on isRefresh. After a refresh, an update time that differs from the one kept in
 * AppLocationInfo is shown in a fading banner and stored. The root view is inflated once and
 * reused across view rebuilds, which is why onDestroyView detaches it and onViewCreated swaps the
 * scroll listener.
 */
package com.synolio.anxin.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.DailyDealsAdapter;
import com.synolio.anxin.app.AppLocationInfo;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.presenter.DealsListPresenter;
import com.synolio.anxin.model.CategoryData;
import com.synolio.anxin.model.DailyDealsData;
import com.synolio.anxin.view.DailyDealsView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.Date;
import java.util.List;

import me.pelsatix.android.util.DateUtils;
import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

public class DailyDealsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, DailyDealsView,
        StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.id_refresh_message_textView)
    TextView mRefreshTextView;

    /**
     * Kept for the fragment's whole life, so the same view tree and its bound fields come back
     * after each view rebuild.
     */
    private View rootView;
    private CategoryData category;
    private DailyDealsAdapter adapter;
    private StateViewHelper loadStateHelper;
    private DealsListPresenter presenter;
    private LoadMoreScrollListener loadMoreScrollListener;
    /**
     * isRefresh is read when a response arrives, so it follows the last request started, not the
     * one answered.
     */
    private boolean isRefresh, isLastPage;
    private int page = 1;

    // 更新时间与上次记录不同时才提示
    private void showUpdateTime(String updateTime) {
        // The last shown time lives in the AppLocationInfo singleton, so every DailyDealsFragment
        // instance compares against the same stored value.
        Date lastDate = AppLocationInfo.getInstance().getDate();
        Date updateDate = DateUtils.parseDate(updateTime, "yyyy-MM-dd HH:mm:ss");
        LogUtil.debug("更新时间：" + lastDate + " " + updateDate);
        // With no stored time or a different one, the banner shows and the new time is stored. An
        // equal time shows nothing.
        if (lastDate == null || updateDate.compareTo(lastDate) != 0) {
            mRefreshTextView.setText(getString(R.string.string_daily_deals_update_time_text, updateTime));
            AppLocationInfo.getInstance().setDate(updateDate);
            playRefreshTextAnimation();
        }
    }

    private void playRefreshTextAnimation() {
        // Despite the names, the first animator fades the text in and the second fades it out,
        // played one after the other.
        ObjectAnimator out = ObjectAnimator.ofFloat(mRefreshTextView, "alpha", 0.0f, 1.0f);
        ObjectAnimator in = ObjectAnimator.ofFloat(mRefreshTextView, "alpha", 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(out, in);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The text is visible only while the fades run.
                mRefreshTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden with GONE once both fades finish, so it takes no space in the layout
                // afterwards.
                mRefreshTextView.setVisibility(View.GONE);
            }
        });
        // AnimatorSet.setDuration applies to each child animator, so the fade in and the fade out
        // take 2000 ms each, 4 seconds in all.
        animatorSet.setDuration(2000);
        animatorSet.start();
    }

    @Override
    public void onStateClick(View view, int state) {
        onRefresh();
        loadStateHelper.showEmpty();
    }

    @Override
    public void onDealLoaded(DailyDealsData data) {
        // Only for a logged-in user: loads the special offer and posts an event string on the
        // app's EventBus.
        if (UserSession.getInstance().isLoggedIn()) {
            presenter.loadSpecialOffer();
            EventBus.getInstance().postEvent("taobaoPoint");
        }
    }

    @Override
    public void onDealsLoaded(List<DailyDealsData> deals, boolean lastPage, String updateTime) {
        this.isLastPage = lastPage;
        mRefreshLayout.setRefreshing(false);
        // The content view goes up for any response, even one with no rows.
        loadStateHelper.showContent();
        if (isRefresh) {
            adapter.setItems(deals);
            adapter.notifyDataSetChanged();
            // The update time is checked only on a refresh, not on later pages.
            showUpdateTime(updateTime);
        } else {
            adapter.addItems(deals);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean canLoadMore(int currentPage) {
        // Returns false once a response reports the last page.
        return !isLastPage;
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request, so after page 1 the first load-more asks for page
        // 2.
        ++page;
        isRefresh = false;
        presenter.loadDealsList(category.getId(), page);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a Parcelable CategoryData under "data", whose id is read on every request.
        category = getArguments().getParcelable("data");
        loadStateHelper = new StateViewHelper();
        loadStateHelper.setStateClickListener(this);
        // The adapter and presenter are created once per fragment instance and outlive view
        // rebuilds along with the root view.
        adapter = new DailyDealsAdapter(activity, this);
        presenter = new DealsListPresenter(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 根视图只创建一次，后续复用
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hot_sale, container, false);
            // Binding happens only on the first inflate, so the fields keep pointing into the
            // cached tree.
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The cached root still sits in the old container. Removing it lets the next onCreateView
        // return it without it already having a parent. The fields are not unbound, since the same
        // views come back.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        presenter.loadDealsList(category.getId(), page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        loadStateHelper.attachTo(mRefreshLayout);
        // Each view creation shows the empty state until data arrives.
        loadStateHelper.showEmpty();

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // The same RecyclerView comes back on each rebuild, so the previous load-more listener is
        // removed first. Without this, each rebuild would add one more listener and repeat the
        // load-more calls.
        if (loadMoreScrollListener != null) {
            mRecyclerView.removeOnScrollListener(loadMoreScrollListener);
        }
        loadMoreScrollListener = new LoadMoreScrollListener(this);
        mRecyclerView.addOnScrollListener(loadMoreScrollListener);
    }
}
