/*
 * Lists room bookings, one BookDetail per row from the base adapter's items. bindItem writes the
 * store name, price, room type, date range and status, stores the BookDetail as the row's tag, and
 * attaches one shared click listener that reads the tag back. showYuanPrice switches both the
 * price formatting and where a click leads: when it is off, a click opens the booking detail; when
 * it is on, a click opens a company booking screen chosen by the item's jump type.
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
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.BookDetail;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class BookListAdapter extends BaseRecyclerAdapter {

    /**
     * One listener is shared by all rows and reads showYuanPrice when clicked, so a change to the
     * flag affects the next click without any rebind.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BookDetail data = (BookDetail) v.getTag();
            String jumpType = data.getJump_type();
            if (showYuanPrice) {
                int buyId = R.string.string_company_reserve_pay_text;
                // The match holds only when getJump_type equals that resource's text exactly; any
                // other value, including null, opens the company reserve detail instead.
                if (context.getResources().getString(buyId).equals(jumpType)) {
                    Navigator.openAddCompanyBook(v.getContext(), String.valueOf(data.getId()));
                } else {
                    Navigator.openCompanyReserveDetail(v.getContext(), String.valueOf(data.getId()));
                }
            } else {
                Navigator.openBookDetail(v.getContext(), String.valueOf(data.getId()));
            }
        }
    };
    private boolean showYuanPrice;

    public BookListAdapter(Context context) {
        super(context);
    }

    public ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new BookListAdapter.ViewHolder(inflater.inflate(R.layout.adapter_book_list_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindItem(itemView, (BookListAdapter.ViewHolder) holder, position, viewType);
    }

    public void bindItem(View itemView, BookListAdapter.ViewHolder holder, int position, int viewType) {
        BookDetail data = (BookDetail) getItem(position);
        holder.itemView.setTag(data);
        // Expired bookings are disabled, and a disabled view does not deliver clicks, so they
        // cannot be opened.
        holder.itemView.setEnabled(!data.is_expired());
        holder.mRoomTitleTextView.setText(data.getStore_name());
        if (!showYuanPrice) {
            // Without the flag the price goes through a format string resource instead of the
            // styled "¥" text below.
            holder.mRoomPriceTextView.setText(context.getString(R.string.string_store_book_room_price_text, data.getStore_price()));
        } else {
            // The styled span starts just after "¥" and ends before the decimal mark and the two
            // decimals. For example, 88.0 gives "¥ 88.00", styled from index 1 to 4 (" 88").
            String rawText = String.format("¥ %.2f", data.getStore_price());
            CharSequence text = CommonUtil.buildStyledText(rawText, rawText.indexOf("¥") + 1,
                    rawText.length() - 3, 18, true);
            holder.mRoomPriceTextView.setText(text);
        }
        holder.mRoomTypeTextView.setText(context.getString(R.string.string_book_list_room_type_text, data.getRoom_type_name()));
        holder.mRoomTimeTextView.setText(context.getString(R.string.string_book_list_room_time_text, data.getStart_day(), data.getEnd_day()));
        holder.mRoomStatusTextView.setText(data.getStatus());

        // This is set on every bind, so each recycled row uses the shared listener.
        holder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     * The flag is read during binding for the price and at click time for routing, so rows already
     * bound keep their old price text until rebound.
     */
    public void setShowYuanPrice(boolean show) {
        this.showYuanPrice = show;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater, parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_room_title_textView)
        TextView mRoomTitleTextView;
        @Bind(R.id.id_room_price_textView)
        TextView mRoomPriceTextView;
        @Bind(R.id.id_room_type_textView)
        TextView mRoomTypeTextView;
        @Bind(R.id.id_room_status_textView)
        TextView mRoomStatusTextView;
        @Bind(R.id.id_room_time_textView)
        TextView mRoomTimeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View v) {
            // Opens the booking detail by id for the BookDetail stored in the clicked view's tag.
            BookDetail book = (BookDetail) v.getTag();
            Navigator.openBookDetail(v.getContext(), String.valueOf(book.getId()));
        }
    }
}
