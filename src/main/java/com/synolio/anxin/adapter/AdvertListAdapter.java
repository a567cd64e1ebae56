/*
 * Shows advert images as one block of a vlayout delegate list. Each bind reads a MarketImageData
 * item, stores its jump data as the item view's tag and loads its image with a placeholder. A
 * click on the cover image casts the clicked view's tag to JumpData and hands it to
 * Navigator.handleJump.
 */
package com.synolio.anxin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.MarketImageData;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.glide.GlideHelper;

public class AdvertListAdapter extends BaseDelegateAdapter {

    protected AdvertListAdapter() {
        super(null);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays the section out as a single full-width item.
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all items share one holder kind.
        return 2005;
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent,
                                       int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_advert_item_view, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // The cast holds because createViewHolder only ever builds this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position, viewType);
    }

    public void bindViewHolder(ViewHolder holder, int position, int viewType) {
        MarketImageData item = (MarketImageData) getItem(position);
        // The jump data travels on the view itself, so the click handler needs no reference back
        // to the adapter or its item list.
        holder.itemView.setTag(item.getJump());
        // The color placeholder drawable is passed along with the image URL and the target image
        // view.
        GlideHelper.loadImageView(Glide.with(context), item.getImageURL(),
                R.drawable.color_placeholder_drawable, holder.mAdverImageView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_cover_imageView) ImageView mAdverImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_cover_imageView)
        public void onClick(View view) {
            // Whatever tag the clicked view carries is cast here; if it has none, null is what
            // reaches handleJump.
            JumpData jumpData = (JumpData) view.getTag();
            Navigator.handleJump(view.getContext(), jumpData);
        }

    }

}
