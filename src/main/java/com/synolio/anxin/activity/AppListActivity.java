/*
 * Shows the apps as a stack of section adapters, one title adapter and one item adapter per
 * category, and watches UPnP discovery for a device named axhomevideodisk. The presenter reloads
 * on each resume, pull and page switch and answers through onAppsLoaded, which rebuilds every
 * adapter. Discovery callbacks set or clear currentDevice, and a movie entry joins the last
 * category only while it is set.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.AppItemAdapter;
import com.synolio.anxin.adapter.SectionTitleAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.AppItemData;
import com.synolio.anxin.model.AppListData;
import com.synolio.anxin.presenter.AppListPresenter;
import com.synolio.anxin.view.AppListView;
import com.synolio.anxin.widget.StateViewHelper;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.log.LogUtil;

import org.droidupnp.model.upnp.IDeviceDiscoveryObserver;
import org.droidupnp.model.upnp.IUpnpDevice;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class AppListActivity extends BaseToolBarActivity
    implements SwipeRefreshLayout.OnRefreshListener, AppListView, IDeviceDiscoveryObserver {
  @Bind(R.id.id_recyclerView)
  RecyclerView mRecyclerView;
  @Bind(R.id.id_refreshLayout)
  SwipeRefreshLayout mRefreshLayout;

  private StateViewHelper pageStateController;
  private AppListPresenter presenter;
  private DelegateAdapter delegateAdapter;
  private List<DelegateAdapter.Adapter> adapterList;

  /**
   * Holds the last index reported through onAppRemoved, and only adapters built by later loads
   * receive it.
   */
  private int deviceIndex;

  /**
   * Holds the most recently added device named axhomevideodisk, or null. A non-null value lets the
   * movie entry be added.
   */
  private IUpnpDevice currentDevice;

  private void initViews() {
    pageStateController = new StateViewHelper();
    pageStateController.attachTo(mRefreshLayout);
    pageStateController.showEmpty();

    adapterList = new ArrayList<>();
    presenter = new AppListPresenter(this, this);
    mRefreshLayout.setOnRefreshListener(this);

    final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    // Keeps up to ten recycled views of view type 0 in a pool owned by this list.
    viewPool.setMaxRecycledViews(0, 10);
    mRecyclerView.setRecycledViewPool(viewPool);

    delegateAdapter = new DelegateAdapter(layoutManager, false);
    mRecyclerView.setAdapter(delegateAdapter);
    // Registers for device add and remove callbacks; onDestroy removes the registration so a
    // destroyed activity is not called.
    org.droidupnp.Main.upnpServiceController.getContentDirectoryDiscovery().addObserver(this);
  }

  @Override public void onPageSelected(int currentItem) {
    presenter.loadClickCount(currentItem);
    onRefresh();
  }

  @Override public void onAppsLoaded(List<AppListData> dataList) {
    mRefreshLayout.setRefreshing(false);
    // The list is cleared before rebuilding, so each load replaces the adapters instead of
    // appending. Example: three categories give six adapters, a title then its items for each
    // category, in list order.
    adapterList.clear();
    Observable.from(dataList)
        .doOnNext(new Action1<AppListData>() {
          @Override public void call(AppListData data) {
            // A category with no apps gets a null title.
            adapterList.add(new SectionTitleAdapter(AppListActivity.this,
                data.getApplication_list().isEmpty() ? null : data.getCate_name()));
            adapterList.add(new AppItemAdapter(AppListActivity.this, data.getApplication_list(),
                AppListActivity.this, deviceIndex));
          }
        })
        .takeLast(1)
        // The movie entry is only offered once the video disk device has been found
        .filter(new Func1<AppListData, Boolean>() {
          // takeLast(1) lets only the last category reach this filter, so the movie entry can join
          // only that category. An empty dataList sends nothing here.
          @Override public Boolean call(AppListData data) {
            return currentDevice != null;
          }
        })
        .doOnNext(new Action1<AppListData>() {
          @Override public void call(AppListData data) {
            data.getApplication_list()
                .add(new AppItemData("看电影", "movie", R.drawable.ic_video));
            org.droidupnp.Main.upnpServiceController.setSelectedRenderer(currentDevice, false);
            org.droidupnp.Main.upnpServiceController.setSelectedContentDirectory(currentDevice, false);
          }
        })
        .doOnTerminate(new Action0() {
          // doOnTerminate runs once the source completes, even when no item reached it, so an
          // empty dataList still installs an empty adapter list and shows the content state.
          @Override public void call() {
            delegateAdapter.setAdapters(adapterList);
            delegateAdapter.notifyDataSetChanged();
            pageStateController.showContent();
          }
        })
        .subscribe();
  }

  @Override public void addedDevice(IUpnpDevice device) {
    // TextUtils.equals tolerates a null friendly name. Every added device is logged, whether it
    // matches or not.
    if (TextUtils.equals(device.getFriendlyName(), "axhomevideodisk")) {
      currentDevice = device;
    }
    LogUtil.verbose("New device detected : " + device.getFriendlyName());
  }

  @Override public void onAppRemoved(int deviceIndex) {
    this.deviceIndex = deviceIndex;
  }

  /**
   * currentDevice is cleared here when it leaves, so the movie entry is no longer offered.
   */
  @Override public void removedDevice(IUpnpDevice device) {
    // Only a device equal to the stored one clears it; any other device leaving keeps it.
    if (currentDevice != null && device.equals(currentDevice)) {
      currentDevice = null;
    }
    LogUtil.verbose("Device removed : " + device.getFriendlyName());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_recyclerview);
    ButterKnife.bind(this);
    initViews();
  }

  @Override protected void onDestroy() {
    org.droidupnp.Main.upnpServiceController.getContentDirectoryDiscovery().removeObserver(this);
    super.onDestroy();
  }

  @Override protected void onPause() {
    super.onPause();
    JCVideoPlayer.releaseAllVideos();
  }

  @Override public void onRefresh() {
    presenter.loadBillNumber();
    presenter.loadAppList();
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloads every time the activity returns, including its first start right after onCreate.
    onRefresh();
  }
}
