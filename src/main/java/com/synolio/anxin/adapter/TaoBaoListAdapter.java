/*
 * Feeds a two-column vlayout grid section of daily deals with a title row on top. Position 0 is
 * the title (type 1003, spanning both columns) and each later position is a deal (type 1004) read
 * from the base list at position minus one. getItem, binding and the span lookup all go through
 * that same mapping. Tapping a deal reads the DailyDealsData stored in the row's tag and opens its
 * url with its title.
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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.DailyDealsData;
import com.synolio.anxin.navigation.Navigator;

public class TaoBaoListAdapter extends BaseDelegateAdapter {

    /**
     * Text for row 0; it must be set before the title row is bound to show.
     */
    private String title;

    public TaoBaoListAdapter(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int itemViewType) {
        if (itemViewType == 1003) {
            ((TitleViewHolder) holder).titleView.setText(title);
        } else if(itemViewType == 1004) {
            ViewHolder itemHolder = (ViewHolder) holder;
            // For example, position 3 reads base item 2.
            DailyDealsData data = getDailyDeal(position);
            // The tag is what the holder's onClick reads when the row is tapped.
            itemHolder.itemView.setTag(data);
            itemHolder.mTitleTextView.setText(data.getTitle());
            itemHolder.mPriceTextView.setText(context.getString(R.string.string_index_baicai_price_text, data.getPrice()));
            itemHolder.mDiscountTextView.setText(data.getDiscount());
            me.pelsatix.android.glide.GlideHelper.loadImageView(Glide.with(context), data.getCover(), R.drawable.color_placeholder_drawable, itemHolder.mCoverImageView);
        }
    }

    public DailyDealsData getDailyDeal(int position) {
        // position 0 is the title row, so items are shifted by one
        if (getItemViewType(position) == 1004) {
            // Calls super.getItem because this class's getItem delegates here, and calling it
            // would recurse.
            return (DailyDealsData) super.getItem(position - 1);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // For example, 4 deals give 5 rows. An empty list stays at 0, so no lone title row is
        // shown.
        return itemCount > 0 ? itemCount + 1 : itemCount;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int itemViewType) {
        if (itemViewType == 1003) {
            View itemView = inflater.inflate(R.layout.adapter_homepage_title_item_view, parent, false);
            return new TitleViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.adapter_homepage_taobao_item_view, parent, false);
            return new ViewHolder(itemView);
        }
    }

    @Override
    public Object getItem(int position) {
        // Routes through the shifted mapping, so position 0 (the title) yields null.
        return getDailyDeal(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, never on the data.
        if (position == 0) {
            return 1003;
        } else {
            return 1004;
        }
    }

    private GridLayoutHelper.SpanSizeLookup spanSizeLookup = new GridLayoutHelper.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // The lookup receives positions across the whole adapter; subtracting its start
            // position gives this section's local index. For example, global 10 with start 10 is
            // local 0, the title.
            final int reallyPos = position - getStartPosition() ;
            int viewType = getItemViewType(reallyPos);
            // With two spans, the title fills the full width and each deal takes one column.
            return viewType == 1003 ? 2 : 1;
        }
    };

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setSpanSizeLookup(spanSizeLookup);
        // Dp values are converted to pixels and truncated by the int cast.
        layoutHelper.setMarginTop((int) me.pelsatix.android.util.DisplayUtils.dpToPx(context, 5.0F));
        layoutHelper.setHGap((int) me.pelsatix.android.util.DisplayUtils.dpToPx(context, 1.0F));
        layoutHelper.setVGap((int) me.pelsatix.android.util.DisplayUtils.dpToPx(context, 1.0F));
        // With auto-expand off, an odd last deal keeps single-column width instead of stretching
        // across the row.
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_cover_imageView) ImageView mCoverImageView;
        @Bind(R.id.id_title_textView) TextView mTitleTextView;
        @Bind(R.id.id_price_textView) TextView mPriceTextView;
        @Bind(R.id.id_discount_textView) TextView mDiscountTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // The tag was set in bindViewHolder to this row's deal.
            DailyDealsData data = (DailyDealsData) view.getTag();
            Navigator.openThirdPartyLink(view.getContext(), data.getUrl(), data.getTitle());
        }
    }
}
