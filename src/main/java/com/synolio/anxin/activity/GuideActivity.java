/*
 * Shows a one-time walkthrough of four full-screen images in a ViewPager with a dot indicator.
 * onCreate binds the views, sets the indicator's dot count to the image count, and installs an
 * adapter that inflates one ImageView per page. A page-change listener moves the active dot as the
 * user swipes. Tapping the last page is the only way out: it opens the main screen, stores the
 * first-open flag and finishes this activity.
 */
package com.synolio.anxin.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.storage.PreferenceStore;

import me.pelsatix.android.viewpager.PageIndicator;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;
    @Bind(R.id.id_pageIndicator)
    PageIndicator mIndicator;

    /**
     * Page order and page count both come from this array, and its last entry is the page that
     * accepts the exit tap.
     */
    private static final int[] guideImages = { R.drawable.ic_guide_1, R.drawable.ic_guide_2,
            R.drawable.ic_guide_3, R.drawable.ic_guide_4 };

    private class GuideAdapter extends PagerAdapter implements View.OnClickListener {

        private LayoutInflater inflater;

        GuideAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        // Only the last page reacts to clicks and leaves the guide
        private ImageView createPageView(ViewGroup container, int position) {
            ImageView pageView = (ImageView) inflater.inflate(R.layout.widget_user_guide_item_view, container, false);
            pageView.setImageResource(guideImages[position]);
            // With four images, only position 3 gets this adapter as its listener; earlier pages
            // get null, so taps on them do nothing.
            pageView.setOnClickListener(position != guideImages.length - 1 ? null : this);
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == object;
        }

        @Override
        public void onClick(View v) {
            enterApp();
        }
    }

    private void enterApp() {
        Navigator.openMain(this);
        PreferenceStore.saveFirstOpen(this, true);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // The dot count must match getCount so that each page index maps to exactly one dot.
        mIndicator.setDotCount(guideImages.length);
        mViewPager.setAdapter(new GuideAdapter(this));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setActiveDot(position);
            }
        });
    }

}
