/*
 * Shows payments as one scrolling list. The activity asks PaymentListPresenter for payment groups,
 * and the answer arrives in showPaymentList. That method flattens each group into a title row
 * followed by its payment rows and hands the rows to PaymentListAdapter. It also switches
 * ListStateView between loading, empty and content. Both the first load and pull-to-refresh go
 * through onRefresh.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.adapter.PaymentListAdapter;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.presenter.PaymentListPresenter;
import com.briviza.mobile.anxin.view.PaymentListView;
import com.briviza.mobile.anxin.model.PayGroupData;
import com.briviza.mobile.anxin.model.PaymentData;
import com.briviza.mobile.anxin.model.SectionData;
import com.briviza.mobile.anxin.widget.DividerItemDecoration;
import com.briviza.mobile.anxin.widget.ListStateView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class PaymentListActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, PaymentListView{

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private ListStateView loadingStateHelper;

    private PaymentListPresenter presenter;
    private PaymentListAdapter adapter;
    /**
     * Passed unchanged to every loadPayments call; nothing in this class assigns it, so each
     * request uses its default 0.
     */
    private int page;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initView, which uses mRefreshLayout and mRecyclerView right
        // away.
        ButterKnife.bind(this);
        this.initView();
    }

    private void initView() {
        this.loadingStateHelper = new ListStateView();
        this.loadingStateHelper.setRefreshLayout(this.mRefreshLayout);
        this.loadingStateHelper.setEmptyText(R.string.string_payment_empty_text);
        // The loading state shows first and stays until showPaymentList switches to the empty or
        // content state.
        this.loadingStateHelper.showLoading();

        this.mRefreshLayout.setOnRefreshListener(this);

        this.presenter = new PaymentListPresenter(this, this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.ll_divide_vertical_drawable));
        adapter = new PaymentListAdapter(this);
        this.mRecyclerView.setAdapter(adapter);

        // Calling the refresh callback directly starts the first load without waiting for a swipe.
        this.onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadPayments(this.page);
    }

    @Override
    public void showPaymentList(List<PayGroupData> list) {
        // Stops the spinner in both the empty and the non-empty case.
        this.mRefreshLayout.setRefreshing(false);

        if (list == null || list.isEmpty()){
            this.loadingStateHelper.showEmpty();
        } else{

            // Observable.from and flatMap run here on the calling thread, so this list fills
            // synchronously; the adapter only gets it in onCompleted.
            final List<SectionData> sections = new ArrayList<SectionData>();

            // Order is kept. For group A with two payments and group B with one, sections becomes
            // title A, value, value, title B, value.
            Observable.from(list).flatMap(new Func1<PayGroupData, Observable<PaymentData>>() {
                @Override
                public Observable<PaymentData> call(PayGroupData groupData) {
                    sections.add(new SectionData("_title", groupData));

                    return Observable.from(groupData.getList());
                }
            }).subscribe(new Subscriber<PaymentData>() {
                @Override
                public void onCompleted() {
                    adapter.setSections(sections);
                    adapter.notifyDataSetChanged();

                    loadingStateHelper.showContent();
                }

                @Override
                public void onError(Throwable throwable) {
                    // On error the rows never reach the adapter, and the state view stays as it
                    // was.
                    throwable.printStackTrace();
                }

                @Override
                public void onNext(PaymentData paymentData) {
                    sections.add(new SectionData("_value", paymentData));
                }
            });
        }
    }
}
