/*
 * Shows a sectioned store list in which each SectionData is either a title row (key "_title") or a
 * store row (key "_value") holding a StoreData. Store rows show name, tags, formatted address and
 * price, distance, and a remark that appears only when is_min is true. The checkbox marks the
 * store whose id was passed to the constructor. Tapping a store row passes the StoreData kept in
 * the row's tag to the StoreView listener.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.model.StoreData;
import com.synolio.anxin.view.StoreView;
import com.synolio.anxin.widget.UIStoreTagView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class StoreListAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

    /**
     * Optional receiver of store taps; clicks are ignored while it is null.
     */
    private StoreView storeClickListener;
    /**
     * Set only in the constructor; there is no setter, so changing the selection needs a new
     * adapter.
     */
    private int selectedStoreId;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (storeClickListener != null) {
                // The tag was set during binding, so it is the StoreData of the row that was
                // tapped.
                storeClickListener.onStoreLoaded((StoreData) view.getTag());
            }
        }
    };

    public StoreListAdapter(Context context, int selectedStoreId) {
        super(context);
        this.selectedStoreId = selectedStoreId;
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int itemViewType) {
        // Read for both row types; title rows use the value's toString as their text.
        SectionData data = getItem(position);
        if (itemViewType == 1) {
            ViewHolder itemHolder = (ViewHolder) holder;
            // The cast assumes every "_value" entry holds a StoreData.
            StoreData storeData = (StoreData) data.getValue();
            itemHolder.itemView.setTag(storeData);
            itemHolder.itemView.setOnClickListener(clickListener);
            // For example, selectedStoreId 12 checks only the row for store 12. Every other row is
            // explicitly unchecked because holders are recycled.
            itemHolder.mStoreCheckBox.setChecked(storeData.getId() == selectedStoreId);
            itemHolder.mStoreTitleTextView.setText(storeData.getName());
            itemHolder.mStoreTagView.setTags(storeData.getTag());
            itemHolder.mStoreAddressTextView.setText(context.getString(R.string.string_store_book_room_address_text, storeData.getAddress()));
            itemHolder.mRoomPriceTextView.setText(context.getString(R.string.string_store_book_room_price_text, storeData.getPrice()));
            itemHolder.mBookDistanceTextView.setText(storeData.getDistance());
            // GONE rather than INVISIBLE, so the remark takes no space when hidden.
            itemHolder.mBookRemarkTextView.setVisibility(storeData.is_min() ? View.VISIBLE : View.GONE);
        } else if (itemViewType == 0) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.titleView.setText(data.getValue().toString());
            titleHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
        }
    }

    @Override
    public int getItemViewType(int position) {
        SectionData sectionData = getItem(position);
        // A switch on a String throws NullPointerException if the key is null. Keys other than the
        // two listed fall back to the base type.
        switch (sectionData.getKey()) {
            case "_title":
                return 0;
            case "_value":
                return 1;
        }
        return super.getItemViewType(position);
    }

    public void setStoreClickListener(StoreView storeClickListener) {
        this.storeClickListener = storeClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Every type other than 0 gets the store layout, but onBindItemViewHolder fills it only
        // for type 1.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.adapter_depot_title_item_view, parent, false);
            return new TitleViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.adapter_store_list_item_view, parent, false);
            return new ViewHolder(itemView);
        }
    }

    /**
     * The title layout's root is itself the TextView, hence the direct cast.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_store_checkbox) CheckBox mStoreCheckBox;
        @Bind(R.id.id_store_title_textView) TextView mStoreTitleTextView;
        @Bind(R.id.id_store_remark_textView) UIStoreTagView mStoreTagView;
        @Bind(R.id.id_store_address_textView) TextView mStoreAddressTextView;
        @Bind(R.id.id_book_distance_textView) TextView mBookDistanceTextView;
        @Bind(R.id.id_book_remark_textView) TextView mBookRemarkTextView;
        @Bind(R.id.id_room_price_textView) TextView mRoomPriceTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
