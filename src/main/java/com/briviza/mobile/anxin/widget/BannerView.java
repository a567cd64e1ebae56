/*
 * Banner carousel that inflates a pager with a dot indicator and stays hidden until it gets a
 * non-empty list. It then feeds that list to the pager adapter and sizes the indicator to match.
 * The view listens to its own pager so that each page selection moves the active dot. The listener
 * is added at construction and registered again around window attach and detach.
 */
package com.briviza.mobile.anxin.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.adapter.BannerPagerAdapter;
import com.briviza.mobile.anxin.model.BannerData;

import java.util.List;

public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {

    @Bind(R.id.id_pageIndicator)
    PageIndicator mIndicator;
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;
    private BannerPagerAdapter pagerAdapter;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The context must be a FragmentActivity, because the adapter is built from one; any other
     * context fails with ClassCastException.
     */
    private void initView(Context context) {
        inflate(context, R.layout.adapter_index_header_item_view, this);
        ButterKnife.bind(this, this);
        setVisibility(View.GONE);
        pagerAdapter = new BannerPagerAdapter((FragmentActivity) context);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    public void setBannerData(List<BannerData> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            setVisibility(View.VISIBLE);
            mIndicator.setDotCount(dataList.size());
            // A single banner needs no dots, so the indicator hides for a list of one and shows
            // for two or more.
            mIndicator.setVisibility(dataList.size() <= 1 ? GONE : VISIBLE);
            pagerAdapter.setData(dataList);
            pagerAdapter.notifyDataSetChanged();
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the listener registered only once, because initView already added
        // it before the first attach.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener here balances the add in initView; onAttachedToWindow adds it
        // again when the view is reattached.
        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        mIndicator.setActiveDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
