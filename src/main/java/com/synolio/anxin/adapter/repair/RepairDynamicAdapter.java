/*
 * Renders RepairDynamicData entries as rows with text, time, a circle icon and a view above and
 * below it. The first and last rows are styled differently from the rest. The ViewHolder captures
 * the layout's own circle drawable and text colours when it is created. Each bind restores those
 * defaults before restyling the end rows, so a recycled row never keeps another position's look.
 */
package com.synolio.anxin.adapter.repair;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.repair.RepairDynamicData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * 类描述：维修动态适配器
 */
public class RepairDynamicAdapter extends BaseRecyclerAdapter<RepairDynamicData, RepairDynamicAdapter.ViewHolder> {


    public RepairDynamicAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(View itemView, ViewHolder holder, int position, int type) {
        RepairDynamicData data = getItem(position);
        holder.mContentTextView.setText(data.getText());
        holder.mTimeTextView.setText(data.getAdd_time());

        // Restoring the defaults first matters. Otherwise a row recycled from position 0 or from
        // the end would keep its hidden views, end icon or light-yellow text.
        holder.mTopView.setVisibility(View.VISIBLE);
        holder.mBottomView.setVisibility(View.VISIBLE);
        holder.mCircleImageView.setImageDrawable(holder.mDefaultCircleDrawable);
        holder.mContentTextView.setTextColor(holder.mDefaultContentColors);

        // First row of a list with two or more entries: hides the top view and uses the top icon
        // and light-yellow text. A single entry skips this branch and gets only the last-row
        // styling.
        if(getItems().size() != 1 && position == 0) {
            holder.mTopView.setVisibility(View.INVISIBLE);
            holder.mCircleImageView.setImageResource(R.drawable.ic_repair_dynamic_top_drawable);
            holder.mContentTextView.setTextColor(context.getResources().getColor(R.color.color_light_yellow));
        }

        // The last row hides its bottom view and uses the bottom icon. Example with size 3:
        // position 2 gets this, and position 1 keeps all defaults.
        if(position == getItems().size() - 1) {
            holder.mBottomView.setVisibility(View.INVISIBLE);
            holder.mCircleImageView.setImageResource(R.drawable.ic_repair_dynamic_bottom_drawable);
        }

        // With one entry the first-row branch was skipped, so the top view is hidden here. That
        // row ends with both views hidden, the bottom icon and the default text colour.
        if(getItems().size() == 1) {
            holder.mTopView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int type) {
        View view = layoutInflater.inflate(R.layout.adapter_repair_dynamic_item_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_top_view)
        View mTopView;
        @Bind(R.id.id_circle_imageView)
        ImageView mCircleImageView;
        @Bind(R.id.id_bottom_view)
        View mBottomView;
        @Bind(R.id.id_content_textView)
        TextView mContentTextView;
        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;

        /**
         * The circle drawable and text colours from the inflated layout, kept so each bind can put
         * them back.
         */
        Drawable mDefaultCircleDrawable;
        ColorStateList mDefaultContentColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, which is what fills mCircleImageView and
            // mContentTextView.
            mDefaultCircleDrawable = mCircleImageView.getDrawable();
            mDefaultContentColors = mContentTextView.getTextColors();
        }
    }

}
