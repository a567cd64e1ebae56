/*
 * Lists the detail images of a goods item under one heading row. The base adapter holds ImageData
 * items. While hasHeader is set, getItemCount adds one and getImageData shifts positions down by
 * one, so the heading takes position 0 and the images follow. Image rows set the view's aspect
 * ratio from the image's width and height, then load the bytes through GlideHelper into a target
 * owned by the holder.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.widget.WrapImageView;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;

public class GoodsImageAdapter extends BaseRecyclerAdapter {

    public GoodsImageAdapter(Context context) {
        super(context);
    }

    /**
     * Only set here, so a heading row comes before the images whenever there are any.
     */
    private boolean hasHeader = true;

    public ImageData getImageData(int position) {
        // Calls super.getItem because getItem below is overridden to call back into this method.
        // With three images, position 1 maps to index 0 and position 3 to index 2.
        return (ImageData) super.getItem(hasHeader ? (position - 1) : position);
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType == 1) {
            ImageData itemData = getImageData(position);
            final ViewHolder imageHolder = (ViewHolder) holder;
            imageHolder.mCoverImageView.setAspectRatio(itemData.getWidth(), itemData.getHeight());
            SimpleTarget<byte[]> target = new SimpleTarget<byte[]>() {
                @Override
                public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> animation) {
                    // A recycled holder may be bound again before an earlier load finishes. Only
                    // the target stored last in mTarget may write bytes, so a late result never
                    // lands in the wrong row.
                    if (imageHolder.mTarget == this) {
                        imageHolder.mCoverImageView.setImageByteData(bytes);
                    }
                }
            };
            imageHolder.mTarget = target;
            GlideHelper.loadBytes(context, Glide.with(context), itemData.getUrl(), target);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return viewType == 0 ? new HeaderHolder(inflater.inflate(R.layout.adapter_goods_detail_image_title_view, parent, false)) :
                new ViewHolder(inflater.inflate(R.layout.adapter_goods_detail_image_item_view, parent, false));
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // An empty list gives no rows at all, not a lone heading; three images give four rows.
        if (itemCount == 0) {
            return 0;
        } else {
            return hasHeader ? (itemCount + 1) : itemCount;
        }
    }

    @Override
    public Object getItem(int position) {
        return getImageData(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the heading while hasHeader is set; every other position is an image row.
        return hasHeader && position == 0 ? 0 : 1;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_imageView)
        WrapImageView mCoverImageView;

        /**
         * The target of this holder's latest load; onResourceReady compares against it to drop
         * late results.
         */
        SimpleTarget<byte[]> mTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
