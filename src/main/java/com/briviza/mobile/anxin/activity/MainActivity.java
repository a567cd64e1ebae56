/*
 * Shows the home screen as one pull-to-refresh RecyclerView that joins a banner, a user function
 * panel and a notice list, with data supplied by an injected presenter. onCreate registers with
 * the event bus, binds the views, builds the list, shows cached data and then starts two loads.
 * The presenter reports back through showIndex, showRoomCheck or showError. Each of these stops
 * the refresh spinner, and showIndex and showError also move the list state view to empty, error
 * or content. Bus events, the pull gesture and the retry callback each start fresh loads, and
 * onDestroy removes the bus registration that onCreate made.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.adapter.NoticeListAdapter;
import com.briviza.mobile.anxin.base.BaseActivity;
import com.briviza.mobile.anxin.di.component.ActivityComponentConfig;
import com.briviza.mobile.anxin.di.component.IndexComponentBuilder;
import com.briviza.mobile.anxin.di.module.IndexModule;
import com.briviza.mobile.anxin.event.EventMessage;
import com.briviza.mobile.anxin.model.IndexData;
import com.briviza.mobile.anxin.model.RoomCheckData;
import com.briviza.mobile.anxin.presenter.IndexPresenter;
import com.briviza.mobile.anxin.view.IndexView;
import com.briviza.mobile.anxin.widget.BannerView;
import com.briviza.mobile.anxin.widget.DividerItemDecoration;
import com.briviza.mobile.anxin.widget.ListStateView;
import com.briviza.mobile.anxin.widget.UserFunActionView;

import de.greenrobot.event.EventBus;
import me.pelsatix.android.view.recycler.adapter.MergeAdapter;

public class MainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IndexView,
        ListStateView.RefreshStateListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Set by injectComponent. initViews and loadData call this field directly, so injection must
     * already be done by the time onCreate reaches them.
     */
    @Inject
    IndexPresenter indexPresenter;

    /**
     * Switches the screen among loading, empty, error and content around mRefreshLayout. Because
     * this activity is its listener, a retry from that view arrives in onItemClick.
     */
    private ListStateView refreshHelper;
    private BannerView bannerView;
    private UserFunActionView userFunView;
    private NoticeListAdapter noticeAdapter;

    private void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Needs mRefreshLayout already bound, so initViews must run after ButterKnife.bind. The
        // screen stays in the loading state until the presenter answers.
        refreshHelper = new ListStateView();
        refreshHelper.setRefreshLayout(mRefreshLayout);
        refreshHelper.setRefreshStateListener(this);
        refreshHelper.showLoading();

        mRefreshLayout.setOnRefreshListener(this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.ll_divide_vertical_drawable));

        // MergeAdapter shows its parts in the order they are added: the banner row first, then the
        // user function row, then the notice rows. Changing the addView or addAdapter order
        // changes the order on screen.
        MergeAdapter adapter = new MergeAdapter();
        mRecyclerView.setAdapter(adapter);
        //Banner
        bannerView = new BannerView(this);
        adapter.addView(bannerView);
        //UserFunAction
        userFunView = new UserFunActionView(this);
        adapter.addView(userFunView);
        //Notice
        noticeAdapter = new NoticeListAdapter(this);
        noticeAdapter.setShowHeader(true);
        adapter.addAdapter(noticeAdapter);

        // Asks for cached data before onCreate calls loadData, so stored content can appear while
        // the network requests are still running.
        indexPresenter.loadCachedData();
    }

    /**
     * Starts two separate requests. Their results come back on their own through showIndex and
     * showRoomCheck, and either one can fail through showError.
     */
    private void loadData() {
        indexPresenter.loadIndex();
        indexPresenter.loadRoomCheck();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Retry path: the loading state is shown again before the reload, because the error or
        // empty state is on screen at this point.
        refreshHelper.showLoading();
        loadData();
    }

    @Override
    public void injectComponent(ActivityComponentConfig componentConfig) {
        IndexComponentBuilder.builder()
                .componentConfig(componentConfig)
                .indexModule(new IndexModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showIndex(IndexData data) {
        // The spinner is stopped before the null check, so it also stops when the result is empty.
        mRefreshLayout.setRefreshing(false);
        // On null data the banner, panel and notices keep what they showed before, and only the
        // state view changes to empty.
        if (data == null) {
            refreshHelper.showEmpty();
            return;
        }
        bannerView.setBannerData(data.getBanner());
        userFunView.setAnnoucement(data.getAnnoucement());
        userFunView.refreshUserInfo();

        noticeAdapter.setData(data.getNotice_list());
        noticeAdapter.notifyDataSetChanged();

        refreshHelper.showContent();
    }

    @Override
    public void showRoomCheck(RoomCheckData data) {
        // The room check data is not used here. userFunView refreshes its fee views by itself.
        userFunView.refreshFeeViews();
    }

    @Override
    public void showError(String message, Throwable error) {
        super.showError(message, error);
        mRefreshLayout.setRefreshing(false);
        refreshHelper.showError();
    }

    //Activity lifeCycle
    //---//----//----//----//----//----//----//----//----//----//----//----//----/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Without the unregister, the bus would
        // keep holding this activity after it is destroyed.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //方法名不能修改,注意线程
    public void onEventMainThread(EventMessage message) {
        // "user_edit" only refreshes the user panel, "check_data" reloads both requests, and
        // "pay_success" reloads only the room check. Any other type is ignored.
        switch (message.getType()) {
            case "user_edit":
                userFunView.refreshUserInfo();
                break;
            case "check_data":
                loadData();
                break;
            case "pay_success":
                indexPresenter.loadRoomCheck();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Called by the pull gesture. No showLoading is needed because the layout is already
        // showing its own spinner.
        loadData();
    }
}
