/*
 * Renders QuanData posts, every row using one layout held by ViewHolder. bindView fills the
 * visible content of a row and stores the post as a tag on the row and on the avatar.
 * bindViewHolder tags and wires the like and delete buttons. Three shared listeners read those
 * tags back and pass the post, and its position where needed, to the QuanView listener or to
 * Navigator. The nickname read at construction, together with setEditable, decides whether the
 * delete button appears.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.ThumbData;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.navigation.HtmlUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.QuanView;
import com.synolio.anxin.widget.CenterTextView;
import com.synolio.anxin.widget.NineGridLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;
import me.pelsatix.android.view.adapter.MergeAdapter;

/**
 * Shows one user's posts. The like and delete buttons get their listeners and tags in
 * bindViewHolder, which a MergeAdapter calls after each bind; shown without one, they get none.
 */
public class PersonQuanListAdapter extends BaseRecyclerAdapter<QuanData, RecyclerView.ViewHolder> implements MergeAdapter.ViewHolderBinder<PersonQuanListAdapter.ViewHolder> {

    /**
     * Used for Glide requests, string resources and navigation from the listeners.
     */
    private Context mContext;
    /**
     * Read once in the constructor, and null when UserSession has no user at that moment.
     * TextUtils.equals treats two nulls as equal, so a post with a null nickname also matches a
     * null value here.
     */
    private String mCurrentNickname;
    /**
     * Set by setEditable and read only while binding, so rows already on screen change only after
     * they are rebound.
     */
    private boolean mShowDelete;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_face_img_imageView)
        CircleImageView mFaceImgImageView;
        @Bind(R.id.id_nickename_textView)
        TextView mNickenameTextView;
        @Bind(R.id.id_address_textView)
        TextView mAddressTextView;
        @Bind(R.id.id_content_textView)
        TextView mContentTextView;
        @Bind(R.id.id_top_imageView)
        ImageView mTopImageView;
        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;
        @Bind(R.id.id_cover_item_view)
        FrameLayout mCoverItemView;
        @Bind(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @Bind(R.id.id_group_image_layout)
        NineGridLayout mImageLayout;
        @Bind(R.id.id_read_num_textView)
        TextView mReadNumTextView;
        @Bind(R.id.id_delete_article_textView)
        TextView mDeleteArtcleTextView;
        @Bind(R.id.id_create_time_textView)
        TextView mCreateTimeTextView;
        @Bind(R.id.id_like_count_textView)
        CenterTextView mLikeCountTextView;
        @Bind(R.id.id_comment_count_textView)
        CenterTextView mCommentCountTextView;
        @Bind(R.id.id_praise_recycleView)
        RecyclerView mPraiseRecycleView;
        @Bind(R.id.id_comment_recycleView)
        RecyclerView mComentRecycleView;
        @Bind(R.id.id_view1)
        View mView1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.id_item_view, R.id.id_face_img_imageView})
        public void onClick(View view) {
            QuanData tag = (QuanData) view.getTag();
            // Only the item view is handled. bindView replaces the avatar's listener, so avatar
            // clicks go to mFaceClickListener instead of reaching this method.
            switch (view.getId()) {
                case R.id.id_item_view:
                    Navigator.openQuanDetail(view.getContext(), tag.getSay_id());
                    break;
            }
        }
    }

    /**
     * Receives like and delete actions, each with the adapter position and the post.
     */
    private QuanView mActionListener;
    /**
     * Avatar size in pixels: 40 dp truncated to an int, for example 80 px at a density of 2.0. It
     * sizes the Glide target.
     */
    private int mAvatarSize;

    public PersonQuanListAdapter(Context context, QuanView listener) {
        super(context);
        mContext = context;
        mActionListener = listener;
        mAvatarSize = (int) DisplayUtils.dpToPx(context, 40);
        UserData userData = UserSession.getInstance().getUser();
        mCurrentNickname = userData != null ? userData.getNickname() : null;
    }

    /**
     * A single image shows in the cover ImageView, and two or more fill the grid. Null or empty
     * hides the whole cover frame. Whichever view is shown, the other is set to GONE, so a
     * recycled row does not keep the previous post's layout.
     */
    private void bindImages(ViewHolder holder, List<ThumbData> thumbs) {
        if (thumbs != null && !thumbs.isEmpty()) {
            if (thumbs.size() == 1) {
                holder.mCoverImageView.setVisibility(View.VISIBLE);
                holder.mImageLayout.setVisibility(View.GONE);
                ThumbData thumbData = thumbs.get(0);
                GlideHelper.loadImageView(Glide.with(mContext), thumbData.getThumb(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);
            } else {
                holder.mImageLayout.setClickable(false);
                holder.mImageLayout.setVisibility(View.VISIBLE);
                holder.mImageLayout.setImages(thumbs);
                holder.mCoverImageView.setVisibility(View.GONE);
            }
            holder.mCoverItemView.setVisibility(View.VISIBLE);
        } else {
            holder.mCoverItemView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // viewType is ignored: every row inflates the same layout. newViewHolder is public so that
        // other code can build holders in the same way.
        return newViewHolder(inflater, parent, viewType);
    }

    public ViewHolder newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_quan_list_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View cell, RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        // The cast holds because onCreateItemViewHolder only ever creates ViewHolder instances.
        bindView(cell, (ViewHolder) viewHolder, position, viewType);
    }

    public void bindView(View cell, final ViewHolder holder, int position, int viewType) {
        QuanData data = getItem(position);
        // ViewHolder.onClick reads this tag to open the detail of this post.
        holder.itemView.setTag(data);
        holder.mNickenameTextView.setText(data.getNickname());
        holder.mAddressTextView.setText(data.getStore_name());
        holder.mTimeTextView.setText(data.getCreate_time());

        holder.mContentTextView.setText(HtmlUtil.linkify(data.getText(), new HtmlUtil.LinkClickListener() {
            @Override
            public void onLinkClick(View view, String url) {
                Navigator.openThirdPartyLink(mContext, url, null);
            }
        }));
        // Without LinkMovementMethod, taps on the linkified spans would not reach the
        // LinkClickListener.
        holder.mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Null or empty text hides the content view, so no blank line is left behind.
        holder.mContentTextView.setVisibility(TextUtils.isEmpty(data.getText()) ? View.GONE : View.VISIBLE);

        // The view count fills the placeholder in the string_quan_read_num format.
        holder.mReadNumTextView.setText(mContext.getString(R.string.string_quan_read_num, data.getViews()));

        // Creation time is always hidden in this list, and mTimeTextView shows create_time
        // instead.
        holder.mCreateTimeTextView.setVisibility(View.GONE);

        // A count of zero shows the label text instead of "0". A count of 3 shows "3".
        holder.mCommentCountTextView.setText(data.getComment_num() == 0 ? mContext.getString(R.string.string_quan_comments_text) : data.getComment_num() + "");
        holder.mLikeCountTextView.setText(data.getPraise_num() == 0 ? mContext.getString(R.string.string_quan_praise_true_text) : data.getPraise_num() + "");

        // The top image is shown only for posts where is_top is true.
        holder.mTopImageView.setVisibility(data.is_top() ? View.VISIBLE : View.GONE);

        // Only the author may delete an article, and only when editing is enabled
        if (mShowDelete && TextUtils.equals(data.getNickname(), mCurrentNickname)) {
            holder.mDeleteArtcleTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mDeleteArtcleTextView.setVisibility(View.GONE);
        }
        bindImages(holder, data.getImgs());

        // The avatar tag serves both mFaceClickListener and the identity check in the Glide
        // callback below.
        holder.mFaceImgImageView.setTag(data);
        holder.mFaceImgImageView.setOnClickListener(mFaceClickListener);

        // The image loads asynchronously into the holder captured here. It is only applied if the
        // row still shows the same post when the load finishes.
        holder.mFaceImgImageView.setImageResource(R.drawable.ic_avatar);
        // The check uses reference equality with ==. If the row is rebound to another QuanData
        // object before the load finishes, even one with equal data, the loaded image is dropped.
        final QuanData faceData = data;
        // The target is mAvatarSize square, and ic_avatar serves as the placeholder.
        GlideHelper.loadTarget(Glide.with(mContext), data.getFace_img(), R.drawable.ic_avatar, new SimpleTarget<Drawable>(mAvatarSize, mAvatarSize) {
            @Override
            public void onResourceReady(Drawable drawable, GlideAnimation<? super Drawable> anim) {
                if (holder.mFaceImgImageView.getTag() == faceData) {
                    holder.mFaceImgImageView.setImageDrawable(drawable);
                }
            }
        });

        // Comment and praise lists and mView1 are hidden on every bind in this list.
        holder.mComentRecycleView.setVisibility(View.GONE);
        holder.mView1.setVisibility(View.GONE);
        holder.mPraiseRecycleView.setVisibility(View.GONE);
    }

    /**
     * The post and its position are stored as tags on both buttons so the shared listeners can
     * report them. The like button's selected state follows is_praise.
     */
    public void bindViewHolder(ViewHolder holder, int position, int viewType) {
        QuanData data = getItem(position);
        holder.mLikeCountTextView.setTag(data);
        holder.mLikeCountTextView.setTag(R.id.id_position, position);
        holder.mLikeCountTextView.setOnClickListener(mLikeClickListener);
        holder.mLikeCountTextView.setSelected(data.is_praise());

        holder.mDeleteArtcleTextView.setTag(data);
        holder.mDeleteArtcleTextView.setTag(R.id.id_position, position);
        holder.mDeleteArtcleTextView.setOnClickListener(mDeleteClickListener);
    }

    /**
     * A single listener is shared by all rows and learns which row was clicked only from the
     * view's tags.
     */
    private View.OnClickListener mLikeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is turned into a string and parsed back. This fails if bindViewHolder
            // never ran on this view, because the tag would then be null.
            String position = v.getTag(R.id.id_position).toString();
            // The post and its position from the tags go to updateQuan.
            mActionListener.updateQuan(Integer.parseInt(position), (QuanData) v.getTag());
        }
    };

    private View.OnClickListener mDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String position = v.getTag(R.id.id_position).toString();
            // Reads the same two tags as the like listener and passes them to showQuanAt.
            mActionListener.showQuanAt(Integer.parseInt(position), (QuanData) v.getTag());
        }
    };

    private View.OnClickListener mFaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            QuanData data = (QuanData) v.getTag();
            // The author's user_id is turned into a string by concatenation and passed to
            // openPersonQuan.
            Navigator.openPersonQuan(mContext, data.getUser_id() + "");
        }
    };

    /**
     * Takes effect for rows bound after this call.
     */
    public void setEditable(boolean mIsEditable) {
        this.mShowDelete = mIsEditable;
    }
}
