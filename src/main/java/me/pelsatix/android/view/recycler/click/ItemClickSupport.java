/*
 * Adds item click and long-click callbacks to a RecyclerView. addTo keeps one support per view.
 * The support's attach listener hands the shared clickListener and longClickListener to each item
 * view as it attaches, and the two setters hand them to the rows already on screen. Both
 * dispatchers look up the tapped view's holder at click time and pass its current adapter position
 * and item id on.
 */
package me.pelsatix.android.view.recycler.click;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Comment: item click and long click for a RecyclerView. The listeners are set on each item view
 * as it is attached, so views inside an item that handle their own clicks keep them.
 */
public final class ItemClickSupport {

    /**
     * One support per RecyclerView, so repeated addTo calls share the listeners. A support holds
     * its RecyclerView only weakly, so the entry goes with the view.
     */
    private static final Map<RecyclerView, ItemClickSupport> SUPPORTS =
            new WeakHashMap<RecyclerView, ItemClickSupport>();

    private final WeakReference<RecyclerView> recyclerViewRef;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // These listeners are only set on the RecyclerView's direct item views, so the parent
            // of the clicked view is the RecyclerView.
            RecyclerView recyclerView = (RecyclerView) v.getParent();
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            int position = holder.getAdapterPosition();
            // The adapter position is NO_POSITION while an item is removed but not yet laid out,
            // and such clicks are dropped instead of being reported with a stale index.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(recyclerView, v, position, holder.getItemId());
            }
        }
    };

    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            RecyclerView recyclerView = (RecyclerView) v.getParent();
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            int position = holder.getAdapterPosition();
            if (onItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemLongClickListener.onItemLongClick(recyclerView, v, position, holder.getItemId());
                // Returning true marks the long press as handled; false is returned when there is
                // no listener or no valid position.
                return true;
            }
            return false;
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Each dispatcher is only set when a callback exists, and recycled views get
                    // the listeners again each time they attach.
                    if (onItemClickListener != null) {
                        view.setOnClickListener(clickListener);
                    }
                    if (onItemLongClickListener != null) {
                        view.setOnLongClickListener(longClickListener);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    /**
     * The attach listener is registered once per RecyclerView, because addTo builds a support only
     * when none is mapped for that view.
     */
    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerViewRef = new WeakReference<RecyclerView>(recyclerView);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        // The lock makes the look-up and the insert one step, so two threads cannot each create a
        // support and register two attach listeners.
        synchronized (SUPPORTS) {
            ItemClickSupport support = SUPPORTS.get(recyclerView);
            if (support == null) {
                support = new ItemClickSupport(recyclerView);
                SUPPORTS.put(recyclerView, support);
            }
            return support;
        }
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // Items already on screen get the listener now; later ones when they attach.
        RecyclerView recyclerView = recyclerViewRef.get();
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            // A null listener also clears the listener on each visible view. A dispatcher left on
            // a detached or cached view does nothing, because it checks for null.
            recyclerView.getChildAt(i).setOnClickListener(listener != null ? clickListener : null);
        }
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        RecyclerView recyclerView = recyclerViewRef.get();
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnLongClickListener(listener != null ? longClickListener : null);
        }
        return this;
    }
}
