/*
 * Shows a web page in an X5 web view and lets that page start Alipay or WeChat payments through a
 * JavaScript object named WebViewBridge. onCreate sets up the page client, chrome client, download
 * listener and bridge. It then reads the uri and title extras, writes session cookies for the
 * page's host and loads the page. A payment call from the page stores its order number in
 * outTradeNo. The activity observes PayManager between onCreate and onDestroy, and the outcome
 * arrives in onPayResult, which either calls paySuccessBack() in the page and recharges the order
 * or cancels it. File picks for uploads go through one activity request with code 0, and the
 * result goes to whichever pending upload callback was set.
 */
package com.synolio.anxin.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.presenter.PayPresenter;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.alipay.AliPay;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.AliPayBean;
import com.synolio.anxin.payment.AliPayTask;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.view.ToastView;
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

import java.util.Map;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.log.LogUtil;

public class FeeWebActivity extends BaseActivity implements PayManager.IPayCallback,ToastView {

    @Bind(R.id.id_frame_layout_view)
    FrameLayout mLayoutView;
    @Bind(R.id.id_webView)
    X5WebView mWebView;
    @Bind(R.id.id_progress_view)
    ProgressBar mProgressBar;

    /**
     * Created in onCreate; onPayResult uses it to recharge or cancel the order held in outTradeNo.
     */
    private PayPresenter payStatusHelper;       // 支付状态辅助工具


    /**
     * Set by openFileChooser and cleared once onActivityResult has delivered a single Uri to it.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Set by onShowFileChooser and cleared once onActivityResult has delivered a Uri array, or
     * null, to it.
     */
    private ValueCallback<Uri[]> uploadCallbackAboveL;
    /**
     * Address from the intent's uri extra; its host decides which links stay inside the web view.
     */
    private String uri;
    /**
     * Written by aliPayOld or weChatPay just before a payment starts, and read in onPayResult; it
     * stays null if no payment has been started.
     */
    private String outTradeNo;                  // 支付订单号

