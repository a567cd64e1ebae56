/*
 * Fills a fixed block of four rows in a vlayout delegate list: a title row, two goods rows and a
 * footer row, laid out linearly with a small top margin. getItemViewType picks each row's kind
 * from its position, createViewHolder inflates the matching layout, and bindViewHolder fills the
 * title and goods rows. Goods rows map to backing items one position earlier.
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

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.GoodsData;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

public class NewEventAdapter extends BaseDelegateAdapter {
    /**
     * Read when the title row is bound, so it should be set before that row is bound.
     */
    private String title;

    protected NewEventAdapter(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Goes through getGoodsItem, so callers get null for the title and footer rows instead of a
     * shifted backing element.
     */
    @Override
    public Object getItem(int offsetPosition) {
        return getGoodsItem(offsetPosition);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Type 0 gets the title layout, 1 the goods layout, and any other value the footer layout.
        if (viewType == 0) {
            View rootView = layoutInflater.inflate(R.layout.adapter_homepage_title_item_view, parent, false);
            return new TitleHolder(rootView);
        } else if (viewType == 1) {
            View rootView = layoutInflater.inflate(R.layout.adapter_homepage_new_event_item_view, parent, false);
            return new NewEventAdapter.ViewHolder(rootView);
        } else {
            View rootView = layoutInflater.inflate(R.layout.adapter_homepage_footer_item_view, parent, false);
            return new FooterHolder(rootView);
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int offsetPosition, int viewType) {
        // Footer rows (type 2) are left as inflated; only goods and title rows are filled.
        if (viewType == 1) {
            ViewHolder item = (ViewHolder) holder;
            GoodsData goodsData = getGoodsItem(offsetPosition);
            GlideHelper.loadImageView(Glide.with(context), "",
                    R.drawable.color_placeholder_drawable, item.mCoverImageView);

        } else if (viewType == 0) {
            ((TextView) holder.itemView).setText(title);
        }
    }

    // Position 0 is the title row, so data items are shifted by one.
    public GoodsData getGoodsItem(int offsetPosition) {
        // For example, positions 1 and 2 read backing items 0 and 1, while positions 0 and 3
        // return null.
        if (getItemViewType(offsetPosition) == 1) {
            return (GoodsData) super.getItem(offsetPosition - 1);
        }
        return null;
    }

    // Fixed layout: title, two items, footer.
    @Override
    public int getItemCount() {
        // The count does not depend on how many backing items exist.
        return 4;
    }

    // 0 = title, 1 = item, 2 = footer
    @Override
    public int getItemViewType(int position) {
        // With a count of 4, position 0 is type 0, position 3 is type 2, and positions 1 and 2 are
        // type 1.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // 5 dp is converted to pixels for this context and truncated to int.
        helper.setMarginTop((int) DisplayUtils.dpToPx(context, 5.0F));
        return helper;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @Bind(R.id.id_remark_textView)
        TextView mRemarkTextView;
        @Bind(R.id.id_price_textView)
        TextView mPriceTextView;
        @Bind(R.id.id_discount_textView)
        TextView mDiscountTextView;
        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The title layout's root view is cast straight to a TextView in bindViewHolder, so that
     * layout's root must be a TextView.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {

        public TitleHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
