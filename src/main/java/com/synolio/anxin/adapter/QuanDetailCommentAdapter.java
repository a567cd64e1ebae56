/*
 * Renders the second-level replies under one comment, each as a single TextView in which the
 * author's name, and for a reply to someone the target's name, are colored. The outer
 * QuanCommentAdapter sets the listener, the row position and the parent comment before it calls
 * notifyDataSetChanged. Tapping a line passes that comment, the tapped DetailParentData and the
 * row position to CommentView.showReply. The onCreate and onBind overrides only delegate to the
 * typed public helpers.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.CommentData;
import com.synolio.anxin.model.quan.DetailParentData;
import com.synolio.anxin.view.CommentView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * 朋友圈二级留言Adapter
 */
public class QuanDetailCommentAdapter extends BaseRecyclerAdapter {
    /**
     * The first-level comment that owns these replies, set by the outer adapter on each bind.
     */
    private CommentData comment;
    private CommentView listener;
    /**
     * The position of the owning row in the outer list, not the index of a reply in this list.
     */
    private int position;

    public QuanDetailCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(View viewItem, RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        bindItemView(viewItem, (ViewHolder) viewHolder, position, viewType);
    }

    public void bindItemView(View viewItem, ViewHolder holder, int position, int viewType) {
        DetailParentData data = (DetailParentData) getItem(position);

        StringBuilder builder = new StringBuilder();
        String nickenameText = data.getNick_name() + " \uff1a";
        String replyText = data.getNick_name() + context.getString(R.string.string_quan_detail_replay_text);
        // Without a to_user the prefix is the name followed by the separator. With one, it is the
        // name, the reply word from resources, the target's name and the separator.
        nickenameText = (data.getTo_user() == null ? nickenameText : replyText + data.getTo_user().getNick_name() + " \uff1a");
        builder.append(nickenameText).append(data.getText());

        SpannableStringBuilder styledText = new SpannableStringBuilder(builder);
        if(data.getTo_user() == null) {
            // For a plain reply the whole prefix, separator included, is colored.
            styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_light_yellow)), 0, nickenameText.length(), 34);
        } else {
            styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_light_yellow)), 0, data.getNick_name().length(), 34);
            // Two spans: one over the author's name, and one from the end of replyText to the end
            // of the prefix, which covers the target's name and the separator. With a 2-character
            // author and a 2-character reply word, the second span starts at index 4.
            styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_light_yellow)), replyText.length(), nickenameText.length(), 34);
        }
        holder.mContentTextView.setText(styledText);
        // The tapped reply is stored as the view's tag so the shared click listener can recover
        // it.
        holder.mContentTextView.setTag(data);
        holder.mContentTextView.setOnClickListener(onReplyClickListener);
    }

    private View.OnClickListener onReplyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DetailParentData parent = (DetailParentData) v.getTag();
            // comment and position are adapter-wide fields, so every line in this list reports the
            // values from the outer adapter's latest bind.
            listener.showReply(comment, parent, position);
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemViewHolder(inflater, parent, viewType);
    }

    public ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Every reply uses the same layout; viewType is ignored.
        return new ViewHolder(inflater.inflate(R.layout.adapter_quan_detail_parent_item, parent, false));
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setComment(CommentData comment) {
        this.comment = comment;
    }

    public void setListener(CommentView listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_content_textView)
        TextView mContentTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
