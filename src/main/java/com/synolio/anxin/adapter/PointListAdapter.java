/*
 * Lists point records behind a title row. hasHeader shifts every data index by one: getItemCount
 * adds one row when there is data, getItemViewType marks position 0 as type 0, and getPointData
 * subtracts one before reading the underlying list. onCreateItemViewHolder inflates a plain title
 * holder for type 0 and a ViewHolder for type 1, and only type 1 rows are bound with data.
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
import com.synolio.anxin.model.PointData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class PointListAdapter extends BaseRecyclerAdapter {

    /**
     * No code in this class changes it, so the title row is present whenever there is data.
     */
    private boolean hasHeader = true;

    public PointListAdapter(Context context) {
        super(context);
    }

    public PointData getPointData(int position) {
        // With the header, adapter position 3 reads list entry 2; without it, positions map
        // straight through.
        return (PointData) super.getItem(hasHeader ? position - 1 : position);
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int type) {
        if (type == 1) {
            PointData data = getPointData(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mRemarkTextView.setText(data.getRemark());
            viewHolder.mNumberTextView.setText(data.getNumber());
            viewHolder.mCreateTimeTextView.setText(data.getCreate_time());
            // The integral is turned into text because TextView.setText with an int would look it
            // up as a string resource id.
            viewHolder.mIntegralTextView.setText(String.valueOf(data.getIntegral()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        if (type == 0) {
            View view = inflater.inflate(R.layout.adapter_integral_item_title_view, parent, false);
            // The title row has no fields to bind, so an anonymous subclass of the abstract
            // ViewHolder just wraps the inflated view.
            holder = new RecyclerView.ViewHolder(view) {};
        } else if (type == 1) {
            View view = inflater.inflate(R.layout.adapter_integral_list_item_view, parent, false);
            holder = new ViewHolder(view);
        }
        // A type other than 0 or 1 returns null, but getItemViewType only produces those two.
        return holder;
    }

    @Override
    public Object getItem(int position) {
        // Overridden to apply the same header offset, so callers of getItem pass adapter
        // positions.
        return getPointData(position);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // An empty list yields zero rows, so the title is never shown alone; 5 records give 6
        // rows.
        if (count > 0 && hasHeader) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 1;

        if (hasHeader && position == 0) {
            viewType = 0;
        }

        return viewType;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_remark_textView)
        TextView mRemarkTextView;
        @Bind(R.id.id_number_textView)
        TextView mNumberTextView;
        @Bind(R.id.id_create_time_textView)
        TextView mCreateTimeTextView;
        @Bind(R.id.id_integral_textView)
        TextView mIntegralTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
