/*
 * Lists video entries as rows with an icon and a title, drawn from AppInfoData items. Creation
 * inflates one row layout into a ViewHolder whose fields ButterKnife binds. bindVideoView then
 * fills the holder from the item at the position and keeps the item as the row's tag.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.AppInfoData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class VideoListAdapter extends BaseRecyclerAdapter {

    public VideoListAdapter(Context context) {
        super(context);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_icon_imageView)
        ImageView mIconImageView;

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        // Every row uses the single ViewHolder type, so the cast holds for every holder this
        // adapter creates.
        bindVideoView(itemView, (ViewHolder)holder, position, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createVideoHolder(inflater, parent, viewType);
    }

    public ViewHolder createVideoHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_video_list_item_view, parent, false));
    }

    public void bindVideoView(View itemView, ViewHolder holder, int position, int viewType) {
        // Items must be AppInfoData, since the raw base adapter returns plain objects that are
        // cast here.
        AppInfoData mediaData = (AppInfoData)getItem(position);

        // The tag keeps the bound item on the row, so code holding only the view can get back to
        // its data.
        holder.itemView.setTag(mediaData);
        holder.mTitleTextView.setText(mediaData.getTitle());
        // The icon comes as a ready bitmap from the item and is set directly, with no image loader
        // or placeholder.
        holder.mIconImageView.setImageBitmap(mediaData.getIcon());
    }
}
