/*
 * Hosts a four-page ViewPager whose pages are chosen through a RadioGroup, and on creation starts
 * presenter loads, the update check, notification handling and several once-a-day checks. Results
 * come back through the MainView, CheckinView and update callbacks, which mostly open dialog
 * fragments. Other code switches tabs by calling performClick on a RadioGroup child
 * (showPopupCount), so paging and click tracking go through the same handler. EventBus events only
 * set flags and a pending tab index, and onResume consumes them. Each daily gate compares
 * System.currentTimeMillis with a timestamp in PreferenceStore against 24 hours.
 */
package com.synolio.anxin.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.fragment.BackHandledFragment;
import com.synolio.anxin.fragment.CheckUpdateFragment;
import com.synolio.anxin.fragment.CheckinFragment;
import com.synolio.anxin.fragment.CouponDialogFragment;
import com.synolio.anxin.fragment.HomepageFragment;
import com.synolio.anxin.fragment.MarketPromptFragment;
import com.synolio.anxin.fragment.MarketWebFragment;
import com.synolio.anxin.fragment.NewMineFragment;
import com.synolio.anxin.fragment.NewUserWelfareFragment;
import com.synolio.anxin.fragment.SecurityProtocolFragment;
import com.synolio.anxin.fragment.SinaFragment;
import com.synolio.anxin.fragment.UserAwardFragment;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.manager.UpdateManager;
import com.synolio.anxin.model.AdvertData;
import com.synolio.anxin.model.CheckinCouponData;
import com.synolio.anxin.model.CheckinList;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.model.MarketPromptData;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.RoomItemData;
import com.synolio.anxin.model.UpdateData;
import com.synolio.anxin.model.WelfareData;
import com.synolio.anxin.model.recharge.CouponPopupData;
import com.synolio.anxin.notification.NotificationHandler;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.presenter.MainPresenter;
import com.synolio.anxin.view.CheckinView;
import com.synolio.anxin.view.MainView;
import com.synolio.anxin.widget.CompanyCheckDialogFragment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.pelsatix.android.adapter.FragmentTabAdapter;
import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.util.ToastUtils;

