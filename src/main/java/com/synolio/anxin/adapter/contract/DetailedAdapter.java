/*
 * Shows the notice's content entries as a list section under a title row. Tapping an entry passes
 * its id to Navigator.openAuditNotice. Position 0 is the header, filled from setTitle. Later
 * positions map to index position - 1 of the inherited list of NoticeDetail.content items.
 * getItemCount adds the header slot only when that list is not empty. One shared click listener
 * reads each row's id back from the view tag.
 */
package com.synolio.anxin.adapter.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.model.NoticeDetail;
import me.pelsatix.android.util.DisplayUtils;

/**
 * 文件描述：审批流信息内容适配器
 */
public class DetailedAdapter extends BaseDelegateAdapter {

    /**
     * Header text. A null value leaves the header TextView empty.
     */
    private String title;

    public DetailedAdapter(Context context) {
        super(context);
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the header position.
        return getContentAt(position);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // 1010：标题项，1011：数据项
        if (viewType == 1010) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.mTitleTextView.setText(title);
        } else if (viewType == 1011) {
            ViewHolder viewHolder = (ViewHolder) holder;
            NoticeDetail.content content = getContentAt(position);

            // The tag carries the content id as a String, which the shared listener casts back.
            // Storing any other type here would break that cast.
            viewHolder.itemView.setTag(content.getId());
            viewHolder.itemView.setOnClickListener(itemClickListener);
            viewHolder.mTitleTextView.setText(content.getTitle());
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == 1010) {
            View itemView = inflater.inflate(R.layout.adapter_contract_title_item_view, parent, false);
            holder = new TitleHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.adapter_attachment_list_item_view, parent, false);
            holder = new ViewHolder(itemView);
        }

        return holder;
    }

    public NoticeDetail.content getContentAt(int position) {
        NoticeDetail.content content = null;
        int itemViewType = getItemViewType(position);

        // 首项为标题，数据下标需减一
        if (itemViewType == 1011) {
            // For two entries, the count is 3 and position 1 reads index 0. The header position
            // yields null.
            content = (NoticeDetail.content) super.getItem(position - 1);
        }

        return content;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // No data gives 0 rows, so the title is never shown alone.
        if (itemCount > 0) {
            itemCount = itemCount + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1010 : 1011;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // Puts a 10 dp gap above the section, converted to pixels and truncated to int by the
        // cast.
        helper.setMarginTop((int) DisplayUtils.dpToPx(context, 10.0F));
        return helper;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.id_item_view)
        TextView mTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Field initializers run during construction, so this listener exists before any row binds,
     * and one instance serves every row.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String id = (String) v.getTag();
            Navigator.openAuditNotice(v.getContext(), id);
        }
    };
}
