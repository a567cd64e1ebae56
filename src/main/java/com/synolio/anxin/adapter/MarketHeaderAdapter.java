/*
 * Shows all stored banner items as one auto-scrolling pager row inside a vlayout single-item
 * block. Each bind builds a fresh BannerPagerAdapter from the items, gives it the banner listener
 * and applies the current ratio. For this reason setRatio and setBannerListener take effect only
 * on binds that come after them. The top margin is read only in onCreateLayoutHelper.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.synolio.anxin.R;
import com.synolio.anxin.view.HomeView;
import me.pelsatix.android.util.DisplayUtils;

import me.pelsatix.android.viewpager.ExtraViewPager;

public class MarketHeaderAdapter extends BaseDelegateAdapter {

    /**
     * Handed to the pager's setRatio on every bind. It defaults to 2.5.
     */
    private float ratio = 2.5f;
    /**
     * Margin in dp, converted to pixels when the layout helper is created. It defaults to 0.
     */
    private float topMargin;
    private HomeView bannerListener;

    public MarketHeaderAdapter(Context context) {
        super(context);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        bindBanner((ViewHolder) holder, position, type);
    }

    public void bindBanner(ViewHolder holder, int position, int type) {
        // A new pager adapter is built on every bind, so rebinding after the items change shows
        // the new banners.
        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(context);
        pagerAdapter.setItems(getItems());
        // 监听事件回调
        pagerAdapter.setCallback(bannerListener);
        holder.ultraViewPager.setRatio(ratio);
        holder.ultraViewPager.setAdapter(pagerAdapter);
        // Pages turn automatically every 5000 ms.
        holder.ultraViewPager.setAutoScroll(5000);
    }

    public void setBannerListener(HomeView listener) {
        bannerListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        return createBannerHolder(inflater, container, viewType);
    }

    public void setTopMargin(float margin) {
        topMargin = margin;
    }

    @Override
    public int getItemCount() {
        // One row when any banner is stored, none otherwise.
        return isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1000;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMarginTop((int) DisplayUtils.dpToPx(context, topMargin));
        return layoutHelper;
    }

    public ViewHolder createBannerHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_market_banner_item_view, container, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        // 广告横幅
        @Bind(R.id.ultra_viewpager)
        ExtraViewPager ultraViewPager;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
