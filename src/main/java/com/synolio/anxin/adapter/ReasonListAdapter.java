/*
 * Shows a numbered list of reason strings with a check mark on the one currently selected. The
 * selection is kept in reason. Tapping a row stores that row's string and redraws every row, so
 * the mark moves to the tapped entry. Callers can read the choice with getReason or preset it with
 * setReason.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class ReasonListAdapter extends BaseRecyclerAdapter {

    /**
     * Null until a row is tapped or a reason is set, so no row is checked at first.
     */
    private String reason;

    public ReasonListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_refund_reason_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder viewHolder,
                                 int position, int viewType) {
        bindItem(view, (ViewHolder) viewHolder, position, viewType);
    }

    public void bindItem(View view, ViewHolder holder, int position, int viewType) {
        final String item = (String) getItem(position);
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(itemClickListener);

        // Numbering starts at 1, so position 0 with text "Late" shows "1. Late".
        holder.mReasonTitleTextView.setText(String.format("%d. %s", position + 1, item));
        // Rows are matched by string equality, so rows with duplicate text are checked together.
        // TextUtils.equals accepts a null reason.
        holder.mCheckImageView.setVisibility(TextUtils.equals(item, reason) ? View.VISIBLE : View.GONE);
    }

    /**
     * Does not refresh the list, so the caller must notify the adapter for the mark to move.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_reason_title_textView)
        TextView mReasonTitleTextView;
        @Bind(R.id.id_check_imageView)
        ImageView mCheckImageView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String item = v.getTag().toString();
            setReason(item);
            // Rebinding every row is needed so the previously checked row hides its mark.
            notifyDataSetChanged();
        }
    };
}
