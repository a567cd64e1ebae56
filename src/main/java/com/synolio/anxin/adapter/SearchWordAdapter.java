/*
 * Lists search keywords between a header row and a footer row, and shows both only when there is
 * at least one keyword. Positions are split into view types 0 (header), 1 (footer) and 2
 * (keyword), and getWord shifts a position back by one past the header to read the underlying
 * list. A click on a keyword goes to the ActionView2 listener as onMessage, on its clear icon as
 * onFailed, and on the footer as onEmpty.
 */
package com.synolio.anxin.adapter;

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
import com.synolio.anxin.view.ActionView2;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * 搜索话题
 *
 */
public class SearchWordAdapter extends BaseRecyclerAdapter {

    private boolean hasHeader = true;
    private boolean hasFooter = true;
    private ActionView2 listener;

    private View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onEmpty();
            }
        }
    };

    public SearchWordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the header or footer. Otherwise 3 keywords with
        // both flags set give 5 positions: the header at 0, keywords at 1 to 3 and the footer at
        // 4.
        if (super.getItemCount() == 0) {
            return 0;
        }
        int itemCount = super.getItemCount();
        if (hasHeader) {
            itemCount += 1;
        }
        if (hasFooter) {
            itemCount += 1;
        }
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return getWord(position);
    }

    public String getWord(int position) {
        int type = getItemViewType(position);
        // Only type 2 rows have a word; in the example above, position 2 reads underlying item 1,
        // and header or footer positions return null.
        return type == 2 ? (hasHeader ? (String) super.getItem(position - 1) : (String) super.getItem(position)) : null;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return 0;
        } else if (hasFooter && position == (getItemCount() - 1)) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.widget_search_keyword_title_view, parent, false);
            holder = new RecyclerView.ViewHolder(itemView) {
            };
        } else if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.widget_search_keyword_footer_view, parent, false);
            itemView.setOnClickListener(footerClickListener);
            holder = new RecyclerView.ViewHolder(itemView) {
            };
        } else if (viewType == 2) {
            // The holder copies listener at this point, so setListener must be called before rows
            // are created for their clicks to reach it.
            holder = new ViewHolder(inflater.inflate(R.layout.widget_search_keyword_item_view, parent, false), listener) {
            };
        }
        return holder;
    }

    @Override
    public void onBindItemViewHolder(View parent, RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType == 2) {
            // The word is put on the row, the clear icon and the text view, because each click
            // handler reads it back from its clicked view's tag.
            String item = getWord(position);
            ((ViewHolder) holder).itemView.setTag(item);
            ((ViewHolder) holder).mClearImageView.setTag(item);
            ((ViewHolder) holder).mWordTextView.setTag(item);
            ((ViewHolder) holder).mWordTextView.setText(item);
        }
    }

    public void setListener(ActionView2 listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_textView)
        TextView mWordTextView;
        @Bind(R.id.id_imageView)
        ImageView mClearImageView;

        private ActionView2 listener;

        public ViewHolder(View itemView, ActionView2 listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.id_item_view})
        public void onWordClickEvent(View v) {
            if (listener != null) {
                listener.onMessage(v.getTag().toString());
            }
        }

        @OnClick(R.id.id_imageView)
        public void onRemoveWordEvent(View v) {
            if (listener != null) {
                listener.onFailed(v.getTag().toString());
            }
        }
    }
}
