/*
 * Shows a hot-sale section as one block: a title, a "more" text and a nested three-column grid
 * holding every item of this adapter. getItemCount collapses the item list to a single row, or
 * none when the list is empty. bindViewHolder then hands the whole list to the grid's
 * HotSaleItemAdapter. Tapping "more" asks the PopupView listener to show popup count 1.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.synolio.anxin.R;
import com.synolio.anxin.view.PopupView;

public class HotSaleAdapter extends BaseDelegateAdapter {
    private String title;
    private PopupView listener;

    public HotSaleAdapter(Context context, PopupView listener) {
        super(context);
        this.listener = listener;
    }

    public ViewHolder createViewHolder4(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepage_hotsale_item_view, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // Narrows the holder to this class's ViewHolder type and forwards to the typed overload.
        bindViewHolder((ViewHolder)holder, position, viewType);
    }

    /**
     * The inner adapter's items are replaced by the full item list on each bind and then refreshed.
     */
    public void bindViewHolder(ViewHolder holder, int position, int viewType) {
        holder.mTitleTextView.setText(title);
        // A new listener is attached on every bind. A null listener makes the tap do nothing.
        holder.mMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showPopupCount(1);
                }
            }
        });
        ((HotSaleItemAdapter)holder.mRecyclerView.getAdapter()).setItems(getItems());
        ((HotSaleItemAdapter)holder.mRecyclerView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder4(inflater, parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The section occupies one single-item slot in the vlayout layout.
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, so only one kind of holder is created.
        return 1005;
    }

    @Override
    public int getItemCount() {
        // For example, 7 items give 1 row and 0 items give 0 rows, so an empty section takes no
        // space.
        return super.getItemCount() > 0 ? 1 : 0;
    }

    /**
     * Read only on the next bind. Setting it does not refresh a shown section.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_recyclerview)
        RecyclerView mRecyclerView;
        @Bind(R.id.id_more_textView)
        TextView mMoreTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupRecyclerView(itemView.getContext());
        }

        /**
         * The grid has 3 columns. Its adapter is created once per holder, so later binds only
         * replace its items.
         */
        private void setupRecyclerView(Context context) {
            GridLayoutManager mManager = new GridLayoutManager(context, 3);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(mManager);
            mRecyclerView.setAdapter(new HotSaleItemAdapter(context));
        }
    }
}
