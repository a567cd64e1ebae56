/*
 * Hosts the market H5 page in an X5 WebView and connects it to native features. On activity
 * creation HomePresenter loads the default depot. showDepot stores that depot statically, writes
 * login, depot, check-in and version cookies for the market host, and then loads the page;
 * onError2 instead shows an error view whose retry reloads the depot. Page JavaScript calls
 * JsBridge, exposed as WebViewBridge, for payment, scanning, store changes, login and user data,
 * and native code answers by loading javascript: URLs on the UI thread. PayManager results and
 * EventBus events are subscribed in onCreate and dropped in onDestroy.
 */
package com.synolio.anxin.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.MarketNavData;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.PermissionUtil;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.alipay.AliPay;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.presenter.HomePresenter;
import com.synolio.anxin.view.MarketNavView;
import com.synolio.anxin.widget.StateViewHelper;
import com.tbs.x5webview.CookieHelper;
import com.tbs.x5webview.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;

@SuppressWarnings("unused")
public class MarketWebFragment extends BackHandledFragment implements EventListener,
        PayManager.IPayCallback, MarketNavView, StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_frame_layout_view)
    FrameLayout mLayoutView;

    @Bind(R.id.id_progress_view)
    ProgressBar mProgressBar;

    @Bind(R.id.id_webView)
    X5WebView mWebView;

    private static final String MARKET_URL = "http://h5.market.example/";

    /**
     * Static, so every instance shares it. loadMarketUrl reads it, so showDepot must set it before
     * any cookie write, or getId would be called on null.
     */
    private static DepotData depot;

    private HomePresenter presenter;
    private StateViewHelper loadingController;

    /**
     * These hold pending callbacks from the page's file chooser: fileCallback for the single-Uri
     * openFileChooser path and filePathCallback for onShowFileChooser. onActivityResult delivers
     * both and then clears them.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filePathCallback;

    private long zoomTimeout;
    private boolean firstLoad = true;

    /**
     * 为H5页面设置所需的Cookie
     *
     * @param context Context
     * @param url     String
     */
    private static void loadMarketUrl(Context context, String url) {
        // Empty URLs are skipped, and so are URLs with no parsable host, because cookies are set
        // per host; for example, MARKET_URL gives the host h5.market.example.
        if (!TextUtils.isEmpty(url)) {
            String auth = UserSession.getInstance().getAuth();
            Uri uri = Uri.parse(url);
            String versionCode = GlobalContext.getInstance().getVersionName();
            if (null != uri && !TextUtils.isEmpty(uri.getHost())) {
                // Each cookie is one name=value string passed to CookieHelper.clearAndSetCookies3
                // for that host. auth comes from the session, the depot values from the static
                // depot, and checkin_id from the check-in state's string form.
                CookieHelper.clearAndSetCookies3(context, uri.getHost(),
                        "app_user_auth=" + auth,
                        "app_sign_key_mall=YOUR_MALL_SIGN_KEY",
                        "app_mall_depot_id=" + depot.getId(),
                        "app_mall_depot_name=" + depot.getTitle(),
                        "checkin_id=" + CheckinState.getInstance().getCheckinIdString(),
                        "app_version=" + versionCode,
                        "app_from=android");
            }
        }
    }

    private void startFileChooser() {
        // Opens a generic picker for openable content of any MIME type. Request code 0 is matched
        // in onActivityResult.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    /**
     * 打开相机扫码支付
     */
    private void requestCameraPermission() {
        // Runs on the UI thread because JsBridge calls it. On Android 6.0 and later, a missing
        // camera permission is requested with code 1 and handled in onRequestPermissionsResult;
        // otherwise the scan screen opens at once.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // 6.0版本检查权限
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    boolean result = PermissionUtil.lacksCameraPermission(getContext());
                    if (result) {
                        // 没有权限
                        requestPermissions(PermissionUtil.cameraPermissions, 1);
                    } else {
                        Navigator.openScanPayCode(getActivity());
                    }
                } else {
                    Navigator.openScanPayCode(getActivity());
                }
            }
        });
    }

    @Override
    public ImageView getNavIcon() {
        return null;
    }

    @Override
    public void showNavIndex(int navIndex) {
    }

    @Override
    public void onStateClick(View v, int id) {
        // A retry from the error or empty state asks the presenter to load the default depot
        // again.
        presenter.loadDefaultDepot();
    }

    @Override
    public void showDepot(DepotData data) {
        // Order matters here. The depot is stored before loadMarketUrl reads it, and the cookies
        // are written before loadUrl so that the first request carries them.
        depot = data;

        loadingController.showContent();

        String url = MARKET_URL;
        loadMarketUrl(getActivity(), url);
        mWebView.loadUrl(url);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onEvent(String action, Object data) {
        if (TextUtils.equals(action, "goodsDetail")) {
            // The payload must be a boxed Integer; anything else throws ClassCastException on this
            // cast.
            final int goodsId = (int) data;
            // Posting to the WebView runs loadUrl on its UI thread. The id reaches the page's
            // js2native.page2GoodDetail as a quoted string, so 42 becomes '42'.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:js2native.page2GoodDetail('" + goodsId + "')");
                }
            });
        }
    }

    @Override
    public void onError2(Throwable throwable) {
        // Swaps the content for the error view; its retry goes through onStateClick.
        loadingController.showError();
    }

    @Override
    public void showNavs(List<MarketNavData> data) {
    }

    @Override
    public PointF getNavPosition() {
        return null;
    }

    @Override
    public void refreshNav() {
    }

    @Override
    public boolean handleBackPressed() {
        // Returns true when the page history consumed the back press, so the caller skips its own
        // back handling. Returns false when there is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // loadingController was made in onCreate and the views were bound in onCreateView, both
        // earlier in the lifecycle. The empty state shows until a depot arrives or a page finishes
        // loading.
        loadingController.attachTo(mLayoutView);
        loadingController.showEmpty();

        // 设置H5客户端
        mWebView.setWebViewClient(webViewClient);
        // 设置客户端
        mWebView.setWebChromeClient(chromeClient);
        // 设置客户端下载
        mWebView.setDownloadListener(downloadListener);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        // 获取缩放控件超时时间
        zoomTimeout = ViewConfiguration.getZoomControlsTimeout();

        // JsBridge
        mWebView.addJavascriptInterface(new JsBridge(), "WebViewBridge");

        // 主页加载显示
        presenter = new HomePresenter(getActivity(), this);
        // Loading starts only after the clients and the bridge are installed, so the first page
        // load uses them.
        presenter.loadDefaultDepot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        PayManager.getInstance().addObserver(this);

        // Build.VERSION.SDK is the API level as a string. From level 11 on, the window is hardware
        // accelerated.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        loadingController = new StateViewHelper();

        // EventBus监听
        EventBus.getInstance().addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.getInstance().removeObserver(this);
        EventBus.getInstance().removeListener(this);
    }

    @Override
    public void onPayResult(PayResult result) {
        // On success a toast is shown, and then the page's paySuccessBack runs on the UI thread.
        if (result.isSuccess()) {
            ToastUtils.showToastRes(getContext(), R.string.string_add_order_pay_success_text);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:paySuccessBack()");
                }
            });
        } else {
            // Codes "6001" and "-2" get the cancel message; any other failure code gets the
            // failure message.
            if (TextUtils.equals(result.getCode(), "6001") || TextUtils.equals(result.getCode(), "-2")) {
                ToastUtils.showToastRes(getContext(), R.string.string_add_order_pay_cancel_text);
            } else {
                ToastUtils.showToastRes(getContext(), R.string.string_add_order_pay_failure_text);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grant array counts as denied, just like an explicit refusal.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToastRes(getActivity(), R.string.string_main_camera_no_text);
                } else {
                    Navigator.openScanPayCode(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // A cancelled pick or a missing intent yields null. The array callback gets a
            // one-element array or null, and the single callback gets the Uri itself. Each
            // callback is cleared after use so it is answered only once.
            Uri result = (resultCode == Activity.RESULT_OK && null != data) ? data.getData() : null;
            if (null != filePathCallback) {
                filePathCallback.onReceiveValue(null != result ? new Uri[]{result} : null);
                filePathCallback = null;
            }
            if (null != fileCallback) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String s) {
            loadingController.showContent();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any SSL error cancels the load, so pages with certificate errors are not shown.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            Uri uri = Uri.parse(s);
            String marketHost = Uri.parse(MARKET_URL).getHost();
            if (null != uri && null != marketHost && marketHost.equalsIgnoreCase(uri.getHost())) {
                webView.loadUrl(s);
                return true;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Log.d("X5WebView", "no activity for --> " + s);
            }
            return true;
        }

    };

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // The bar follows the load progress and hides only at 100; a value of 60, for example,
            // keeps it visible.
            mProgressBar.setProgress(progress);
            mProgressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
        }

        // Keeps the page's callback until onActivityResult answers it. Returning true tells the
        // WebView that the chooser is handled.
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            MarketWebFragment.this.filePathCallback = filePathCallback;
            startFileChooser();
            return true;
        }

        // Single-Uri variant of the chooser hook; it stores its callback in fileCallback.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            fileCallback = uploadMsg;
            startFileChooser();
        }

    };

    private DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.d("X5WebView", "onDownloadStart --> " + url + " "
                    + userAgent + " " + contentDisposition
                    + " " + mimetype + " " + contentLength);
            // Downloads are not saved here. The URL is handed to whatever app can view it, and if
            // none can, only a log line results.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.d("X5WebView", "no activity for --> " + url);
            }
        }

    };

    /**
     * Methods exposed to page JavaScript. Work that touches views is moved onto the UI thread with
     * runOnUiThread or mWebView.post.
     */
    private final class JsBridge {

        @JavascriptInterface
        public void aliPay(String order) {
            // The order string is passed unchanged to AliPay's payment task.
            new AliPay(getActivity()).startPayTask(order);
        }

        @JavascriptInterface
        public void weChatPay(final String paymentInfo) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If WXPay reports the app missing, a toast is shown and nothing else happens.
                    // Otherwise the payment JSON is parsed twice: once for its appid and once into
                    // a WXPayBean.
                    if (!WXPay.getInstance(getActivity()).isAppInstalled()) {
                        ToastUtils.showToastRes(getActivity(), R.string.string_add_order_pay_wechat_install_text);
                    } else {
                        JSONObject paymentJson = JSON.parseObject(paymentInfo);
                        WXPayBean payBean = JSON.parseObject(paymentInfo, WXPayBean.class);
                        WXPay.getInstance(getActivity(), paymentJson.getString("appid")).startPayTask(payBean);
                    }
                }
            });
        }

        @JavascriptInterface
        public void goToScanCode() {
            requestCameraPermission();
        }

        @JavascriptInterface
        public void changeStore(final String data) {
            // The local depot shadows the static field, so the cookies keep the old depot until
            // showDepot runs again. The new depot is saved in CheckinState and broadcast as
            // "depotUpdate".
            DepotData depot = JSON.parseObject(data, DepotData.class);
            CheckinState.getInstance().setDepot(getActivity(), depot);
            EventBus.getInstance().postEvent("depotUpdate", depot);
        }

        @JavascriptInterface
        public void getCheckinID() {
            final String checkinId = CheckinState.getInstance().getCheckinIdString();
            // A check-in id of "0" gets no reply, so the page's argument callback is not called.
            if (!checkinId.equals("0")) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:argument('" + checkinId + "')");
                    }
                });
            }
        }

        @JavascriptInterface
        public void getLocation(String key) {
            final JSONObject json = new JSONObject();
            // Latitude and longitude come from the pair's first and second values. The JSON goes
            // inside single quotes to locationBack, as in locationBack('{...}').
            Pair location = AppLocationInfo.getInstance().getLatLng();
            json.put("lat", location.first);
            json.put("lng", location.second);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:locationBack('" + json.toString() + "')");
                }
            });
        }

        @JavascriptInterface
        public void shouldShowTabBar(final boolean visible) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The visibility flag is forwarded as an "isShowTab" event for other
                    // listeners.
                    EventBus.getInstance().postEvent("isShowTab", visible);
                }
            });
        }

        @JavascriptInterface
        public void userLogin() {
            Navigator.openMobileLogin(getActivity());
        }

        @JavascriptInterface
        public void userInfo(String key) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Calling JSON.toJSONString on the JSON text turns it into a quoted, escaped
                    // JavaScript string, so setPaymentInfo receives a string rather than an
                    // object.
                    JSONObject json = new JSONObject();
                    String checkinId = CheckinState.getInstance().getCheckinIdString();
                    UserData user = UserSession.getInstance().getUser();
                    json.put("checkin_id", checkinId);
                    json.put("auth", user.getAuth());
                    json.put("name", user.getFullname());
                    json.put("nickName", user.getNickname());
                    mWebView.loadUrl("javascript:setPaymentInfo(" + JSON.toJSONString(json.toString()) + ")");
                }
            });
        }

        @JavascriptInterface
        public void navBackMarket(String key) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // Calls the page's canBack on the UI thread.
                    mWebView.loadUrl("javascript:canBack()");
                }
            });
        }

    }

}
