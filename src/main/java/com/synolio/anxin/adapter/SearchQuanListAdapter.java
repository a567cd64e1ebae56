/*
 * Shows post search results in a RecyclerView, turning each QuanData item into one
 * adapter_quan_list_item_view row. For each position, onBindItemViewHolder first fills the row in
 * bindQuanItem (text, counters, images, avatar), then bindActions stores the item and its position
 * as view tags. Three shared click listeners read those tags back. They either call the QuanView
 * passed to the constructor with the position and the item, or open a screen through Navigator.
 * The avatar size and the signed-in user's nickname are read once in the constructor and reused
 * for every row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.navigation.HtmlUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.ThumbData;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.view.QuanView;
import com.synolio.anxin.widget.CenterTextView;
import com.synolio.anxin.widget.NineGridLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;
import me.pelsatix.android.view.list.adapter.ViewHolderHelper;

/**
 * 圈子话题搜索
 *
 */
public class SearchQuanListAdapter extends BaseRecyclerAdapter
        implements ViewHolderHelper.Binder<SearchQuanListAdapter.ViewHolder> {

    private Context context;
    private QuanView listener;
    private boolean canDelete;
    private String nickname;
    private int avatarSize;

    public SearchQuanListAdapter(Context context, QuanView listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        // Avatar target size in pixels, 40 dp converted for the screen density; at a density of 3
        // this is 120, so Glide is asked for a 120 by 120 drawable.
        avatarSize = (int) DisplayUtils.dpToPx(context, 40);
        UserData user = UserSession.getInstance().getUser();
        // Read only here, so a later change of user is not seen; bindQuanItem compares it with
        // each post's nickname to decide whether the delete action shows.
        nickname = user != null ? user.getNickname() : null;
    }

    @Override
    public ViewHolder newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_quan_list_item_view, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(View parent, RecyclerView.ViewHolder holder, int position, int viewType) {
        // Both helpers read the same item through getItem(position); text and visibility are set
        // before the tags and click listeners.
        bindQuanItem(parent, (SearchQuanListAdapter.ViewHolder) holder, position, viewType);
        bindActions((SearchQuanListAdapter.ViewHolder) holder, position, viewType);
    }

    public void bindQuanItem(View parent, final ViewHolder holder, final int position, int viewType) {

        // Every item must be a QuanData, or this cast throws ClassCastException.
        final QuanData quan = (QuanData) getItem(position);

        holder.itemView.setTag(quan);
        holder.mNickenameTextView.setText(quan.getNickname());
        holder.mTimeTextView.setText(quan.getCreate_time());

        holder.mContentTextView.setText(HtmlUtil.linkify(quan.getText(), new HtmlUtil.LinkClickListener() {
            @Override
            public void onLinkClick(View view, String url) {
                Navigator.openThirdPartyLink(context, url, null);
            }
        }));
        // Without LinkMovementMethod the TextView does not pass touches to the clickable spans,
        // and the link callback above never fires.
        holder.mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.mContentTextView.setVisibility(TextUtils.isEmpty(quan.getText()) ? View.GONE : View.VISIBLE);

        holder.mReadNumTextView.setText(context.getString(R.string.string_quan_read_num, quan.getViews()));
        holder.mCreateTimeTextView.setVisibility(View.GONE);

        // Appending an empty string makes the count text, so the CharSequence overload of setText
        // is used.
        holder.mCommentCountTextView.setText(quan.getComment_num() + "");
        holder.mLikeCountTextView.setText(quan.getPraise_num() + "");

        holder.mTopImageView.setVisibility(quan.is_top() ? View.VISIBLE : View.GONE);
        // Both conditions are needed: canDelete must be true and the nicknames must match;
        // TextUtils.equals also treats two nulls as equal.
        if (canDelete && TextUtils.equals(quan.getNickname(), nickname)) {
            holder.mDeleteArtcleTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mDeleteArtcleTextView.setVisibility(View.GONE);
        }

        bindImages(holder, quan.getImgs());

        holder.mFaceImgImageView.setTag(quan);
        // This replaces the debounced listener that the view binder set on this view, so avatar
        // clicks go to faceClickListener and not to ViewHolder.onClick.
        holder.mFaceImgImageView.setOnClickListener(faceClickListener);
        // ic_avatar is passed along with the URL, and the sized SimpleTarget callback puts the
        // loaded drawable on this holder's avatar view.
        GlideHelper.loadTarget(Glide.with(context), quan.getFace_img(), R.drawable.ic_avatar, new SimpleTarget<Drawable>(avatarSize, avatarSize) {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                holder.mFaceImgImageView.setImageDrawable(resource);
            }
        });

        // These parts of the shared row layout are hidden for every search result.
        holder.mView1.setVisibility(View.GONE);
        holder.mAddressTextView.setVisibility(View.GONE);
        holder.mPraiseLayout.setVisibility(View.GONE);
        holder.mCommentLayout.setVisibility(View.GONE);
    }

    /**
     * One listener instance serves every row, so each clickable view carries its own post and
     * position as tags.
     */
    public void bindActions(ViewHolder holder, int position, final int viewType) {

        final QuanData quan = (QuanData) getItem(position);

        holder.mLikeCountTextView.setTag(quan);
        holder.mLikeCountTextView.setTag(R.id.id_position, position);
        holder.mLikeCountTextView.setOnClickListener(likeClickListener);
        holder.mLikeCountTextView.setSelected(quan.is_praise());

        holder.mDeleteArtcleTextView.setTag(quan);
        holder.mDeleteArtcleTextView.setTag(R.id.id_position, position);
        holder.mDeleteArtcleTextView.setOnClickListener(deleteClickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_face_img_imageView)
        CircleImageView mFaceImgImageView;
        @Bind(R.id.id_nickename_textView)
        TextView mNickenameTextView;
        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;
        @Bind(R.id.id_address_textView)
        TextView mAddressTextView;
        @Bind(R.id.id_content_textView)
        TextView mContentTextView;
        @Bind(R.id.id_top_imageView)
        ImageView mTopImageView;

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

        @Bind(R.id.id_praise_layout)
        LinearLayout mPraiseLayout;
        @Bind(R.id.id_comment_layout)
        LinearLayout mCommentLayout;
        @Bind(R.id.id_view1)
        View mView1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.id_item_view, R.id.id_face_img_imageView})
        public void onClick(View v) {
            // The clicked view's tag is expected to be a QuanData; only the id_item_view case
            // acts, since bindQuanItem gives the avatar its own listener.
            QuanData quan = (QuanData) v.getTag();
            switch (v.getId()) {

                case R.id.id_item_view:
                    Navigator.openQuanDetail(v.getContext(), quan.getSay_id());
                    break;
            }
        }
    }

    /**
     * With no thumbnails, including a null list, the whole image area is hidden. Exactly one shows
     * it as the single cover image. Two or more go to the nine-grid layout as a whole list, with
     * the cover hidden.
     */
    private void bindImages(ViewHolder holder, List<ThumbData> thumbs) {
        if (thumbs == null || thumbs.isEmpty()) {
            holder.mCoverItemView.setVisibility(View.GONE);
            return;
        }

        if (thumbs.size() == 1) {
            holder.mCoverImageView.setVisibility(View.VISIBLE);
            holder.mImageLayout.setVisibility(View.GONE);
            ThumbData thumb = thumbs.get(0);
            GlideHelper.loadImageView(Glide.with(context), thumb.getThumb(),
                    R.drawable.color_placeholder_drawable, holder.mCoverImageView);
        } else {
            holder.mImageLayout.setClickable(false);
            holder.mImageLayout.setVisibility(View.VISIBLE);
            holder.mImageLayout.setImages(thumbs);
            holder.mCoverImageView.setVisibility(View.GONE);
        }
        // Reached only when there is at least one thumbnail, after the right child has been
        // chosen.
        holder.mCoverItemView.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position tag is an Integer set in bindActions; toString and parseInt turn 4 into
            // "4" and back into 4.
            String positionTag = v.getTag(R.id.id_position).toString();
            listener.updateQuan(Integer.parseInt(positionTag), (QuanData) v.getTag());
        }
    };

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String positionTag = v.getTag(R.id.id_position).toString();
            // Same position handling as the like listener, but the click goes to showQuanAt.
            listener.showQuanAt(Integer.parseInt(positionTag), (QuanData) v.getTag());
        }
    };
    private View.OnClickListener faceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            QuanData quan = (QuanData) v.getTag();
            // The user id is turned into a String before it is passed to Navigator.openPersonQuan.
            Navigator.openPersonQuan(context, quan.getUser_id() + "");
        }
    };
}
