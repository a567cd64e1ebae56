package com.synolio.anxin.widget;

import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synolio.anxin.R;

/**
 * Puts an overlay with loading, empty and error views in the place of a content view and shows
 * one of the four states. A tap on the empty or error view is passed to the Callback with the
 * current state.
 */
public class StateView implements View.OnClickListener {

    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_CONTENT = 4;

    private View contentView;
    private View overlayView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private TextView messageView;
    private Callback callback;
    private int state = STATE_CONTENT;

    /**
     * The content view must already have a parent: the overlay is added to it at the content's
     * index with the content's layout params.
     */
    public void attach(View view) {
        ViewGroup parentView = (ViewGroup) view.getParent();
        if (parentView == null) {
            throw new IllegalStateException("ParentView is needed");
        }
        int index = parentView.indexOfChild(view);
        overlayView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.empty_view_layout, parentView, false);
        parentView.addView(overlayView, index, view.getLayoutParams());

        contentView = view;
        loadingView = overlayView.findViewById(R.id.viewLoading);
        emptyView = overlayView.findViewById(R.id.viewEmpty);
        errorView = overlayView.findViewById(R.id.viewError);
        messageView = (TextView) overlayView.findViewById(R.id.empty_message_view);
        emptyView.setOnClickListener(this);
        errorView.setOnClickListener(this);
        updateVisibility();
    }

    /**
     * The text of the empty state; call it after attach.
     */
    public void setEmptyText(@StringRes int textRes) {
        if (messageView != null) {
            messageView.setText(textRes);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showLoading() {
        state = STATE_LOADING;
        updateVisibility();
    }

    public void showEmpty() {
        state = STATE_EMPTY;
        updateVisibility();
    }

    public void showError() {
        state = STATE_ERROR;
        updateVisibility();
    }

    public void showContent() {
        state = STATE_CONTENT;
        updateVisibility();
    }

    private void updateVisibility() {
        if (overlayView == null) {
            return;
        }
        contentView.setVisibility(state == STATE_CONTENT ? View.VISIBLE : View.GONE);
        overlayView.setVisibility(state == STATE_CONTENT ? View.GONE : View.VISIBLE);
        loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onCommentClick(v, state);
        }
    }

    public interface Callback {
        void onCommentClick(View view, int state);
    }
}
