/*
 * Shows a short preview of a post's comments, at most three rows, followed by a footer row that
 * leads to the full post. getItemCount adds one footer slot to a non-empty list and caps the total
 * at four. getItemViewType marks only the last slot as the footer (type 2). onBindItemViewHolder
 * colors each comment's author prefix and wires every row to the same click listener. The post id
 * and the total comment count are set from outside, and are read only when a row is bound or
 * clicked.
 */
package com.synolio.anxin.adapter.quan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.quan.CommentsData;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * 动态评论适配器
 */
public class CommentAdapter extends BaseRecyclerAdapter {

    /**
     * Read by the shared click listener at click time, not at bind time, so a later setQuanId call
     * also changes rows that are already bound.
     */
    private int quanId;
    /**
     * Total comments on the post, which can be more than the rows shown; only the footer reads it.
     */
    private int commentCount;
    private Context context;

    public CommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * One listener serves all comment rows and the footer, and each tap opens the detail page of
     * quanId.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Navigator.openQuanDetail(context, quanId);
        }
    };

    /**
     * Example: 5 comments give 5 + 1 = 6, which is capped to 4, so three comments and a footer are
     * shown; 2 comments give 3 slots; an empty list gives 0 and no footer.
     */
    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        if (itemCount > 0) {
            itemCount += 1;
        }
        if (itemCount > 3) {
            itemCount = 4;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Because only the last slot is the footer, the count returned by getItemCount decides
        // where the footer lands.
        return (position == getItemCount() - 1) ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return (viewType == 1) ? new ViewHolder(inflater.inflate(R.layout.adapter_quan_comment_item_view, parent, false))
                : new FooterHolder(inflater.inflate(R.layout.adapter_quan_comment_footer_view, parent, false));
    }

    // 绑定数据
    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType == 1) {
            ViewHolder viewHolder = (ViewHolder) holder;
            CommentsData comment = getComment(position);
            StringBuilder sb = new StringBuilder();
            // The nickname and its trailing separator form the prefix, and its length sets the
            // span's end.
            String name = comment.getNick_name() + "\uff1a";
            sb.append(name).append(comment.getText());
            SpannableStringBuilder spannableString = new SpannableStringBuilder(sb);
            // The color covers only 0 to name.length(), so the comment text after the prefix keeps
            // the default color.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_light_yellow)),
                    0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            viewHolder.mContentTextView.setText(spannableString);
            viewHolder.mContentTextView.setOnClickListener(clickListener);
        } else if (viewType == 2) {
            FooterHolder viewHolder = (FooterHolder) holder;
            viewHolder.mNumberTextView.setOnClickListener(clickListener);
            // The footer slot exists whenever there are comments, but it is shown only when the
            // total is more than the three rows that fit.
            viewHolder.mNumberTextView.setVisibility((commentCount > 3) ? View.VISIBLE : View.GONE);
            viewHolder.mNumberTextView.setText(
                    context.getString(R.string.string_quan_comment_number_text, commentCount));
        }
    }

    public void setQuanId(int id) {
        quanId = id;
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    public CommentsData getComment(int position) {
        // Footer positions give null, so a caller cannot assume that every position has a comment.
        return (getItemViewType(position) == 1) ? (CommentsData) super.getItem(position) : null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_content_textView)
        TextView mContentTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_number_textView)
        TextView mNumberTextView;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
