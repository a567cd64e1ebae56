/*
 * Shows the users who praised an entry, one row per PraiseData with avatar, nickname and store
 * name. onCreateItemViewHolder inflates a row, and the ViewHolder binds its views through
 * ButterKnife. onBindItemViewHolder fills in the text and loads the avatar through Glide into a
 * target kept on the holder. The same bind also tags the avatar with its PraiseData, and one
 * shared listener reads that tag to pass the user id to Navigator.openPersonQuan.
 */
package com.synolio.anxin.adapter.quan;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.model.quan.PraiseData;

import de.hdodenhof.circleimageview.CircleImageView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

/**
 * 类描述：圈详情点赞列表适配器
 */
public class QuanPraiseAdapter extends BaseRecyclerAdapter<PraiseData, QuanPraiseAdapter.ViewHolder> {

    /**
     * Width and height for every avatar request: DisplayUtils.dpToPx(context, 40), truncated to
     * int.
     */
    private int avatarSize;
    private Context context;
    /**
     * One listener serves all rows. It only works on views whose tag is a PraiseData, as set in
     * onBindItemViewHolder.
     */
    private View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PraiseData data = (PraiseData) v.getTag();
            Navigator.openPersonQuan(context, data.getUser_id());
        }
    };

    public QuanPraiseAdapter(Context context) {
        super(context);
        this.context = context;
        this.avatarSize = (int) DisplayUtils.dpToPx(context, 40);
    }

    @Override
    public void onBindItemViewHolder(View itemView, final ViewHolder holder, int position, int type) {
        final PraiseData data = getItem(position);
        // A recycled holder may still have an avatar load running for its previous item. Clearing
        // that target first keeps the old image from arriving after this row is rebound.
        if (holder.mAvatarTarget != null) {
            Glide.clear(holder.mAvatarTarget);
        }
        // Reset to the placeholder so the previous item's face does not stay visible while the new
        // one loads.
        holder.mFaceImgImageView.setImageResource(R.drawable.ic_avatar);
        // A new square target is made for each bind and sets the loaded drawable on the
        // CircleImageView. It is stored on the holder so the next bind can clear it.
        holder.mAvatarTarget = new SimpleTarget<Drawable>(avatarSize, avatarSize) {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                holder.mFaceImgImageView.setImageDrawable(resource);
            }
        };
        GlideHelper.loadTarget(Glide.with(context), data.getFace_img(), R.drawable.ic_avatar, holder.mAvatarTarget);
        holder.mNickenameTextView.setText(data.getNick_name());
        holder.mAddressTextView.setText(data.getStore_name());

        // avatarClickListener reads this tag to find which user was tapped. It is set again on
        // every bind, so a recycled view points at its current item.
        holder.mFaceImgImageView.setTag(data);
        holder.mFaceImgImageView.setOnClickListener(avatarClickListener);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int type) {
        View view = layoutInflater.inflate(R.layout.adapter_quan_detail_praise_item_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_face_img_imageView)
        CircleImageView mFaceImgImageView;
        @Bind(R.id.id_nickename_textView)
        TextView mNickenameTextView;
        @Bind(R.id.id_address_textView)
        TextView mAddressTextView;
        /**
         * The avatar load target from the last bind; null until the holder is first bound.
         */
        SimpleTarget<Drawable> mAvatarTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
