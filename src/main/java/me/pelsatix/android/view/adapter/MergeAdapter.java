/*
 * Shows several child adapters to a RecyclerView as one list, placed end to end in list order. A
 * global position maps to a child by subtracting the item counts of earlier children. Each child's
 * view types are renumbered so that types from different children never clash. Each child's
 * observer shifts that child's notifications by its offset before passing them on.
 */
package me.pelsatix.android.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @class packageName：me.pelsatix.android.view.recycler.adapter
 * Compound {@link RecyclerView.Adapter} that merges several adapters into one.
 **/
public class MergeAdapter extends RecyclerView.Adapter {

    /**
     * Holds the last global view type issued; each new pair of child and child type takes the next
     * number, starting at 1.
     */
    private int nextViewType = 0;

    protected ArrayList<AdapterWrapper> adapters = new ArrayList<>();

    /**
     * Example: with item counts 3, 5 and 2, adapterIndex 2 gives 8.
     */
    private int getItemOffset(int adapterIndex) {
        int result = 0;
        for (int i = 0; i < adapterIndex; i++) {
            result += getAdapter(i).getItemCount();
        }

        return result;
    }

    public RecyclerView.Adapter getAdapter(int position) {
        return adapters.get(position).adapter;
    }

    /**
     * Unregistering first stops the dropped children from pushing notifications into this adapter.
     */
    public void clearAdapters() {
        for (AdapterWrapper wrapper : adapters) {
            wrapper.adapter.unregisterAdapterDataObserver(wrapper.dataObserver);
        }
        adapters.clear();
        notifyDataSetChanged();
    }

    public void insertAdapter(int index, RecyclerView.Adapter adapter) {
        adapters.add(index, new AdapterWrapper(adapter));
        // Only earlier adapters are summed, so the offset is the new child's first global position
        // even after the insert.
        notifyItemRangeInserted(getItemOffset(index), adapter.getItemCount());
    }

    public void addAdapter(RecyclerView.Adapter adapter) {
        insertAdapter(adapters.size(), adapter);
    }

    public void addView(View view) {
        // Wraps the view in a one-item adapter whose holder always wraps this same View.
        addAdapter(new ViewAdapter(view));
    }

    public void removeAdapter(int index) {
        int offset = getItemOffset(index);
        AdapterWrapper wrapper = adapters.remove(index);
        wrapper.adapter.unregisterAdapterDataObserver(wrapper.dataObserver);
        notifyItemRangeRemoved(offset, wrapper.adapter.getItemCount());
    }

    /**
     * Adds up item counts until it reaches the child holding position, then stores the child-local
     * position in that wrapper. Example: counts 3 and 5 with position 4 give the second wrapper
     * with localPosition 1. It returns null at or past the total, and the next lookup on a wrapper
     * overwrites localPosition.
     */
    public AdapterWrapper getWrapper(int position) {
        int size = adapters.size();
        int offset = 0;

        for (int i = 0; i < size; i++) {
            AdapterWrapper wrapper = adapters.get(i);
            int newOffset = offset + wrapper.adapter.getItemCount();

            if (position < newOffset) {
                wrapper.localPosition = position - offset;
                return wrapper;
            }

            offset = newOffset;
        }

        return null;
    }

    @Override
    public int getItemCount() {
        int result = 0;
        for (AdapterWrapper wrapper : adapters) {
            result += wrapper.adapter.getItemCount();
        }

        return result;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow global positions, so they shift when earlier items change.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        AdapterWrapper wrapper = getWrapper(position);
        int type = wrapper.adapter.getItemViewType(wrapper.localPosition);
        // The map is keyed by global type, so a child type is found by scanning the values.
        // Example: children A and B both report type 0; A's first lookup issues 1, B's issues 2,
        // and later lookups reuse these.
        if (wrapper.viewTypeMap.containsValue(type)) {
            for (Map.Entry<Integer, Integer> entry : wrapper.viewTypeMap.entrySet()) {
                if (entry.getValue() == type) {
                    return entry.getKey();
                }
            }
        }

        nextViewType++;
        wrapper.viewTypeMap.put(nextViewType, type);
        return nextViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AdapterWrapper wrapper = getWrapper(position);
        wrapper.adapter.onBindViewHolder(holder, wrapper.localPosition);

        // Children that implement ViewHolderBinder also receive the global position after the
        // normal bind.
        if (wrapper.adapter instanceof MergeAdapter.ViewHolderBinder) {
            ((MergeAdapter.ViewHolderBinder) wrapper.adapter).bindViewHolder(holder, wrapper.localPosition, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (AdapterWrapper wrapper : adapters) {
            // Global types are unique across wrappers, so at most one map matches and the child
            // gets its own type back; an unknown type returns null.
            if (wrapper.viewTypeMap.containsKey(viewType)) {
                return wrapper.adapter.onCreateViewHolder(parent, wrapper.viewTypeMap.get(viewType));
            }
        }

        return null;
    }

    private static class ViewAdapterHolder extends RecyclerView.ViewHolder {

        public ViewAdapterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A one-item adapter that shows a fixed View; binding does nothing, so the view appears
     * exactly as supplied.
     */
    private static class ViewAdapter extends RecyclerView.Adapter implements ViewHolderBinder<ViewAdapterHolder> {

        private final View view;

        ViewAdapter(View view) {
            this.view = view;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        public ViewAdapterHolder newViewHolder(ViewGroup parent, int viewType) {
            return new ViewAdapterHolder(view);
        }

        public void bindHolder(ViewAdapterHolder holder, int localPosition) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewAdapterHolder) holder, position);
        }

        public void bindViewHolder(ViewAdapterHolder holder, int localPosition, int position) {
        }
    }

    public interface ViewHolderBinder<VH extends RecyclerView.ViewHolder> {
        void bindViewHolder(VH viewHolder, int localPosition, int position);
    }

    /**
     * Pairs a child adapter with its type map and forwarding observer; localPosition is scratch
     * state set by getWrapper.
     */
    private class AdapterWrapper {

        public final RecyclerView.Adapter adapter;
        public int localPosition = 0;
        public Map<Integer, Integer> viewTypeMap = new HashMap<>();

        public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // The index is looked up on each call, so the offset tracks earlier inserts and
                // removals. Example: a child placed after one with 3 items that reports a change
                // at 2 for 3 items is forwarded as 5 for 3.
                int offset = getItemOffset(adapters.indexOf(AdapterWrapper.this));
                notifyItemRangeChanged(offset + positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                int offset = getItemOffset(adapters.indexOf(AdapterWrapper.this));
                notifyItemRangeInserted(offset + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are reported as a full data change rather than mapped to shifted
                // positions.
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                int offset = getItemOffset(adapters.indexOf(AdapterWrapper.this));
                notifyItemRangeRemoved(offset + positionStart, itemCount);
            }
        };

        public AdapterWrapper(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            // The observer is registered on creation and unregistered by clearAdapters and removeAdapter.
            this.adapter.registerAdapterDataObserver(dataObserver);
        }
    }
}
