/*
 * Fills the cells of the hot-sale grid from GoodsData items. Each cell shows a cover, title,
 * current price, struck-through original price and an optional top image. Tapping a cell reports a
 * one-time market-click analytics event through a static GlobalContext flag, then posts a
 * "goodsDetail" event carrying the goods id on the app EventBus. HotSaleAdapter gives this adapter
 * its whole item list on each bind.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.service.Analytics;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;

public class HotSaleItemAdapter extends BaseRecyclerAdapter {

    public HotSaleItemAdapter(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_hotsale_subitem_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindItem(itemView, (ViewHolder)holder, position, viewType);
    }

    public void bindItem(View itemView, ViewHolder holder, int position, int viewType) {
        GoodsData goodsData = (GoodsData) getItem(position);

        // The row tag is how onClick finds the tapped item, so it is set on every bind.
        holder.itemView.setTag(goodsData);
        holder.mTitleTextView.setText(goodsData.getTitle());
        // Both prices go through the same string resource, formatted with each price as its
        // argument.
        holder.mCurrentPriceTextView.setText(context.getString(R.string.string_index_hotsale_price_text,
                goodsData.getCurrent_price()));
        holder.mOriginPriceTextView.setText(context.getString(R.string.string_index_hotsale_price_text,
                goodsData.getOriginal_price()));
        GlideHelper.loadImageView(Glide.with(context), goodsData.getCover(),
                R.drawable.color_placeholder_drawable, holder.mCoverImageView);
        GlideHelper.loadImageView(Glide.with(context), goodsData.getTag(),
                R.drawable.color_placeholder_drawable, holder.mTopImageView);
        // The top image is requested first, then hidden when the item's tag string is empty, so a
        // recycled cell never shows a stale image.
        holder.mTopImageView.setVisibility(goodsData.getTag().equals("") ? View.GONE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    // 首次点击时上报一次进入商城的事件
    private void reportMarketClick() {
        // The flag is static and shared across the app. Clearing it before the report means only
        // the first tap sends the event until something sets it true again.
        if (GlobalContext.clickMarket) {
            GlobalContext.clickMarket = false;
            Analytics.getInstance().onEvent(context, "click_market");
        }
    }

    /**
     * The class is not static because onClick calls reportMarketClick and reads context on the
     * enclosing adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_current_price_textView)
        TextView mCurrentPriceTextView;
        @Bind(R.id.id_origin_price_textView)
        TextView mOriginPriceTextView;
        @Bind(R.id.id_top_imageView)
        ImageView mTopImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through is added to the existing paint flags.
            mOriginPriceTextView.setPaintFlags(mOriginPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        }


        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // The analytics report runs before the detail event is posted.
            reportMarketClick();
            GoodsData goodsData = (GoodsData)view.getTag();
            // Posts the goods id as an Integer under the "goodsDetail" key rather than navigating
            // directly.
            EventBus.getInstance().postEvent("goodsDetail", Integer.valueOf(goodsData.getGoods_id()));
        }
    }
}
