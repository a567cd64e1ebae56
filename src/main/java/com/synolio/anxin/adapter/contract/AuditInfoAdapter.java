/*
 * Shows approval-flow entries as a linear list section of a vlayout delegate adapter.
 * createViewHolder inflates one row layout for each item. bindViewHolder then reads the AuditData
 * at the same position from the inherited item list and fills in the title and detail. Every row
 * uses the same holder type, so positions map one-to-one to the data list.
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

/**
 * 文件描述：审批流数据适配器
 */
public class AuditInfoAdapter extends BaseDelegateAdapter {

    public AuditInfoAdapter(Context context) {
        super(context);
    }

    public ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_audit_notice_list_item_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        bindItem((ViewHolder) holder, position, viewType);
    }

    public void bindItem(ViewHolder viewHolder, final int position, int viewType) {
        // The inherited list must hold AuditData, because the item is cast without a check.
        AuditData data = (AuditData) getItem(position);
        viewHolder.mContentTextView.setTag(data);

        // Text and visibility are both set on every bind, since a recycled holder still carries
        // the previous row's values. An empty or null title or detail collapses its view with
        // GONE.
        viewHolder.mContentTextView.setText(data.getDetail());
        viewHolder.mTitleTextView.setText(data.getTitle());
        // 更新布局显示
        viewHolder.mTitleTextView.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        viewHolder.mContentTextView.setVisibility(TextUtils.isEmpty(data.getDetail())?View.GONE: View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater, parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Row holder whose three fields are filled by ButterKnife.bind through the matching
     * ViewBinder.
     */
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
}
