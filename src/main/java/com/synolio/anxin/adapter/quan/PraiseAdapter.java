/*
 * Shows a strip of praise entries for a post. The strip has a header cell, up to five avatar
 * cells, and a footer cell that gives how many praises are not shown. Because of the header,
 * positions are one ahead of the data list, so getPraiseData maps position p to item p - 1 and
 * returns null for the header and the footer. Tapping an avatar opens that entry's user page, and
 * tapping the footer opens the full praise list for postId.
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
import com.synolio.anxin.model.quan.PraiseData;
import com.synolio.anxin.navigation.Navigator;

import de.hdodenhof.circleimageview.CircleImageView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

public class PraiseAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Pixel edge converted once from 25dp and passed to each avatar target as the requested load
     * size.
     */
    private int avatarSize;

    private int praiseCount; // 点赞总数量
    /**
     * Read only when the footer is clicked, so setPostId can be called after binding.
     */
    private int postId; // 动态ID
    public PraiseAdapter(Context context) {
        super(context);
        this.context = context;
        avatarSize = (int) DisplayUtils.dpToPx(context, 25.0F);
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Each avatar view carries its PraiseData as its tag, and the click reads it back to get the
     * user id.
     */
    private View.OnClickListener userClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PraiseData data = (PraiseData) v.getTag();
            Navigator.openPersonQuan(v.getContext(), data.getUser_id());
        }
    };

    private View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Navigator.openQuanPraiseList(context, postId);
        }
    };

    /**
     * The header and footer add two slots to a non-empty list, and the total is capped at seven.
     * Example: 10 entries give 12, capped to 7, so a header, five avatars and a footer; 1 entry
     * gives 3; no entries give 0 and no cells at all.
     */
    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        if (size > 0) {
            size += 2;
        }
        size =  (size > 7) ? 7 : size;
        return size;
    }

    /**
     * Position 0 is the header (0), the last position is the footer (2), and every slot in between
     * is an avatar (1).
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType =  0;
        } else if (position == getItemCount() - 1) {
            viewType = 2;
        } else {
            viewType =  1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == 0) {
            holder = new HeaderHolder(
                    inflater.inflate(R.layout.adapter_quan_praise_header_view, parent, false));
        } else if (viewType == 2) {
            holder = new FooterHolder(
                    inflater.inflate(R.layout.adapter_quan_praise_footer_view, parent, false));
        } else {
            holder = new ViewHolder(
                    inflater.inflate(R.layout.adapter_quan_praise_item_view, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType == 1) {
            PraiseData data = getPraiseData(position);
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Clears this holder's earlier avatar request, so a late result for the previous entry
            // cannot overwrite this one.
            if (viewHolder.mAvatarTarget != null) {
                Glide.clear(viewHolder.mAvatarTarget);
            }
            viewHolder.mPraiseImageView.setImageResource(R.drawable.ic_avatar);
            // A new target is made on each bind, sized to avatarSize, and stored on the holder so
            // the next bind can clear it.
            viewHolder.mAvatarTarget = new SimpleTarget<Drawable>(avatarSize, avatarSize) {

                        @Override
                        public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                            viewHolder.mPraiseImageView.setImageDrawable(resource);
                        }
                    };
            GlideHelper.loadTarget(Glide.with(context), data.getFace_img(), R.drawable.ic_avatar,
                    viewHolder.mAvatarTarget);
            viewHolder.mPraiseImageView.setTag(data);
            viewHolder.mPraiseImageView.setOnClickListener(userClickListener);
        } else if (viewType == 2) {
            FooterHolder viewHolder = (FooterHolder) holder;
            viewHolder.mFooterTextView.setOnClickListener(footerClickListener);
            // The footer shows only when there are more than five praises, matching the five
            // avatar slots. Example: praiseCount 8 shows the footer with 8 - 5 = 3; at 5 or fewer
            // it is hidden, so a zero or negative remainder is never seen.
            viewHolder.mFooterTextView.setVisibility(
                    (praiseCount > 5) ? View.VISIBLE : View.GONE);
            viewHolder.mFooterTextView.setText(context.getString(R.string.string_quan_praise_number_text,
                    praiseCount - 5));
        }
    }

    public void setPostId(int id) {
        postId = id;
    }

    @Override
    public Object getItem(int position) {
        return getPraiseData(position);
    }

    public PraiseData getPraiseData(int position) {
        // Subtracts one for the header. Example: position 3 reads data item 2, while positions 0
        // and the last one give null.
        return (getItemViewType(position) == 1)
                ? (PraiseData) super.getItem(position - 1) : null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_praise_imageView)
        CircleImageView mPraiseImageView;
        /**
         * Avatar request last started for this holder; it is null before the first bind.
         */
        SimpleTarget<Drawable> mAvatarTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_footer_textView)
        TextView mFooterTextView;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The header cell has no views to bind and onBindItemViewHolder skips type 0, so this holder
     * only wraps the inflated layout.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
