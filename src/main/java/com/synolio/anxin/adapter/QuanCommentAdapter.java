/*
 * Lists the first-level comments of a post below a header row that shows the comment count. With
 * showHeader set, adapter position 0 is the header (view type 0), and every other position p maps
 * to data index p-1 through getComment. Each comment row contains a nested RecyclerView whose
 * QuanDetailCommentAdapter is created once per holder and then refilled on every bind with the
 * second-level replies, the CommentView listener, the row position and the parent comment. Binding
 * stores the CommentData and the position as view tags, and the click listeners read them back to
 * call the listener or Navigator. setCommentCount must be called before the header is rebound for
 * its text to be current.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.CommentData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.CommentView;

import de.hdodenhof.circleimageview.CircleImageView;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;

/**
 * 朋友圈评论列表Adapter
 */
public class QuanCommentAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * Written only by getItemCount, which stores the size of the base list there and then adjusts
     * it for the header.
     */
    private int totalCount;
    /**
     * The count shown in the header, set from outside. It is separate from the number of loaded
     * items, so it can report more comments than are listed.
     */
    private int commentCount;
    /**
     * No method here changes it, so the header row is always present.
     */
    private boolean showHeader = true;
    private CommentView listener;

    public QuanCommentAdapter(Context context, CommentView listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    @Override
    public void onBindItemViewHolder(View parent, RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        // View types come from getItemViewType: 0 for the header, 1 for a comment row.
        if(viewType == 0) {
            HeaderHolder header = (HeaderHolder)viewHolder;
            header.mTitleTextView.setText(context.getString(R.string.string_quan_conment_num, commentCount));
            // The empty-list hint is visible only when commentCount is exactly 0.
            header.mTitleTextNullView.setVisibility((commentCount == 0) ? View.VISIBLE : View.GONE);
        } else if(viewType == 1) {
            final ViewHolder holder = (ViewHolder)viewHolder;
            final CommentData data = getComment(position);
            // The row view's tag records which comment the row shows now. The avatar callback
            // below checks it, because a recycled holder may be rebound before the image arrives.
            holder.itemView.setTag(data);
            holder.mNickenameTextView.setText(data.getNickname());
            holder.mContentTextView.setText(data.getContent());
            holder.mCreateTimeTextView.setText(data.getCreate_time());
            holder.mPraiseNumTextView.setTag(data);
            holder.mPraiseNumTextView.setText(data.getPraise_num() + "");
            // The position goes under the id_position key, next to the CommentData in the plain
            // tag, so the praise click listener can read both from the same view.
            holder.mPraiseNumTextView.setTag(R.id.id_position, position);
            holder.mPraiseNumTextView.setOnClickListener(onPraiseClickListener);

            // 使用target操作
            GlideHelper.loadTarget(Glide.with(context), data.getFace_img(),
                    R.drawable.ic_avatar,
                    new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                            // Identity check: if the holder has been rebound to another comment
                            // meanwhile, its tag is a different object and the late drawable is
                            // dropped, so a row never shows another user's avatar.
                            if (holder.itemView.getTag() == data) {
                                holder.mFaceImgImageView.setImageDrawable(resource);
                            }
                        }
                    });
            holder.mFaceImgImageView.setTag(data);
            holder.mFaceImgImageView.setOnClickListener(onAvatarClickListener);

            holder.mRecyclerView.setVisibility((data.getSecond_comment() == null) ? View.GONE : View.VISIBLE);
            // The cast relies on setupRecyclerView having installed a QuanDetailCommentAdapter
            // when the holder was created.
            QuanDetailCommentAdapter adapter = (QuanDetailCommentAdapter)holder.mRecyclerView.getAdapter();
            adapter.setItems(data.getSecond_comment());
            adapter.setListener(listener);
            // The position and the parent comment are handed to the inner adapter so that tapping
            // a reply can report which comment row it belongs to.
            adapter.setPosition(position);
            adapter.setComment(data);
            adapter.notifyDataSetChanged();

            holder.mReplayTextView.setTag(data);
            holder.mReplayTextView.setTag(R.id.id_position, position);
            holder.mReplayTextView.setOnClickListener(onReplyClickListener);
        }
    }

    public int getCommentCount() {
        return commentCount;
    }

    private View.OnClickListener onPraiseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the adapter position, header included, so the first comment reports 1.
            // It is turned back into an int through toString and parseInt.
            String tag = v.getTag(R.id.id_position).toString();
            listener.updateComment(Integer.parseInt(tag), (CommentData) v.getTag());
        }
    };

    private View.OnClickListener onAvatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentData data = (CommentData) v.getTag();
            // The numeric user id becomes a String by concatenation with an empty string.
            Navigator.openPersonQuan(context, data.getUser_id() + "");
        }
    };

    private View.OnClickListener onReplyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tag = v.getTag(R.id.id_position).toString();
            CommentData comment = (CommentData) v.getTag();
            listener.showCommentAt(comment, Integer.parseInt(tag));
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if(viewType == 0) {
            return new HeaderHolder(inflater.inflate(R.layout.adapter_quan_detail_comment_title_view, parent, false));
        } else if(viewType == 1) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_quan_detail_comment_item_view, parent, false));
        }
        // Only view types 0 and 1 come from getItemViewType, so this return is reached only for
        // any other type.
        return null;
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    public CommentData getComment(int position) {
        // Pre-decrement changes only the local parameter. With the header shown, adapter position
        // 3 reads base item 2.
        return (CommentData) super.getItem((showHeader ? --position : position));
    }

    @Override
    public int getItemCount() {
        totalCount = super.getItemCount();
        // Examples: 0 base items gives 1 row, the header alone with its empty hint; 5 items gives
        // 6 rows.
        return (totalCount == 0) ? 1 : (showHeader ? ++totalCount : totalCount);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while showHeader is true; every other position is a
        // comment row.
        return showHeader && position == 0 ? 0 : 1;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_title_null_textView)
        TextView mTitleTextNullView;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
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
        @Bind(R.id.id_create_time_textView)
        TextView mCreateTimeTextView;
        @Bind(R.id.id_item_view)
        RelativeLayout mItemView;
        @Bind(R.id.id_recyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.id_replay_textView)
        TextView mReplayTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setupRecyclerView must run after ButterKnife.bind, because it uses the bound
            // mRecyclerView.
            setupRecyclerView(itemView.getContext());
        }

        private void setupRecyclerView(Context context) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Fixed size tells the nested RecyclerView that changes to its adapter's contents do
            // not change its own size.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);

            // One inner adapter per holder, reused on every bind instead of being created again.
            QuanDetailCommentAdapter adapter = new QuanDetailCommentAdapter(context);
            mRecyclerView.setAdapter(adapter);
        }
    }
}
