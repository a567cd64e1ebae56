/*
 * Base adapter for vlayout's DelegateAdapter that keeps a list of models and leaves view creation
 * and binding to subclasses. RecyclerView's onCreateViewHolder and onBindViewHolder forward to the
 * abstract createViewHolder and bindViewHolder, handing subclasses a cached LayoutInflater and the
 * row's view type. Item count comes from the list unless a subclass overrides it.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDelegateAdapter<Model, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    protected Context context;
    private List<Model> items;
    private LayoutInflater inflater;

    public BaseDelegateAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    public List<Model> getItems() {
        return items;
    }

    /**
     * Returns null for a position at or beyond the end of the list instead of throwing.
     */
    public Model getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void bindViewHolder(VH holder, int position, int viewType);

    /**
     * Null models are dropped, so the list never holds null entries added through this method.
     */
    public void addItem(Model model) {
        if (model != null) {
            items.add(model);
        }
    }

    public void addItems(List<Model> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * A null argument leaves the current items in place rather than clearing them.
     */
    public void setItems(List<Model> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }


    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Looks up the view type here so subclasses with several row types can branch on it
        // without calling getItemViewType again.
        bindViewHolder(holder, position, getItemViewType(position));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }


}
