/*
 * Lists popup coupons as simple rows of title, brief text and price, with no header and one row
 * type. onBindItemViewHolder and onCreateItemViewHolder only delegate to the public bindCouponItem
 * and createItemHolder. Each row view carries its CouponPopupData as tag, though this adapter sets
 * no click listener.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.model.recharge.CouponPopupData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class CouponPopupAdapter extends BaseRecyclerAdapter {
    public CouponPopupAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindCouponItem(view, ((ViewHolder) holder), position, viewType);
    }

    public void bindCouponItem(View convertView, ViewHolder viewHolder, int position, int viewType) {
        // Positions map directly to items, with no header offset.
        CouponPopupData data = (CouponPopupData) getItem(position);
        viewHolder.itemView.setTag(data);
        viewHolder.mTitleTextView.setText(data.getTitle());
        viewHolder.mRemarkTextView.setText(data.getBrief());
        // Same price layout as the coupon list: 12.5 becomes the sign, a space and 12.50, and the
        // styled range starts just after the sign.
        String price = String.format("\u00a5 %.2f", data.getPrice());
        viewHolder.mPriceTextView.setText(CommonUtil.buildStyledText(
                price, price.indexOf("\u00a5") + 1, price.length(), 18, true));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    /**
     * Inflates against the parent for layout parameters but without attaching, since RecyclerView
     * adds the view itself.
     */
    public ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_coupon_dialog_item_view,
                parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_price_textView)
        TextView mPriceTextView;
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_remark_textView)
        TextView mRemarkTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
