/*
 * Shows daily deals in a RecyclerView, one row per DailyDealsData held by the base adapter.
 * onCreateItemViewHolder inflates a row and binds its views. onBindItemViewHolder hands off to
 * bindDealItem, which fills the text and cover image, tags two clickable areas with the deal and
 * starts a progress animation. A tap on either area opens a link through Navigator and then
 * reports the deal to the optional DailyDealsView listener. The shared clickListener reads the
 * deal back from the tapped view's tag, so binding must set that tag before any click.
 */
package com.synolio.anxin.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.synolio.anxin.R;
import com.synolio.anxin.model.DailyDealsData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.DailyDealsView;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;

public class DailyDealsAdapter extends BaseRecyclerAdapter {

    /**
     * May be null; taps still open the link, but no one is told about the deal.
     */
    private DailyDealsView listener;

    public DailyDealsAdapter(Context context, DailyDealsView listener) {
        super(context);
        this.listener = listener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final DailyDealsData dealsData = (DailyDealsData) v.getTag();
            String webUrl = null;
            // The card area opens the item URL and the take-deal area opens the deal URL; any
            // other view id leaves webUrl null.
            switch (v.getId()) {
                case R.id.id_daily_deals_itemView:
                    webUrl = dealsData.getItem_url();
                    break;
                case R.id.id_take_deals_itemView:
                    webUrl = dealsData.getUrl();
                    break;
                default:
            }
            Navigator.openThirdPartyLink(context, webUrl, dealsData.getTitle());
            // 通知
            if (listener != null) {
                listener.onDealLoaded((DailyDealsData) v.getTag());
            }
        }
    };

    /**
     * Animates the bar from 0 to the given percentage, cut to an int, over 1500 ms. Each frame
     * also writes the bar's current value into the label. Every call starts its own animator.
     */
    private void animateProgress(final ViewHolder holder, float progress) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int) progress);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                holder.mProgressBar.setProgress((Integer) animation.getAnimatedValue());
                // The label reads the value back from the bar, not from the animator, so it shows
                // what the bar holds.
                holder.mProgressTextView.setText(context.getString(R.string.string_daily_deals_progress_text, holder.mProgressBar.getProgress()));
            }
        });
        valueAnimator.setDuration(1500);
        valueAnimator.start();
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_daily_deals_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindDealItem(view, (ViewHolder) holder, position, viewType);
    }

    public void bindDealItem(View view, ViewHolder viewHolder, int position, int viewType) {
        final DailyDealsData dealsData = (DailyDealsData) getItem(position);
        // The whole row and both clickable areas carry the same deal, which clickListener casts
        // back from the tag.
        viewHolder.itemView.setTag(dealsData);
        viewHolder.mTakeDealsView.setTag(dealsData);
        viewHolder.mTakeDealsView.setOnClickListener(clickListener);
        viewHolder.mDailyDealsView.setTag(dealsData);
        viewHolder.mDailyDealsView.setOnClickListener(clickListener);

        viewHolder.mTitleTextView.setText(dealsData.getTitle());
        viewHolder.mPriceTextView.setText(context.getString(R.string.string_daily_deals_price_text, dealsData.getPrice()));
        viewHolder.mRemarkTextView.setText(dealsData.getRule());
        GlideHelper.loadImageView(Glide.with(context), dealsData.getCover(), R.drawable.color_placeholder_drawable, viewHolder.mCoverImageView);

        // Share already taken out of the total, scaled by 100 below. If the getters return
        // floating values, a total of 200 and a balance of 50 give 150 / 200 = 0.75, animated up
        // to 75.
        float progress = (dealsData.getTotal() - dealsData.getBalance()) / dealsData.getTotal();
        animateProgress(viewHolder, progress * 100);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_cover_imageView)
        ImageView mCoverImageView;

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        @Bind(R.id.id_price_textView)
        TextView mPriceTextView;

        @Bind(R.id.id_remark_textView)
        TextView mRemarkTextView;

        @Bind(R.id.id_progress_view)
        CircleProgressBar mProgressBar;

        @Bind(R.id.id_progress_textView)
        TextView mProgressTextView;

        @Bind(R.id.id_take_deals_itemView)
        View mTakeDealsView;

        @Bind(R.id.id_daily_deals_itemView)
        View mDailyDealsView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
