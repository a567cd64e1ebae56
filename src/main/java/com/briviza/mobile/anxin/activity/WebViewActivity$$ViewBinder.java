/*
 * Connects a WebViewActivity to its layout. bind stores the progress bar and the web view, found
 * by id, in the activity's fields, and fails if either is missing. unbind sets both fields back to
 * null.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_progress_view, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.id_progress_view, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.id_webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.id_webView, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.mWebView = null;
  }
}
