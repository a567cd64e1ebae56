package me.pelsatix.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for list adapters that keep their items in one list. Subclasses create a holder in
 * {@link #onCreateItemViewHolder} and fill it in {@link #onBindItemViewHolder}. The list methods
 * do not notify; callers call notifyDataSetChanged or the item notifications themselves.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    private List<T> items;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public abstract VH onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(View itemView, VH holder, int position, int viewType);

    /**
     * The inflater comes from the parent, so a null context does not stop holders being made.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The type is asked of this adapter, not of the holder, because a holder shown through a
        // merging adapter carries the merged type.
        onBindItemViewHolder(holder.itemView, holder, position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * A position past the end returns null instead of throwing, so an extra trailing row (an
     * upload slot, a footer) reads as no item; a negative position still throws.
     */
    public T getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    /**
     * A null list leaves the current items unchanged instead of clearing them.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Null items are ignored, so the list never holds null entries added this way.
     */
    public void addItem(T item) {
        if (item != null) {
            items.add(item);
        }
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
    }

    public T removeItem(int position) {
        return items.remove(position);
    }

    public boolean removeItem(T item) {
        return items.remove(item);
    }

    public void clear() {
        items.clear();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
