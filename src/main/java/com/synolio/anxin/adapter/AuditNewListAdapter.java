/*
 * Shows audit notices in a RecyclerView, one row per AuditData item taken from the base adapter's
 * item list. bindItem fills the title and detail text, hides either one when it is empty, and
 * decides whether the divider shows. The item is stored as the content view's tag so the holder's
 * onClick can read it back and open either a web page or the attachment list.
 */
package com.synolio.anxin.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.AuditData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.AuditView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.util.KeyboardUtils;

public class AuditNewListAdapter extends BaseRecyclerAdapter {

    private AuditView listener;
    /**
     * When true, the row at position 0 also shows the divider; it is read on each bind, so rows
     * already bound keep their divider state until rebound.
     */
    private boolean showFirstDivider;

    public AuditNewListAdapter(Context context, AuditView view) {
        super(context);
        this.listener = view;
    }

    public ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new AuditNewListAdapter.ViewHolder(inflater.inflate(R.layout.adapter_audit_notice_list_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        bindItem(itemView, (AuditNewListAdapter.ViewHolder) holder, position, viewType);
    }

    public void bindItem(View itemView, AuditNewListAdapter.ViewHolder holder, int position, int viewType) {
        AuditData data = (AuditData) getItem(position);
        // The tag is the only link from a click back to its data, since onClick receives just the
        // view.
        holder.mContentTextView.setTag(data);
        holder.mContentTextView.setText(data.getDetail());
        holder.mTitleTextView.setText(data.getTitle());

        holder.mTitleTextView.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        holder.mContentTextView.setVisibility(TextUtils.isEmpty(data.getDetail()) ? View.GONE : View.VISIBLE);
        // A row shows the divider if it has no title, or if it is the first row and
        // showFirstDivider is set; e.g. a titled row at position 0 shows it only with the flag,
        // and a titled row at position 3 hides it.
        if (TextUtils.isEmpty(data.getTitle()) || (showFirstDivider && position == 0)) {
            holder.mDivideView.setVisibility(View.VISIBLE);
        } else {
            // Setting GONE explicitly matters because a recycled holder may still carry VISIBLE
            // from an earlier row.
            holder.mDivideView.setVisibility(View.GONE);
        }
    }

    public void setShowFirstDivider(boolean showFirstDivider) {
        this.showFirstDivider = showFirstDivider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater, parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_divide_view)
        View mDivideView;
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_content_textView)
        TextView mContentTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_content_textView)
        public void onClick(View v) {
            AuditData data = (AuditData) v.getTag();
            final Activity activity = KeyboardUtils.getActivity(v.getContext());
            // A non-empty URL wins over attachments; with neither a URL nor any attachment the
            // click does nothing.
            if (!TextUtils.isEmpty(data.getUrl())) {
                Navigator.openX5Web(activity, data.getUrl(), data.getTitle());
            } else if (data.getAttachments() != null && data.getAttachments().size() > 0) {
                Navigator.openAttachments(activity, data.getAttachments());
            }
        }
    }
}
