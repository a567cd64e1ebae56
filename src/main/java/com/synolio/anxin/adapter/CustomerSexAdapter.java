/*
 * Shows a single-choice list of sex options by name, marking each row whose name equals
 * selectedName with a check image. Tapping a row stores that row's name as selectedName and
 * refreshes all rows, so only matching rows show the mark. getSelectedName returns the current
 * choice to callers. The choice is kept by name, not by position.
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
import com.synolio.anxin.model.company.SexData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class CustomerSexAdapter extends BaseRecyclerAdapter {

    /**
     * Must be non-null before rows bind, because binding calls equals on it; rows with equal names
     * are all marked.
     */
    private String selectedName;

    public CustomerSexAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindSexItem(view, (ViewHolder) holder, position, viewType);
    }

    public void bindSexItem(View convertView, ViewHolder viewHolder, int position, int viewType) {
        SexData data = (SexData) getItem(position);
        // The tag holds the name rather than the SexData, and itemClickListener reads it back as a
        // String.
        viewHolder.itemView.setTag(data.getName());
        viewHolder.itemView.setOnClickListener(itemClickListener);

        viewHolder.mBedCountTextView.setText(data.getName());
        viewHolder.mCheckImageView.setVisibility(selectedName.equals(data.getName()) ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    public ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Reuses the bed count row layout, which supplies the text and check image ids.
        return new ViewHolder(inflater.inflate(
                R.layout.adapter_room_bed_count_item_view, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_bed_count_textView)
        TextView mBedCountTextView;
        @Bind(R.id.id_check_imageView)
        ImageView mCheckImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Refreshes every row so the old mark is cleared and the new one shown in one pass.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectedName((String) v.getTag());
            notifyDataSetChanged();
        }
    };

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
