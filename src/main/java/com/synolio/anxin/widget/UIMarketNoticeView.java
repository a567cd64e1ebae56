/*
 * Shows market notices one at a time in a ViewFlipper, sliding each in and out with the push-up
 * animations every 2000 ms. setNotices rebuilds the children from a list, building each one with
 * createNoticeView from a title, content and icon. Tapping a notice passes the JumpData stored in
 * its tag to Navigator.handleJump, through one listener shared by all children.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.iface.INoticeFace;
import com.synolio.anxin.navigation.Navigator;

import java.util.List;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

/**
 * 商城行情相关公告显示控件
 */
public class UIMarketNoticeView extends ViewFlipper {

    private Context context;
    private LayoutInflater inflater;

    private int imageSize;

    /**
     * A single listener serves every notice view. This works because createNoticeView gives each
     * view its own jump data in its tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JumpData jump = (JumpData) v.getTag();
            Navigator.handleJump(v.getContext(), jump);
        }
    };

    public UIMarketNoticeView(Context context) {
        super(context);
        init(context);
    }

    public UIMarketNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageSize = (int) DisplayUtils.dpToPx(context, 25f);

        setInAnimation(context, R.anim.push_up_in);
        setOutAnimation(context, R.anim.push_up_out);
        setFlipInterval(2000);
    }

    public View createNoticeView(INoticeFace notice) {
        View view = inflater.inflate(R.layout.adapter_market_notice_list_view, this, false);
        TextView titleView = (TextView) view.findViewById(R.id.id_title_textView);
        TextView contentView = (TextView) view.findViewById(R.id.id_content_textView);
        final ImageView iconView = (ImageView) view.findViewById(R.id.id_icon_imageView);

        view.setTag(notice.getJump());
        view.setOnClickListener(itemClickListener);
        contentView.setText(notice.getNContent());
        // getNResTitle returns a string resource id, which is resolved here; the content text is
        // used as given.
        titleView.setText(getResources().getString(notice.getNResTitle()));
        // An empty or null icon string shows the ic_more drawable. Otherwise the image loads
        // asynchronously into a target imageSize wide and high, and is set on the icon only when
        // ready.
        if (TextUtils.isEmpty(notice.getNIcon())) {
            iconView.setImageResource(R.drawable.ic_more);
        } else {
            GlideHelper.loadTarget(Glide.with(context), notice.getNIcon()
                    , R.drawable.color_placeholder_drawable, new SimpleTarget<Drawable>(imageSize, imageSize) {
                        @Override
                        public void onResourceReady(Drawable drawable, GlideAnimation<? super Drawable> anim) {
                            iconView.setImageDrawable(drawable);
                        }
                    });
        }
        return view;
    }

    public void setNotices(List<INoticeFace> notices) {
        // Flipping is stopped before the children are removed, and restarted only for two or more
        // notices. A single notice therefore stays still, and an empty list leaves the flipper
        // empty and stopped.
        if (isFlipping()) stopFlipping();
        removeAllViews();
        for (INoticeFace notice : notices) {
            addView(createNoticeView(notice));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

}
