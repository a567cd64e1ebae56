/*
 * Horizontal row that shows one item view per check-in day. setCheckins clears the row and, for
 * each CheckinData in list order, inflates a day item, binds its views through the ViewHolder, and
 * sets the date text, a "+points" label, and the signed, special, coupon and today markers. init
 * must run in every constructor because createDayView relies on the inflater it stores.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.CheckinData;

import java.util.List;

public class CheckinDateLayout extends LinearLayoutCompat {
    private LayoutInflater inflater;

    public CheckinDateLayout(Context context) {
        super(context);
        init(context);
    }

    public CheckinDateLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckinDateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private View createDayView(CheckinData checkinData) {
        // This is passed as the parent only to get layout params; attachToRoot is false, so
        // setCheckins does the adding.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.widget_checkin_day_item_view, this, false));
        holder.mCheckinDateTextView.setText(checkinData.getDate());
        // Example: an integral of 5 gives the label "+5".
        holder.mCheckinPointTextView.setText(String.format("+%d", checkinData.getIntegral()));

        // Each item is freshly inflated, so the markers only need switching on; no branch switches
        // one back off.
        if (checkinData.is_signed()) {
            holder.mCheckinSignedImageView.setVisibility(VISIBLE);
        }
        // Background level 2 marks a special day. The today branch runs later and sets level 3, so
        // today's style wins when both flags hold.
        if (checkinData.is_special()) {
            // 特殊日期
            holder.mCheckinPointTextView.getBackground().setLevel(2);
        }
        if (checkinData.is_exsit_coupon()) {
            // 奖品
            holder.mCheckinAwardImageView.setVisibility(VISIBLE);
        }
        if (checkinData.is_today()) {
            holder.mCheckinDateTextView.setSelected(true);
            holder.mCheckinPointTextView.setSelected(true);
            holder.mCheckinPointTextView.getBackground().setLevel(3);
            holder.mCheckinArrowImageView.setVisibility(VISIBLE);
        }
        return holder.itemView;
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        inflater = LayoutInflater.from(context);
    }

    /**
     * An empty list leaves the row empty, and a null list throws on iteration.
     */
    public void setCheckins(List<CheckinData> checkinDatas) {
        removeAllViews();
        for (CheckinData checkinData : checkinDatas) {
            addView(createDayView(checkinData));
        }
    }

    static class ViewHolder {
        @Bind(R.id.id_checkin_arrow_imageView)
        ImageView mCheckinArrowImageView;
        @Bind(R.id.id_checkin_point_textView)
        TextView mCheckinPointTextView;
        @Bind(R.id.id_checkin_award_imageView)
        ImageView mCheckinAwardImageView;
        @Bind(R.id.id_checkin_signed_imageView)
        ImageView mCheckinSignedImageView;
        @Bind(R.id.id_checkin_date_textView)
        TextView mCheckinDateTextView;

        private View itemView;

        /**
         * The annotated fields are bound against this item view, so they are ready as soon as the
         * constructor returns.
         */
        ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, this.itemView);
        }
    }
}
