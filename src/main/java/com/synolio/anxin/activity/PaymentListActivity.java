/*
 * Shows a paged list of payments grouped by month, for one fee type chosen by the "type" intent
 * extra, with an optional balance header. onCreate binds the views and calls initViews, which sets
 * up the list, applies configureByType and triggers onRefresh. Both onRefresh and onLoadMore go
 * through loadData, which picks a presenter call by type. The presenter answers through
 * showPayments. It passes the page to the adapter, rebuilds title and value sections from the
 * adapter's full payment list, and displays them through showSections. The fields cursor, isEnd
 * and refreshing carry paging state between these calls.
 */
package com.synolio.anxin.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.PaymentListAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.model.BalanceData;
import com.synolio.anxin.model.PayGroupData;
import com.synolio.anxin.model.PaymentData;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.PayLogPresenter;
import com.synolio.anxin.view.PaymentListView;
import com.synolio.anxin.widget.StateViewHelper;
import com.synolio.anxin.widget.UITitleView;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

public class PaymentListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, PaymentListView, OnLoadMoreListener {

    @Bind(R.id.id_title_item_view)
    UITitleView mTitleView;
    @Bind(R.id.id_payment_title_textView)
    TextView mPayTitleTextView;
    @Bind(R.id.id_toolbar_item_view)
    View mToolBarItemView;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_balance_item_view)
    View mBalanceItemView;
    @Bind(R.id.id_room_fee_balance_textView)
    TextView mRoomFeeBalanceTextView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private StateViewHelper statusHelper;

    private int type;
    /**
     * Paging position sent with every load. onRefresh resets it to 0, and each page received in
     * showPayments replaces it.
     */
    private long cursor;
    /**
     * Updated from each received page. canLoadMore refuses further loads while it is true.
     */
    private boolean isEnd;
    /**
     * Set by onRefresh and cleared in showSections. It is passed to adapter.setPayments with each
     * page.
     */
    private boolean refreshing;

    private PaymentListAdapter adapter;
    private PayLogPresenter presenter;

    private void showBalance(BalanceData balanceData) {
        // In arrears, the owed amount is shown negated, e.g. qianfei 35.5 displays "-35.50".
        // Otherwise the balance is shown with two decimals.
        if (balanceData.is_qianfei()) { //欠费
            mRoomFeeBalanceTextView.setText(String.format("%.2f", -balanceData.getQianfei()));
        } else {
            mRoomFeeBalanceTextView.setText(String.format("%.2f", balanceData.getBalance()));
        }
    }

    @Deprecated
    @Override
    public void showPayGroups(List<PayGroupData> groups) {
        mRefreshLayout.setRefreshing(false);
        // A null or empty group list shows the loading state instead of rows.
        if (groups == null || groups.isEmpty()) {
            statusHelper.showLoading();
        } else {
            final ArrayList<SectionData> sections = new ArrayList<>();
            // Each group adds its title section inside flatMap before returning its payments.
            // Because the sources are iterated synchronously, each title comes before that group's
            // value rows. The adapter receives the sections only in onCompleted.
            Observable.from(groups)
                    .flatMap(new Func1<PayGroupData, Observable<PaymentData>>() {
                        @Override
                        public Observable<PaymentData> call(PayGroupData group) {
                            sections.add(new SectionData("_title", group));
                            return Observable.from(group.getList());
                        }
                    })
                    .subscribe(new Subscriber<PaymentData>() {
                        @Override
                        public void onCompleted() { //数据加载完成
                            adapter.setItems(sections);
                            adapter.notifyDataSetChanged();
                            statusHelper.showContent();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(PaymentData data) {
                            sections.add(new SectionData("_value", data));
                        }
                    });
        }
    }

    /**
     * Must run after ButterKnife.bind and after type is read, because configureByType uses both
     * type and the bound views. It ends with onRefresh, so the first page is requested
     * immediately.
     */
    private void initViews() {
        statusHelper = new StateViewHelper();
        statusHelper.attachTo(mRefreshLayout);
        statusHelper.setMessageRes(R.string.string_payment_empty_text);
        // The state helper wraps the refresh layout and starts in its empty state, with the
        // payment-empty message.
        statusHelper.showEmpty();

        mTitleView.setBackVisible(true);
        mRefreshLayout.setOnRefreshListener(this);

        presenter = new PayLogPresenter(this, this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        // This activity is the OnLoadMoreListener here. Its canLoadMore and onLoadMore decide when
        // the next page is requested.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        // 1 is the VERTICAL orientation constant of DividerItemDecoration.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new PaymentListAdapter(this);
        mRecyclerView.setAdapter(adapter);

        configureByType();
        onRefresh();
    }

    private void showSections(List<SectionData> sections) {
        // Clearing the flag makes the next showPayments pass false to setPayments, unless
        // onRefresh runs first.
        refreshing = false;
        adapter.setItems(sections);
        adapter.notifyDataSetChanged();
        // An empty adapter shows the loading state rather than the list.
        if (adapter.isEmpty()) { //无内容
            statusHelper.showLoading();
        } else {
            statusHelper.showContent();
        }
    }

    /**
     * Types 0, 4 and 5 show the title view and hide the toolbar and balance containers. Types 1,
     * 2, 3, 8 and 9 keep those containers and show the balance of the matching fee from the
     * check-in state; e.g. type 2 reads getCold_water_fee. Any other value sets no title and
     * leaves visibility unchanged.
     */
    private void configureByType() {
        RoomFeeData roomFeeData = CheckinState.getInstance().getRoomFee();
        if (type == 0) {
            setTitle(R.string.string_payment_list_title);
            mTitleView.setVisibility(View.VISIBLE);
            mToolBarItemView.setVisibility(View.GONE);
            mBalanceItemView.setVisibility(View.GONE);
        } else if (type == 1) { //房租
            setTitle(R.string.string_payment_room_fee_title_text);
            showBalance(roomFeeData.getRoomfee());
        } else if (type == 2) { //冷水费
            setTitle(R.string.string_payment_cold_water_fee_title_text);
            showBalance(roomFeeData.getCold_water_fee());
        } else if (type == 3) { //热水费
            setTitle(R.string.string_payment_hot_water_fee_title_text);
            showBalance(roomFeeData.getHot_water_fee());
        } else if (type == 4) { //电费
            setTitle(R.string.string_payment_electric_fee_title_text);
            mTitleView.setVisibility(View.VISIBLE);
            mToolBarItemView.setVisibility(View.GONE);
            mBalanceItemView.setVisibility(View.GONE);
        } else if (type == 5) { //网费
            setTitle(R.string.string_payment_network_fee_title_text);
            mTitleView.setVisibility(View.VISIBLE);
            mToolBarItemView.setVisibility(View.GONE);
            mBalanceItemView.setVisibility(View.GONE);
        } else if (type == 8) { //空调费
            setTitle(R.string.string_newbalance_air_conditioner_fee_text);
            showBalance(roomFeeData.getAir_conditioner());
        } else if (type == 9) { //暖气费
            setTitle(R.string.string_payment_heating_fee_text);
            showBalance(roomFeeData.getHeating());
        }
    }

    private void loadData() {
        // Each type maps to its own presenter method, and all of them receive the current cursor;
        // e.g. type 3 calls loadPayLogRecent. Unknown types request nothing, so no page ever
        // arrives.
        switch (type) {
            case 1: //房租
                presenter.loadPayLogSince(cursor);
                break;
            case 2: //冷水费
                presenter.loadPayLogBefore(cursor);
                break;
            case 3: //热水费
                presenter.loadPayLogRecent(cursor);
                break;
            case 4: //电费
                presenter.loadPayLogAll(cursor);
                break;
            case 5: //网费
                presenter.loadPayLogFiltered(cursor);
                break;
            case 8: //空调费
                presenter.loadPayLogMonthly(cursor);
                break;
            case 9: //暖气费
                presenter.loadPayLogYearly(cursor);
                break;
            case 0:
                presenter.loadPayLog(cursor);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPayments(List<PaymentData> list, long cursor, boolean isEnd) {
        mRefreshLayout.setRefreshing(false);
        // A null page is ignored only when nothing is shown yet; with existing rows the cursor and
        // isEnd are still updated.
        if (list == null && adapter.isEmpty()) {
            statusHelper.showLoading();
        } else {
            this.isEnd = isEnd;
            this.cursor = cursor;
            // The adapter receives the page together with the refreshing flag. The sections are
            // then rebuilt from the adapter's whole payment list, not only from this page.
            adapter.setPayments(list, refreshing);

            final ArrayList<SectionData> sections = new ArrayList<>();
            Observable.from(adapter.getPaymentList())
                    .groupBy(new Func1<PaymentData, String>() {
                        @Override
                        public String call(PaymentData data) {
                            return data.getMonth();
                        }
                    })
                    .subscribe(new Subscriber<GroupedObservable<String, PaymentData>>() {
                        @Override
                        public void onCompleted() { //数据加载完成
                            // showSections runs only after the whole list has been emitted, so the
                            // adapter never sees partial sections.
                            showSections(sections);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(GroupedObservable<String, PaymentData> group) {
                            sections.add(new SectionData("_title", group.getKey()));
                            group.subscribe(new Action1<PaymentData>() {
                                @Override
                                public void call(PaymentData data) {
                                    sections.add(new SectionData("_value", data));
                                }
                            });
                        }
                    });
        }
    }

    @Override
    public boolean canLoadMore(int lastVisibleItemPosition) {
        // Returns the inverse of isEnd, so the scroll listener's decision depends on this
        // negation.
        return !isEnd;
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, this keeps the stored cursor and the refreshing flag unchanged.
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_list);
        ButterKnife.bind(this);

        // A missing extra gives type 0, which loads through presenter.loadPayLog.
        type = getIntent().getIntExtra("type", 0);
        initViews();
    }

    @OnClick({R.id.id_backPress_imageView, R.id.id_topup_room_fee_textView})
    public void onItemClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_backPress_imageView:
                onBackPressed();
                break;
            case R.id.id_topup_room_fee_textView:
                // Top-up opens the payment page for the same fee type as this list.
                Navigator.openPaymentPage((Context) this, type);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging at cursor 0 and marks the request as a refresh before loading.
        cursor = 0;
        refreshing = true;
        loadData();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleView != null) {
            mTitleView.setTitle(title);
        }
        if (mPayTitleTextView != null) {
            mPayTitleTextView.setText(title);
        }
    }
}
