/*
 * Wires a GoodsFragment to its inflated layout. bind looks up the list, the pull-to-refresh
 * container and the cart count label by resource id and stores them in the fragment's fields, then
 * sends debounced clicks on the cart badge to startCartDataTask. unbind clears only the three view
 * fields, and the click listener stays on the badge view.
 */
package com.synolio.anxin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the layout, and the description string
        // names the field in that failure; castView checks the found view against the field's
        // type.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
        target.mSwipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mSwipeRefresh'"), R.id.id_refreshLayout, "field 'mSwipeRefresh'");
        target.mCartCountTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_cart_count_textView, "field 'mCartCountTextView'"), R.id.id_cart_count_textView, "field 'mCartCountTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_cart_badge_imageView, "method 'startCartDataTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startCartDataTask();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.mCartCountTextView = null;
    }
}
