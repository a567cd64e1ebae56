/*
 * Lets the user pick a bed count from a list of integers and marks the chosen count with a check
 * image. Each row is tagged with its count and shares one click listener. The listener stores the
 * tapped count as selectedBedCount and calls notifyDataSetChanged, so every row is rebound. After
 * that, the check shows on each row whose count equals the selection.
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

import com.synolio.anxin.R;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class RoomBedListAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so no row is checked until a selection is made, unless the list contains 0.
     */
    private int selectedBedCount;

    public RoomBedListAdapter(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.adapter_room_bed_count_item_view, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    public void setSelectedBedCount(int bedCount){
        this.selectedBedCount = bedCount;
    }

    @Override
    public void onBindItemViewHolder(View convertView, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindBedView(convertView, (ViewHolder) holder, position, viewType);
    }

    public void bindBedView(View convertView, ViewHolder holder, int position, int viewType) {
        // Items must be Integers; a null item throws here on unboxing.
        int bedCount = (Integer) getItem(position);
        holder.itemView.setTag(bedCount);
        holder.itemView.setOnClickListener(clickListener);
        holder.mBedCountTextView.setText(
                context.getString(R.string.string_book_room_bed_count_item_text, bedCount));
        // Equal counts all show the check, so duplicate items would both appear selected.
        holder.mCheckImageView.setVisibility(selectedBedCount == bedCount ? View.VISIBLE : View.GONE);
    }

    public int getSelectedBedCount(){
        return selectedBedCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_bed_count_textView)
        TextView mBedCountTextView;
        @Bind(R.id.id_check_imageView)
        ImageView mCheckImageView;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer set in bindBedView. For example, tapping the row for 2 stores
            // 2, and the full rebind moves the check to that row.
            setSelectedBedCount(Integer.valueOf(v.getTag().toString()));
            notifyDataSetChanged();
        }
    };

}
