package me.pelsatix.android.view.recycler.click;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Comment: told when an item view of a RecyclerView is clicked.
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerView parent, View view, int position, long id);
}
