/*
 * Feeds recommended goods into a delegate-based list laid out as a two-column staggered grid. Each
 * row shows the item's title, member price and cover image, and keeps its GoodsData as the item
 * view tag. The holder's click handler reads that tag and opens the goods detail screen by id. The
 * helper returned by onCreateLayoutHelper shapes the grid, while createViewHolder and
 * bindViewHolder supply the rows.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synolio.anxin.R;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.navigation.Navigator;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

/**
 * 功能：推荐商品
 */
public class RecommendGoodsAdapter extends BaseDelegateAdapter {

    public RecommendGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_recommend_goods_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int index, int viewType) {
        // Narrows the holder type and delegates to the typed overload below.
        bindViewHolder((ViewHolder) viewHolder, index, viewType);
    }

    public void bindViewHolder(ViewHolder viewHolder, int index, int viewType) {
        GoodsData goods = (GoodsData) getItem(index);
        viewHolder.itemView.setTag(goods);
        viewHolder.mTitleTextView.setText(goods.getTitle());
        viewHolder.mPriceTextView.setText(context.getString(R.string.string_market_item_member_price_text,
                goods.getCurrent_price()));

        // dontAnimate turns off Glide's default transition, so the image appears without a fade,
        // and into targets the row's cover ImageView.
        GlideHelper.configureRequest(Glide.with(context), goods.getCover(), R.drawable.color_placeholder_drawable,
                DiskCacheStrategy.SOURCE, false)
                .dontAnimate()
                .into(viewHolder.mCoverImageView);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The gap between items is 5 dp, held as whole pixels.
        int margin = (int)DisplayUtils.dpToPx(context, 5f);
        // The helper lays items out in two lanes separated by that gap.
        StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper(2, margin);
        return gridLayoutHelper;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_cover_imageView)
        ImageView mCoverImageView;

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        @Bind(R.id.id_member_price_textView)
        TextView mPriceTextView;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            GoodsData goods = (GoodsData) view.getTag();
            // Appending an empty string converts the id to the String passed on to
            // openGoodsDetail.
            Navigator.openGoodsDetail(view.getContext(), goods.getGoods_id() + "");
        }
    }
}
