/*
 * Shows depots grouped under section headings in one RecyclerView. Each SectionData item is either
 * a heading keyed "_title" or a depot keyed "_value". getItemViewType maps these to types 0 and 1,
 * onCreateItemViewHolder inflates a matching holder, and onBindItemViewHolder fills it. Tapping a
 * depot row passes its DepotData, read back from the row's tag, to the listener given through
 * setListener.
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
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.view.DepotView;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class DepotListAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

    private DepotView listener;

    /**
     * Set once by the constructor; when it is above zero, the heading at the first position is
     * drawn selected.
     */
    private int selectedPosition;

    public DepotListAdapter(Context context, int position) {
        super(context);
        this.selectedPosition = position;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Until setListener is called, taps are ignored.
            if (listener != null) {
                listener.onDepotLoaded((DepotData) v.getTag());
            }
        }
    };

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        SectionData sectionData = getItem(position);
        // A type 1 section holds a DepotData as its value; a type 0 section holds a heading whose
        // text comes from toString().
        if (viewType == 1) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final DepotData depotData = (DepotData) sectionData.getValue();
            viewHolder.itemView.setTag(depotData);
            // Only depot rows respond to taps; heading rows get no click listener.
            viewHolder.itemView.setOnClickListener(itemClickListener);

            viewHolder.mDepotTitleTextView.setText(depotData.getTitle());
            viewHolder.mDepotAddressTextView.setText(context.getString(R.string.string_select_depot_address_text, depotData.getAddress()));
            viewHolder.mDepotDistanceTextView.setText(depotData.getDistance());
            viewHolder.mDepotRemarkTextView.setText(depotData.getTag());
            // The rest label is shown only when is_rest is true and is removed from layout
            // otherwise, so a recycled row is reset on each bind.
            viewHolder.mDepotResetTextView.setVisibility(depotData.is_rest() ? View.VISIBLE : View.GONE);
        } else if (viewType == 0) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            // Only the row at position 0 can be selected. With selectedPosition 2 the first
            // heading is selected; with 0, no heading is.
            boolean selected = selectedPosition > 0 && (position == 0);
            viewHolder.titleView.setSelected(selected);
            viewHolder.titleView.setText(sectionData.getValue().toString());
        }
    }

    public void setListener(DepotView listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Any type other than 0, including whatever super.getItemViewType returns, gets a depot
        // row holder.
        return viewType == 0 ? new TitleViewHolder(inflater.inflate(R.layout.adapter_depot_title_item_view, parent, false)) :
                new ViewHolder(inflater.inflate(R.layout.adapter_depot_list_item_view, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        SectionData sectionData = getItem(position);
        switch (sectionData.getKey()) {
            case "_title":
                return 0;
            case "_value":
                return 1;
        }
        // Keys other than the two above fall back to the base adapter's view type.
        return super.getItemViewType(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_depot_imageView)
        ImageView mDepotImageView;

        @Bind(R.id.id_depot_title_textView)
        TextView mDepotTitleTextView;

        @Bind(R.id.id_depot_address_textView)
        TextView mDepotAddressTextView;

        @Bind(R.id.id_depot_distance_textView)
        TextView mDepotDistanceTextView;

        @Bind(R.id.id_depot_remark_textView)
        TextView mDepotRemarkTextView;

        @Bind(R.id.id_depot_reset_textView)
        TextView mDepotResetTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The heading layout's root view is itself the TextView, so the holder needs no id lookup.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView;
        }
    }

}
