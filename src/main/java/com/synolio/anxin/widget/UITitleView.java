/*
 * Title bar built from an inflated layout: it binds the back icon and title text with ButterKnife,
 * sets its own background, and sends back taps to the Activity behind its context. Titles can be
 * set from text or from a string resource, and the back icon can be hidden.
 */
package com.synolio.anxin.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;

import me.pelsatix.android.util.KeyboardUtils;

public class UITitleView extends FrameLayout {

    /**
     * Package-visible because the binder assigns these fields directly.
     */
    @Bind(R.id.id_back_imageView) ImageView mBackImageView;

    @Bind(R.id.id_toolbar_text) TextView mTitleView;

    public UITitleView(@NonNull Context context) {
        this(context, null);
    }

    public UITitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UITitleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.widget_titlebar_item_view, this);
        // Target and source are both this view, since the layout was inflated into it just above.
        ButterKnife.bind(this, this);

        setBackgroundResource(R.drawable.bg_actionbar_drawable);
    }

    public void setBackVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon takes up no space.
        mBackImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    @OnClick(R.id.id_back_imageView)
    public void onBackPressed(View view) {
        Activity activity = KeyboardUtils.getActivity(getContext());
        // If no Activity is found for the context, the tap is ignored.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public void setTitle(int strId) {
        setTitle(getResources().getText(strId));
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

}
