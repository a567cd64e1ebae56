/*
 * Shows one notice in full. onCreate reads the notice id from the launching intent and builds a
 * presenter by hand, passing it this activity. The presenter then calls showNotice, which fills in
 * the text fields and shows the cover image only when the notice has a banner.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.model.NoticeData;
import com.briviza.mobile.anxin.presenter.NoticeDetailPresenter;
import com.briviza.mobile.anxin.util.ImageLoader;
import com.briviza.mobile.anxin.view.NoticeDetailView;

/**
 * @描述 ${数据详情}
 */
public class NoticeDetailActivity extends BaseToolBarActivity implements NoticeDetailView {

    @Bind(R.id.id_cover_imageView)
    ImageView mCoverImageView;
    @Bind(R.id.id_content_textView)
    TextView mContentTextView;
    @Bind(R.id.id_author_textView)
    TextView mAuthorTextView;
    @Bind(R.id.id_time_textView)
    TextView mTimeTextView;

    /**
     * Comes from the "noticeID" extra and is 0 when the intent does not carry it.
     */
    private int noticeId;
    private NoticeDetailPresenter presenter;

    @Override
    public void showNotice(NoticeData notices) {
        // A null notice is ignored, and the bound views keep whatever the layout gave them.
        if (null != notices) {
            mContentTextView.setText(notices.getText());
            mAuthorTextView.setText(notices.getAuthor());
            mTimeTextView.setText(notices.getAdd_time());

            // An empty or null banner hides the cover with GONE, which also takes it out of the
            // layout so it leaves no gap. Otherwise the cover is made visible again before the
            // image loads.
            if (TextUtils.isEmpty(notices.getBanner())) {
                mCoverImageView.setVisibility(View.GONE);
            } else {
                mCoverImageView.setVisibility(View.VISIBLE);
                ImageLoader.loadCover(this, notices.getBanner(), mCoverImageView);
            }
        }
    }

    //lifeCycle
    //----//----//----//----//----//----//----//----//----//----//----//----//---

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);

        noticeId = getIntent().getIntExtra("noticeID", 0);

        presenter = new NoticeDetailPresenter(this, this);
        // The id must be set before loadNotice, which is what fetches the notice for that id.
        presenter.setNoticeId(noticeId);
        presenter.loadNotice();
    }
}
