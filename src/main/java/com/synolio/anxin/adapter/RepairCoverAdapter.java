/*
 * Shows a list of image URLs as fixed-size cover thumbnails in a RecyclerView and opens an image
 * preview when one is tapped. onCreateItemViewHolder inflates the row and binds the holder. Each
 * bind tags the image view with its position, attaches the one shared click listener and starts a
 * Glide load into a target of coverSize by coverSize. Each holder keeps its current target so that
 * a load it no longer needs can be cleared. On a tap, the listener turns the tag back into an
 * index and passes it, with the full URL list, to the preview screen.
 */
package com.synolio.anxin.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairCoverAdapter extends BaseRecyclerAdapter {

    /**
     * Side length in pixels of every thumbnail request, taken once from DisplayUtils.dpToPx for
     * 100 dp when the adapter is built.
     */
    private int coverSize;

    public RepairCoverAdapter(Context context) {
        super(context);
        this.coverSize = (int)DisplayUtils.dpToPx(context, 100.0F);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.adapter_repair_cover_item_view, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(View convertView, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindCoverView(convertView, (ViewHolder) holder, position, viewType);
    }

    public void bindCoverView(final View convertView, final ViewHolder holder, int position,
                              int viewType) {
        // The shared clickListener parses this position tag back into the index it opens the
        // preview at.
        holder.mCoverImageView.setTag(position);
        holder.mCoverImageView.setOnClickListener(clickListener);
        // Items must be String URLs, or this cast throws.
        String imageUrl = (String) getItem(position);
        // Null on a holder's first bind, when it has started no load yet.
        if (holder.coverTarget != null) {
            Glide.clear(holder.coverTarget);
        }
        // The target asks Glide for a coverSize square and passes the drawable to
        // CommonUtil.setRippleImage instead of setting it on the view directly.
        holder.coverTarget = new SimpleTarget<Drawable>(coverSize, coverSize) {
                    @Override
                    public void onResourceReady(final Drawable resource,
                                  final GlideAnimation<? super Drawable> glideAnimation) {
                        // The previous load for a recycled holder is cleared before this one
                        // starts, so only this position's result arrives here.
                        CommonUtil.setRippleImage(holder.mCoverImageView, resource);
                    }
                };
        GlideHelper.loadTarget(Glide.with(this.context),
                imageUrl, R.drawable.color_placeholder_drawable, holder.coverTarget);

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_imageView)
        ImageView mCoverImageView;

        SimpleTarget<Drawable> coverTarget;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<String> imageUrlInfos = getItems();
            // The tag is the Integer position set in bindCoverView, and toString plus valueOf turn
            // it back into an int index.
            int index = Integer.valueOf(v.getTag().toString());
            // The context is cast to Activity for the shared-element transition, so the adapter
            // has to be constructed with an Activity context.
            Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    (Activity) RepairCoverAdapter.this.context, v, "shareNames").toBundle();
            // The cast needs getItems to return an ArrayList, or it throws ClassCastException.
            Navigator.openImagePreview(RepairCoverAdapter.this.context,
                    index, (ArrayList<String>) imageUrlInfos, bundle);
        }
    };
}
