/*
 * Lists payment records page by page, with pull-to-refresh and load-more on scroll, grouped under
 * month headings. onRefresh and onLoadMore both ask PayLogPresenter for a page at cursor, and the
 * refreshing flag records which of them asked. showPayments stores the next cursor and end flag,
 * gives the page to the adapter, then regroups the adapter's whole payment list into title and
 * value SectionData rows. showSections replaces the rows after a refresh and appends them after a
 * load-more. The list reloads on each onResume.
 */
package com.synolio.anxin.fragment;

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

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.PaymentListAdapter;
import com.synolio.anxin.model.PayGroupData;
import com.synolio.anxin.model.PaymentData;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.presenter.PayLogPresenter;
import com.synolio.anxin.view.PaymentListView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

public class PaymentListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        PaymentListView,
        StateViewHelper.OnStateClickListener,
        OnLoadMoreListener {

    private StateViewHelper stateHelper;
    private PaymentListAdapter adapter;
    private PayLogPresenter presenter;
    /**
     * Paging position saved by the last showPayments; 0 requests the first page.
     */
    private long cursor;
    /**
     * Set by showPayments; once it is true, canLoadMore stops further pages.
     */
    private boolean isEnd;
    /**
     * True when the pending request came from onRefresh and false when it came from onLoadMore;
     * the adapter and showSections use it to choose between replacing and appending.
     */
    private boolean refreshing;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateHelper = new StateViewHelper();
        stateHelper.setStateClickListener(this);

        presenter = new PayLogPresenter(getActivity(), this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load also comes from here, because onViewCreated makes no request; each return
        // to the screen starts again from the first page.
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout.setOnRefreshListener(this);

        // The helper's states cover the refresh layout, with a custom message for an empty list.
        stateHelper.attachTo(mRefreshLayout);
        stateHelper.setMessageRes(R.string.string_recharge_list_null_text);
        stateHelper.showEmpty();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        // The scroll listener calls back into this fragment's canLoadMore and onLoadMore.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        //divider.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(divider);

        adapter = new PaymentListAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        // A cursor of 0 plus refreshing = true makes the next showPayments replace the rows.
        cursor = 0L;
        refreshing = true;
        presenter.loadPayLog(cursor);
    }

    @Override
    public void onStateClick(View view, int state) {
        stateHelper.showEmpty();
        onRefresh();
    }

    @Override
    public boolean canLoadMore(int position) {
        // Returns the inverse of the last isEnd value from the presenter.
        return !isEnd;
    }

    @Override
    public void onLoadMore() {
        // Requests the page at the cursor saved by the previous reply, with refreshing cleared so
        // the rows are appended.
        refreshing = false;
        presenter.loadPayLog(cursor);
    }

    @Override
    public void showPayments(final List<PaymentData> paymentList, long cursor, boolean isEnd) {
        mRefreshLayout.setRefreshing(false);

        // The loading state is shown only for a null page on an empty adapter; a null page while
        // rows are shown still updates the flags and goes to setPayments.
        if (paymentList == null && adapter.isEmpty()) {
            stateHelper.showLoading();
        } else {
            this.isEnd = isEnd;
            this.cursor = cursor;

            adapter.setPayments(paymentList, refreshing);

            // group payments by month into title and value sections
            final List<SectionData> sections = new ArrayList<>();
            // Grouping runs over the adapter's accumulated payments, not just the new page. A
            // group is emitted the first time a month key appears, and its items are collected
            // synchronously. Example: March, March, April become title March, two values, title
            // April, one value.
            Observable.from(adapter.getPaymentList())
                    .groupBy(new Func1<PaymentData, String>() {
                        @Override
                        public String call(PaymentData data) {
                            return data.getMonth();
                        }
                    })
                    .subscribe(new Subscriber<GroupedObservable<String, PaymentData>>() {

                        void addGroup(GroupedObservable<String, PaymentData> groupedObservable) {
                            sections.add(new SectionData("_title", groupedObservable.getKey()));
                            groupedObservable.subscribe(new Action1<PaymentData>() {
                                @Override
                                public void call(PaymentData data) {
                                    sections.add(new SectionData("_value", data));
                                }
                            });
                        }
                        @Override
                        public void onCompleted() {
                            // By the time the source completes, every group has been filled, so
                            // sections is complete here.
                            showSections(sections);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(GroupedObservable<String, PaymentData> groupedObservable) {
                            addGroup(groupedObservable);
                        }
                    });
        }

    }

    @SuppressWarnings("all")
    @Deprecated
    @Override
    public void showPayGroups(List<PayGroupData> groups) {
        mRefreshLayout.setRefreshing(false);
        // A null or empty group list shows the loading state and leaves the rows untouched.
        if (groups == null || groups.isEmpty()) {

            stateHelper.showLoading();
            return;
        }

        final List<SectionData> sections=new ArrayList<>();
        Observable.from(groups).flatMap(new Func1<PayGroupData, Observable<PaymentData>>() {
            @Override
            public Observable<PaymentData> call(PayGroupData groupData) {
                sections.add(new SectionData("_title", groupData));
                return Observable.from(groupData.getList());
            }
        }).subscribe(new Subscriber<PaymentData>() {
            @Override
            public void onCompleted() {
                adapter.setItems(sections);
                adapter.notifyDataSetChanged();
                stateHelper.showContent();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(PaymentData paymentData) {
                sections.add(new SectionData("_value", paymentData));
            }
        });
    }


    /**
     * show payment sections
     *
     * @param sections
     */
    private void showSections(List<SectionData> sections) {
        // After a refresh the sections replace the adapter's rows; after a load-more they are
        // added after the rows already present.
        if (refreshing) {
            adapter.setItems(sections);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addItems(sections);
            adapter.notifyDataSetChanged();
        }

        // The state view is chosen from the adapter's contents after the update, not from the size
        // of the new page.
        if (adapter.isEmpty()) {
            stateHelper.showLoading();
        } else {
            stateHelper.showContent();
        }
    }

}
