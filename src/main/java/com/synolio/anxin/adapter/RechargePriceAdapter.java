/*
 * Shows recharge amounts as selectable rows and passes the chosen AmountData to a RechargeView.
 * selectedPosition is shared state: bind marks the row whose index matches it as selected, and a
 * tap replaces it, rebinds every row and then calls showAmount. qqMode picks which label string
 * frames the original price. setQqMode does not refresh rows, so rows already bound keep their old
 * label until they are bound again.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.recharge.AmountData;
import com.synolio.anxin.view.RechargeView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * 功能：充值价格
 */
public class RechargePriceAdapter extends BaseRecyclerAdapter {

    private Context context;
    private RechargeView listener;
    /**
     * Defaults to 0, so the first row shows as selected until setSelectedPosition or a tap changes
     * it. setSelectedPosition does not refresh rows by itself.
     */
    private int selectedPosition;
    private boolean qqMode;

    public RechargePriceAdapter(Context context, RechargeView listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_recharge_price_view, parent, false);
        return new ViewHolder(view);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder viewHolder, int index, int viewType) {
        bindViewHolder(view, (ViewHolder) viewHolder, index, viewType);
    }


    public void bindViewHolder(View view, ViewHolder viewHolder, int index, int viewType) {
        AmountData data = (AmountData) getItem(index);
        // The price is narrowed to int before formatting, so the label always receives a whole
        // number.
        int originalPrice = (int) data.getOriginal_price();
        String priceText = qqMode ? context.getString(R.string.string_recharge_qq_num_text, originalPrice)
                : context.getString(R.string.string_recharge_phone_num_text, originalPrice);
        viewHolder.mRealityPrice.setText(priceText);

        viewHolder.mDiscountPrice.setText(context.getString(R.string.string_recharge_discount_text, data.getCurrent_price()));
        // The tag carries the adapter index as an Integer, and onClickListener parses it back
        // through toString to look up the item.
        viewHolder.itemView.setTag(index);
        viewHolder.itemView.setSelected(selectedPosition == index);
        viewHolder.itemView.setOnClickListener(onClickListener);
    }

    public void setQqMode(boolean qqMode) {
        this.qqMode = qqMode;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Selection changes only when a listener is present. notifyDataSetChanged rebinds all
            // rows, so the old row loses its selected state and the new one gains it.
            final int position = Integer.parseInt(view.getTag().toString());
            if (listener != null) {
                selectedPosition = position;
                notifyDataSetChanged();
                listener.showAmount((AmountData) getItem(position));
            }
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_linear_layout_view)
        LinearLayout mLinearLayout;

        @Bind(R.id.id_reality_price)
        TextView mRealityPrice;

        @Bind(R.id.id_discount_price)
        TextView mDiscountPrice;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
