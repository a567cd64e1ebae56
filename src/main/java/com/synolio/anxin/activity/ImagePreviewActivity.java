/*
 * Displays a swipeable, full-screen gallery of image URLs passed in the launching Intent, starting
 * at a given index. Each page is a fragment built from one URL, and a label shows the current page
 * as a one-based count. The activity listens on the app event bus and closes itself when an
 * imageClose action arrives. It registers with the bus in onCreate and unregisters in onDestroy.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.fragment.ImagePreviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 *
 */

public class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, EventListener {

    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;
    @Bind(R.id.id_number_textView)
    TextView mNumberTextView;

    /**
     * Filled once in onCreate. The adapter reads it for both the page count and each page's URL,
     * so it must be populated before the adapter is set.
     */
    private List<String> imageUrls = new ArrayList<>();
    private int position;

    @Override
    public void onEvent(String action, Object object) {
        if (TextUtils.equals(action, "imageClose")) {
            onBackPressed();
        }
    }

    public class ImagePreviewPagerAdapter extends FragmentStatePagerAdapter {

        public ImagePreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created for each requested page, and the state adapter may discard
            // it and later create it again.
            return ImagePreviewFragment.newInstance(imageUrls.get(position));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        EventBus.getInstance().addListener(this);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Defaults to the first page when no index was passed.
        position = intent.getIntExtra("position", 0);
        ArrayList<String> imagesItem = intent.getStringArrayListExtra("imageList");
        imageUrls.addAll(imagesItem);
        mViewPager.setAdapter(new ImagePreviewPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        // Jumps to the page without animation. With position 2 and 5 images, the label reads 3/5.
        mViewPager.setCurrentItem(position, false);
        mNumberTextView.setText((position + 1) + "/" + imageUrls.size());
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mNumberTextView.setText((position + 1) + "/" + imageUrls.size());
    }

}
