/*
 * Assigns the web page's container frame, the X5 web view and the progress bar to the fragment's
 * fields. The binding fails if any of the three is missing from the layout, and unbinding nulls
 * all three.
 */
package com.synolio.anxin.fragment;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class SinaFragment$$ViewBinder<T extends SinaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mLayoutView = finder.castView(finder.findRequiredView(source, R.id.id_frame_layout_view, "field 'mLayoutView'"), R.id.id_frame_layout_view, "field 'mLayoutView'");
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.id_webView, "field 'mWebView'"), R.id.id_webView, "field 'mWebView'");
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.id_progress_view, "field 'mProgressBar'"), R.id.id_progress_view, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.mLayoutView = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
