/*
 * Shows image paths as square thumbnails, plus one extra trailing position while fewer than
 * maxCount paths are held. getItemCount reports that extra position. onBindItemViewHolder treats
 * an empty or null path as the add cell: the upload icon, no delete button, and a selected item
 * view. A non-empty path gets a Glide thumbnail, a visible delete button and an unselected item
 * view.
 */
package com.synolio.anxin.adapter.repair;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synolio.anxin.R;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.util.DisplayUtils;

/**
 * 类描述：维修描述图片适配器
 */
public class RepairDescriptionAdapter extends BaseRecyclerAdapter<String, RepairDescriptionAdapter.ViewHolder> {

    /**
     * Glide override size: DisplayUtils.dpToPx(context, 80), truncated to int.
     */
    private int thumbnailSize;
    /**
     * Upper limit on positions shown; 4 unless changed through setMaxCount.
     */
    private int maxCount = 4;

    public RepairDescriptionAdapter(Context context) {
        super(context);
        this.thumbnailSize = (int) DisplayUtils.dpToPx(context, 80);
    }

    @Override
    public void onBindItemViewHolder(View itemView, ViewHolder holder, int position, int type) {
        String path = getItem(position);
        if(TextUtils.isEmpty(path)) {
            itemView.setSelected(true);
            holder.deleteView.setVisibility(View.GONE);
            // Cancels any load still bound to a recycled view, so a late photo cannot replace the
            // upload icon.
            Glide.clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.ic_upload_goods_detail);
        } else {
            itemView.setSelected(false);
            holder.deleteView.setVisibility(View.VISIBLE);
            // Decodes at thumbnailSize square and skips the memory cache. Only source data is
            // cached on disk, and a 0.2-scale thumbnail is requested alongside the full image.
            Glide.with(context)
                    .load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .thumbnail(0.2f)
                    .override(thumbnailSize, thumbnailSize)
                    .into(holder.imageView);
        }
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int type) {
        View view = layoutInflater.inflate(R.layout.adapter_repair_description_image_item_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_photo_imageView)
        ImageView imageView;
        @Bind(R.id.id_photo_deleteView)
        ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 4: two paths give 3 positions, two photos plus the add cell. Four
        // or more paths give exactly 4, so there is no add cell and paths past the fourth are not
        // shown.
        int count = super.getItemCount();
        if(count >= maxCount) {
            count = maxCount;
        } else {
            count += 1;
        }
        return count;
    }

    /**
     * Only the stored value changes; the list uses it the next time the RecyclerView asks for the
     * item count.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

}
