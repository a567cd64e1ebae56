/*
 * Shows a single banner row for one goods item: an image pager over the item's covers, plus its
 * title, brief, original and current price, and sold count. The row exists only after
 * setGoodsDetail has supplied a GoodsDetail. getItemCount returns 1 then and 0 before, so
 * bindBannerItem runs only with data present. Each bind reads the current detail, so a new detail
 * shows on the next bind.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.GoodsDetail;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.viewpager.ExtraViewPager;

public class GoodsBannerAdapter extends BaseRecyclerAdapter {

    private FragmentManager fragmentManager;

    /**
     * Null until setGoodsDetail is called; it alone decides whether the row is shown.
     */
    private GoodsDetail goodsDetail;

    public GoodsBannerAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_goods_detail_banner_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindBannerItem(view, (ViewHolder) holder, position, viewType);
    }

    public void bindBannerItem(View view, ViewHolder viewHolder, int position, int viewType) {
        viewHolder.mTitleTextView.setText(goodsDetail.getTitle());
        viewHolder.mRemarkTextView.setText(goodsDetail.getBrief());
        // Both prices go through formatted strings; the holder's constructor strikes through the
        // original price once.
        viewHolder.mOriginPriceTextView.setText(context.getString(R.string.string_market_item_origin_price_text, goodsDetail.getOriginal_price()));
        viewHolder.mMemberPriceTextView.setText(context.getString(R.string.string_market_item_member_price_text, goodsDetail.getCurrent_price()));
        viewHolder.mSaleCountTextView.setText(context.getString(R.string.string_goods_detail_sale_count_text, goodsDetail.getSold_count()));
        // The sold count is shown only when isSold_show is true and is removed from layout
        // otherwise.
        viewHolder.mSaleCountTextView.setVisibility(!goodsDetail.isSold_show() ? View.GONE : View.VISIBLE);

        // Each bind builds a new pager adapter over the current covers, so a rebind after
        // setGoodsDetail shows the new cover list.
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(context);
        bannerPagerAdapter.setItems(goodsDetail.getCovers());
        viewHolder.ultraViewPager.setRatio(1.0f);
        viewHolder.ultraViewPager.setAdapter(bannerPagerAdapter);
        viewHolder.ultraViewPager.setAutoScroll(3000);
    }

    public void setGoodsDetail(GoodsDetail goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public int getItemCount() {
        // One row when a detail is set and none without it; the base adapter's own items play no
        // part in the count.
        return goodsDetail != null ? 1 : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_viewPager)
        ExtraViewPager ultraViewPager;

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        @Bind(R.id.id_remark_textView)
        TextView mRemarkTextView;

        @Bind(R.id.id_origin_price_textView)
        TextView mOriginPriceTextView;

        @Bind(R.id.id_member_price_textView)
        TextView mMemberPriceTextView;

        @Bind(R.id.id_sale_count_imageView)
        TextView mSaleCountTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ORs in the strike-through flag so the other paint flags stay. This runs once per
            // holder, and recycled holders keep it.
            mOriginPriceTextView.setPaintFlags(mOriginPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
