/*
 * Lists bookable rooms with their name and day price and lets the user pick one, which is marked
 * by a check image. Each row carries its BookRoomData as its tag and is enabled according to
 * is_live. The shared click listener stores the tapped room as selectedRoom and rebinds every row.
 * bindRoomView then shows the check on the rows whose id matches the selection's id.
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
import com.synolio.anxin.model.BookRoomData;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class RoomTypeAdapter extends BaseRecyclerAdapter {

    /**
     * Null until a row is tapped or setSelectedRoom is called. Rows are matched to it by id rather
     * than by reference, so a separate object for the same room still shows as checked.
     */
    private BookRoomData selectedRoom;

    public RoomTypeAdapter(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.adapter_room_type_item_view, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(View convertView, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindRoomView(convertView, (ViewHolder) holder, position, viewType);
    }

    public void bindRoomView(View convertView, ViewHolder holder, int position, int viewType) {
        BookRoomData data = (BookRoomData) getItem(position);
        holder.itemView.setTag(data);
        // A disabled row does not deliver taps to the click listener set below, so a room whose
        // is_live is false cannot be picked by tapping.
        holder.itemView.setEnabled(data.is_live());
        holder.itemView.setOnClickListener(clickListener);
        holder.mRoomNumberTextView.setText(data.getName());
        holder.mRoomPriceTextView.setText(
                context.getString(R.string.string_store_book_room_price_text, data.getDay_price()));
        if (selectedRoom == null) {
            holder.mCheckImageView.setVisibility(View.GONE);
        } else {
            boolean selected = selectedRoom.getId() == data.getId();
            holder.mCheckImageView.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does not redraw anything, so notifyDataSetChanged must follow for the check to move, as the
     * click listener does.
     */
    public void setSelectedRoom(BookRoomData selectedRoom) {
        this.selectedRoom = selectedRoom;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    public BookRoomData getSelectedRoom() {
        return selectedRoom;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_check_imageView)
        ImageView mCheckImageView;
        @Bind(R.id.id_room_number_textView)
        TextView mRoomNumberTextView;

        @Bind(R.id.id_room_price_textView)
        TextView mRoomPriceTextView;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the BookRoomData set in bindRoomView, so the tapped room itself becomes
            // the selection.
            setSelectedRoom((BookRoomData) v.getTag());
            notifyDataSetChanged();
        }
    };

}
