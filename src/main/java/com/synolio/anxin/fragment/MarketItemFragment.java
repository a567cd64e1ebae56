/*
 * Drives the list for one market category. onCreate reads the category from the arguments and
 * builds the presenter; loadData and pull-to-refresh then request page 1, and scrolling asks for
 * the next page. onMarketDataLoaded turns each returned module into a sub-adapter of one
 * MergeAdapter. The fields page, isRefresh, isLoadMore, hasMore, footerAdded and moduleCount are
 * shared between these requests and their response and error callbacks. Cart taps go through
 * showGoods, which records a single pending operation in cartOperation for hideLoading or onError2
 * to finish, and a "cartCount" event from the event bus reloads the whole list.
 */
package com.synolio.anxin.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.GoodsListAdapter;
import com.synolio.anxin.adapter.MaketNoticeAdapter;
import com.synolio.anxin.adapter.MarketHeaderAdapter;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.common.CartOperation;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.MarketData;
import com.synolio.anxin.model.MarketImageData;
import com.synolio.anxin.model.MarketNavData;
import com.synolio.anxin.model.MarketNoticeData;
import com.synolio.anxin.presenter.MarketItemPresenter;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.MarketItemView;
import com.synolio.anxin.view.MarketParentView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.MergeAdapter;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

/**
 * One tab of the market: loads a category's modules page by page into a MergeAdapter and handles
 * add/remove-cart taps with a fly-to-cart animation owned by the parent fragment.
 */
public class MarketItemFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, EventListener, MarketItemView, StateViewHelper.OnStateClickListener, OnLoadMoreListener {
    /**
     * Set in onAttach only when the parent fragment implements MarketParentView; used for the cart
     * badge and the flying icon.
     */
    private MarketParentView parentView;
    private FragmentManager fragmentManager;
    private MarketItemPresenter presenter;
    private StateViewHelper stateHelper;
    private MergeAdapter adapter;
    private CartOperation<GoodsData> cartOperation;
    /**
     * Read from the "data" argument in onCreate; its id becomes categoryId, which every page
     * request sends.
     */
    private MarketNavData navData;
    private int categoryId;
    /**
     * Page number sent to the presenter, starting at 1 and reset to 1 on each refresh.
     */
    private int page = 1;
    /**
     * True for a page-1 request, which tells onMarketDataLoaded to drop all existing modules
     * before adding the new ones.
     */
    private boolean isRefresh;
    private boolean hasMore;
    private boolean footerAdded;
    /** Module adapters in the list; the footer, when added, comes after them. */
    private int moduleCount;
    /**
     * True while a next-page request is outstanding; the response or error handler reads it and
     * then clears it.
     */
    private boolean isLoadMore;
    private FrameLayout rootView;
    /**
     * Runs resetRunnable; its queue is emptied in onDestroyView.
     */
    private Handler handler = new Handler();

