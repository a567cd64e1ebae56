/*
 * Lists selectable addresses, each row showing a name plus a marker image that is visible only for
 * the entry whose id equals mSelectedId. Binding stores the row's QuanAddressData as the item
 * view's tag and attaches one shared click listener. That listener reads the tag back and hands
 * the data to the QuanAddressView set through setListener.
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
import com.synolio.anxin.model.QuanAddressData;
import com.synolio.anxin.view.QuanAddressView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class QuanAddressAdapter extends BaseRecyclerAdapter {

    private QuanAddressView mListener;
    /**
     * Until setListener supplies a view, taps are ignored because the listener does nothing while
     * mListener is null.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(mListener != null) {
                QuanAddressData data = (QuanAddressData) v.getTag();
                mListener.showAddress(data);
            }
        }
    };

    /**
     * Read on every bind, so a new value shows only on rows bound after it changes.
     */
    public int mSelectedId;

    public QuanAddressAdapter(Context context, int selectedId) {
        super(context);

        mSelectedId = selectedId;
    }

    public ViewHolder createAddressHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.adapter_quan_address_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int type) {
        bindAddressItem(view, (ViewHolder) holder, position, type);
    }

    public void bindAddressItem(View view, ViewHolder holder, int position, int type) {
        final QuanAddressData data = (QuanAddressData) getItem(position);

        holder.itemView.setTag(data);
        holder.itemView.setOnClickListener(mClickListener);
        holder.mQuanAddressTextView.setText(data.getName());

        // INVISIBLE rather than GONE keeps the marker's space, so names stay aligned whether or
        // not the row is selected.
        if(data.getId() == mSelectedId) {
            holder.mDepotImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mDepotImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void setListener(QuanAddressView listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        return createAddressHolder(inflater, parent, type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_depot_imageView)
        ImageView mDepotImageView;
        @Bind(R.id.id_quan_address_textView)
        TextView mQuanAddressTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
