/*
 * vlayout section that places one view, supplied from outside, into the list as a single row. It
 * ignores its model list and always reports one item. Creating a holder wraps the same view object
 * rather than inflating a new one, so the view must not already have a parent when the row is laid
 * out.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class SingleViewAdapter extends BaseDelegateAdapter {

    static class SingleHolder extends RecyclerView.ViewHolder {

        public SingleHolder(View itemView) {
            super(itemView);
        }
    }

    private final View view;

    public SingleViewAdapter(Context context, View view) {
        super(context);

        this.view = view;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public SingleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Returns a holder around the same supplied view on every call; with one row, normally
        // only one holder is needed.
        return new SingleHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        bindSingleHolder((SingleHolder)holder, position, viewType);
    }

    /**
     * Empty hook; the supplied view is expected to be set up already, and subclasses can override
     * this to update it on bind.
     */
    public void bindSingleHolder(SingleHolder holder, int position, int viewType) {

    }

    @Override
    public int getItemCount() {
        // Fixed at one, regardless of the inherited item list.
        return 1;
    }
}