    @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout) SwipeRefreshLayout mRefreshLayout;

    /**
     * The inflated root is kept in a field and returned again on later calls, so inflation and
     * binding happen only once; onDestroyView detaches it from its old container so it can be
     * attached again.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (FrameLayout) inflater.inflate(R.layout.fragment_wrap_view, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adapter != null) { // The kept root view is already set up
            return;
        }
        mRefreshLayout.setOnRefreshListener(this);
        stateHelper.attachTo(mRefreshLayout);
        stateHelper.showEmpty(); // 直接进行显示加载 (StateViewHelper.showEmpty shows the loading view)
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The scroll listener takes this fragment as its OnLoadMoreListener, which answers
        // canLoadMore from hasMore and issues the next page request.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
        // The adapter is created last, and its non-null value is what later onViewCreated calls
        // check to skip setup.
        adapter = new MergeAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        Fragment parent = getParentFragment();
        if (parent instanceof MarketParentView) {
            parentView = (MarketParentView) parent;
        }
    }

    /**
     * onCreate runs before onCreateView, so stateHelper and presenter already exist when
     * onViewCreated attaches and uses them.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeListener in onDestroy.
        EventBus.getInstance().addListener(this);
        navData = getArguments().getParcelable("data");
        categoryId = navData.getId();
        stateHelper = new StateViewHelper();
        stateHelper.setStateClickListener(this);
        cartOperation = new CartOperation<>();
        fragmentManager = getChildFragmentManager();
        presenter = new MarketItemPresenter(activity, this);
    }

    @Override protected void loadData() { // 初始加载
        onRefresh();
        Analytics.getInstance().onEvent(activity, "click_Store_classification");
    }

    /**
     * Footer tracking is reset here so that a footer can be added again after the list is rebuilt.
     */
    @Override public void onRefresh() { // 下拉刷新
        page = 1;
        isRefresh = true;
        isLoadMore = false;
        footerAdded = false;
        presenter.loadMarketData(categoryId, page);
    }

    /**
     * The position is ignored; more pages may be requested only when the last response reported
     * hasMore.
     */
    @Override public boolean canLoadMore(int position) {
        return hasMore;
    }

    @Override public void onLoadMore() { // 上拉加载
        // The page is advanced before the request and is rolled back in onError2 if loading fails.
        page++;
        isRefresh = false;
        isLoadMore = true;
        presenter.loadMarketData(categoryId, page);
    }

    @Override public void onStateClick(View view, int state) {
        // 重新加载
        stateHelper.showEmpty();
        onRefresh();
    }

    /**
     * Example: a refresh returns slide and goods_list with hasMore true, so the adapters are
     * cleared, moduleCount goes 0 to 2, and no footer is added because isLoadMore is false. A
     * load-more returning one goods_list makes moduleCount 3 and adds the footer after it. When a
     * later page reports hasMore false, the adapter at index moduleCount, which is the footer, is
     * removed.
     */
    @Override public void onMarketDataLoaded(List<MarketData> marketDataList, boolean hasMore) {
        this.hasMore = hasMore;
        mRefreshLayout.setRefreshing(false); // 停止刷新
        if (isRefresh) { // 刷新就清理
            adapter.clearAdapters();
            moduleCount = 0;
        }
        for (MarketData marketData : marketDataList) {
            addModule(marketData); // 添加数据
        }
        // The error state shows only when the merged list is empty, as after a refresh with no
        // modules; after a load-more, the earlier items keep the count above zero.
        if (adapter.getItemCount() == 0) { // 没有数据
            stateHelper.showError();
        } else {
            addFooterIfNeeded(); // 按需添加底部视图
            stateHelper.showContent();
        }
        // Cleared only after addFooterIfNeeded has read it.
        isLoadMore = false;
    }

    /** 添加底部加载视图 */
    private void addFooterIfNeeded() {
        // The footer is added only after the first load-more with more pages left, and only once
        // until the next refresh; it is removed once no pages are left.
        if (hasMore && isLoadMore && !footerAdded) { // 加载更多且还有数据时才加，只添加一次
            footerAdded = true;
            final View view = LayoutInflater.from(activity).inflate(R.layout.adapter_list_item_load_more_view, mRecyclerView, false);
            adapter.addView(view);
        } else if (!hasMore && footerAdded) { // 没有更多数据时移除底部视图
            footerAdded = false;
            // Index moduleCount is the footer's slot, because every module is inserted in front of
            // it.
            adapter.removeAdapter(moduleCount);
        }
    }

    /** 添加模块数据 */
    private void addModule(MarketData data) {
        if (activity != null) {
            // Each module becomes its own sub-adapter appended in response order, before the
            // footer; unknown module names are skipped.
            switch (data.getModule()) {
                case "slide":
                    MarketHeaderAdapter headerAdapter = new MarketHeaderAdapter(activity); // 轮播图
                    // The module's data field is a JSON array string, parsed into the item type
                    // that matches the module name.
                    headerAdapter.setItems(JSON.parseArray(data.getData(), MarketImageData.class));
                    // Post-increment inserts at the current count and then counts the new module;
                    // for example, with two modules and a footer, the new adapter takes index 2
                    // and the footer moves to 3.
                    adapter.insertAdapter(moduleCount++, headerAdapter);
                    break;

                case "notice":
                    com.synolio.anxin.adapter.MaketNoticeAdapter<MarketNoticeData> noticeAdapter = new MaketNoticeAdapter<>(activity); // 新闻通知
                    noticeAdapter.setItems(JSON.parseArray(data.getData(), MarketNoticeData.class));
                    adapter.insertAdapter(moduleCount++, noticeAdapter);
                    break;

                case "goods_list":
                    GoodsListAdapter goodsAdapter = new GoodsListAdapter(activity, this); // 商品项数据
                    goodsAdapter.setItems(JSON.parseArray(data.getData(), GoodsData.class));
                    adapter.insertAdapter(moduleCount++, goodsAdapter);
                    break;
            }
        }
    }

    public void onShowCart() {
        Navigator.openCartList(activity);
    }

    /**
     * Pending resets are dropped, and the kept root is removed from its container before super
     * runs so onCreateView can hand it out again.
     */
    @Override public void onDestroyView() {
        handler.removeCallbacksAndMessages(null); // 移除消息队列中所有任务
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Any other event name is ignored; "cartCount" refreshes the parent's badge and reloads from
     * page 1 so the listed buy counts are rebuilt from the server.
     */
    @Override public void onEvent(String event, Object data) {
        if (TextUtils.equals(event, "cartCount")) {
            LogUtil.debug("商品列表数据开始刷新");
            parentView.refreshCartCount(); // 刷新购物车数量
            onRefresh(); // 重新加载商品列表
        }
    }

    /**
     * Clears the cart busy flag as well as the spinner, so a failed cart request does not block
     * taps until resetRunnable fires. Example: a failed load-more at page 3 sets page back to 2,
     * so the next scroll asks for page 3 again.
     */
    @Override public void onError2(Throwable throwable) {
        cartOperation.setRunning(false);
        mRefreshLayout.setRefreshing(false);
        if (isLoadMore) { // 加载更多失败，回退页码
            page--;
            isLoadMore = false;
        }
        // A failed load-more keeps the items already listed; the error view replaces the list only
        // when nothing is shown.
        if (adapter.getItemCount() == 0) {
            stateHelper.showError();
        }
    }

    /**
     * 对商品进行操作
     *
     * @param position  商品在列表中的位置
     * @param location  屏幕坐标
     * @param goods     商品数据
     * @param result    结果，true 代表添加购物车 false 代表从购物车中移除
     */
    @Override
    public void showGoods(int position, int[] location, GoodsData goods, boolean result) {
        // Login is checked before the busy flag, so a tap by a logged-out user never marks an
        // operation as running.
        if (!UserSession.getInstance().isLoggedIn()) {
            Navigator.openMobileLogin(activity); // 没有登录，进行登录后再进行操作
            return;
        }
        // Only one cart request at a time; further taps are ignored until hideLoading, onError2
        // or resetRunnable clears the flag.
        if (!cartOperation.isRunning()) { // 防止重复点击
            cartOperation.setRunning(true);
            cartOperation.setData(goods);
            cartOperation.setPosition(position);
            cartOperation.setAdd(result);
            cartOperation.setLocation(location);
            // An add starts the animation and sends the request at once. A remove is refused
            // locally when the row's buy count is already below 1, and in that case the busy flag
            // is released immediately.
            if (result) { // 添加购物车，添加时商品加号（+）移动动画
                showAddCartAnimation(goods, location);
                presenter.addToCart(goods.getGoods_id());
            } else {
                if (goods.getBuy_count() < 1) {
                    cartOperation.setRunning(false);
                    return;
                }
                presenter.removeFromCart(goods.getGoods_id());
            }
            // Each accepted tap restarts a one-second timer that clears the busy flag even if no
            // reply arrives; a tap at 0 ms with no answer allows the next tap from 1000 ms.
            handler.removeCallbacks(resetRunnable);
            handler.postDelayed(resetRunnable, 1000);
        }
    }

    /**
     * Applies the pending operation locally, for example a remove turns buy_count 2 into 1. The
     * stored position must be a position in the merged list for the right row to be redrawn.
     */
    @Override
    public void hideLoading() {
        // 数量加减
        GoodsData goods = cartOperation.getData();
        if (cartOperation.isAdd()) {
            goods.setBuy_count(goods.getBuy_count() + 1);
        } else {
            goods.setBuy_count(goods.getBuy_count() - 1);
        }
        cartOperation.setRunning(false);
        adapter.notifyItemChanged(cartOperation.getPosition());
        parentView.refreshCartCount();
    }

    /** 每次事件结束后，进行状态恢复防止无法再次对商品进行操作 */
    private Runnable resetRunnable = new Runnable() {
        @Override public void run() {
            cartOperation.setRunning(false);
        }
    };

    /** 加入购物车时商品图片移动动画 */
    private void showAddCartAnimation(GoodsData goods, int[] location) {
        // The flying icon belongs to the parent and is placed at the tapped point through
        // RelativeLayout margins, so its layout params must be RelativeLayout ones. For example, a
        // tap at (300, 800) gives leftMargin 300 and topMargin 750.
        final ImageView imageView = parentView.getNavIcon();
        GlideHelper.loadImageView(Glide.with(this), goods.getCover(), R.drawable.color_placeholder_drawable, imageView);
        RelativeLayout.LayoutParams paramValues = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        paramValues.leftMargin = location[0];
        paramValues.topMargin = location[1] - 50;
        imageView.setLayoutParams(paramValues);
        startCartAnimation(); // 动画
    }

    /**
     * cartOperation's location is the same array that showGoods just stored. The translation is
     * added to the margins set before, so with a tap at (300, 800) and a target at (900, 1700),
     * translationX is 550 and translationY is 900. The icon ends at (850, 1650), 50 px short of
     * the target on both axes, while it shrinks from 0.8 to 0.2 scale over 400 ms.
     */
    private void startCartAnimation() {
        int[] cartLocation = cartOperation.getLocation();
        PointF target = parentView.getNavPosition();
        final ImageView imageView = parentView.getNavIcon();
        // 位移
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0F, (target.x - cartLocation[0] - 50F));
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0F, target.y - cartLocation[1]);
        // 大小
        ObjectAnimator xSizeAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 0.8F, 0.2F);
        ObjectAnimator ySizeAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 0.8F, 0.2F);
        // 透明度
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0.8F, 0.7F);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xAnimator, yAnimator, xSizeAnimator, ySizeAnimator, alphaAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                imageView.setVisibility(View.VISIBLE);
            }

            @Override public void onAnimationEnd(Animator animation) {
                // Each run starts again from the start values given to the animators, so the
                // translation and scale left over from the previous flight do not build up.
                imageView.setVisibility(View.GONE);
            }
        });
        animatorSet.setDuration(400);
        animatorSet.start();
    }
}
