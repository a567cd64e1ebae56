/*
 * Hosts a web page in an X5 web view and lets the page drive native features through a JavaScript
 * bridge registered as WebViewBridge. onCreate registers with PayManager, binds views and installs
 * the web view clients and bridge, then loadIntentUrl sets session cookies for the page's host and
 * loads the URL from the "uri" extra. Bridge methods start payments, navigation, check-in,
 * location and cache work, and answers flow back into the page by loading javascript: URLs.
 * Check-in data is shared with CheckinPresenter and CheckinFragment through the PointListView
 * callbacks, and file picks return through onActivityResult to whichever web chooser callback is
 * pending.
 */
package com.synolio.anxin.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.app.AppLocationInfo;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.fragment.CheckinFragment;
import com.synolio.anxin.model.CheckinCouponData;
import com.synolio.anxin.model.CheckinList;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.PointData;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.navigation.CacheUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.alipay.AliPay;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.AliPayBean;
import com.synolio.anxin.payment.AliPayTask;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.presenter.CheckinPresenter;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.view.PointListView;
import com.tbs.x5webview.CookieHelper;
import com.tbs.x5webview.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import me.pelsatix.android.util.ToastUtils;

/**
 * Registered as a PayManager observer from onCreate to onDestroy, so payments started by the page
 * report to onPayResult; as PointListView it receives the check-in data that loadIntentUrl
 * requests.
 */
