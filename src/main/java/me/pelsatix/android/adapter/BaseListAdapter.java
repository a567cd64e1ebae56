package me.pelsatix.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment: base adapter for list and grid views. A row view is made once by newView, its holder
 * once by newViewHolder and kept as the view's tag; bindView runs for every position shown.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items = new ArrayList<T>();

    public abstract View newView(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract Object newViewHolder(View convertView, int viewType);

    public abstract void bindView(View convertView, Object holder, int position, int viewType);

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Positions past the list give null, so a subclass may report extra slots in getCount.
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        Object holder;
        if (convertView == null) {
            convertView = newView(LayoutInflater.from(parent.getContext()), parent, viewType);
            holder = newViewHolder(convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }
        bindView(convertView, holder, position, viewType);
        return convertView;
    }
}
