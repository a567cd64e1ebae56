/*
 * Flow-wrapping area of clickable hot tags. setTags rebuilds one inflated TextView per string, and
 * a click on any of them passes that tag's string to the ActionView2 set through
 * setmSearchViewTask.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.synolio.anxin.R;
import com.synolio.anxin.view.ActionView2;

import java.util.List;

/**
 * 热门标签列表
 */

public class UISearchLayout extends FlexboxLayout {
    
    private LayoutInflater       inflater;
    private ActionView2 searchTagListener;
    
    public UISearchLayout(Context context) {
        this(context, null);
    }
    
    public UISearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public UISearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * Inflates with attachToRoot false so the item gets this layout's params, and setTags adds it.
     * The click handler reads searchTagListener only at click time, so a listener set after
     * setTags still receives clicks.
     */
    private View createTagView(final String tag) {
        TextView tagView = (TextView) inflater.inflate(R.layout.widget_hot_search_item_view, this, false);
        tagView.setTag(tag);
        tagView.setText(tag);
        
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchTagListener != null) {
                    searchTagListener.onMessage(tag);
                }
            }
        });
        return tagView;
    }
    
    public void setTags(List<String> tags) {
        // A null or empty list hides the layout and returns before removeAllViews, so the earlier
        // tags stay as children while it is hidden.
        if (tags == null || tags.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        removeAllViews();
        setVisibility(View.VISIBLE);
        for (int i = 0; i < tags.size(); i++) {
            View tagView = createTagView(tags.get(i));
            addView(tagView);
        }
    }

    public void setmSearchViewTask(ActionView2 searchViewTask) {
        this.searchTagListener=searchViewTask;
    }
}
