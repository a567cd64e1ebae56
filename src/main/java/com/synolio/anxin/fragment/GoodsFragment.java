/*
 * Shows a pageable goods list with per-item cart add and remove buttons and a cart-count badge.
 * The host activity does the paging: onRefresh and onLoadMore set the page and call the host's
 * onItemToggled, and results come back through onDialogResult, which replaces or appends items and
 * records whether more pages exist. Cart changes go through CartPresenter and are gated by the
 * requesting flag. When a change finishes, hideLoading posts a cartCount event that this fragment
 * also receives, which reloads page 1 and the badge count shown by onResult. The host activity
 * must implement ToggleView.
 */
package com.synolio.anxin.fragment;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.GoodsListAdapter;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.CartPresenter;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.view.DialogResultView;
import com.synolio.anxin.view.ResultView2;
import com.synolio.anxin.view.ToggleView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

public class GoodsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EventListener,
        ResultView2, DialogResultView, StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mSwipeRefresh;

    @Bind(R.id.id_cart_count_textView)
    TextView mCartCountTextView;

    /**
     * Page last requested from the host: reset to 1 on refresh and incremented before each
     * load-more request.
     */
    private int page = 1;
    /**
     * Copied from the last result's flag; while it is true, canLoadMore returns false so no
     * further page is asked for.
     */
    private boolean noMoreData;
    /**
     * Allows only one cart change in flight. hideLoading or onError2 clears it.
     */
    private boolean requesting;
    private CartPresenter goodsPresenter;
    private GoodsListAdapter goodsAdapter;
    private StateViewHelper statusView;
    private ToggleView pageHost;

    /**
     * The count argument is ignored, so only the last-page flag decides.
     */
    @Override
    public boolean canLoadMore(int count) {
        return !noMoreData;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter already exists here because onCreate built it; onResult turns a count into
        // the badge text.
        goodsPresenter.loadCartCount();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity implements ToggleView, and every page
        // request goes through this reference.
        pageHost = (ToggleView) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener stays registered from here until onDestroy.
        EventBus.getInstance().addListener(this);
        goodsPresenter = new CartPresenter(activity, this);
        goodsAdapter = new GoodsListAdapter(activity, this);
        goodsAdapter.setShowCounter(true);
        statusView = new StateViewHelper();
        statusView.setStateClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showGoods(int num, int[] location, GoodsData data, boolean isAdd) {
        if (requesting) {
            return;
        }
        requesting = true;
        if (isAdd) {
            goodsPresenter.setGoodsNum(data.getGoods_id());
        } else {
            goodsPresenter.decreaseGoodsNum(data.getGoods_id());
        }
    }

    @Override
    public void hideLoading() {
        requesting = false;
        // Posting cartCount makes onEvent reload page 1 and the badge count, so the list shows the
        // new quantities.
        EventBus.getInstance().postEvent("cartCount");
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onDialogResult(String data, boolean isRefresh, boolean noMoreData, String keyword) {
        // data is a JSON array of goods; isRefresh true replaces the list for page 1, and false
        // appends a later page.
        List<GoodsData> list = JSON.parseArray(data, GoodsData.class);
        this.noMoreData = noMoreData;
        mSwipeRefresh.setRefreshing(false);
        if (isRefresh) {
            goodsAdapter.setItems(list);
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsAdapter.addItems(list);
            goodsAdapter.notifyDataSetChanged();
        }
        if (goodsAdapter.isEmpty()) {
            // keyword fills the placeholder in the empty-result message.
            statusView.setMessageText(getString(R.string.string_search_result_empty_text, keyword));
            // StateViewHelper's showLoading shows the empty view
            statusView.showLoading();
        } else {
            statusView.showContent();
        }
    }

    @Override
    public void onError2(Throwable t) {
        // The cart guard is released and the refresh spinner stopped. The list is left as it is.
        requesting = false;
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onEvent(String event, Object data) {
        // TextUtils.equals returns false for a null event instead of throwing.
        if (TextUtils.equals(event, "cartCount")) {
            onRefresh();
            goodsPresenter.loadCartCount();
            LogUtil.debug("搜索商品列表数据开始刷新");
        }
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 are shown, page becomes 3 and the host is asked for page 3
        // with isRefresh false.
        page++;
        pageHost.onItemToggled(page, false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        pageHost.onItemToggled(page, true);
    }

    @Override
    public void onResult(String data) {
        // data must be a decimal integer string, or parseInt throws NumberFormatException.
        // Example: "7" shows 7, "150" shows 99+, and "0" or a negative value hides the badge.
        int result = Integer.parseInt(data);
        if (result > 0) {
            if (result >= 100) {
                mCartCountTextView.setText("99+");
            } else {
                mCartCountTextView.setText(data);
            }
            mCartCountTextView.setVisibility(View.VISIBLE);
        } else {
            mCartCountTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateClick(View v, int state) {
        // A tap on the state view resets it and reloads from page 1.
        statusView.showEmpty();
        onRefresh();
    }

    @OnClick(R.id.id_cart_badge_imageView)
    public void startCartDataTask() {
        Navigator.openCartList(activity);
        Analytics.getInstance().onEvent(activity, "click_Store_cart");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefresh.setOnRefreshListener(this);
        // The state helper is laid over the refresh layout and starts in its empty state until the
        // first result arrives.
        statusView.attachTo(mSwipeRefresh);
        statusView.showEmpty();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(goodsAdapter);
        // The scroll listener calls canLoadMore and onLoadMore on this fragment.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }
}
