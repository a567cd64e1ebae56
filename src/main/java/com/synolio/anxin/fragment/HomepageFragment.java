/*
 * Drives the home screen: a list whose sections are built from server modules, plus room, notice
 * and QR-code actions. refreshData chooses the load path. With no depot id it asks for the default
 * depot, and showDepot then calls refreshData again; with a depot id it loads the room, the index
 * data and the electricity data. showModules rebuilds the section adapters from each module's type
 * and hands them to one DelegateAdapter. EventBus events and the HomeView callbacks reload parts
 * of the data, and showRoomItem decides whether to show an expiry dialog or the security
 * agreement. The host activity must implement PopupView.
 */
package com.synolio.anxin.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.AppItemAdapter;
import com.synolio.anxin.adapter.BalanceListAdapter;
import com.synolio.anxin.adapter.HotSaleAdapter;
import com.synolio.anxin.adapter.HotSayAdapter;
import com.synolio.anxin.adapter.MarketHeaderAdapter;
import com.synolio.anxin.adapter.NoticeListAdapter;
import com.synolio.anxin.adapter.PointCouponAdapter;
import com.synolio.anxin.adapter.TaoBaoListAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.AppItemData;
import com.synolio.anxin.model.DailyDealsData;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.MarketImageData;
import com.synolio.anxin.model.ModuleData;
import com.synolio.anxin.model.NoticeData;
import com.synolio.anxin.model.PointCoupon;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.model.RoomItemData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.PermissionUtil;
import com.synolio.anxin.presenter.MallPresenter;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.view.HomeView;
import com.synolio.anxin.view.PopupView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.pelsatix.android.util.ToastUtils;

import rx.Observable;
import rx.functions.Action1;

public class HomepageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        EventListener, HomeView, StateViewHelper.OnStateClickListener {
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private int messageCount;
    private PopupView host;
    /**
     * Last notice value passed to showMessage; refresh posts it with the noticeReadState event.
     */
    private String noticeState;
    private StateViewHelper statusView;
    private MallPresenter presenter;
    /**
     * Set only when a cost_detail module is built, and showRoomFee redraws it if present.
     */
    private BalanceListAdapter balanceAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Section adapters in display order; cleared and refilled on each showModules, then handed to
     * delegateAdapter.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Created on the first non-null room item and reused after that; the securityProtocol event
     * dismisses it.
     */
    private SecurityProtocolFragment securityFragment;

    /**
     * Maps each module, in list order, to one section adapter appended to adapters, so the
     * server's order is the on-screen order and unknown types add nothing. With no activity it
     * adds no sections. Observable.from with no scheduler emits on the calling thread, so adapters
     * is full before showModules passes it on.
     */
    private void buildModules(List<ModuleData> list) {
        if (activity == null) {
            return;
        }
        Observable.from(list).subscribe(new Action1<ModuleData>() {
            @Override
            public void call(ModuleData module) {
                addModule(module);
            }

            public void addModule(ModuleData module) {
                // A String switch calls equals on the type, so a module with a null type throws
                // NullPointerException.
                switch (module.getType()) {
                    case "slide": {
                        MarketHeaderAdapter headerAdapter = new MarketHeaderAdapter(activity);
                        List<MarketImageData> images = JSON.parseArray(module.getData(), MarketImageData.class);
                        headerAdapter.setItems(images);
                        headerAdapter.setBannerListener(HomepageFragment.this);
                        adapters.add(headerAdapter);
                    }
                    break;

                    case "application": {
                        AppItemAdapter appAdapter = new AppItemAdapter(activity, HomepageFragment.this);
                        List<AppItemData> appItemList = JSON.parseArray(module.getData(), AppItemData.class);
                        appAdapter.setItems(appItemList);
                        appAdapter.notifyDataSetChanged();
                        adapters.add(appAdapter);
                    }
                    break;

                    case "coupon_integral": {
                        PointCouponAdapter pointAdapter = new PointCouponAdapter(activity);
                        // coupon_integral data is a single JSON object, not an array, so its
                        // adapter gets exactly one item.
                        PointCoupon coupon = JSON.parseObject(module.getData(), PointCoupon.class);
                        pointAdapter.addItem(coupon);
                        adapters.add(pointAdapter);
                    }
                    break;

                    // A banner reuses the slide adapter with a fixed 4.17 image ratio and 5
                    // spacing, and feeds the images through setItems.
                    case "banner": {
                        MarketHeaderAdapter imageAdapter = new MarketHeaderAdapter(activity);
                        imageAdapter.setRatio(4.17f);
                        imageAdapter.setTopMargin(5f);
                        List<MarketImageData> imageList = JSON.parseArray(module.getData(), MarketImageData.class);
                        imageAdapter.setItems(imageList);
                        adapters.add(imageAdapter);
                    }
                    break;

                    case "notice": {
                        NoticeListAdapter noticeAdapter = new NoticeListAdapter(activity);
                        noticeAdapter.setTitle(module.getTitle());
                        noticeAdapter.setListener(HomepageFragment.this);
                        noticeAdapter.setItems(JSON.parseArray(module.getData(), NoticeData.class));
                        adapters.add(noticeAdapter);
                    }
                    break;

                    case "taobao": {
                        TaoBaoListAdapter taobaoAdapter = new TaoBaoListAdapter(activity);
                        taobaoAdapter.setTitle(module.getTitle());
                        taobaoAdapter.setItems(JSON.parseArray(module.getData(), DailyDealsData.class));
                        adapters.add(taobaoAdapter);
                    }
                    break;

                    case "hot_say": {
                        // host is the PopupView activity stored in onAttach.
                        HotSayAdapter sayAdapter = new HotSayAdapter(activity, host);
                        sayAdapter.setTitle(module.getTitle());
                        sayAdapter.setItems(JSON.parseArray(module.getData(), QuanData.class));
                        adapters.add(sayAdapter);
                    }
                    break;

                    case "hot_sale": {
                        HotSaleAdapter saleAdapter = new HotSaleAdapter(activity, host);
                        saleAdapter.setTitle(module.getTitle());
                        saleAdapter.setItems(JSON.parseArray(module.getData(), GoodsData.class));
                        adapters.add(saleAdapter);
                    }
                    break;

                    case "cost_detail": {
                        // cost_detail carries no data of its own; the field keeps this adapter so
                        // showRoomFee can redraw it later.
                        balanceAdapter = new BalanceListAdapter(activity);
                        adapters.add(balanceAdapter);
                    }
                    break;

                    default:
                        break;
                }
            }
        });
    }

