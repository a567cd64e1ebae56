/*
 * Defines a repair-comment list whose rows hold an avatar, nickname, time and content view. Row
 * views are inflated and bound into the holder, and the item count is fixed rather than taken from
 * the base adapter's items.
 */
package com.synolio.anxin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * 功能：报修评论
 */
public class RepairCommentAdapter extends BaseRecyclerAdapter {

    /**
     * Protected, so only subclasses or classes in this package can create the adapter. The base
     * adapter receives null for its context.
     */
    protected RepairCommentAdapter() {
        super(null);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_repair_comment_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder viewHolder, int index, int viewType) {
        bindViewHolder(view, (ViewHolder) viewHolder, index, viewType);
    }

    public void bindViewHolder(View view, ViewHolder viewHolder, int index, int viewType) {

    }

    // 固定显示的条目数
    @Override
    public int getItemCount() {
        // RecyclerView uses this count for its row range, so indexes 0 to 9 are bound.
        return 10;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_avatar_imageView)
        ImageView mAvatarImageView;

        @Bind(R.id.id_nickname_textView)
        TextView mNickNameTextView;

        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;

        @Bind(R.id.id_content_textView)
        TextView mContentTextView;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
