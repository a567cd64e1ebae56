/*
 * Lists attachments as a section under a title row. Tapping an attachment hands its file path to
 * Navigator.openExternalUrl. Position 0 is the header, filled from setTitle. Later positions read
 * AttachData at index position - 1 of the inherited list. getItemCount adds the header slot only
 * when that list has entries. Each row carries its AttachData as the view tag, which the shared
 * click listener reads back.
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
import com.synolio.anxin.model.AttachData;
import me.pelsatix.android.util.DisplayUtils;

/**
 * 文件描述：附件数据适配器
 */
public class EnclosureAdapter extends BaseDelegateAdapter {

    private String title;

    public EnclosureAdapter(Context context) {
        super(context);
    }

    @Override
    public Object getItem(int position) {
        // Returns null at the header position, since only data rows map to the list.
        return getAttachAt(position);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // 1010：标题项，1011：数据项
        if (viewType == 1010) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.mTitleTextView.setText(title);
        } else if (viewType == 1011) {
            ViewHolder viewHolder = (ViewHolder) holder;
            AttachData data = getAttachAt(position);

            // The whole AttachData goes into the tag, not just an id, because the listener needs
            // its file path.
            viewHolder.itemView.setTag(data);
            viewHolder.itemView.setOnClickListener(itemClickListener);
            // Rows show the file name; the path is used only when the row is tapped.
            viewHolder.mTitleTextView.setText(data.getFile_name());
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

    public AttachData getAttachAt(int position) {
        AttachData attachData = null;
        int itemViewType = getItemViewType(position);

        // 首项为标题，数据下标需减一
        if (itemViewType == 1011) {
            // With four attachments, the count is 5 and position 4 reads index 3, the last one.
            attachData = (AttachData) super.getItem(position - 1);
        }

        return attachData;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // Zero attachments give zero rows, so the header is left out too.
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
        // Places a 10 dp gap above the section, converted to pixels and cast to int.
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
     * Created with the adapter and reused for every row, so it reads all per-row data from the
     * clicked view's tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AttachData data = (AttachData) v.getTag();
            Navigator.openExternalUrl(v.getContext(), data.getFile_path());
        }
    };
}
