/*
 * Lists market navigation categories in a popup, highlights the row at selectedPosition and
 * reports taps by index to a MarketNavView. Each bind stores the row's position as a tag on its
 * text view. One shared click listener reads that tag back and passes the number to showNavIndex.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.MarketNavData;
import com.synolio.anxin.view.MarketNavView;
import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * 商铺分类导航弹出层适配器
 */
public class MarketPopupAdapter extends BaseRecyclerAdapter {

    /**
     * Compared with each row's position on bind. It defaults to 0, so the first row is highlighted
     * until this is set, and a change shows only after the rows rebind.
     */
    private int selectedPosition;
    private MarketNavView selectListener;

    public MarketPopupAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_market_popup_item_view, container, false));
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int type) {
        bindItemView(view, (ViewHolder) holder, position, type);
    }

    public void bindItemView(View view, ViewHolder holder, int position, int type) {
        MarketNavData data = (MarketNavData) getItem(position);
        holder.mContentTextView.setText(data.getName());
        holder.mContentTextView.setSelected(selectedPosition == position);
        // The tag carries this row's index to the shared listener and holds the position from the
        // row's latest bind.
        holder.mContentTextView.setTag(R.id.id_position, position);
        holder.mContentTextView.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds an Integer, which is turned into text here and parsed back into an
            // int.
            String indexText = view.getTag(R.id.id_position).toString();
            // setSelectListener must have been called before any tap, because the listener is used
            // without a null check.
            selectListener.showNavIndex(Integer.parseInt(indexText));
        }
    };

    public void setSelectListener(MarketNavView listener) {
        this.selectListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_content_textView)
        TextView mContentTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