    private WebViewClient pageClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri target = Uri.parse(url);
            // A link whose host equals the host of uri loads in this view; any other host, or
            // every link when uri is null, is handed to an outside app through ACTION_VIEW.
            if (uri != null && TextUtils.equals(target.getHost(), Uri.parse(uri).getHost())) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException e) {
                    Log.d("X5WebView", "no handler for " + url);
                }
            }
            // Returning true keeps the web view from loading the url by itself, so only the
            // loadUrl call above loads same-host links.
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }
    };
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            mProgressBar.setProgress(i);
            // Progress runs from 0 to 100, and the bar is hidden only at exactly 100; for example,
            // 99 still shows it.
            mProgressBar.setVisibility(i == 100 ? View.GONE : View.VISIBLE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,FileChooserParams fileChooserParams) {
            uploadCallbackAboveL = valueCallback;
            startFileChooser();
            // Returning true promises that valueCallback will be answered later, which
            // onActivityResult does.
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uriValueCallback, String s, String s1) {
            uploadCallback = uriValueCallback;
            startFileChooser();
        }

    };
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.d("X5WebView", "onDownloadStart --> " + url + " " + userAgent + " " + contentDisposition + " " + mimetype + " " + contentLength);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

    };

    /**
     * Does nothing for an empty url. Cookies are cleared and rewritten only when the url has a
     * host and a login auth exists, and then getDepot() must return a depot, because its id and
     * title are read.
     */
    private static void loadAuthorizedPage(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String auth = UserSession.getInstance().getAuth();
        DepotData data = CheckinState.getInstance().getDepot();
        Uri uri = Uri.parse(url);
        String versionName = GlobalContext.getInstance().getVersionName();
        if (!TextUtils.isEmpty(uri.getHost()) && auth != null) {
            CookieHelper.clearAndSetCookies3(context, uri.getHost(),
                    "app_user_auth=" + auth, "app_sign_key_mall=" + "YOUR_MALL_SIGN_KEY",
                    "app_mall_depot_id=" + data.getId(), "app_mall_depot_name=" + data.getTitle(),
                    "checkin_id=" + CheckinState.getInstance().getCheckinIdString(),
                    "app_version=" + versionName, "app_from=android");
        }
    }

    private void initFromIntent() {
        Intent intent = getIntent();
        uri = intent.getStringExtra("uri");
        String title = intent.getStringExtra("title");
        setTitle(title);
        // 装载网络
        loadAuthorizedPage(this, uri);
        // The cookies are written before this load, so the first request to the page already
        // carries them.
        mWebView.loadUrl(uri);
    }
    /**
     * 原生调用文件上传
     */
    private void startFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        // Request code 0 is the only code that onActivityResult handles.
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0) {
            return;
        }
        // A cancelled pick or missing data delivers null, so the page learns that the pick ended;
        // for example, RESULT_CANCELED gives uploadCallbackAboveL null rather than an empty array.
        Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
        // Each callback is nulled after use, so a later result cannot answer a request that was
        // already completed.
        if (uploadCallbackAboveL != null) {
            uploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadCallbackAboveL = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }
    }

    /**
     * This ToastView method logs and posts a "paySuccess" event on the app EventBus; showMessage
     * and showError below do nothing.
     */
    @Override
    public void showLoading() {
        LogUtil.debug("投递成功");
        EventBus.getInstance().postEvent("paySuccess");
    }


    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Registered before the page can start any payment, and removed again in onDestroy.
        PayManager.getInstance().addObserver(this);
        // Build.VERSION.SDK is parsed from its string form; API 11 and above turn on hardware
        // acceleration for the window.
        if (Integer.parseInt(Build.VERSION.SDK) >= 11)
        {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(R.layout.fragment_webview);
        // Binding must follow setContentView, because the view binder finds the ids in this
        // layout.
        ButterKnife.bind(this);

        payStatusHelper = new PayPresenter(this, this);

        mWebView.setWebViewClient(pageClient);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setDownloadListener(downloadListener);
        // The bridge is added before initFromIntent loads the page, so the page's scripts can
        // reach WebViewBridge from the start.
        mWebView.addJavascriptInterface(new FeeWebJsBridge(), "WebViewBridge");
        initFromIntent();

    }
    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy, and the pay observer is removed last.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
        PayManager.getInstance().removeObserver(this);
    }
    /**
     * 支付之后的回调
     * @param payResult 支付结果
     */
    @Override
    public void onPayResult(PayResult payResult) {
        // On success the activity shows a toast, runs paySuccessBack() in the page and recharges
        // outTradeNo; on failure it cancels outTradeNo and shows a failure toast.
        if (payResult.isSuccess()) {
            ToastUtils.showToastRes(this,R.string.string_add_order_pay_success_text);
            // post queues the JavaScript call on the web view's own message queue instead of
            // running it here.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:paySuccessBack()");
                }
            });
            payStatusHelper.rechargeOrder(outTradeNo);

        } else {
            // 更新账单状态
            payStatusHelper.cancelPay(outTradeNo);

            ToastUtils.showToastRes(this, R.string.string_pay_failure_text);
        }
    }

    /**
     * The page's JavaScript calls these methods on a background bridge thread, so weChatPay and
     * userInfo switch to the UI thread, while aliPayOld starts its payment directly on the bridge
     * thread.
     */
    private final class FeeWebJsBridge {
        @JavascriptInterface
        public void aliPayOld(final String jsonString) {
            // 启动支付宝支付
            AliPayBean aliPayBean = JSON.parseObject(jsonString, AliPayBean.class);
            // The order number is saved before the payment starts so that onPayResult can refer to
            // it.
            outTradeNo = aliPayBean.getP_out_trade_no();
            // 使用alipay sdk进行支付
            if (jsonString.contains("request_sign")) {
                AliPay aliPay = new AliPay(FeeWebActivity.this);
                String sign = JSONObject.parseObject(jsonString).getString("request_sign");
                aliPay.startPayTask(sign);
            } else {
                AliPayTask aliPayTask = new AliPayTask(FeeWebActivity.this);
                aliPayTask.startPayTask(aliPayBean);
            }
        }

        @JavascriptInterface
        public void weChatPay(final String jsonString) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 启动微信支付
                    WXPay wxPay = WXPay.getInstance(FeeWebActivity.this);
                    // Without WeChat installed, only a toast is shown and outTradeNo keeps its
                    // previous value.
                    if (!wxPay.isAppInstalled()) {
                        ToastUtils.showToastRes(FeeWebActivity.this,R.string.string_add_order_pay_wechat_install_text);
                    } else {
                        // The JSON is parsed twice: as a map to read appid for the WXPay instance,
                        // and as a bean for the payment itself.
                        JSONObject paramMap = JSON.parseObject(jsonString);
                        WXPayBean wxPayBean = JSON.parseObject(jsonString, WXPayBean.class);
                        outTradeNo = wxPayBean.getOut_trade_no();
                        WXPay.getInstance(FeeWebActivity.this, paramMap.getString("appid")).startPayTask(wxPayBean);
                    }
                }
            });
        }

        @JavascriptInterface
        public void userInfo(final String user) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String checkinId = CheckinState.getInstance().getCheckinIdString();
                    String name = CheckinState.getInstance().getRoom().getFull_name();
                    JSONObject object = new JSONObject();
                    object.put("checkin_id", checkinId);
                    object.put("name", name);
                    // object.toString() is wrapped again by toJSONString, so the page receives a
                    // quoted string, not an object; for example, checkin_id 12 and name A become
                    // setPaymentInfo("{\"checkin_id\":\"12\",\"name\":\"A\"}").
                    mWebView.loadUrl("javascript:setPaymentInfo(" + JSON.toJSONString(object.toString()) + ")");
                }
            });

        }

        @JavascriptInterface
        public void addBillSuccess() {
        }

        @JavascriptInterface
        public void navBackMarket() {
            finish();
        }

        @JavascriptInterface
        public void userLogin() {
            // Opens mobile login and closes this page, so the user does not come back here after
            // logging in.
            Navigator.openMobileLogin(FeeWebActivity.this);
            finish();
        }

        @JavascriptInterface
        public void eventAttributes(String eventName, Map<String, String> eventValues) {
            // The page's event name and value map are passed straight to MobclickAgent.
            MobclickAgent.onEvent(FeeWebActivity.this, eventName, eventValues);
        }

        @JavascriptInterface
        public void eventLabel(String label, String attributes) {
            // Only label is reported; attributes is not used.
            Analytics.getInstance().onEvent(FeeWebActivity.this, label);
        }

    }

}
