/*
 * Shows a horizontal row of order status labels, each a TextView with its own color, text and an
 * icon above the text, with separator views between them. setStatuses rebuilds the row from the
 * list. createStatusView starts an asynchronous Glide load whose target sets the icon only once
 * the drawable arrives, so labels can appear before their icons. Every constructor calls init,
 * which prepares the inflater, the orientation and the icon size before any status is added.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.model.OrderStatus;

import java.util.List;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

/**
 * 物流信息显示控件
 */
public class UIExpressView extends LinearLayout {

    private Context context;

    private int imageSize;
    private LayoutInflater inflater;

    public UIExpressView(Context context) {
        super(context);
        init(context);
    }

    public UIExpressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UIExpressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private View createSeparatorView() {
        return inflater.inflate(R.layout.widget_express_image_item_view, this, false);
    }

    private View createStatusView(OrderStatus status) {
        final TextView statusView = (TextView) inflater.inflate(R.layout.widget_express_list_item_view, this, false);
        // Color.parseColor throws IllegalArgumentException for an unparseable color string, so
        // each status must carry a valid color.
        statusView.setTextColor(Color.parseColor(status.getColor()));
        statusView.setText(status.getText());
        GlideHelper.loadTarget(Glide.with(context), status.getIcon()
                , R.drawable.color_placeholder_drawable, new SimpleTarget<Drawable>(imageSize, imageSize) {
                    @Override
                    public void onResourceReady(Drawable drawable, GlideAnimation<? super Drawable> anim) {
                        statusView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                });
        return statusView;
    }

    private void init(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        setOrientation(LinearLayout.HORIZONTAL);
        imageSize = (int) DisplayUtils.dpToPx(this.context, 30.0f);
    }

    public void setStatuses(List<OrderStatus> statuses) {
        // A null or empty list only hides the row; children from an earlier call are not removed.
        if (statuses == null || statuses.isEmpty()) {
            setVisibility(GONE);
        } else {
            removeAllViews();
            setVisibility(VISIBLE);
            for (int i = 0; i < statuses.size(); i++) {
                addView(createStatusView(statuses.get(i)));
                // A separator follows every label except the last, so three statuses give five
                // children: label, separator, label, separator, label.
                if (i < statuses.size() - 1)
                    addView(createSeparatorView());
            }
        }
    }
}
