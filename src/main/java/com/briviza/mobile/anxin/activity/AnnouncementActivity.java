/*
 * Shows one announcement received through the starting intent. onCreate sets the detail layout,
 * binds the four views, then reads the parcelable extra stored under the key annoucement and hands
 * it to showAnnouncement. That method fills content, author and time, and shows the cover image
 * only when there is a banner. Binding has to come first, because showAnnouncement writes straight
 * to the bound fields.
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
import com.briviza.mobile.anxin.model.AnnoucementData;
import com.briviza.mobile.anxin.utils.ImageLoader;

/**
 * 公告
 */
public class AnnouncementActivity extends BaseToolBarActivity {
    @Bind(R.id.id_cover_imageView)
    ImageView mCoverImageView;
    @Bind(R.id.id_content_textView)
    TextView mContentTextView;
    @Bind(R.id.id_author_textView)
    TextView mAuthorTextView;
    @Bind(R.id.id_time_textView)
    TextView mTimeTextView;


    /**
     * 显示数据
     */
    private void showAnnouncement(AnnoucementData anoucement) {
        mContentTextView.setText(anoucement.getText());
        mAuthorTextView.setText(anoucement.getAuthor());
        mTimeTextView.setText(anoucement.getAdd_time());
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the cover;
        // the else branch sets the cover visible again before loading the image.
        if (TextUtils.isEmpty(anoucement.getBanner())) {
            mCoverImageView.setVisibility(View.GONE);
        } else {
            mCoverImageView.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(this, anoucement.getBanner(), mCoverImageView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        showAnnouncement(getIntent().<AnnoucementData>getParcelableExtra("annoucement"));
    }
}
