/*
 * Shows one type of coupon as a paged list with pull-to-refresh and load-more. The type comes from
 * the "type" argument and is passed to a CouponPresenter. onRefresh asks for page 1 and onLoadMore
 * for the next page. The presenter answers through onCouponsLoaded, which replaces or appends rows
 * depending on isRefresh. A StateViewHelper attached to the refresh layout switches between its
 * empty, loading and content views.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.CouponItemAdapter;
import com.synolio.anxin.presenter.CouponPresenter;
import com.synolio.anxin.model.recharge.CouponData;
import com.synolio.anxin.view.CouponView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

/**
 * 描述：优惠券Fragment
 */
public class CouponItemFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CouponView,
        StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private CouponItemAdapter adapter;
    private StateViewHelper loadStateHelper;
    private CouponPresenter presenter;
    /**
     * isRefresh is read when a response arrives, so it reflects the last request started, not the
     * one being answered. isLastPage stops further load-more calls.
     */
    private boolean isRefresh, isLastPage;
    private String couponType;
    /**
     * The 1-based page number of the latest request.
     */
    private int page = 1;

    @Override
    public void onCouponUpdated(int position, CouponData data) {
        // Flips the row's open flag in place and redraws only that row.
        data.setIs_open(!data.is_open());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onStateClick(View view, int state) {
        // Tapping the state view shows the empty view and reloads from the first page.
        loadStateHelper.showEmpty();
        onRefresh();
    }

    @Override
    public void onCouponSelected(CouponData couponData) {
    }

    @Override
    public void onCouponsLoaded(List<CouponData> list, boolean isLastPage) {
        this.isLastPage = isLastPage;
        mRefreshLayout.setRefreshing(false);
        // A refresh replaces the rows and a later page adds to them. Both paths pass the listener
        // and the coupon type to the adapter first.
        if (isRefresh) {
            adapter.setListener(this);
            adapter.setState(couponType);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setListener(this);
            adapter.setState(couponType);
            adapter.addItems(list);
            adapter.notifyDataSetChanged();
        }
        // After merging, no rows at all shows the loading view, and any row switches to the
        // content.
        if (adapter.isEmpty()) {
            loadStateHelper.showLoading();
        } else {
            loadStateHelper.showContent();
        }
    }

    @Override
    public boolean canLoadMore(int currentPage) {
        // Returns false once the presenter reports the last page, until a later response says
        // otherwise.
        return !isLastPage;
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request, so after page 1 the first load-more asks for page
        // 2.
        ++page;
        isRefresh = false;
        presenter.loadCoupons(page);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here. The views are already bound because onViewCreated ran
        // earlier.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments with a "type" string. The same value sets the presenter's status and
        // is handed to the adapter on every load.
        couponType = getArguments().getString("type");
        loadStateHelper = new StateViewHelper();
        loadStateHelper.setStateClickListener(this);
        // activity is inherited from BaseFragment.
        presenter = new CouponPresenter(activity, this);
        presenter.setStatus(couponType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrap_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        presenter.loadCoupons(page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        loadStateHelper.attachTo(mRefreshLayout);
        loadStateHelper.setMessageRes(R.string.string_coupon_null_number_text);
        loadStateHelper.showEmpty();

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        // Gives the scroll listener this fragment as its OnLoadMoreListener, which supplies the
        // canLoadMore and onLoadMore calls.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        // A new adapter is created with each view, so rows from before a view rebuild are gone
        // until the next load.
        adapter = new CouponItemAdapter(activity);
        mRecyclerView.setAdapter(adapter);
    }
}
