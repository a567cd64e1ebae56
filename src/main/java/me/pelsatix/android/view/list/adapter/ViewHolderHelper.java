package me.pelsatix.android.view.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Comment: view holder helpers for list adapters.
 */
public final class ViewHolderHelper {

    private ViewHolderHelper() {
    }

    /**
     * Makes the typed view holder of a row, so an adapter can hand it out under its own type.
     */
    public interface Binder<VH> {
        VH newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
    }
}
