/*
 * Binds WebViewActivity's progress bar and web view fields to their required layout views by id;
 * unbind sets both back to null.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails the bind when the id is missing, and castView converts the view to
    // the field's type.
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.id_progress_view, "field 'mProgressBar'"), R.id.id_progress_view, "field 'mProgressBar'");
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.id_webView, "field 'mWebView'"), R.id.id_webView, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.mWebView = null;
  }
}
