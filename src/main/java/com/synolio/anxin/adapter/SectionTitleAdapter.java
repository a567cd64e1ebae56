/*
 * vlayout section that shows one title row, or nothing when the title is null. It ignores the
 * model list it inherits and bases both its item count and its row text on the title given to the
 * constructor.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.synolio.anxin.R;
import com.synolio.anxin.model.SectionData;

public class SectionTitleAdapter extends com.synolio.anxin.adapter.BaseDelegateAdapter<SectionData, RecyclerView.ViewHolder> {
    private String title;

    public SectionTitleAdapter(Context context, String title) {
        super(context);

        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View resView = inflater.inflate(R.layout.adapter_app_list_item_title_view, parent, false);

        // An anonymous holder is enough because binding only needs itemView.
        return new RecyclerView.ViewHolder(resView) {

        };
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A SingleLayoutHelper lays the section out as one full-width row.
        return new SingleLayoutHelper();
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        TextView itemView = (TextView)holder.itemView;
        itemView.setText(title);
        // Also hides the view when the title is null, but with a null title getItemCount is 0, so
        // this is not reached in that case.
        itemView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null title removes the section entirely instead of leaving an empty row.
        return title == null ? 0 : 1;
    }
}
