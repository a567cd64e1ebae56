/*
 * Hosts an X5 web page whose URL comes from UrlPresenter, which answers through onMessage or
 * onError2. onActivityCreated wires the page clients and then asks for the URL, with a
 * StateViewHelper overlay over the frame until a page finishes. Links load in the same view, and
 * sinaweibo links go to the Weibo app when it is installed. Downloads go to an outside viewer.
 * Page file inputs open the system picker, and the result returns through onActivityResult to
 * whichever pending callback was saved.
 */
package com.synolio.anxin.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.presenter.UrlPresenter;
import com.synolio.anxin.view.MessageView2;
import com.synolio.anxin.widget.StateViewHelper;
import com.tbs.x5webview.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class SinaFragment extends BaseFragment implements MessageView2, StateViewHelper.OnStateClickListener {
    private UrlPresenter webPresenter;

    @Bind(R.id.id_webView)
    X5WebView mWebView;

    @Bind(R.id.id_progress_view)
    ProgressBar mProgressBar;

    @Bind(R.id.id_frame_layout_view)
    FrameLayout mLayoutView;

    private StateViewHelper statusView;

    /**
     * Pending file-input callbacks for the single-Uri and the array forms. Each is set when the
     * page asks for a file and cleared once answered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;

    private void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        Intent chooserIntent = Intent.createChooser(intent, "test");
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(chooserIntent, 0);
    }

    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageFinished(WebView webView, String url) {
            // A finished page replaces the state overlay with the content.
            statusView.showContent();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // For a sinaweibo link with Weibo not installed, nothing happens, because true is
            // returned and the web view does not load it either.
            if (url.startsWith("sinaweibo://")){
                openWeibo(url);
            }else{
                // Other links load in this same view instead of leaving the app.
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // Pages whose certificate fails are not loaded.
            handler.cancel();
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            mProgressBar.setProgress(i);
            // Progress runs from 0 to 100, and the bar hides only at 100.
            mProgressBar.setVisibility(i == 100 ? View.GONE : View.VISIBLE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means the page waits for this callback, which onActivityResult must
            // answer.
            uploadMessageArray = filePathCallback;
            chooseFile();
            return true;
        }

        // 处理html file标签
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            uploadMessage = valueCallback;
            chooseFile();
        }
    };

    private long zoomTimeout;
    private DownloadListener downloadListener = new DownloadListener() {

        // Hands the download over to an external browser
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.d("X5WebView", "onDownloadStart --> " + url + " " + userAgent + " " + contentDisposition + " " + mimetype + " " + contentLength);
            Intent browser = new Intent(Intent.ACTION_VIEW);
            browser.setData(Uri.parse(url));
            try {
                startActivity(browser);
            } catch (ActivityNotFoundException e) {
                Log.d("X5WebView", "no activity for --> " + url);
            }
        }
    };
    @Override
    public void onStateClick(View view, int state) {
        // Retry resets the overlay and asks the presenter for the URL again.
        statusView.showEmpty();
        webPresenter.loadUrl();
    }

    @Override
    public void onMessage(String data) {
        // A null or empty URL switches the overlay to its loading state, and any other URL to its
        // empty state. The web view is asked to load the URL either way.
        if (data == null || data.isEmpty()){
            statusView.showLoading();
        }else{
            statusView.showEmpty();
        }
        mWebView.loadUrl(data);
    }

    @Override
    public void onError2(Throwable error) {
        statusView.showError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results of any other request.
        if (requestCode != 0) {
            return;
        }
        // A cancelled pick or missing data becomes null, which is still passed on so the page's
        // file request is answered.
        Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
        if (uploadMessageArray != null) {
            // The single result is wrapped in a one-element array, and a null result is passed as
            // null.
            uploadMessageArray.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadMessageArray = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    public void openWeibo(final String url){
        // Opens a fixed Weibo activity with the link as its data, only when the Weibo package is
        // installed.
        if (CommonUtil.isPackageInstalled(getActivity(), "com.sina.weibo")) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.sina.weibo", "com.sina.weibo.page.ProfileInfoActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The overlay is attached and the clients are set before loadUrl, so the first page's
        // progress and finish events reach this fragment.
        statusView.attachTo(mLayoutView);
        statusView.showEmpty();
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setDownloadListener(downloadListener);
        zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        webPresenter.loadUrl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Changes the host activity's window, not just this fragment. The hardware acceleration
        // flag exists from API level 11, which the parsed SDK string is checked against.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        statusView = new StateViewHelper();
        statusView.setStateClickListener(this);
        // The presenter reports back to this fragment through the MessageView2 methods.
        webPresenter = new UrlPresenter(getContext(), this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
