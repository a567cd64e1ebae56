/*
 * Shows an approval notice as a list section: one header row followed by its approval entries.
 * Position 0 is always the header, filled from the NoticeDetail passed to setNotice. Every later
 * position maps to data index position - 1 in the inherited list. getItemCount adds one slot for
 * the header only when that list is not empty. getItem, getItemViewType and getItemCount all
 * follow this shifted layout, so they must be changed together.
 */
package com.synolio.anxin.adapter.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.BaseDelegateAdapter;
import com.synolio.anxin.model.AuditData;
import com.synolio.anxin.model.NoticeDetail;

/**
 * 文件描述：公司名称数据适配器
 */
public class CompanyAdapter extends BaseDelegateAdapter {

    /**
     * Header source. It must be set before a header row binds, because bindViewHolder reads it
     * without a null check.
     */
    private NoticeDetail notice;

    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the header position, because getAuditData maps only data rows.
        return getAuditData(position);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // 1010：标题项，1011：数据项
        if (viewType == 1010) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.mTitleTextView.setText(notice.getTitle());
            titleHolder.mStatusTextView.setText(notice.getStatus_text());
            // The view is selected only when the status string is exactly "wait". Calling
            // "wait".equals also keeps a null status from throwing.
            titleHolder.mStatusTextView.setSelected("wait".equals(notice.getStatus()));
        } else if (viewType == 1011) {
            ViewHolder viewHolder = (ViewHolder) holder;
            AuditData data = getAuditData(position);
            viewHolder.mContentTextView.setTag(data);

            viewHolder.mContentTextView.setText(data.getDetail());
            viewHolder.mTitleTextView.setText(data.getTitle());
            // 更新布局显示
            viewHolder.mTitleTextView.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
            viewHolder.mContentTextView.setVisibility(TextUtils.isEmpty(data.getDetail()) ? View.GONE : View.VISIBLE);
        }
    }

    public void setNotice(NoticeDetail notice) {
        this.notice = notice;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if(viewType == 1010){
            View itemView = inflater.inflate(R.layout.adapter_audit_notice_header_item_view, parent, false);
            holder = new TitleHolder(itemView);
        } else {
            // Any view type other than 1010 gets a data row holder.
            View itemView = inflater.inflate(R.layout.adapter_audit_notice_list_item_view, parent, false);
            holder = new ViewHolder(itemView);
        }

        return holder;
    }

    public AuditData getAuditData(int position) {
        AuditData data = null;
        int itemViewType = getItemViewType(position);

        // 首项为标题，数据下标需减一
        if (itemViewType == 1011) {
            // With three entries, getItemCount is 4 and position 2 reads index 1. Position 0 never
            // reaches this line and yields null.
            data = (AuditData) super.getItem(position -1);
        }

        return data;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // An empty list stays at 0, so no header is shown on its own; otherwise one extra slot is
        // added for the header.
        if (itemCount > 0) {
            itemCount = itemCount + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1010 (header) only at position 0; every other position is a 1011 data row.
        return position == 0 ? 1010 : 1011;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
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
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_status_textView)
        TextView mStatusTextView;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
