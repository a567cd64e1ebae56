/*
 * Shows a list of receive addresses, one row per ReceiveData item, and reports the tapped address
 * to a ReceiveClickView. Rows are inflated and bound through the base adapter's hooks. Each row
 * stores its item as the view tag so that one shared click listener can recover it. The listener
 * field may be null, in which case taps do nothing.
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
import com.synolio.anxin.model.ReceiveData;
import com.synolio.anxin.view.ReceiveClickView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * 功能：订单收货地址适配器
 */
public class ReceiveGoodsAdapter extends BaseRecyclerAdapter {

    private ReceiveClickView listener;

    public ReceiveGoodsAdapter(Context context, ReceiveClickView listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_order_receive_address_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder viewHolder, int index, int viewType) {
        bindViewHolder(view, (ViewHolder) viewHolder, index, viewType);
    }

    public void bindViewHolder(View view, ViewHolder viewHolder, int index, int viewType) {
        ReceiveData data = (ReceiveData) getItem(index);
        // The tag must be set before any click can arrive, because onClickListener reads the item
        // back from the tag instead of from the position.
        viewHolder.itemView.setTag(data);
        viewHolder.itemView.setOnClickListener(onClickListener);

        viewHolder.mTitleTextView.setText(data.getFull_name());
        viewHolder.mMobileTextView.setText(data.getPhone());
        viewHolder.mAddressTextView.setText(data.getText());
    }

    /**
     * One instance serves every row and relies on each row's tag holding a ReceiveData.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onReceiveClick(view, (ReceiveData)view.getTag());
            }
        }
    };

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_order_title_textView)
        TextView mTitleTextView;

        @Bind(R.id.id_order_mobile_textView)
        TextView mMobileTextView;

        @Bind(R.id.id_order_address_textView)
        TextView mAddressTextView;

        public ViewHolder(View view) {
            super(view);

            // Fills the three TextView fields from the inflated row, so they are usable before the
            // first bind.
            ButterKnife.bind(this, view);
        }
    }
}
