/*
 * Shows a list of orders in a RecyclerView. Each row shows the store name, order number, status,
 * creation time, total price, a horizontal strip of goods from a nested OrderImageAdapter, and an
 * optional action button. Rows are created through inflateViewHolder and filled by bindOrderItem,
 * which stores the OrderData as a tag on the row and on the button so the click handlers can read
 * it back. A row tap opens the order detail, and a button tap is passed to the OrderListView given
 * to setActionListener, which must be set before such a tap.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.ActionData;
import com.synolio.anxin.model.OrderData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.OrderListView;
import com.synolio.anxin.widget.UIExpressView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class OrderListAdapter extends BaseRecyclerAdapter {

    /**
     * Receives action button taps through clickListener; it stays null until setActionListener is
     * called.
     */
    private OrderListView actionListener;

    public OrderListAdapter(Context context) {
        super(context);
    }

    public ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(
                R.layout.adapter_order_list_item_view,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int itemViewType) {
        bindOrderItem(itemView, (ViewHolder) holder, position, itemViewType);
    }

    public void bindOrderItem(final View itemView,
                              final ViewHolder holder, final int position, int itemViewType) {
        // The item at position is cast to OrderData, so every item given to this adapter must be
        // an OrderData.
        OrderData orderData = (OrderData) getItem(position);
        //Item view
        holder.itemView.setTag(orderData);
        holder.mStoreTextView.setText(orderData.getDepot_name());
        holder.mOrderSnTextView.setText(context.getString(
                R.string.string_order_list_item_ordersn_text, orderData.getOrder_sn()));

        holder.mExpressView.setStatuses(orderData.getStatus());

        holder.mTimeTextView.setText(orderData.getCreate_time());
        // Formats with two decimals, e.g. a total of 12.5 is shown as ￥12.50 where the default
        // locale uses a decimal point.
        holder.mTotalPriceTextView.setText(String.format("￥%.2f", orderData.getTotal_price()));
        holder.bindGoods(orderData);
        //Item button
        ActionData actionData = orderData.getAction();
        // The tag is set before the null check, so clickListener reads this row's order even when
        // the view is recycled.
        holder.mOrderDetailButton.setTag(orderData);
        // Without an action the button is hidden with GONE so it takes no space; a recycled row
        // that showed a button earlier is hidden again here.
        if (actionData != null) {
            applyButtonStyle(holder.mOrderDetailButton, actionData);
            holder.mOrderDetailButton.setText(actionData.getText());
            holder.mOrderDetailButton.setVisibility(View.VISIBLE);
        } else {
            holder.mOrderDetailButton.setVisibility(View.GONE);
        }
    }

    private void applyButtonStyle(TextView orderDetailButton,
                                  ActionData actionData) {
        int bg;
        int textColor;

        // Only the style "orange" picks the yellow background with white text; any other style
        // value gets the gray background and gray text.
        switch (actionData.getStyle()) {
            case "orange":
                bg = R.drawable.bg_order_yellow;
                textColor = R.color.color_white;
                break;
            default:
                bg = R.drawable.bg_order_gray;
                textColor = R.color.color_gray;
                break;
        }
        //Set listener
        orderDetailButton.setOnClickListener(clickListener);
        orderDetailButton.setTextColor(ContextCompat.getColor(context, textColor));
        orderDetailButton.setBackgroundDrawable(ContextCompat.getDrawable(context, bg));
    }

    public void setActionListener(OrderListView actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * One listener is shared by every action button; it takes the order from the button's tag and
     * passes it to actionListener.showOrder.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            OrderData orderData = (OrderData) view.getTag();
            actionListener.showOrder(orderData);
        }
    };

    /**
     * Holds the bound views of one order row plus its own image adapter, which is created once per
     * holder and reused as the holder is recycled.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_store_textView)
        TextView mStoreTextView;
        @Bind(R.id.id_ordersn_textView)
        TextView mOrderSnTextView;
        @Bind(R.id.id_recyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;
        @Bind(R.id.id_order_detail_button)
        TextView mOrderDetailButton;
        @Bind(R.id.id_express_item_view)
        UIExpressView mExpressView;
        @Bind(R.id.id_total_price_textview)
        TextView mTotalPriceTextView;

        private OrderImageAdapter imageAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before setupRecycler, because that method uses the bound fields.
            ButterKnife.bind(this, itemView);
            setupRecycler(itemView.getContext());
        }

        private void setupRecycler(Context context) {
            mStoreTextView.setCompoundDrawables(
                    CommonUtil.getCartStoreIcon(context), null, null, null);

            // A horizontal linear layout makes the order's goods appear as one row that scrolls
            // sideways.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);

            imageAdapter = new OrderImageAdapter(context);
            mRecyclerView.setAdapter(imageAdapter);
        }

        public void bindGoods(OrderData orderData) {
            // Sets the order and then its goods, then notifyDataSetChanged makes the nested list
            // redraw for the new order when the holder is recycled.
            imageAdapter.setOrderData(orderData);
            imageAdapter.setItems(orderData.getGoods_list());
            imageAdapter.notifyDataSetChanged();
        }

        /**
         * Bound to the whole row view. It reads the OrderData tag set in bindOrderItem and opens
         * the detail by its order number.
         */
        @OnClick(R.id.id_item_view)
        public void onItemClick(View itemView) {
            OrderData orderData = (OrderData) itemView.getTag();
            Navigator.openOrderDetail(itemView.getContext(), orderData.getOrder_sn());
        }

    }
}
