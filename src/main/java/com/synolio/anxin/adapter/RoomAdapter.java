/*
 * Shows room entries as single text rows and puts a check mark on the row whose check-in id
 * matches the one held in CheckinState. Rows are created from one layout, and bindRoomView fills
 * them from the RoomData at each position.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.RoomData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class RoomAdapter extends BaseRecyclerAdapter {

    public RoomAdapter(Context context) {
        super(context);
    }

    static class RoomHolder extends RecyclerView.ViewHolder {

        public RoomHolder(View itemView) {
            super(itemView);
            // The holder declares no bound fields; the row is used through itemView directly.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindRoomView(itemView, (RoomHolder)holder, position, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createRoomHolder(inflater, parent, viewType);
    }

    public RoomHolder createRoomHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new RoomHolder(inflater.inflate(R.layout.adapter_room_list_item_view, parent, false));
    }

    public void bindRoomView(View itemView, RoomHolder holder, int position, int viewType) {
        RoomData roomData = (RoomData)getItem(position);
        // The row layout's root must be a TextView for this cast to succeed.
        TextView textView = (TextView)itemView;
        textView.setTag(roomData);
        textView.setText(roomData.getText());

        // The check mark goes in the right-hand compound drawable slot. The else branch clears it
        // because recycled rows may still carry the mark from an earlier room.
        if (CheckinState.getInstance().getCheckinId() == roomData.getCheckin_id()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mark_checked, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
