/*
 * Shows one notice. onCreate reads the notice id and a read flag from the launching intent and
 * hands both to a presenter, which calls back into showNoticeDetail with the loaded data. That
 * callback fills the title, author and time, an optional cover image and a linkified body. It then
 * stores the notice id and asks the presenter to mark the notice read. showLoading posts that
 * stored id on the app EventBus under noticeReadState.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.NoticeDetail;
import com.synolio.anxin.navigation.HtmlUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.NoticeDetailPresenter;
import com.synolio.anxin.view.NoticeDetailView;

import me.pelsatix.android.glide.GlideHelper;

/**
 * 公告详情--activity
 */
public class NoticeDetailActivity extends BaseToolBarActivity implements NoticeDetailView {
    private NoticeDetailPresenter noticePresenter;

    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;

    @Bind(R.id.id_cover_imageView)
    ImageView mCoverImageView;

    @Bind(R.id.id_content_textView)
    TextView mContentTextView;

    @Bind(R.id.id_author_textView)
    TextView mAuthorTextView;

    @Bind(R.id.id_time_textView)
    TextView mTimeTextView;

    /**
     * Set only by showNoticeDetail from a non-null result, so a showLoading call before that posts
     * null.
     */
    private String noticeId;// 公告id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Kept as a local only; the field noticeId is filled later from the loaded result, not
        // from this extra.
        String notice_id = intent.getStringExtra("id");// 公告id
        boolean hasRead = intent.getBooleanExtra("data", false);// 是否阅读过
        noticePresenter = new NoticeDetailPresenter(this, this);
        noticePresenter.loadNoticeDetail(notice_id, hasRead);
    }

    @Override
    public void showLoading() {
        // 通知信息界面刷新
        EventBus.getInstance().postEvent("noticeReadState", noticeId);
    }

    @Override
    public void showNoticeDetail(NoticeDetail result) {
        if (result != null) {
            mTitleTextView.setText(result.getTitle());
            mAuthorTextView.setText(result.getAuthor());
            mTimeTextView.setText(result.getAdd_time());
            // A null or empty image path hides the cover, and GONE also frees the space it would
            // take in the layout.
            if (TextUtils.isEmpty(result.getImg())) {
                mCoverImageView.setVisibility(View.GONE);
            } else {
                mCoverImageView.setVisibility(View.VISIBLE);
                GlideHelper.loadImageView(Glide.with(this), result.getImg(),
                        R.drawable.color_placeholder_drawable, mCoverImageView);
            }

            // Without LinkMovementMethod, the clickable spans returned by linkify would be drawn
            // but would not react to taps.
            mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());// 实现超链接跳转
            mContentTextView.setText(HtmlUtil.linkify(result.getText(), new HtmlUtil.LinkClickListener() {
                @Override
                public void onLinkClick(View view, String url) {
                    Navigator.openThirdPartyLink(NoticeDetailActivity.this, url, null);
                }
            }));
            noticeId = result.getApp_notice_id();
            // Uses the id from the loaded result, not the intent extra, for the read request.
            noticePresenter.setNoticeRead(result.getApp_notice_id());
        }
    }
}
