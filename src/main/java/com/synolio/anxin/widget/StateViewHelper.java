/*
 * Switches a content view between itself and an overlay holding loading, empty and error panes.
 * attachTo must be called first: it inflates the overlay into the content view's parent and looks
 * up its children, and each show method then stores an integer state and lets updateVisibility
 * hide and show views for it. Clicks on the empty or error pane are forwarded with the current
 * state number to an optional listener; the message, icon, action and error setters change the
 * overlay's texts and do nothing before attachTo.
 */
package com.synolio.anxin.widget;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synolio.anxin.R;

public class StateViewHelper implements View.OnClickListener {

    private View      loadingView;
    private View      emptyView;
    private View      errorView;
    private View      contentView;
    private View      overlayView;
    private TextView  actionButton;
    private TextView  messageView;
    private OnStateClickListener stateClickListener;
    /**
     * Reported to the click listener until a show method replaces it; no view changes because of
     * this initial value alone.
     */
    private int       state = 2;

    private void updateVisibility() {
        // Cases 1 to 3 hide the content and show the overlay with exactly one of its panes; case 4
        // shows only the content and hides the overlay. Any other value leaves visibility as it
        // is. Every view used here must already be set, so attachTo has to run first.
        switch (state) {
            case 1:
                contentView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                overlayView.setVisibility(View.VISIBLE);
                break;

            case 2:
                contentView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                overlayView.setVisibility(View.VISIBLE);
                break;

            case 3:
                contentView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                overlayView.setVisibility(View.VISIBLE);
                break;

            case 4:
                contentView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    public void showLoading() {
        state = 1;
        updateVisibility();
    }

    public void setMessageRes(@StringRes int descRes) {
        if (messageView != null) {
            messageView.setText(descRes);
        }
    }

    public void setActionListener(View.OnClickListener listener) {
        if (actionButton != null) {
            actionButton.setOnClickListener(listener);
            // The action button becomes visible only once a listener is given.
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    public void attachTo(View view) {
        if (view != null) {
            // A view without a parent cannot be replaced in the layout, so this fails early; a
            // null view is simply ignored.
            if (view.getParent() == null) {
                throw new NullPointerException("ParentView is needed");
            }

            // the state overlay takes the content view's place and layout params in its parent
            ViewGroup parentView = (ViewGroup) view.getParent();
            int index = parentView.indexOfChild(view);
            overlayView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.empty_view_layout, parentView, false);
            // Inserting at the content view's index places the overlay just before it, pushing the
            // content view to index + 1.
            parentView.addView(overlayView, index, view.getLayoutParams());

            contentView = view;
            loadingView = overlayView.findViewById(R.id.viewLoading);
            emptyView = overlayView.findViewById(R.id.viewEmpty);
            errorView = overlayView.findViewById(R.id.viewError);
            actionButton = (TextView) overlayView.findViewById(R.id.empty_button_view);
            messageView = (TextView) overlayView.findViewById(R.id.empty_message_view);
            // Only these two panes report clicks; the action button goes through setActionListener
            // instead.
            emptyView.setOnClickListener(this);
            errorView.setOnClickListener(this);
        }
    }

    public void setStateClickListener(OnStateClickListener stateClickListener) {
        this.stateClickListener = stateClickListener;
    }

    public  void setMessageText(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void showEmpty() {
        state = 2;
        updateVisibility();
    }

    public void setErrorText(@StringRes int descRes) {
        if (errorView != null) {
            ((TextView) errorView).setText(descRes);
        }
    }

    public void showError() {
        state = 3;
        updateVisibility();
    }

    public void setActionText(@StringRes int descRes) {
        if (actionButton != null) {
            actionButton.setText(descRes);
        }
    }

    public void showContent() {
        state = 4;
        updateVisibility();
    }

    public void setMessageIcon(@DrawableRes int iconRes) {
        if (messageView != null) {
            // Places the icon above the message text at its intrinsic size; 0 for the other
            // positions clears them.
            messageView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (stateClickListener != null) {
            // Passes the raw state number, so the listener has to read 1 to 4 the same way
            // updateVisibility does.
            stateClickListener.onStateClick(v, this.state);
        }
    }

    public interface OnStateClickListener {
        void onStateClick(View view, int state);
    }

}
