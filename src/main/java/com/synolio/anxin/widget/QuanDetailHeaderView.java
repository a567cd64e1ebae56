/*
 * Inflates the header layout for one post and fills it from a QuanData: text with clickable links,
 * author name and avatar, time, read and praise counts, and either a single cover image or a grid
 * of images. Construct it first, which inflates the layout and binds the view fields, then call
 * bindData; getView returns the root for the caller to place. quanData and praiseNum are kept
 * after bindData, and the click handlers and updatePraise read them, so those must not fire before
 * bindData has run with a non-null post. Praise-count clicks are passed to the CommentView set
 * with setActionListener.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.navigation.HtmlUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.ThumbData;
import com.synolio.anxin.view.CommentView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

/**
 * 圈子详情页headerView
 */

public class QuanDetailHeaderView {
    private Context context;
    private View rootView;
    /**
     * The post last given to bindData; null until then, and read by every click handler.
     */
    private QuanData quanData;
    /**
     * Local praise count seeded from the post in bindData and moved by updatePraise, so the shown
     * number can change without a new QuanData.
     */
    private int praiseNum;

    @Bind(R.id.id_face_img_imageView)
    CircleImageView mFaceImgImageView;
    @Bind(R.id.id_nickename_textView)
    TextView mNickenameTextView;
    @Bind(R.id.id_create_time_textView)
    TextView mCreateTimeTextView;
    @Bind(R.id.id_content_textView)
    TextView mContentTextView;
    @Bind(R.id.id_cover_imageView)
    SquareImageView mCoverImageView;
    @Bind(R.id.id_group_image_layout)
    NineGridLayout mImageLayout;
    @Bind(R.id.id_cover_item_view)
    FrameLayout mCoverItemView;
    @Bind(R.id.id_read_num_textView)
    TextView mReadNumTextView;
    @Bind(R.id.id_praise_num_textView)
    TextView mPraiseNumTextView;

    /**
     * Receives praise-count clicks and must be set before the praise count is tapped.
     */
    private CommentView actionListener;

    public QuanDetailHeaderView(Context context, ViewGroup parent) {
        this.context = context;
        // attachToRoot is false: parent only supplies layout params, and the caller adds getView()
        // where it wants it.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_quan_detail_header_item_view, parent, false);
        // Fills the @Bind fields and the click wiring from rootView; none of them may be used
        // before this.
        ButterKnife.bind(this, rootView);

    }

    /**
     * 绑定封面数据
     */
    private void bindCover(List<ThumbData> thumbDatas) {
        // A null or empty list hides the whole cover area. One image goes to the square view and
        // two or more go to the grid; the other one of the two is hidden so content from an
        // earlier bind does not show.
        if (thumbDatas != null && !thumbDatas.isEmpty()) {
            if (thumbDatas.size() == 1) {
                mImageLayout.setVisibility(View.GONE);
                mCoverImageView.setVisibility(View.VISIBLE);
                // Loads the first thumbnail and shows the placeholder drawable until it arrives.
                GlideHelper.loadImageView(Glide.with(context), thumbDatas.get(0).getThumb(), R.drawable.color_placeholder_drawable, mCoverImageView);
            } else {
                mImageLayout.setClickable(true);
                mImageLayout.setImages(thumbDatas);
                mImageLayout.setVisibility(View.VISIBLE);
                mCoverImageView.setVisibility(View.GONE);
            }
            mCoverItemView.setVisibility(View.VISIBLE);
        } else {
            mCoverItemView.setVisibility(View.GONE);
        }
    }

    public View getView() {
        return rootView;
    }

    public void bindData(QuanData quanData) {
        // A null post leaves every view and the stored state as they were.
        if (quanData == null) {
            return;
        }
        this.quanData = quanData;
        this.praiseNum = this.quanData.getPraise_num();
        // linkify is given a listener that opens each tapped url with
        // Navigator.openThirdPartyLink.
        mContentTextView.setText(HtmlUtil.linkify(quanData.getText(), new HtmlUtil.LinkClickListener() {
            @Override
            public void onLinkClick(View view, String url) {
                Navigator.openThirdPartyLink(context, url, null);
            }
        }));
        // Without LinkMovementMethod the TextView would not pass taps on to the link spans.
        mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mContentTextView.setVisibility(TextUtils.isEmpty(quanData.getText()) ? View.GONE : View.VISIBLE);
        mNickenameTextView.setText(quanData.getNickname());
        // The view count is the format argument of string_quan_read_num.
        mReadNumTextView.setText(context.getString(R.string.string_quan_read_num, quanData.getViews()));
        mCreateTimeTextView.setText(quanData.getCreate_time());
        mPraiseNumTextView.setText(String.valueOf(quanData.getPraise_num()));
        // The selected state marks whether the current user has already praised the post.
        mPraiseNumTextView.setSelected(quanData.is_praise());

        bindCover(quanData.getImgs());

        // The avatar target size is 40dp converted to pixels, used for both width and height.
        int faceSize = (int) DisplayUtils.dpToPx(context, 40.0F);
        // A SimpleTarget is used so the loaded drawable is set on the circular view by hand;
        // ic_avatar is passed as the fallback image.
        GlideHelper.loadTarget(Glide.with(context), quanData.getFace_img(), R.drawable.ic_avatar, new SimpleTarget<Drawable>(faceSize, faceSize) {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                mFaceImgImageView.setImageDrawable(resource);
            }
        });

        // The listeners only read quanData when tapped, so they act on the post from the latest
        // bindData.
        mCoverItemView.setOnClickListener(coverClickListener);
        mImageLayout.setOnItemClickListener(imageClickListener);
    }

    /**
     * 单图点击事件
     */
    private View.OnClickListener coverClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The single cover opens the preview at index 0 of the post's cover list.
            Navigator.openImagePreviewShared(context, v, 0, quanData.getCoverList());
        }
    };
    /**
     * 多图点击事件
     */
    private NineGridLayout.OnImageItemClickListener imageClickListener = new NineGridLayout.OnImageItemClickListener() {
        @Override
        public void onImageItemClick(View v, int index) {
            // index is the grid position that was tapped, so the preview starts at that image.
            Navigator.openImagePreviewShared(context, v, index, quanData.getCoverList());
        }
    };

    public void setActionListener(CommentView actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 更新点赞数量
     *
     * @param status ：true点赞 false取消点赞
     */
    public void updatePraise(boolean status) {
        // Each call moves the count by one from its current value, so 5 becomes 6 on true and 4 on
        // false; two calls with true in a row add two.
        if (status) {
            praiseNum += 1;
        } else {
            praiseNum -= 1;
        }
        mPraiseNumTextView.setText(String.valueOf(praiseNum));
        mPraiseNumTextView.setSelected(status);
    }

    @OnClick({R.id.id_face_img_imageView, R.id.id_praise_num_textView})
    public void onClick(View view) {
        // Both bound views share this handler: the avatar passes the user id, turned into a
        // string, to Navigator.openPersonQuan, and the praise count hands the post's say_id to
        // actionListener.
        switch (view.getId()) {
            case R.id.id_face_img_imageView:
                Navigator.openPersonQuan(context, quanData.getUser_id() + "");
                break;
            case R.id.id_praise_num_textView:
                actionListener.showCommentCount(quanData.getSay_id());
                break;
        }
    }
}
