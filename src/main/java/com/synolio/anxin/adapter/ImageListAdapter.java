/*
 * Shows picked photo paths as thumbnails followed by one extra add-photo slot, with at most
 * maxCount rows in all. getItemCount adds the slot, and bindItemView gives any position with an
 * empty path the upload icon, a selected state and no delete button. Rows that have a path show a
 * Glide thumbnail and the delete button.
 */
package com.synolio.anxin.adapter;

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
 * 报修图片列表适配器
 */
public class ImageListAdapter extends BaseRecyclerAdapter {
    /**
     * Upper limit on the rows shown. Once the stored paths reach it, the add slot is no longer
     * shown.
     */
    private int maxCount = 10;

    private int thumbSize;

    public ImageListAdapter(Context context) {
        super(context);
        // Used as the decode width and height of every thumbnail, converted from 80 dp.
        thumbSize = (int) DisplayUtils.dpToPx(context, 80);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_repair_image_item_view, container, false));
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int type) {
        bindItemView(view, (ViewHolder) holder, position, type);
    }

    public void bindItemView(View view, ViewHolder holder, int position, int type) {
        String path = (String) getItem(position);
        if (TextUtils.isEmpty(path)) {
            view.setSelected(true);
            // 删除按钮是否显示
            holder.deleteView.setVisibility(View.GONE);
            // Clearing cancels any pending load into this recycled view, so a late result cannot
            // overwrite the upload icon.
            Glide.clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.ic_upload_goods_detail);
        } else {
            view.setSelected(false);
            // 删除按钮是否显示
            holder.deleteView.setVisibility(View.VISIBLE);
            // A fifth-size preview is shown first and the full image is decoded at thumbSize. The
            // memory cache is skipped, and only the source file is kept on disk.
            Glide.with(view.getContext())
                    .load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .thumbnail(0.2f)
                    .override(thumbSize, thumbSize)
                    .into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Example: with maxCount 10, four paths give five rows (four photos plus the slot), while
        // ten or more paths give exactly ten rows and no slot.
        return count >= maxCount ? maxCount : (count + 1);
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
}
