/*
 * Three-column grid of amount choices in yuan, rebuilt from one of three fixed lists, that keeps
 * one item selected at a time. Each item carries its amount as an Integer tag, so the click
 * listener can read the chosen value from the view. After a rebuild the first item is clicked in
 * code, which selects it and notifies the listener.
 */
package com.briviza.mobile.anxin.widget;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.synolio.anxin.R;

import java.util.Arrays;
import java.util.List;

public class ItemGridLayout extends GridLayout {
    private static final Integer[] SMALL_AMOUNTS = new Integer[]{10, 20, 40, 60, 80, 100};
    private static final Integer[] LARGE_AMOUNTS = new Integer[]{20, 40, 60, 80, 100, 120};
    private static final Integer[] ALT_AMOUNTS = new Integer[]{20, 40, 60, 80, 100, 120};

    private View.OnClickListener onItemClickListener;
    private TextView selectedView;

    public ItemGridLayout(Context context) {
        this(context, null);
    }

    public ItemGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Six items per list give two rows of three.
        setColumnCount(3);
    }

    private TextView createItemView(int amount) {
        TextView itemView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.widget_water_list_item_view, this, false);
        itemView.setTag(amount);
        itemView.setText(amount + "元");
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedItem((TextView) v);
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v);
                }
            }
        });
        return itemView;
    }

    /**
     * Reselecting the current item changes nothing; a different item is checked before the
     * previous one is cleared.
     */
    private void setSelectedItem(TextView selectedView) {
        if (selectedView != this.selectedView) {
            selectedView.setSelected(true);
            if (this.selectedView != null) {
                this.selectedView.setSelected(false);
            }
        }
        this.selectedView = selectedView;
    }

    private void populateItems(List<Integer> amounts) {
        // The old selection stays referenced after removal, but the next click picks a new view,
        // so setSelectedItem then clears only a detached item.
        removeAllViews();
        for (int index = 0; index < amounts.size(); index++) {
            TextView itemView = createItemView(amounts.get(index));
            addView(itemView);
        }
        // Selects and reports the first amount, for example 10 for the small list, so a selection
        // exists right after each rebuild.
        getChildAt(0).performClick();
    }

    public void showSmallAmounts() {
        populateItems(Arrays.asList(SMALL_AMOUNTS));
    }

    public void showLargeAmounts() {
        populateItems(Arrays.asList(LARGE_AMOUNTS));
    }

    public void showAltAmounts() {
        populateItems(Arrays.asList(ALT_AMOUNTS));
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }
}
