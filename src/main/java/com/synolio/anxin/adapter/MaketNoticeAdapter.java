/*
 * Renders the whole stored notice list as a single row inside a vlayout single-item block.
 * getItemCount is one whenever any notice is stored, and each bind hands the full item list to the
 * notice view instead of one item per position. createViewHolder and bindViewHolder only cast and
 * delegate to the public createNoticeHolder and bindNotice.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.synolio.anxin.R;
import com.synolio.anxin.model.iface.INoticeFace;
import com.synolio.anxin.widget.UIMarketNoticeView;
import me.pelsatix.android.util.DisplayUtils;

import java.util.List;

public class MaketNoticeAdapter<T extends INoticeFace> extends BaseDelegateAdapter {

    public MaketNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        bindNotice((ViewHolder) holder, position, type);
    }

    public void bindNotice(ViewHolder holder, int position, int type) {
        // The raw cast passes the stored list through as it is. Position and type are ignored
        // because the section never has more than one row.
        holder.mNoticeView.setNotices((List) getItems());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        return createNoticeHolder(inflater, container, viewType);
    }

    @Override
    public int getItemCount() {
        // The whole section disappears when no notices are stored.
        return isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type because the section has at most one row.
        return 1001;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMarginTop((int) DisplayUtils.dpToPx(context, 5));
        return layoutHelper;
    }

    public ViewHolder createNoticeHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_market_notice_item_view, container, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_notice_item_view)
        UIMarketNoticeView mNoticeView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
