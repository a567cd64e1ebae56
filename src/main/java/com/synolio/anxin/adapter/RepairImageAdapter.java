/*
 * Backs a list of picked photo paths and adds one trailing empty slot that shows an upload icon
 * until the cap is reached. newView inflates the item layout, newViewHolder binds a holder to it,
 * and bindView fills the row. An empty or null path gives a selected row with the upload icon and
 * the delete view hidden. A real path is loaded by Glide at imageSize, with the delete view shown.
 */
package com.synolio.anxin.adapter;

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
import me.pelsatix.android.util.DisplayUtils;

public class RepairImageAdapter extends BaseListAdapter {

    private int imageSize;
    /**
     * Upper bound on what getCount reports, the upload slot included.
     */
    private int maxCount = 10;

    @Override
    public View newView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // imageSize is set on every inflation, so it is known before any bind passes it to
        // override.
        imageSize = (int) DisplayUtils.dpToPx(inflater.getContext(), 80);
        return inflater.inflate(R.layout.adapter_repair_image_item_view, parent, false);
    }

    public ViewHolder createViewHolder(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    public void bindImageView(View convertView, ViewHolder holder, int position, int viewType) {
        String imagePath = (String) getItem(position);
        if (TextUtils.isEmpty(imagePath)) {
            convertView.setSelected(true);
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.drawable.ic_upload_goods_detail);
        } else {
            convertView.setSelected(false);
            holder.deleteView.setVisibility(View.VISIBLE);
            // Skips the memory cache and keeps the source on disk, shows a 0.2-scale thumbnail
            // first, and requests an imageSize square.
            Glide.with(convertView.getContext())
                    .load(imagePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .thumbnail(0.2f)
                    .override(imageSize, imageSize)
                    .into(holder.imageView);
        }
    }

    @Override
    public void bindView(View convertView, Object holder, int position, int viewType) {
        bindImageView(convertView, (ViewHolder) holder, position, viewType);
    }

    @Override
    public Object newViewHolder(View convertView, int viewType) {
        return createViewHolder(convertView, viewType);
    }

    // One extra slot for the upload placeholder, capped at maxCount
    @Override
    public int getCount() {
        // For example, 3 paths report 4 rows, the last being the upload slot. 10 or more paths
        // report 10, so no upload slot shows and any paths past the tenth are not shown.
        int count = super.getCount();
        if (count >= maxCount) {
            return maxCount;
        } else {
            return ++count;
        }
    }

    static class ViewHolder {

        @Bind(R.id.id_photo_imageView)
        ImageView imageView;

        @Bind(R.id.id_photo_deleteView)
        ImageView deleteView;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
