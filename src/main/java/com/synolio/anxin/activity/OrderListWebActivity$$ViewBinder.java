/*
 * Connects the three views of the order-list web screen to the activity's fields and clears them
 * again. bind looks up each view by id and casts it to the field's type. unbind sets the same
 * three fields back to null.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.tbs.x5webview.view.X5WebView;

public class OrderListWebActivity$$ViewBinder<T extends OrderListWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, quoting the field name in
        // its message, so a mismatched layout fails at bind time rather than at first use.
        view = finder.findRequiredView(source, R.id.id_frame_layout_view, "field 'mLayoutView'");
        target.mLayoutView = finder.castView(view, R.id.id_frame_layout_view, "field 'mLayoutView'");
        view = finder.findRequiredView(source, R.id.id_webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.id_webView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.id_progress_view, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.id_progress_view, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        target.mLayoutView = null;
        target.mWebView = null;
        target.mProgressBar = null;
    }
}
