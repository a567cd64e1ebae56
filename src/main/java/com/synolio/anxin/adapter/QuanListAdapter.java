/*
 * Shows a feed of QuanData posts in a RecyclerView, one card per post. onCreateItemViewHolder
 * inflates the card, and the ViewHolder constructor binds the views and installs a praise adapter
 * and a comment adapter once for that holder. onBindItemViewHolder passes to bindItem, which fills
 * the text, visibility, thumbnails and avatar, then reloads the nested adapters with the post's
 * lists. bindViewHolder, the MergeAdapter binding path, separately attaches the like and delete
 * handlers and tags them with the row position. The shared click listener fields read the post
 * back from view tags, so each tag must be set before a tap can reach its listener.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.synolio.anxin.adapter.quan.CommentAdapter;
import com.synolio.anxin.adapter.quan.PraiseAdapter;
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

public class QuanListAdapter extends BaseRecyclerAdapter
        implements MergeAdapter.ViewHolderBinder<QuanListAdapter.ViewHolder> {

    private Context context;
    /**
     * Receives like and delete taps, which are forwarded together with the row position.
     */
    private QuanView listener;
    private String currentNickname;
    /**
     * The avatar load size is 40 dp run through DisplayUtils.dpToPx and truncated to an int. For
     * example, 40 × 2.0 = 80 on a screen with a density factor of 2.
     */
    private int faceImgSize;

    public QuanListAdapter(Context context, QuanView listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.faceImgSize = (int) DisplayUtils.dpToPx(context, 40f);

        // There may be no logged-in user, in which case currentNickname stays null.
        UserData user = UserSession.getInstance().getUser();
        if (user != null) {
            currentNickname = user.getNickname();
        }
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_quan_list_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder viewHolder,
                                 int position, int viewType) {
        bindItem(view, (ViewHolder) viewHolder, position, viewType);
    }

    public void bindItem(View view, final ViewHolder holder, int position, int viewType) {
        // The item tag on itemView is what ViewHolder.onClick reads when the whole card is tapped.
        final QuanData item = (QuanData) getItem(position);
        holder.itemView.setTag(item);

        holder.mNickenameTextView.setText(item.getNickname());
        holder.mTimeTextView.setText(item.getCreate_time());
        // Links in the post text are made tappable, and each tapped url opens through Navigator.
        holder.mContentTextView.setText(HtmlUtil.linkify(item.getText(), new HtmlUtil.LinkClickListener() {
            @Override
            public void onLinkClick(View widget, String url) {
                Navigator.openThirdPartyLink(context, url, null);
            }
        }));
        // Without LinkMovementMethod the clickable spans would draw but would not receive touches.
        holder.mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.mContentTextView.setVisibility(TextUtils.isEmpty(item.getText()) ? View.GONE : View.VISIBLE);
        holder.mReadNumTextView.setText(context.getString(R.string.string_quan_read_num, item.getViews()));
        holder.mCreateTimeTextView.setVisibility(View.GONE);
        // A count of zero shows a string resource instead of "0"; otherwise the number is shown,
        // for example 12 becomes "12".
        holder.mLikeCountTextView.setText(item.getPraise_num() == 0 ?
                context.getString(R.string.string_quan_praise_true_text) : "" + item.getPraise_num());
        holder.mTopImageView.setVisibility(item.is_top() ?  View.VISIBLE : View.GONE );
        holder.mAddressTextView.setText(item.getStore_name());
        holder.mAddressTextView.setVisibility(item.getStore_name().equals("")?View.GONE:View.VISIBLE);
        holder.mDeleteArtcleTextView.setVisibility(View.GONE);
        bindThumbs(holder, item.getImgs());

        holder.mFaceImgImageView.setTag(item);
        // This replaces the debounced listener the view binder put on the avatar, so avatar taps
        // go to faceImgClickListener instead of ViewHolder.onClick.
        holder.mFaceImgImageView.setOnClickListener(faceImgClickListener);
        // Holders are recycled. Clearing the previous target stops a load for an earlier post from
        // finishing later and putting the wrong avatar on this card.
        if (holder.mFaceImgTarget != null) {
            Glide.clear(holder.mFaceImgTarget);
        }
        holder.mFaceImgImageView.setImageResource(R.drawable.ic_avatar);
        // A new target is created for each bind and kept on the holder so the next bind can clear
        // it. It requests a square faceImgSize image and sets it on this holder's avatar view.
        holder.mFaceImgTarget = new SimpleTarget<Drawable>(faceImgSize, faceImgSize) {
                    @Override
                    public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                        holder.mFaceImgImageView.setImageDrawable(resource);
                    }
                };
        GlideHelper.loadTarget(Glide.with(context),
                item.getFace_img(), R.drawable.ic_avatar,
                holder.mFaceImgTarget);
        // Each section is hidden when its list is empty, and mView1 shows only when both lists
        // have entries. For example, 3 comments and 0 praises leaves the comments visible and
        // hides the praises and mView1.
        holder.mCommentLayout.setVisibility(item.getComment_list().size() == 0?View.GONE:View.VISIBLE);
        holder.mPraiseLayout.setVisibility(item.getPraise_list().size() == 0?View.GONE:View.VISIBLE);
        holder.mView1.setVisibility((item.getComment_list().size() == 0 || item.getPraise_list().size() == 0)?View.GONE:View.VISIBLE);
        // This cast relies on setupPraiseList having put a PraiseAdapter on this RecyclerView in
        // the holder constructor.
        PraiseAdapter praiseAdapter = (PraiseAdapter) holder.mPraiseRecycleView.getAdapter();
        praiseAdapter.setItems(item.getPraise_list());
        praiseAdapter.setPraiseCount(item.getPraise_num());
        praiseAdapter.setPostId(item.getSay_id());
        // The refresh comes after all the setters so the nested list redraws with this post's data
        // rather than the recycled card's old data.
        praiseAdapter.notifyDataSetChanged();
        CommentAdapter commentAdapter = (CommentAdapter)holder.mCommentRecycleView.getAdapter();
        commentAdapter.setItems(item.getComment_list());
        commentAdapter.setCommentCount(item.getComment_num());
        commentAdapter.setQuanId(item.getSay_id());
        commentAdapter.notifyDataSetChanged();
        holder.mPraiseLayout.setTag(item);
        holder.mPraiseLayout.setOnClickListener(praiseLayoutClickListener);
        holder.mCommentLayout.setTag(item);
        holder.mCommentLayout.setOnClickListener(commentLayoutClickListener);;
    }

    /**
     * bindItem does not call this method. The like and delete listeners, the position tags and the
     * liked state are set only when the MergeAdapter calls it.
     */
    public void bindViewHolder(QuanListAdapter.ViewHolder holder, int position, int viewType) {
        QuanData item = (QuanData) getItem(position);

        holder.mLikeCountTextView.setTag(item);
        // The position is stored under a keyed tag so the plain tag can still hold the post, and
        // both are read back by the listener.
        holder.mLikeCountTextView.setTag(R.id.id_position, position);
        holder.mLikeCountTextView.setOnClickListener(likeClickListener);
        holder.mLikeCountTextView.setSelected(item.is_praise());

        holder.mDeleteArtcleTextView.setTag(item);
        holder.mDeleteArtcleTextView.setTag(R.id.id_position, position);
        holder.mDeleteArtcleTextView.setOnClickListener(deleteClickListener);
    }

    /**
     * Chooses the thumbnail display by count. With null or empty input the whole cover container
     * is hidden. With one image it loads into the single cover ImageView. With two or more the
     * images go to the grid, so 3 thumbs fill a 3-image grid and hide the single view.
     */
    private void bindThumbs(ViewHolder holder, List<ThumbData> thumbDatas) {
        if (thumbDatas != null && !thumbDatas.isEmpty()) {
            if (thumbDatas.size() == 1) {
                holder.mCoverImageView.setVisibility(View.VISIBLE);
                holder.mImageLayout.setVisibility(View.GONE);

                ThumbData item = thumbDatas.get(0);
                GlideHelper.loadImageView(Glide.with(context), item.getThumb(),
                        R.drawable.color_placeholder_drawable,
                        holder.mCoverImageView);
            } else {
                holder.mImageLayout.setClickable(false);
                holder.mImageLayout.setVisibility(View.VISIBLE);
                holder.mImageLayout.setImages(thumbDatas);
                holder.mCoverImageView.setVisibility(View.GONE);
            }
            holder.mCoverItemView.setVisibility(View.VISIBLE);
        } else {
            holder.mCoverItemView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one card's views. The views are bound by annotations, apart from mFaceImgTarget, which
     * carries the current avatar load across rebinds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_face_img_imageView)
        CircleImageView mFaceImgImageView;
        @Bind(R.id.id_nickename_textView)
        TextView mNickenameTextView;
        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;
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
        @Bind(R.id.id_address_textView)
        TextView mAddressTextView;
        @Bind(R.id.id_read_num_textView)
        TextView mReadNumTextView;
        @Bind(R.id.id_delete_article_textView)
        TextView mDeleteArtcleTextView;
        @Bind(R.id.id_create_time_textView)
        TextView mCreateTimeTextView;
        @Bind(R.id.id_linear_layout_view)
        LinearLayout mLinearLayoutView;
        @Bind(R.id.id_like_count_textView)
        CenterTextView mLikeCountTextView;
        @Bind(R.id.id_comment_count_textView)
        CenterTextView mCommentCountTextView;
        @Bind(R.id.id_praise_recycleView)
        RecyclerView mPraiseRecycleView;
        @Bind(R.id.id_comment_recycleView)
        RecyclerView mCommentRecycleView;
        @Bind(R.id.id_view1)
        View mView1;
        @Bind(R.id.id_praise_layout)
        LinearLayout mPraiseLayout;
        @Bind(R.id.id_comment_layout)
        LinearLayout mCommentLayout;
        SimpleTarget<Drawable> mFaceImgTarget;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the setup calls, because they use mPraiseRecycleView and
            // mCommentRecycleView.
            ButterKnife.bind(this, itemView);
            setupPraiseList(itemView.getContext());
            setupCommentList(itemView.getContext());
        }

        /**
         * The praise list scrolls horizontally. Its adapter is created once per holder and
         * refilled on each bind instead of being replaced.
         */
        private void setupPraiseList(Context context) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPraiseRecycleView.setHasFixedSize(true);
            mPraiseRecycleView.setLayoutManager(layoutManager);
            PraiseAdapter praiseAdapter = new PraiseAdapter(context);
            mPraiseRecycleView.setAdapter(praiseAdapter);
        }

        /**
         * The comment list is vertical, and its adapter is likewise reused across binds.
         */
        private void setupCommentList(Context context) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mCommentRecycleView.setHasFixedSize(true);
            mCommentRecycleView.setLayoutManager(layoutManager);
            CommentAdapter praiseAdapter = new CommentAdapter(context);
            mCommentRecycleView.setAdapter(praiseAdapter);
        }
        @OnClick({R.id.id_face_img_imageView, R.id.id_item_view})
        public void onClick(View view) {
            // The tag is the post set in bindItem. Only a tap on the whole card is handled here
            // and opens the post detail.
            QuanData item = (QuanData) view.getTag();
            switch (view.getId()) {
                case R.id.id_item_view:
                    Navigator.openQuanDetail(view.getContext(), item.getSay_id());
                    break;
            }
        }
    }

    private View.OnClickListener likeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The keyed tag holds a boxed int, which is turned back into an int through its string
            // form, for example 5 to "5" to 5.
            String _position = v.getTag(R.id.id_position).toString();
            int position = Integer.parseInt(_position);
            QuanData item = (QuanData) v.getTag();
            listener.updateQuan(position, item);
        }
    };

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // This reads the position and post in the same way as the like listener but passes
            // them to showQuanAt.
            String _position = v.getTag(R.id.id_position).toString();
            int position = Integer.parseInt(_position);
            QuanData item = (QuanData) v.getTag();
            listener.showQuanAt(position, item);
        }
    };

    private View.OnClickListener faceImgClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            QuanData item = (QuanData) v.getTag();
            // The numeric user id is turned into a string by concatenating it with an empty
            // string.
            Navigator.openPersonQuan(context, item.getUser_id() + "");
        }
    };

    private View.OnClickListener praiseLayoutClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            QuanData item = (QuanData) v.getTag();
            // A tap on the praise section opens the praise list for this post's id.
            Navigator.openQuanPraiseList(context, item.getSay_id());
        }
    };

    private View.OnClickListener commentLayoutClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            QuanData item = (QuanData) v.getTag();
            // A tap on the comment section opens the same detail screen as a tap on the whole
            // card.
            Navigator.openQuanDetail(context, item.getSay_id());
        }
    };
}
