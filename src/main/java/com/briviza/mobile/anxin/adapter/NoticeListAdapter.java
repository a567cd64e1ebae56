/*
 * Lists notices in a RecyclerView, optionally preceded by one title row. When titleEnabled is set
 * and the list is not empty, getItemCount adds one and position 0 becomes view type 0, the title
 * layout; every other position maps to notice position minus one. Otherwise all rows are type 1
 * and positions map straight through. Row binding tags each item view with its notice, so the
 * holder's click can open that notice's detail. A click on the title opens the full notice list.
 */
package com.briviza.mobile.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.model.NoticeData;
import com.briviza.mobile.anxin.util.ImageLoader;
import com.briviza.mobile.anxin.util.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class NoticeListAdapter extends BaseRecyclerAdapter {
    /**
     * When true, every notice position shifts by one. The setter only assigns the flag and does
     * not refresh rows already displayed.
     */
    private boolean titleEnabled;

    public NoticeListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemView(View itemView, RecyclerView.ViewHolder holder, int position,
                           int itemViewType) {
        // Type 0 rows are the title and carry no data, so only type 1 rows are bound.
        if (itemViewType == 1) {
            NoticeData notice = this.getNotice(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // The notice is stored as the tag so ViewHolder.onClickEvent can read it back from the
            // clicked view.
            viewHolder.itemView.setTag(notice);
            viewHolder.mNoticeTextView.setText(notice.getText());
            viewHolder.mAuthorTextView.setText(notice.getAuthor());
            viewHolder.mTimeTextView.setText(notice.getAdd_time());
            ImageLoader.loadImage(itemView.getContext(), notice.getIcon(), viewHolder.mCoverImageView);
        }
    }

    public void setTitleEnabled(boolean enabled) {
        this.titleEnabled = enabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.adapter_notice_title_item_view, parent, false);
            holder = new TitleHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.adapter_notice_list_item_view, parent, false);
            holder = new ViewHolder(itemView);
        }
        return holder;
    }

    public NoticeData getNotice(int position) {
        if (this.titleEnabled) {
            // With the title on, position 1 reads notice 0 and position 3 reads notice 2. Position
            // 0 would read index -1, which is why only type 1 rows call this.
            return (NoticeData) super.getItem(position - 1);
        }
        return (NoticeData) super.getItem(position);
    }

    @Override
    public Object getItem(int position) {
        // Overrides the base lookup so any caller of getItem gets the same title-shifted mapping.
        return this.getNotice(position);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();

        // The title row is added only when there is at least one notice, so an empty list shows no
        // lone title; for example, 4 notices give 5 rows.
        if (titleEnabled && count > 0) {
            count = count + 1;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (titleEnabled && position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * 标题类
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_notice_title_textView)
        public void onClickEvent(View view) {
            Navigator.openNoticeList(view.getContext());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_imageView)
        ImageView mCoverImageView;
        @Bind(R.id.id_notice_textView)
        TextView mNoticeTextView;
        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;
        @Bind(R.id.id_author_textView)
        TextView mAuthorTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @OnClick(R.id.id_item_view)
        public void onClickEvent(View view) {
            // The tag set in onBindItemView is this row's notice, and its id selects the detail
            // screen.
            NoticeData notice = (NoticeData) view.getTag();
            Navigator.openNoticeDetail(view.getContext(), notice.getId());
            // Notice信息点击
        }
    }
}