    private void refreshData() {
        // A depot id of zero or less means no depot is chosen yet. The default depot is loaded
        // first, and showDepot calls back into refreshData, which takes the second branch once an
        // id is set.
        if (CheckinState.getInstance().getDepotId() <= 0) {
            presenter.loadDefaultDepot();
        } else {
            presenter.loadRoom();
            presenter.loadIndexData();
            presenter.loadElectric();
        }
    }

    private void showMessageDialog(String message) {
        // A dialog with only a dismiss button, used for the room expiry notice.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setNegativeButton(R.string.string_check_update_dialog_later_button_text, new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void openQrScan() {
        // Runtime permission checks start at Android 6.0 (M); on older versions camera access is
        // granted at install, so the scanner opens at once. Request code 1 is matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.lacksCameraPermission(getContext())) {
                requestPermissions(PermissionUtil.cameraPermissions, 1);
            } else {
                Navigator.openScanPayCode(activity);
            }
        } else {
            Navigator.openScanPayCode(activity);
        }
    }

    @Override
    public void refresh() {
        // String.valueOf turns a null noticeState into the text null rather than failing.
        EventBus.getInstance().postEvent("noticeReadState", String.valueOf(noticeState));
    }

    @Override
    public void showBannerIndex(int index) {
        presenter.loadClickCount(index);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity implements PopupView; the hot_say and
        // hot_sale sections use it.
        host = (PopupView) context;
    }

    @OnClick({ R.id.id_qrcode_imageView, R.id.id_search_editText, R.id.id_notice_imageView })
    public void onClick(View view) {
        // The search box and the notice icon open web pages; the QR icon goes through the camera
        // permission check first.
        switch (view.getId()) {
            case R.id.id_qrcode_imageView:
                openQrScan();
                break;

            case R.id.id_search_editText:
                Navigator.openOrderListWeb(activity, "http://h5.company.example/search");
                break;

            case R.id.id_notice_imageView:
                Navigator.openOrderListWeb(activity, "http://h5.company.example/notice/list");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().addListener(this);
        // Created before any view exists because showModules and buildModules write into it.
        adapters = new ArrayList<>();
        presenter = new MallPresenter(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onError2(Throwable throwable) {
        mRefreshLayout.setRefreshing(false);
        // Any presenter error stops the spinner and shows the error state; a tap on it reaches
        // onStateClick, which reloads.
        statusView.showError();
    }

    @Override
    public void onEvent(String event, Object data) {
        // Login, logout and the point/app events reload everything. Room change and payment reload
        // only the room and the room item.
        switch (event) {
            case "userLogin":
            case "userLogout":
                refreshData();
                break;

            case "changeRoom":
            case "paySuccess":
                // Clearing the stored time lets showRoomItem run its daily expiry check again at
                // once.
                PreferenceStore.clearRoomItemTime(getContext());
                presenter.loadRoom();
                presenter.loadRoomItem();
                break;

            case "marketPoint":
                refreshData();
                break;

            case "appItem":
                refreshData();
                break;

            case "rechargePoint":
                refreshData();
                break;

            case "loginSecurity":
                presenter.loadRoomItem();
                break;

            case "taobaoPoint":
                refreshData();
                break;

            case "securityProtocol":
                // Null until showRoomItem has created it. Dismissing while allowing state loss
                // avoids an exception if the event arrives after the activity has saved its state.
                if (securityFragment != null) {
                    securityFragment.dismissAllowingStateLoss();
                }
                break;

            case "depotUpdate":
                presenter.loadIndexData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grantResults means the request was cancelled; that case and a denial
                // both show a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Navigator.openScanPayCode(activity);
                } else {
                    ToastUtils.showToastRes(getActivity(), R.string.string_main_camera_no_text);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads all data, plus the cold water data that refreshData does not load.
        refreshData();
        presenter.loadColdWater();
    }

    @Override
    public void onStateClick(View v, int state) {
        statusView.showEmpty();
        refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        // The helper is created here rather than in onCreate, so each new view gets a helper
        // attached to its own refresh layout.
        statusView = new StateViewHelper();
        statusView.attachTo(mRefreshLayout);
        statusView.setStateClickListener(this);
        statusView.showEmpty();

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views of view type 0 instead of the pool's default of 5.
        viewPool.setMaxRecycledViews(0, 10);
        mRecyclerView.setRecycledViewPool(viewPool);
        // false keeps the view types of different sections apart, so one section never reuses
        // another section's views.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void showDepot(DepotData data) {
        // Called once the default depot is loaded; refreshData then follows its per-depot branch.
        refreshData();
    }

    @Override
    public void showJump(JumpData data) {
        Navigator.handleJump(activity, data);
    }

    @Override
    public void showMarketImage(MarketImageData data) {
        // Builds a click record for the banner ad with its id, type banner and action click, and
        // sends it as a JSON string.
        JSONObject object = new JSONObject();
        object.put("ad_id", data.getId());
        object.put("ad_type", "banner");
        object.put("action_type", "click");
        presenter.postAdStatistics(object.toString());
    }

    @Override
    public void showMessage(String notice) {
        // Kept so that refresh can post the same value later.
        noticeState = notice;
        presenter.setNoticeRead(notice);
    }

    @Override
    public void showModules(List<ModuleData> data) {
        // Sections are rebuilt from scratch, so old adapters are dropped even when data is null or
        // empty, and the list then has no sections.
        adapters.clear();
        mRefreshLayout.setRefreshing(false);
        if (data != null && data.size() > 0) {
            buildModules(data);
        }
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        if (adapters.isEmpty()) {
            statusView.showLoading();
        } else {
            statusView.showContent();
        }
    }

    @Override
    public void showNotice(String data) {
        // The string goes to the presenter's QR code handler.
        presenter.handleScanQrcode(data);
    }

    @Override
    public void showRoomFee(RoomFeeData data) {
        // Null until a cost_detail section exists; the adapter is only redrawn here and is not
        // handed the new data.
        if (balanceAdapter != null) {
            balanceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRoomItem(RoomItemData data) {
        if (data != null) {
            // Room names that have already shown the expiry notice; a missing set starts empty.
            Set<String> itemList = PreferenceStore.getRoomList(getContext());
            if (itemList == null) {
                itemList = new HashSet<>();
            }
            long lastTime = PreferenceStore.getRoomItemTime(getContext());
            // The expiry notice for a room is shown at most once a day and only once per room
            if (System.currentTimeMillis() - lastTime >= 24 * 60 * 60 * 1000) {
                // Example: the last notice was saved 25 hours ago and room A is not in the set, so
                // A is added and saved and the dialog is shown. Another call for A within 24 hours
                // skips this block, and a call after that finds A in the set.
                boolean isRepeat = false;
                if (data.isIs_send_notice()) {
                    // The empty-set branch does what the non-repeat branch does: it adds, saves,
                    // shows the dialog and logs the event.
                    if (itemList.size() != 0) {
                        for (String roomName : itemList) {
                            if (roomName.equals(data.getRoom_text())) {
                                isRepeat = true;
                                break;
                            }
                        }
                        if (!isRepeat) {
                            itemList.add(data.getRoom_text());
                            PreferenceStore.saveRoomList(getContext(), itemList);
                            showMessageDialog(data.getFramework_expire_notice());
                            Analytics.getInstance().onEvent(getContext(), "frame_mature");
                        }
                    } else {
                        itemList.add(data.getRoom_text());
                        PreferenceStore.saveRoomList(getContext(), itemList);
                        showMessageDialog(data.getFramework_expire_notice());
                        Analytics.getInstance().onEvent(getContext(), "frame_mature");
                    }
                    // The time is saved even for a repeat room, so the 24-hour wait restarts after
                    // every room item whose notice flag is set.
                    PreferenceStore.saveRoomItemTime(getContext());
                }
            }

            // One protocol fragment is kept so the securityProtocol event can dismiss the very
            // instance that was shown.
            if (securityFragment == null) {
                securityFragment = new SecurityProtocolFragment();
            }
            if (data.isIs_show_agreement()) {
                // getActivity() must be non-null here. The agreement is shown each time a room
                // item arrives with the flag set.
                securityFragment.showDialog(getActivity().getSupportFragmentManager());
            }
        }
    }

    @Override
    public void showUnreadCount(int count) {
        messageCount = count;
    }
}
