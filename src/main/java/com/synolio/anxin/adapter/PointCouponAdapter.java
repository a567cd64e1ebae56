/*
 * Shows a home-page block with a coupon count and a point total as one item laid out by a
 * SingleLayoutHelper inside a vlayout delegate adapter. createViewHolder inflates the item layout
 * into a ViewHolder whose fields ButterKnife binds. bindViewHolder reads the PointCoupon at the
 * position and fills the coupon and point text. Taps on the two regions are handled inside the
 * holder, which opens the points screen or a coupon web page.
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
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.synolio.anxin.R;
import com.synolio.anxin.model.PointCoupon;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.util.SpannableBuilder;

/**
 * 积分和优惠券项
 */
public class PointCouponAdapter extends BaseDelegateAdapter {

    public PointCouponAdapter(Context context) {
        super(context);
    }

    public ViewHolder createCouponHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_homepage_coupon_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        bindCouponItem((ViewHolder) holder, position, viewType);
    }

    public void bindCouponItem(ViewHolder holder, int position, int viewType) {
        // The item is cast without a check, and getCoupon and getIntegral are used directly, so
        // the data must hold PointCoupon objects whose coupon and integral nodes are both present.
        PointCoupon coupon = (PointCoupon) getItem(position);

        PointCoupon.CouponNodeData couponData = coupon.getCoupon();
        PointCoupon.PointNodeData pointData = coupon.getIntegral();

        // The style span covers characters 0 up to the number's length, so the string resource
        // must place the number at its start; with num "12", characters 0–2 get the span.
        String couponText = context.getString(R.string.string_index_item_coupon_num_text, couponData.getNum());
        SpannableBuilder.Builder span = new SpannableBuilder.Builder(couponText);
        span.setStyleSpan(1, 0, couponData.getNum().length());
        holder.mCouponCountTextView.setText(span.buildText());
        holder.mCouponRemarkTextView.setText(couponData.getText());

        // The point total is shown as returned, while the remark line formats the consecutive
        // check-in days into its own string resource.
        holder.mPointCountTextView.setText(pointData.getIntegral());
        String signText = context.getString(R.string.string_index_item_continue_checkin_days_text, pointData.getContinuous_sign_days());
        holder.mPointRemarkTextView.setText(signText);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createCouponHolder(inflater, parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so createViewHolder ignores viewType and
        // always builds a coupon holder.
        return 1002;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_coupon_count_textView)
        TextView mCouponCountTextView;
        @Bind(R.id.id_coupon_remark_textView)
        TextView mCouponRemarkTextView;
        @Bind(R.id.id_point_count_textView)
        TextView mPointCountTextView;
        @Bind(R.id.id_point_remark_textView)
        TextView mPointRemarkTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * One handler serves both clickable regions: the switch on the clicked view's id picks the
         * destination, and any other id does nothing.
         */
        @OnClick({
                R.id.id_point_item_view,
                R.id.id_coupon_item_view
        })
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.id_point_item_view:
                    Navigator.openPoints(view.getContext());
                    break;
                case R.id.id_coupon_item_view:
                    // The coupon region opens a fixed web address through the order-list web
                    // screen rather than a native page.
                    Navigator.openOrderListWeb(view.getContext(), "http://h5.app.example/mycoupon");
                    break;
            }
        }
    }
}
