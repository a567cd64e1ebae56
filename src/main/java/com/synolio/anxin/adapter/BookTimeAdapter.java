/*
 * Lists arrival time slots as selectable text rows for a room booking and keeps track of the
 * single chosen slot. Each row shows the slot's time, with its deposit added when that is
 * positive. It is marked selected when its time string equals the chosen slot's. Tapping a row
 * picks that slot and redraws every row, but only if the check-in date is after today or the
 * slot's status flag is set. setCheckin must be called before any tap, because the click check
 * reads the check-in date.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synolio.anxin.R;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.model.BookArriveTime;
import com.synolio.anxin.model.CheckTime;

import java.util.Date;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class BookTimeAdapter extends BaseRecyclerAdapter {

    private Date today;
    private Date checkinDate;
    private BookArriveTime selectedTime;

    public BookTimeAdapter(Context context) {
        super(context);

        // Set once at construction from CommonUtil.startOfDay on the current time; it is not
        // refreshed if the adapter outlives that day.
        this.today = CommonUtil.startOfDay(new Date());
    }

    static class TimeHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TimeHolder(View itemView) {
            super(itemView);

            // The inflated row layout's root must itself be a TextView, since it is cast directly.
            this.textView = (TextView)itemView;
        }
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindTimeHolder(itemView, (TimeHolder)holder, position, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    public TimeHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TimeHolder(inflater.inflate(R.layout.adapter_book_room_time_item_view, parent, false));
    }

    public void bindTimeHolder(View itemView, TimeHolder holder, int position, int viewType) {
        BookArriveTime arriveTime = (BookArriveTime) getItem(position);
        holder.textView.setTag(arriveTime);
        holder.textView.setOnClickListener(clickListener);
        // A positive deposit puts both the time and the deposit into the formatted string
        // resource; zero or a negative deposit shows the bare time.
        if (arriveTime.getDeposit() > 0) {
            holder.textView.setText(context.getString(R.string.string_book_room_pick_time_item_text, arriveTime.getTime(), arriveTime.getDeposit()));
        } else {
            holder.textView.setText(arriveTime.getTime());
        }

        if (selectedTime == null) {
            holder.textView.setSelected(false);
        } else {
            // Slots are matched by time string, not by object identity, so a slot set from a
            // different BookArriveTime instance with the same time still shows as selected.
            holder.textView.setSelected(selectedTime.getTime().equals(arriveTime.getTime()));
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BookArriveTime arriveTime = (BookArriveTime)v.getTag();
            // For a future check-in date any slot can be picked; for today or an earlier date only
            // slots whose status flag is true can be picked. Other taps are ignored.
            if (checkinDate.after(today) || arriveTime.isStatus()) {
                setSelectedTime((BookArriveTime)v.getTag());
                // Rebinds every row so the previously selected slot loses its selected state.
                notifyDataSetChanged();
            }
        }
    };

    public BookArriveTime getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(BookArriveTime selectedTime) {
        this.selectedTime = selectedTime;
    }

    public void setCheckin(CheckTime checkin) {
        // The check-in time is passed to Date as epoch milliseconds.
        this.checkinDate = new Date(checkin.getCheckinTime());
    }
}