public class OrderListWebActivity extends BaseActivity implements PayManager.IPayCallback,
        PointListView {

    /**
     * Package-visible because the generated binder assigns these fields directly; unbind sets them
     * back to null.
     */
    @Bind(R.id.id_frame_layout_view)
    FrameLayout mLayoutView;
    @Bind(R.id.id_webView)
    X5WebView mWebView;
    @Bind(R.id.id_progress_view)
    ProgressBar mProgressBar;

    /**
     * Holds the launching intent's "uri" extra; its host decides which links stay inside the web
     * view.
     */
    private String mUri;
    /**
     * Created in onCreate on the main thread, so messages the bridge sends to it are handled on
     * the main thread rather than on the JavaScript thread.
     */
    private LogoutHandler mLogoutHandler;

    /**
     * Latest list from the presenter, kept so that a fragment shown later can be handed it in
     * showCheckinFragment.
     */
    private CheckinList mCheckinList;
    private CheckinPresenter mCheckinPresenter;
    private CheckinFragment mCheckinFragment;

    /**
     * Each chooser request stores its callback in one of these two fields, depending on which
     * WebChromeClient method the web view used; onActivityResult answers whichever is set and then
     * clears it.
     */
    private ValueCallback<Uri> mFileCallback;
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Set when a check-in coupon arrives and never reset in this class; from then on every
     * showCheckinList calls the page's signInSuccess.
     */
    private boolean mSignedIn = false;

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load, so a page with a certificate problem is not shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // A link whose host equals the host of mUri loads in this web view. Any other link, or
            // any link while mUri is empty, goes to an ACTION_VIEW intent. For example, a tel:
            // link has no host and is handed to the system. Returning true in both cases means the
            // web view never navigates on its own.
            Uri target = Uri.parse(url);
            if (!TextUtils.isEmpty(mUri)
                    && TextUtils.equals(target.getHost(), Uri.parse(mUri).getHost())) {
                webView.loadUrl(url);
            } else {
                try {
                    // The exception is caught so that a scheme no app handles only logs a message
                    // instead of crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException e) {
                    Log.d("X5WebView", "no activity for " + url);
                }
            }
            return true;
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // The bar stays visible while progress is below 100 and is hidden at exactly 100.
            mProgressBar.setProgress(newProgress);
            mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                String capture) {
            // This path takes a single Uri callback. Both chooser paths share launchFileChooser
            // and request code 0.
            mFileCallback = uploadFile;
            launchFileChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            mFilePathCallback = filePathCallback;
            launchFileChooser();
            // Returning true tells the web view the callback will be answered; onActivityResult
            // does that.
            return true;
        }
    };

    private DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                String mimeType, long contentLength) {
            Log.d("X5WebView", "onDownloadStart --> " + url + " " + userAgent + " " +
                    contentDisposition + " " + mimeType + " " + contentLength);
            // The file is not saved here; the URL is handed to whichever app handles ACTION_VIEW
            // for it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT); // 设置支持透明度
        // Registering before the page loads means any payment the page starts reports back here;
        // onDestroy removes the observer.
        PayManager.getInstance().addObserver(this);
        // Build.VERSION.SDK is the API level as a string, so it is parsed before the comparison
        // with 11.
        if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(R.layout.fragment_webview);
        // Binding must follow setContentView and precede initWebView, which uses mWebView.
        ButterKnife.bind(this);
        mLogoutHandler = new LogoutHandler(this);
        // initWebView must run before loadIntentUrl so that the clients and the bridge are in
        // place when the first page starts loading.
        initWebView();
        loadIntentUrl();
    }

    private void initWebView() {
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setDownloadListener(mDownloadListener);
        mWebView.setScrollContainer(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // The page reaches the bridge as window.WebViewBridge; only methods marked
        // @JavascriptInterface are callable from it.
        mWebView.addJavascriptInterface(new JsBridge(), "WebViewBridge");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.getInstance().removeObserver(this);
    }

    @Override
    public void onPayResult(PayResult result) {
        // On success this shows a toast and calls the page's paySuccessBack. Result codes "6001"
        // and "-2" get the cancel toast and any other code gets the failure toast. Unlike
        // PayOrderActivity, this screen stays open in every case.
        if (result.isSuccess()) {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_success_text);
            // post queues the loadUrl call on the web view's own thread.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:paySuccessBack()");
                }
            });
        } else if (TextUtils.equals(result.getCode(), "6001") ||
                TextUtils.equals(result.getCode(), "-2")) {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_cancel_text);
        } else {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_failure_text);
        }
    }

    /**
     * The web view calls these methods on a background thread, not the UI thread. That is why
     * methods that touch views or fragments switch threads through runOnUiThread, mWebView.post or
     * the logout handler.
     */
    private final class JsBridge {

        @JavascriptInterface
        public void earnPoints() {
            Navigator.openEarnPoints(OrderListWebActivity.this);
        }

        @JavascriptInterface
        public void navBackMarket() {
            finish();
        }

        @JavascriptInterface
        public void goToJump(String jump) {
            // A jump_type of "h5_noNav" opens jump_value through openFeeWeb with an empty third
            // argument; every other type is passed whole to Navigator.handleJump.
            JumpData jumpData = JSON.parseObject(jump, JumpData.class);
            if (jumpData.getJump_type().equals("h5_noNav")) {
                Navigator.openFeeWeb(OrderListWebActivity.this, jumpData.getJump_value(), "");
            } else {
                Navigator.handleJump(OrderListWebActivity.this, jumpData);
            }
        }

        @JavascriptInterface
        public void userInfo(String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds a JSON object with checkin_id, name and store_id from the current
                    // CheckinState and its room, then passes it to the page's setPaymentInfo.
                    String checkinId = CheckinState.getInstance().getCheckinIdString();
                    String full_name = CheckinState.getInstance().getRoom().getFull_name();
                    int store_id = CheckinState.getInstance().getRoom().getStore_id();
                    JSONObject data = new JSONObject();
                    data.put("checkin_id", checkinId);
                    data.put("name", full_name);
                    data.put("store_id", store_id);
                    // Escape for the single-quoted JavaScript string literal
                    String json = data.toString().replace("\\", "\\\\").replace("'", "\\'");
                    // For example, a name containing it's arrives in the literal as it\'s, and
                    // each backslash is doubled first, so setPaymentInfo receives the original
                    // JSON text.
                    mWebView.loadUrl("javascript:setPaymentInfo('" + json + "')");
                }
            });
        }

        /**
         * This overload behaves the same as the no-argument navBackMarket: both finish this
         * activity.
         */
        @JavascriptInterface
        public void navBackMarket(String msg) {
            finish();
        }

        @JavascriptInterface
        public void signIn() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Adding the fragment must happen on the UI thread, hence runOnUiThread.
                    showCheckinFragment();
                }
            });
        }

        @JavascriptInterface
        public void weChatPay(final String info) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If WXPay reports its app is missing, only a toast is shown. Otherwise info
                    // is parsed twice: once into a WXPayBean for the payment fields, and once as a
                    // JSONObject to read appid for WXPay.getInstance.
                    if (!WXPay.getInstance(OrderListWebActivity.this).isAppInstalled()) {
                        ToastUtils.showToastRes(OrderListWebActivity.this,
                                R.string.string_add_order_pay_wechat_install_text);
                    } else {
                        JSONObject jsonObject = JSON.parseObject(info);
                        WXPayBean wxPayBean = JSON.parseObject(info, WXPayBean.class);
                        WXPay.getInstance(OrderListWebActivity.this,
                                jsonObject.getString("appid")).startPayTask(wxPayBean);
                    }
                }
            });
        }

        @JavascriptInterface
        public void aliPayOld(String info) {
            // If the text request_sign appears anywhere in info, that field's value goes to
            // AliPay. Otherwise the whole payload, parsed as an AliPayBean, goes to AliPayTask.
            // The bean is parsed in both cases.
            AliPayBean aliPayTask = JSON.parseObject(info, AliPayBean.class);
            if (info.contains("request_sign")) {
                JSONObject jsonObject = JSONObject.parseObject(info);
                new AliPay(OrderListWebActivity.this)
                        .startPayTask(jsonObject.getString("request_sign"));
            } else {
                new AliPayTask(OrderListWebActivity.this).startPayTask(aliPayTask);
            }
        }

        @JavascriptInterface
        public void aliPay(final String info) {
            // The info string is handed to AliPay as is, without parsing.
            new AliPay(OrderListWebActivity.this).startPayTask(info);
        }

        @JavascriptInterface
        public void getLocation(String msg) {
            // The location is read on the bridge thread; only the loadUrl call that hands
            // {"lat":…,"lng":…} to the page's locationBack is posted to the web view's thread.
            final JSONObject jsonObject = new JSONObject();
            Pair<Double, Double> doubleDoublePair = AppLocationInfo.getInstance().getLatLng();
            jsonObject.put("lat", doubleDoublePair.first);
            jsonObject.put("lng", doubleDoublePair.second);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:locationBack('" + jsonObject.toString() + "')");
                }
            });
        }

        @JavascriptInterface
        public void privacyPolicy() {
            Navigator.openPrivacy(OrderListWebActivity.this);
        }

        @JavascriptInterface
        public void shouldShowTabBar(boolean isShow) {
        }

        @JavascriptInterface
        public void aboutUs() {
            Navigator.openX5Web(OrderListWebActivity.this,
                    "http://cdn.homeapp.example/aboutus/index.html", "");
        }

        @JavascriptInterface
        public void clearCache() {
            CacheUtil.clearCache(OrderListWebActivity.this);
        }

        @JavascriptInterface
        public void roomInfo(String checkinInfo) {
            // Stores the parsed room in CheckinState with the sync flag set to true, then posts
            // the "changeRoom" event from the UI thread.
            RoomData roomData = JSONObject.parseObject(checkinInfo, RoomData.class);
            CheckinState.getInstance().setRoomWithSync(roomData, true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getInstance().postEvent("changeRoom");
                }
            });
        }

        @JavascriptInterface
        public void logout() {
            // Message 0 is the only one LogoutHandler acts on.
            mLogoutHandler.sendEmptyMessage(0);
        }

        @JavascriptInterface
        public void eventLabel(String event, String labelString) {
            Analytics.getInstance().onEvent(OrderListWebActivity.this, event);
        }

        @JavascriptInterface
        public void eventAttributes(String event, Map<String, String> attribute) {
            MobclickAgent.onEvent(OrderListWebActivity.this, event, attribute);
        }

        @JavascriptInterface
        public void setCache() {
            // The cache size text is computed on the web view's thread and passed to the page's
            // getCache function.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    String string = CacheUtil.getTotalCacheSize(OrderListWebActivity.this);
                    mWebView.loadUrl("javascript:getCache('" + string + "')");
                }
            });
        }
    }

    /**
     * Logout runs here rather than on the bridge thread; the handler is tied to the main looper
     * because it is constructed in onCreate.
     */
    class LogoutHandler extends Handler {
        private WeakReference mActivityRef;

        public LogoutHandler(Activity activity) {
            mActivityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Clears the web view cookies, including the app_user_auth cookie set by
                // openWithParams, then ends the UserSession and closes the screen.
                CookieHelper.clearCookies(getApplicationContext());
                UserSession session = UserSession.getInstance();
                session.logout();
                finish();
            }
        }
    }

    /**
     * Opens a system chooser for any openable content; request code 0 is the code onActivityResult
     * checks for.
     */
    private void launchFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // A cancelled pick or a missing Intent gives null, which is still delivered so the web
            // view is not left waiting. The Uri[] path wraps a single pick in a one-element array.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                // Clearing the field after use keeps a later result from reaching an already
                // answered callback.
                mFilePathCallback = null;
            }
            if (mFileCallback != null) {
                mFileCallback.onReceiveValue(result);
                mFileCallback = null;
            }
        }
    }

    // Passes the session and depot info to the page's host as cookies
    private static void openWithParams(Context context, String url) {
        // Nothing is set when the URL is empty, has no host, or there is no auth token. Otherwise
        // clearAndSetCookies replaces that host's cookies with auth, the mall sign key, depot id
        // and title, check-in id, app version and app_from=android.
        if (!TextUtils.isEmpty(url)) {
            String userAuth = UserSession.getInstance().getAuth();
            DepotData DepotData = CheckinState.getInstance().getDepot();

            Uri uri = Uri.parse(url);
            String versionName = GlobalContext.getInstance().getVersionName();
            if (!TextUtils.isEmpty(uri.getHost())) {
                if (userAuth != null) {
                    CookieHelper.clearAndSetCookies(context, uri.getHost(),
                            "app_user_auth=" + userAuth,
                            "app_sign_key_mall=YOUR_MALL_SIGN_KEY",
                            "app_mall_depot_id=" + DepotData.getId(),
                            "app_mall_depot_name=" + DepotData.getTitle(),
                            "checkin_id=" + CheckinState.getInstance().getCheckinIdString(),
                            "app_version=" + versionName, "app_from=android");
                }
            }
        }
    }

    /**
     * Starts the check-in day request before the page loads; its result arrives later through
     * showCheckinList. Cookies are set before loadUrl so that the very first request carries them.
     */
    private void loadIntentUrl() {
        mCheckinPresenter = new CheckinPresenter(this, this);
        mCheckinPresenter.loadCheckinDay();
        Intent intent = getIntent();
        // mUri is set here, before the first load; from then on shouldOverrideUrlLoading compares
        // link hosts against it.
        mUri = intent.getStringExtra("uri");
        setTitle(intent.getStringExtra("title"));
        openWithParams(this, mUri);
        mWebView.loadUrl(mUri);
    }

    /**
     * The fragment is created once and reused. Each call gives it the latest mCheckinList, which
     * is still null if the presenter has not answered yet.
     */
    private void showCheckinFragment() {
        if (mCheckinFragment == null) {
            mCheckinFragment = new CheckinFragment();
            mCheckinFragment.setClickListener(this);
        }
        mCheckinFragment.setCheckinList(mCheckinList);
        mCheckinFragment.showIfNotAdded(getSupportFragmentManager());
    }

    @Override
    public void refresh() {
        mCheckinPresenter.loadUserCheckin();
    }

    /**
     * A coupon means check-in succeeded. mSignedIn is set and the day list is reloaded, so the
     * next showCheckinList call tells the page signInSuccess.
     */
    @Override
    public void showCheckinCoupon(CheckinCouponData coupon) {
        mSignedIn = true;
        mCheckinPresenter.loadCheckinDay();
    }

    /**
     * The fragment is updated only while it is added; otherwise the list waits in mCheckinList
     * until showCheckinFragment is called.
     */
    @Override
    public void showCheckinList(CheckinList data) {
        this.mCheckinList = data;
        if (mCheckinFragment != null && mCheckinFragment.isAdded()) {
            mCheckinFragment.bindCheckinList(mCheckinList);
        }

        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mSignedIn) {
                    mWebView.loadUrl("javascript:signInSuccess()");
                }
            }
        });
    }

    @Override
    public void showPoints(List<PointData> list, int total, boolean hasNext) {
    }

    /**
     * Back steps through the web history first and leaves the activity only when there is no page
     * to go back to.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
