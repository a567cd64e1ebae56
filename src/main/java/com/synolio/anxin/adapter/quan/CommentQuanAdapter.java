/*
 * Lists the comments on a post's detail page. Each row shows the author's avatar, name, text and
 * time, plus a nested list of replies. Each holder builds its own vertical RecyclerView with a
 * QuanDetailCommentAdapter once, in its constructor, and binding then only swaps that inner
 * adapter's items. Avatars load through Glide into a target kept on the holder, so a recycled row
 * can cancel the load it started for its previous comment. Reply taps go to a listener supplied by
 * the caller.
 */
package com.synolio.anxin.adapter.quan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.synolio.anxin.adapter.QuanDetailCommentAdapter;
import com.synolio.anxin.model.CommentData;

import de.hdodenhof.circleimageview.CircleImageView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;

/**
 * 动态详情评论Adapter
 */
public class CommentQuanAdapter extends BaseRecyclerAdapter<CommentData, CommentQuanAdapter.ViewHolder> {

    /**
     * Shared by every row and attached at bind time, so rows bound before setReplyClickListener is
     * called keep the earlier listener until they are bound again.
     */
    private View.OnClickListener replyClickListener;

    public void setReplyClickListener(View.OnClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    protected CommentQuanAdapter() {
        // No context is passed here. Binding below uses context from the base adapter.
        super(null);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_quan_detail_comment_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View view, final ViewHolder holder, int position, int viewType) {
        CommentData commentData = getItem(position);
        holder.mNickenameTextView.setText(commentData.getNickname());
        holder.mContentTextView.setText(commentData.getContent());
        holder.mCreateTimeTextView.setText(commentData.getCreate_time());

        // On a recycled holder, clearing the old target stops a pending avatar for the previous
        // comment from being drawn into this row.
        if (holder.mFaceImgTarget != null) {
            Glide.clear(holder.mFaceImgTarget);
        }
        // Shows the default avatar until the new image arrives.
        holder.mFaceImgImageView.setImageResource(R.drawable.ic_avatar);
        holder.mFaceImgTarget = new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                        holder.mFaceImgImageView.setImageDrawable(resource);
                    }
                };
        GlideHelper.loadTarget(Glide.with(context), commentData.getFace_img(), R.drawable.ic_avatar,
                holder.mFaceImgTarget
        );

        // A null reply list hides the inner list; an empty list still shows it, with no rows.
        if (commentData.getSecond_comment() != null) {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            // This cast holds because initRecyclerView installs a QuanDetailCommentAdapter on this
            // view for every holder.
            QuanDetailCommentAdapter adapter = (QuanDetailCommentAdapter)holder.mRecyclerView.getAdapter();
            adapter.setItems(commentData.getSecond_comment());
            adapter.setComment(commentData);
            adapter.notifyDataSetChanged();
        } else {
            holder.mRecyclerView.setVisibility(View.GONE);
        }

        // Tags the view with its comment, so the reply listener can read it back from the clicked
        // view.
        holder.mReplayTextView.setTag(commentData);
        holder.mReplayTextView.setOnClickListener(replyClickListener);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_face_img_imageView)
        CircleImageView mFaceImgImageView;

        @Bind(R.id.id_nickename_textView)
        TextView mNickenameTextView;

        @Bind(R.id.id_praise_num_textView)
        TextView mPraiseNumTextView;

        @Bind(R.id.id_content_textView)
        TextView mContentTextView;

        @Bind(R.id.id_recyclerView)
        RecyclerView mRecyclerView;

        @Bind(R.id.id_create_time_textView)
        TextView mCreateTimeTextView;

        @Bind(R.id.id_replay_textView)
        TextView mReplayTextView;

        /**
         * Request target of the avatar load last started for this holder; it is null until the
         * first bind.
         */
        SimpleTarget<Drawable> mFaceImgTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initRecyclerView(itemView.getContext());
        }

        private void initRecyclerView(Context context) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Tells the inner list that changes to its items do not change its own size.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);

            QuanDetailCommentAdapter adapter = new QuanDetailCommentAdapter(context);
            mRecyclerView.setAdapter(adapter);
        }
    }
}