public class MainActivity extends BaseActivity implements EventListener, MainView, CheckinView,
        UpdateManager.OnUpdateCheckedListener {
    /**
     * The three annotated fields are package-private so that MainActivity$$ViewBinder can assign
     * them during ButterKnife.bind.
     */
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;
    @Bind(R.id.id_tab_item_view)
    RadioGroup mRadioGroup;
    @Bind(R.id.id_circle_imageView)
    ImageView mCircleImageView;


    private CheckinFragment checkinFragment;//签到
    /**
     * When false, the next showCheckinList call stores the list without opening the dialog and
     * resets this to true. showCheckinCoupon sets it false when the result carries no coupon info.
     */
    private boolean showCheckinDialog = true;
    private CheckUpdateFragment checkUpdateFragment;//升级

    private FragmentTabAdapter tabAdapter;
    private NewUserWelfareFragment newUserWelfareFragment;
    private CompanyCheckDialogFragment companyCheckDialogFragment;
    private SecurityProtocolFragment securityProtocolFragment;

    private MarketPromptFragment marketPromptFragment;
    private TabHandler tabHandler;

    private NotificationHandler notificationHandler;
    private MainPresenter mainPresenter;
    private UpdateManager updateManager;
    /**
     * Set by the "securityProtocol" event; onResume consumes it by clicking radio group child 3.
     */
    private boolean securityProtocolClicked = false;
    private CouponDialogFragment couponDialogFragment;
    /**
     * The tab index carried by the "payMain" or "mall" event. It is applied in onResume, not when
     * the event arrives.
     */
    private int pendingTabIndex;
    private boolean fromPayMain;
    private boolean fromMall;
    /**
     * Written by the "isShowTab" event and read by TabHandler when it applies the radio group's
     * visibility.
     */
    private boolean showTab;

    /**
     * Shared click handler for the four tab views. It switches the page without smooth scrolling.
     * For market, quan and mine it first logs a one-shot analytics event. An id not in the switch
     * changes nothing.
     */
    @OnClick({R.id.id_tab_index_textView,
            R.id.id_tab_market_textView,
            R.id.id_tab_quan_textView,
            R.id.id_tab_mine_textView})
    public void onButtonClickEvent(RadioButton button) {
        switch (button.getId()) {
            case R.id.id_tab_index_textView:// 首页
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.id_tab_market_textView:
                trackMarketClick();
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.id_tab_quan_textView:
                trackQuanClick();
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.id_tab_mine_textView:
                trackMineClick();
                mViewPager.setCurrentItem(3, false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtains the UserSession instance before the daily checks below call isLoggedIn, but only
        // when PreferenceStore holds a user.
        if (PreferenceStore.getUser(this) != null) {
            UserSession.getInstance();
        }
        setContentView(R.layout.activity_main);
        // 初始化
        ButterKnife.bind(this);
        // The handler is created on the main thread, so its messages run on the main looper; that
        // is what lets ShowTabThread change view visibility.
        tabHandler = new TabHandler(this);
        // 注册事件监听
        EventBus.getInstance().addListener(this);

        // 加载碎片
        tabAdapter = new FragmentTabAdapter(this,
                getSupportFragmentManager());
        // The order of addTab defines the tab indices used by onButtonClickEvent, showPopupCount
        // and hideLoading: 0 home, 1 market, 2 quan, 3 mine.
        tabAdapter.addTab(HomepageFragment.class, null);
        tabAdapter.addTab(MarketWebFragment.class, null);
        tabAdapter.addTab(SinaFragment.class, null);
        tabAdapter.addTab(NewMineFragment.class, null);
        // The page must be set after all four addTab calls, because the tab indices used elsewhere
        // come from that order.
        mViewPager.setAdapter(tabAdapter);
        mViewPager.setEnabled(false);
        // check() marks the home button without performing a click, so onButtonClickEvent and its
        // tracking do not run at startup.
        mRadioGroup.check(R.id.id_tab_index_textView);

        // The presenter gets this activity as its view; the show* methods below are the callbacks
        // it can call with results.
        mainPresenter = new MainPresenter(this, this);
        mainPresenter.loadAdvert();
        mainPresenter.loadUserData();
        mainPresenter.loadMarketPrompt();
        mainPresenter.loadRoomItemList();
        mainPresenter.loadNewCoupons();

        updateManager = new UpdateManager(this);
        // Started here and stopped in onDestroy; its result arrives in onUpdateChecked.
        updateManager.start();

        notificationHandler = new NotificationHandler(this);
        // Handles the launch intent here; later intents to this activity arrive through
        // onNewIntent.
        notificationHandler.handleIntent(getIntent());

        // The order matters: checkDailyWelfare runs before checkDailyWelfarePrompt, so a reserve
        // timestamp cleared by the latter only affects the next launch.
        checkDailyCheckin();
        checkDailyWelfare();
        checkDailyNewUserCoupons();
        // The UPnP controller must exist before onResume calls resume on it. Android always runs
        // onCreate before onResume, so initialising here is enough.
        org.droidupnp.Main.init(getApplicationContext());
        trackStore();
        checkDailyWelfarePrompt();


    }


    @Override
    protected void onDestroy() {
        // Tears down the Alibaba Baichuan trade SDK.
        AlibcTradeSDK.destory();//百川 销毁

        updateManager.stop();
        // Removing the listener stops EventBus from calling onEvent on a destroyed activity.
        EventBus.getInstance().removeListener(this);
        org.droidupnp.Main.upnpServiceController.pause();
        // Pauses UPnP and tells its service connection directly that the service disconnected,
        // before the activity is destroyed.
        org.droidupnp.Main.upnpServiceController.getServiceListener().getServiceConnexion().onServiceDisconnected(null);
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast; 0 until the first one.
     */
    private long lastBackPressedTime = 0;

    @Override
    public void onBackPressed() {

        // 退出程序
        long temp = System.currentTimeMillis();
        // A fragment that reports it consumed back wins. Otherwise an empty back stack needs two
        // presses within 2000 ms, and a non-empty one is popped. Example: a press at t=10000 shows
        // the toast, the next at 11500 (gap 1500) exits, and one at 12500 (gap 2500) shows the
        // toast again.
        if (backHandledFragment != null && backHandledFragment.handleBackPressed()) {
            //该Fragment已经处理了back键的事件
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0)     //判断当前碎片是否在back栈中
        {
            if ((temp - lastBackPressedTime) < 2 * 1000) {
                // System.exit ends the whole process instead of finishing the activity, so
                // onDestroy and its cleanup are not delivered.
                System.exit(0);
            } else {
                ToastUtils.showToastRes(this, R.string.string_main_close_app_test);
                lastBackPressedTime = System.currentTimeMillis();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // payMain handle
        if (fromPayMain) {
            fromPayMain = false;
            showPopupCount(pendingTabIndex);
        }
        // mall handle
        if (fromMall) {
            fromMall = false;
            showPopupCount(pendingTabIndex);
        }
        if (securityProtocolClicked) {
            securityProtocolClicked = false;
            showPopupCount(3);
        }
        org.droidupnp.Main.upnpServiceController.resume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notificationHandler.handleIntent(intent);
    }

    @Override
    public void onEvent(String eventName, Object params) {
        if (TextUtils.equals(eventName, "userQuery")) {
            mainPresenter.loadUserData();
            LogUtil.debug("通知查询当前用户信息");
        } else if (TextUtils.equals(eventName, "payMain")) { // 支付完成跳入
            fromPayMain = true;
            // Only recorded here; the switch happens in onResume, once this activity is back in
            // the foreground.
            pendingTabIndex = (int) params;
        } else if (TextUtils.equals(eventName, "mall")) {// 跳入到闪购
            fromMall = true;
            pendingTabIndex = (int) params;
        } else if (TextUtils.equals(eventName, "securityProtocol")) {// 安全协议隐藏
            securityProtocolClicked = true;
            if (securityProtocolFragment != null) {
                securityProtocolFragment.dismissAllowingStateLoss();
            }
        } else if (TextUtils.equals(eventName, "isShowTab")) {// 是否显示Tab
            showTab = (boolean) params;
            // A new thread per event only forwards message 0 to tabHandler, which applies showTab
            // on the main thread.
            new ShowTabThread().start();
        } else if (TextUtils.equals(eventName, "goodsDetail")) {// 商品详情
            // Clicks child 1 (running its handler and tracking) and then sets page 1 directly as
            // well.
            showPopupCount(1);
            mViewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void setPopupVisible(boolean justLocation) {
    }

    @Override
    public void refresh() {
        // Submits a check-in through the presenter.
        mainPresenter.submitCheckin();
    }

    @Override
    public void showCheckinList(CheckinList data) {
        // If the dialog is already added, its list is updated in place. Otherwise the fragment is
        // created once, the list is stored, and the dialog opens unless showCheckinDialog
        // suppresses it for this one call.
        if (checkinFragment != null && checkinFragment.isAdded()) {
            checkinFragment.bindCheckinList(data);
        } else {
            if (checkinFragment == null) {
                checkinFragment = new CheckinFragment();
                checkinFragment.setClickListener(this);
            }
            checkinFragment.setCheckinList(data);
            if (showCheckinDialog) {
                checkinFragment.showIfNotAdded(getSupportFragmentManager());
            } else {
                showCheckinDialog = true;
            }
        }
    }

    @Override
    public void showLoading() {
        // Requests the check-in days from the presenter.
        mainPresenter.loadCheckinDays();
    }

    @Override
    public void showAdvert(final AdvertData data) {
        //App 启动是否广告
        if (data != null && !TextUtils.isEmpty(data.getCover())) {
            String key = data.getCover();
            //下载素材
            Glide.with(this)
                    .load(key)
                    .downloadOnly(new SimpleTarget<File>() {

                        @Override
                        public void onResourceReady(File res, GlideAnimation<? super File> animation) {
                            data.setFilePath(res.getPath());
                            //保存
                            PreferenceStore.saveAdvert(MainActivity.this, data);
                            LogUtil.debug("广告素材下载完毕：" + res.getPath());
                        }

                    });
        } else {
            PreferenceStore.clearAdvert(MainActivity.this);
        }

    }

    @Override
    public void showMarketPrompt(MarketPromptData data) {
        if (data != null && data.isShow()) {
            if (marketPromptFragment == null) {
                marketPromptFragment = new MarketPromptFragment();
            }
            // "window" is the value of Context.WINDOW_SERVICE.
            WindowManager windowManager = (WindowManager) getSystemService("window");
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            float density = metrics.density;
            int densityDpi = metrics.densityDpi;
            //屏幕宽高（dp）
            int widthDp = (int) (widthPixels / density);
            int heightDp = (int) (heightPixels / density);
            if (marketPromptFragment == null) {
                marketPromptFragment = new MarketPromptFragment();
            }
            ImageData image = data.getImage();
            //图片超出屏幕时缩小为屏幕的80%
            image.setHeight(image.getHeight() > heightDp ? (int) (heightDp * 0.8) : image.getHeight());
            image.setWidth(image.getWidth() > widthDp ? (int) (widthDp * 0.8) : image.getWidth());
            if (data.isShow()) {
                marketPromptFragment.setImageData(image);
                marketPromptFragment.showIfNotAdded(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void showPopupCount(int index) {
        mRadioGroup.getChildAt(index).performClick();
    }

    @Override
    public void hideLoading() {
        mRadioGroup.getChildAt(3).performClick();
        mViewPager.setCurrentItem(3, false);
    }

    /**
     * Set by fragments through onFragmentChanged, and asked first in onBackPressed; it is null
     * until a fragment reports itself.
     */
    private BackHandledFragment backHandledFragment;

    @Override
    public void onFragmentChanged(BackHandledFragment fragment) {
        backHandledFragment = fragment;
    }

    @Override
    public void showCheckinCoupon(CheckinCouponData data) {
        mainPresenter.loadCheckinDays();
        mainPresenter.loadUserData();
        ToastUtils.showToast(this, data.getData());
        //优惠券送券
        showCheckinDialog = data.getCoupon_info() == null;
        if (data.getCoupon_info() != null && data.getCoupon_info().getTitle() != null
                && !data.getCoupon_info().getTitle().isEmpty()) {
            // checkinFragment is non-null here, because a check-in can only be requested after
            // showCheckinList created it.
            checkinFragment.dismiss();
            List<CouponPopupData> couponPopupDataList = new ArrayList<>();
            couponPopupDataList.add(data.getCoupon_info());
            showCouponPopups(couponPopupDataList);
        }


    }

    @Override
    public void showMessage(String result) {
        if (getString(R.string.string_company_iscompany_text).equals(result)) {
            PreferenceStore.saveCompanyUser(this, true);
            if (companyCheckDialogFragment == null) {
                companyCheckDialogFragment = new CompanyCheckDialogFragment();
            }
            companyCheckDialogFragment.showIn(getSupportFragmentManager());
        }
    }

    @Override
    public void showWelfare(WelfareData data) {
        if (data != null) {
            //新人礼
            if (data.getType().equals(getString(R.string.string_new_user_welfare_coupon_text))) {
                if (newUserWelfareFragment == null) {
                    newUserWelfareFragment = new NewUserWelfareFragment();
                }
                newUserWelfareFragment.setWelfare(data);
                newUserWelfareFragment.showWelfare(getSupportFragmentManager());
            }
            if (data.getType().equals(getString(R.string.string_new_user_welfare_integral_text))) {
                showDailyUserAward();
            }
        }
    }

    @Override
    public void showRoomItem(RoomItemData data) {
        if (data != null) {
            Set<String> values = PreferenceStore.getRoomList(this);
            if (values == null) {
                values = new HashSet<>();
            }
            long lastTime = PreferenceStore.getRoomItemTime(this);
            //间隔一天
            if ((System.currentTimeMillis() - lastTime) >= 24 * 60 * 60 * 1000) {
                if (data.isIs_send_notice()) {
                    if (values.size() != 0) {
                        boolean noticed = false;
                        for (String str : values) {
                            if (str.equals(data.getRoom_text())) {
                                noticed = true;
                                break;
                            }
                        }
                        //同一房间只提醒一次
                        if (!noticed) {
                            values.add(data.getRoom_text());
                            PreferenceStore.saveRoomList(MainActivity.this, values);
                            showExpireNoticeDialog(data.getFramework_expire_notice());
                            Analytics.getInstance().onEvent(this, "frame_mature");
                        }
                    } else {
                        values.add(data.getRoom_text());
                        PreferenceStore.saveRoomList(MainActivity.this, values);
                        showExpireNoticeDialog(data.getFramework_expire_notice());
                        Analytics.getInstance().onEvent(this, "frame_mature");
                    }
                    PreferenceStore.saveRoomItemTime(this);

                }

            }

            // The agreement dialog is independent of the 24-hour gate and is shown on every call
            // whose data has is_show_agreement set.
            if (securityProtocolFragment == null) {
                securityProtocolFragment = new SecurityProtocolFragment();
            }
            //显示安全协议
            if (data.isIs_show_agreement()) {
                securityProtocolFragment.showDialog(getSupportFragmentManager());
            }

        }
    }

    @Override
    public void showCouponPopups(List<CouponPopupData> data) {
        //优惠券弹出
        if (data == null || data.size() <= 0) {
            return;
        } else {
            couponDialogFragment = new CouponDialogFragment();
            couponDialogFragment.setCouponList(data);
            couponDialogFragment.showDialog(getSupportFragmentManager());
            //提交优惠券的trade_no_array
            postShownCoupons(data);
        }

    }

    /**
     * A plain message dialog whose single negative button only dismisses it; the label reuses the
     * update dialog's "later" string.
     */
    private void showExpireNoticeDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNegativeButton(R.string.string_check_update_dialog_later_button_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialogBuilder.create().show();
    }


    @Override
    public void showUpdate(UpdateData data) {
        onUpdateChecked(data);
    }

    @Override
    public void onUpdateChecked(UpdateData data) {
        LogUtil.debug("应用版本信息：" + data);
        if (data != null) {
            String appVersion = GlobalContext.getInstance().getVersionName();
            if (!TextUtils.equals(data.getVersion(), appVersion)) {
                checkUpdateFragment = new CheckUpdateFragment();
                checkUpdateFragment.setUpdateData(data);
                if (TextUtils.equals(data.getLevel(), "common")
                        && !TextUtils.equals(data.getVersion(), PreferenceStore.getVersion(this))) {
                    // 普通更新、不能连续更新相同版本
                    checkUpdateFragment.showDialog(getSupportFragmentManager());
                    PreferenceStore.saveVersion(this, data.getVersion());
                } else if (TextUtils.equals(data.getLevel(), "important")) {
                    PreferenceStore.clearVersion(this);
                    // 重要更新
                    checkUpdateFragment.showDialog(getSupportFragmentManager());
                } else if (TextUtils.equals(data.getLevel(), "force")) {
                    // 强制更新
                    checkUpdateFragment.setCancelable(false);
                    PreferenceStore.clearVersion(this);
                    checkUpdateFragment.showDialog(getSupportFragmentManager());
                }
            }
        }
    }

    /**
     * 标记为需要统计时，记录一次点击事件
     */
    private void trackMarketClick() {
        // The static flag is cleared before logging, so further taps log nothing until
        // GlobalContext.clickMarket is set true again; the quan and mine methods below follow the
        // same pattern.
        if (GlobalContext.clickMarket) {
            GlobalContext.clickMarket = false;
            Analytics.getInstance().onEvent(this, "click_market");
        }
    }

    /**
     * 标记为需要统计时，记录一次点击事件
     */
    private void trackQuanClick() {
        if (GlobalContext.clickQuan) {
            GlobalContext.clickQuan = false;
            Analytics.getInstance().onEvent(this, "click_quan");
        }
    }

    /**
     * 标记为需要统计时，记录一次点击事件
     */
    private void trackMineClick() {
        if (GlobalContext.clickMine) {
            GlobalContext.clickMine = false;
            Analytics.getInstance().onEvent(this, "click_mine");
        }
    }

    /**
     * The time is saved right after the request is made, not when a result arrives, so the next
     * request waits 24 hours whatever the outcome.
     */
    private void checkDailyCheckin() {
        //已登陆的情况
        if (UserSession.getInstance().isLoggedIn()) {
            //上次保存时的时间
            long lastTime = PreferenceStore.getCheckinTime(this);
            //间隔一天
            if ((System.currentTimeMillis() - lastTime) >= 24 * 60 * 60 * 1000) {
                mainPresenter.loadCheckinDays();
                PreferenceStore.saveCheckinTime(this);
            }
        }
    }


    /**
     * This method never saves the reserve time. Only checkDailyWelfarePrompt touches that
     * timestamp, and it only clears it.
     */
    private void checkDailyWelfare() {
        //已登陆的情况
        if (UserSession.getInstance().isLoggedIn()) {
            //上次保存时的时间
            long lastTime = PreferenceStore.getReserveTime(this);
            //间隔一天
            if ((System.currentTimeMillis() - lastTime) >= 24 * 60 * 60 * 1000) {
                mainPresenter.loadReserveOrder();
            }
        }
    }


    private void showDailyUserAward() {
        // Unlike the check-in gate, this runs only when no user is logged in.
        if (!UserSession.getInstance().isLoggedIn()) {
            //上次保存时的时间
            long lastTime = PreferenceStore.getAwardTime(this);
            //间隔一天
            if ((System.currentTimeMillis() - lastTime) >= 24 * 60 * 60 * 1000) {
                UserAwardFragment.showAward(getSupportFragmentManager());
                PreferenceStore.saveAwardTime(this);
            }
        }
    }


    private void checkDailyNewUserCoupons() {
        // Runs only when no user is logged in. The timestamp is saved as soon as loadWelfare is
        // requested.
        if (!UserSession.getInstance().isLoggedIn()) {
            //上次保存时的时间
            long lastTime = PreferenceStore.getNewUserCouponTime(this);
            //间隔一天
            if ((System.currentTimeMillis() - lastTime) >= 24 * 60 * 60 * 1000) {
                mainPresenter.loadWelfare();
                PreferenceStore.saveNewUserCouponTime(this);
            }
        }
    }


    /**
     * 店铺分布统计
     */
    private void trackStore() {
        RoomData roomData = CheckinState.getInstance().getRoom();
        // No room in CheckinState means no store_distribution event.
        if (roomData != null) {
            Analytics.getInstance().onEvent(this, "store_distribution", roomData.getStore_name());
        }
    }


    private void checkDailyWelfarePrompt() {
        //上次保存时的时间
        long lastTime = PreferenceStore.getRoomItemTime(this);
        //间隔一天
        if ((System.currentTimeMillis() - lastTime) >= 24 * 60 * 60 * 1000) {
            PreferenceStore.clearReserveTime(this);
        }
    }


    private void postShownCoupons(List<CouponPopupData> list) {
        // Builds {"trade_no_array":[...]} with fastjson, in list order, and hands the JSON text to
        // the presenter.
        List<String> trade_no_array = new ArrayList<>();
        for (CouponPopupData data : list) {
            trade_no_array.add(data.getTrade_no());
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("trade_no_array", trade_no_array);
        mainPresenter.markCouponRead(jsonObject.toString());
    }


    /**
     * 切换底部Tab的显示状态
     */
    class TabHandler extends Handler {

        private Activity activity;
        private WeakReference activityRef;

        public TabHandler(Activity activity) {
            this.activity = activity;
            activityRef = new WeakReference(activity);
        }

        /**
         * Runs on the main looper, because the handler was created in onCreate. Only message 0 is
         * handled: it shows the radio group, or hides it with GONE so it takes no layout space.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mRadioGroup.setVisibility(showTab ? View.VISIBLE : View.GONE);
                    break;
            }
        }

    }


    /**
     * Its only work is sending message 0, so that the visibility change itself happens on the main
     * thread.
     */
    class ShowTabThread extends Thread {
        public void run() {
            tabHandler.sendEmptyMessage(0);
        }
    }


}
