/*
 * Shows a sectioned list of point-earning tasks built from SectionData items, where each item's
 * key picks a title row or a task row and its value holds a PointTask. getItemViewType maps the
 * key to type 0 or 1, onCreateItemViewHolder inflates a HeaderHolder or ViewHolder for that type,
 * and onBindItemViewHolder fills it. Tapping a task's perform view passes the PointTask stored in
 * that view's tag to the CheckinView2 given at construction, through one shared click listener.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.PointTask;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.view.CheckinView2;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class PointTaskAdapter extends BaseRecyclerAdapter<SectionData, RecyclerView.ViewHolder> {

    /**
     * May be null, which the click listener checks before calling it.
     */
    private CheckinView2 mListener;

    /**
     * One listener is shared by all rows, so it knows which task was tapped only from the view's
     * tag, which bind sets to the row's PointTask before attaching it.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(mListener != null) {
                mListener.onTaskLoaded((PointTask) v.getTag());
            }
        }
    };

    public PointTaskAdapter(Context context, CheckinView2 listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int type) {
        // The value is cast to PointTask for both row types, so title sections must also carry a
        // PointTask, whose getTitle supplies the header text.
        PointTask value = (PointTask) getItem(position).getValue();
        if(type == 0) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.mTitleTextView.setText(value.getTitle());
        } else if(type == 1) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mTitleTextView.setText(value.getText());
            viewHolder.mPointTextView.setText(value.getNumber());
            // The tag is reset on every bind so a recycled view carries the current row's task,
            // not a previous one's.
            viewHolder.mPerformTaskTextView.setTag(value);
            viewHolder.mPerformTaskTextView.setOnClickListener(mClickListener);

            // Both branches set visibility because a recycled holder keeps the previous row's
            // state; an empty or null tip collapses the remark with GONE.
            if(!TextUtils.isEmpty(value.getTip())) {
                viewHolder.mRemarkTextView.setText(value.getTip());
                viewHolder.mRemarkTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mRemarkTextView.setVisibility(View.GONE);
            }

            // A finished task shows the state label in place of the perform view, and the GONE
            // perform view receives no taps, so a finished task cannot be started again.
            if(value.isFinished()) {
                viewHolder.mStateTextView.setVisibility(View.VISIBLE);
                viewHolder.mPerformTaskTextView.setVisibility(View.GONE);
            } else {
                viewHolder.mStateTextView.setVisibility(View.GONE);
                viewHolder.mPerformTaskTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        if(type == 0) {
            View view = inflater.inflate(R.layout.adapter_earn_points_item_title_view, parent, false);
            viewHolder = new HeaderHolder(view);
        } else if(type == 1) {
            View view = inflater.inflate(R.layout.adapter_earn_points_list_item_view, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        SectionData sectionData = getItem(position);
        int viewType = -1;

        // Switching on a String needs a non-null key: "_title" yields a header row, and "_value"
        // or any other key yields a task row.
        switch (sectionData.getKey()) {
            case "_title":
                viewType = 0;
                break;

            case "_value":
                viewType = 1;
                break;
            default:
                viewType = 1;
                break;
        }
        return viewType;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_remark_textView)
        TextView mRemarkTextView;
        @Bind(R.id.id_state_textView)
        TextView mStateTextView;
        @Bind(R.id.id_perform_task_textView)
        TextView mPerformTaskTextView;
        @Bind(R.id.id_point_textView)
        TextView mPointTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
