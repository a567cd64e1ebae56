/*
 * List adapter for repair photos held as path strings, plus one trailing add slot while fewer than
 * maxCount photos exist. getCount adds the slot. Binding treats an empty item as that slot: it is
 * marked selected, hides the delete icon and shows the upload image. A real path is loaded by
 * Glide as a small square thumbnail with the delete icon visible.
 */
package com.briviza.mobile.anxin.adapter;

import android.content.Context;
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

import me.pelsatix.android.adapter.BaseListAdapter;
import me.pelsatix.android.util.DensityUtils;

public class RepairImageAdapter extends BaseListAdapter {
    /**
     * At 10 photos the add slot disappears; below that, the count is one more than the stored
     * items.
     */
    private int maxCount = 10;
    private int imageSize;

    public RepairImageAdapter(Context context) {
        super(context);
        // Thumbnail edge in pixels, converted once from 80dp for the device density.
        imageSize = (int) DensityUtils.dp2px(context, 80f);
    }

    @Override
    public View onCreateItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        return inflater.inflate(R.layout.adapter_repair_image_item_view, parent, false);
    }

    public ViewHolder createViewHolder(View itemView, int position) {
        return new ViewHolder(itemView);
    }

    public void bindImageItem(View itemView, ViewHolder holder, int position, int position2) {
        String target = (String) getItem(position);
        // Null or empty strings are drawn as the add slot; any other string is treated as an image
        // to load.
        if (TextUtils.isEmpty(target)) {
            itemView.setSelected(true);
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.drawable.ic_upload_goods_detail);
        } else {
            itemView.setSelected(false);
            holder.deleteView.setVisibility(View.VISIBLE);
            // Skips the memory cache, keeps the source on disk, shows a thumbnail at 20 percent
            // first and decodes to imageSize by imageSize.
            Glide.with(itemView.getContext()).load(target)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).thumbnail(0.2f)
                    .override(imageSize, imageSize).into(holder.imageView);
        }
    }

    @Override
    public void onBindItemView(View itemView, Object holder, int position, int position2) {
        bindImageItem(itemView, (ViewHolder) holder, position, position2);
    }

    @Override
    public Object onCreateViewHolder(View itemView, int position) {
        return createViewHolder(itemView, position);
    }

    @Override
    public int getCount() {
        int size = super.getCount();
        // one extra slot for the "add image" item while below the limit
        if (size < maxCount) {
            size += 1;
        }

        return size;
    }

    static class ViewHolder {
        @Bind(R.id.id_photo_imageView)
        ImageView imageView;
        @Bind(R.id.id_photo_deleteView)
        ImageView deleteView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
