/*
 * Shows a home-page section of hot-say posts as a title row, one row per post and a trailing
 * footer with a "more" link, laid out as a vlayout linear block. getItemCount adds two to the
 * stored post count and getItemViewType derives the row type from the position alone. getQuanData
 * maps a post row back to the stored list by subtracting one for the title. bindViewHolder fills
 * each row type: a footer tap goes to the PopupView listener, and a tap on a post row opens its
 * detail screen through the holder. With no posts the section has no rows at all, not even the
 * title or footer.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.ThumbData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.PopupView;
import com.synolio.anxin.widget.NineGridLayout;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

import java.util.List;

/**
 * 首页热说列表适配器
 * 条目类型：1007 标题，1008 热说条目，1009 底部“更多”
 */
public class HotSayAdapter extends BaseDelegateAdapter {

    /**
     * Edge length in pixels of the praise and comment icons, converted once from 15 dp in the
     * constructor.
     */
    private int iconSize;
    /**
     * May be null, and the footer click checks it before calling.
     */
    private PopupView listener;
    /**
     * Text for the title row at position 0. It is read on each bind, so a later setTitle shows
     * only after that row is rebound.
     */
    private String titleText;

    public HotSayAdapter(Context context, PopupView listener) {
        super(context);
        this.listener = listener;
        iconSize = (int) DisplayUtils.dpToPx(context, 15);
    }

    /**
     * Returns a new drawable on every call with square bounds of iconSize. setCompoundDrawables
     * draws nothing for a drawable without bounds, so the bounds must be set here.
     */
    private Drawable createIconDrawable(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, iconSize, iconSize);
        return drawable;
    }

    /**
     * 重写getItem方法，跳过头尾
     */
    @Override
    public Object getItem(int position) {
        // Returns null for the title and footer positions, because getQuanData maps only post rows
        // to stored items.
        return getQuanData(position);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, int type) {
        if (type == 1008) {
            final QuanData quanData = getQuanData(position);
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The tag records which post this holder currently shows. The avatar callback below
            // and the holder's onClick both read it.
            viewHolder.itemView.setTag(quanData);
            viewHolder.mNickNameTextView.setText(quanData.getNickname());
            viewHolder.mContentTextView.setText(quanData.getText());
            viewHolder.mPraiseNumTextView.setText("" + quanData.getPraise_num());
            viewHolder.mCommentNumTextView.setText("" + quanData.getComment_num());
            viewHolder.mPraiseNumTextView.setCompoundDrawables(
                    createIconDrawable(R.drawable.ic_praise), null, null, null);
            viewHolder.mCommentNumTextView.setCompoundDrawables(
                    createIconDrawable(R.drawable.ic_comment), null, null, null);
            // Resetting to the default avatar first stops a recycled holder from showing the
            // previous post's face while the new image loads.
            viewHolder.mAvatarImageView.setImageResource(R.drawable.ic_avatar);
            GlideHelper.loadTarget(Glide.with(context),
                    quanData.getFace_img(), R.drawable.ic_avatar, new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                            // The load finishes asynchronously, and by then the holder may have
                            // been rebound to another post. The image is applied only while the
                            // tag is still this same post object.
                            if (viewHolder.itemView.getTag() == quanData) {
                                viewHolder.mAvatarImageView.setImageDrawable(resource);
                            }
                        }
                    });
            List<ThumbData> images = quanData.getImgs();
            // No images hides both views, one image shows as a single cover, and two or more go to
            // the nine-grid. Every branch sets both visibilities because a recycled holder may
            // come from another case.
            if (images == null || images.isEmpty()) {
                viewHolder.mGridLayout.setVisibility(View.GONE);
                viewHolder.mCoverImageView.setVisibility(View.GONE);
            } else {
                if (images.size() == 1) {
                    viewHolder.mGridLayout.setVisibility(View.GONE);
                    viewHolder.mCoverImageView.setVisibility(View.VISIBLE);
                    ThumbData thumbData = images.get(0);
                    GlideHelper.loadImageView(Glide.with(context), thumbData.getThumb(),
                            R.drawable.color_placeholder_drawable, viewHolder.mCoverImageView);
                } else {
                    viewHolder.mGridLayout.setVisibility(View.VISIBLE);
                    viewHolder.mCoverImageView.setVisibility(View.GONE);
                    viewHolder.mGridLayout.setImages(images);
                }
            }
        } else if (type == 1007) {
            ((TextView) holder.itemView).setText(titleText);
        } else if (type == 1009) {
            FooterHolder footerHolder = (FooterHolder) holder;
            footerHolder.mMoreTextView.setText(R.string.string_index_hotsay_more_text);
            // A new listener is attached on every bind, and a tap does nothing when no PopupView
            // was given.
            footerHolder.mMoreTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.showPopupCount(2);
                    }
                }
            });
        }
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        // Any type other than the title or post type gets a footer holder, which relies on
        // getItemViewType returning only the three known types.
        if (viewType == 1007) {
            return new TitleHolder(inflater.inflate(R.layout.adapter_homepage_title_item_view, container, false));
        } else if (viewType == 1008) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_hotsay_item_view, container, false));
        }
        return new FooterHolder(inflater.inflate(R.layout.adapter_homepage_footer_item_view, container, false));
    }

    /**
     * 重写getItemViewType方法，将头尾包含到父类数据中
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 stored posts getItemCount is 5, so position 0 is the title, position 4
        // is the footer and positions 1 to 3 are posts.
        return position == 0 ? 1007 :
                position == getItemCount() - 1 ? 1009 : 1008;
    }

    public QuanData getQuanData(int position) {
        int type = getItemViewType(position);
        if (type == 1008) {
            // Subtracting one skips the title row, so position 1 reads stored item 0.
            return (QuanData) super.getItem(position - 1);
        }
        return null;
    }

    /**
     * 重写getItemCount方法，将头尾包含到父类数据中
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // The title and footer are added only when there is at least one post, and zero stays
        // zero.
        return count > 0 ? count + 2 : count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setMarginTop((int) DisplayUtils.dpToPx(context, 5));
        return layoutHelper;
    }

    /**
     * bindViewHolder casts this holder's root view straight to TextView, so the title layout's
     * root must be a TextView.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        public TitleHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_more_textView)
        TextView mMoreTextView;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_avatar_imageView)
        ImageView mAvatarImageView;
        @Bind(R.id.id_nickename_textView)
        TextView mNickNameTextView;
        @Bind(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @Bind(R.id.id_content_textView)
        TextView mContentTextView;
        @Bind(R.id.id_grid_imageView)
        NineGridLayout mGridLayout;

        @Bind(R.id.id_praise_num_textView)
        TextView mPraiseNumTextView;
        @Bind(R.id.id_comment_num_textView)
        TextView mCommentNumTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // The post comes from the tag set in bindViewHolder rather than from a stored
            // position, so it follows the holder through recycling.
            QuanData data = (QuanData) view.getTag();
            Navigator.openQuanDetail(view.getContext(), data.getSay_id());
        }
    }
}
