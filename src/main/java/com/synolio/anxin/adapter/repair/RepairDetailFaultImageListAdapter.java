/*
 * Shows fault images from a repair detail as square Glide thumbnails, one per path string. Each
 * bind stores the row position as a keyed tag on the image. A single shared click listener reads
 * that tag and passes the context, the clicked view, the index and the full path list to
 * Navigator.openImagePreviewShared.
 */
package com.synolio.anxin.adapter.repair;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synolio.anxin.R;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.util.DisplayUtils;

/**
 * 类描述：维修详情故障信息图片适配器
 */
public class RepairDetailFaultImageListAdapter extends BaseRecyclerAdapter<String, RepairDetailFaultImageListAdapter.ViewHolder> {

    /**
     * Glide override size: DisplayUtils.dpToPx(context, 100), truncated to int.
     */
    private int thumbnailSize;
    /**
     * Shared by all rows. It depends on the R.id.id_position tag set in onBindItemViewHolder, and
     * it passes getItems() so the preview receives every path, not only the tapped one.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(R.id.id_position);
            Navigator.openImagePreviewShared(context, v, position, getItems());
        }
    };

    public RepairDetailFaultImageListAdapter(Context context) {
        super(context);
        this.thumbnailSize = (int) DisplayUtils.dpToPx(context, 100);
    }

    @Override
    public void onBindItemViewHolder(View itemView, ViewHolder holder, int position, int type) {
        // The load skips the memory cache and caches only source data on disk. override fixes
        // decoding at thumbnailSize square, and a 0.2-scale thumbnail is requested as well.
        String imagePath = getItem(position);
        // 加载图片
        Glide.with(context)
                .load(imagePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.2f)
                .override(thumbnailSize, thumbnailSize)
                .into(holder.mPhotoImageView);
        // Rewritten on every bind because recycled views change position. Using a keyed tag leaves
        // the view's plain tag free.
        holder.mPhotoImageView.setTag(R.id.id_position, position);
        holder.mPhotoImageView.setOnClickListener(photoClickListener);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int type) {
        View view = layoutInflater.inflate(R.layout.adapter_repair_detail_image_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_photo_imageView)
        ImageView mPhotoImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
