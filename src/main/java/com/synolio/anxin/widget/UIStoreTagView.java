/*
 * Read-only tag cloud: setTags replaces the children with one inflated TextView per string,
 * wrapped onto as many rows as needed. Every constructor runs init, which creates the inflater
 * that createTagView depends on and sets the flex wrap and alignment.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.synolio.anxin.R;

import java.util.List;

public class UIStoreTagView extends FlexboxLayout {
    
    private LayoutInflater inflater;
    
    public UIStoreTagView(Context context) {
        super(context);
        init(context);
    }
    
    public UIStoreTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public UIStoreTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private View createTagView(String tag) {
        // attachToRoot is false so the item takes this layout's params; setTags adds it
        // afterwards.
        TextView tagView = (TextView) inflater.inflate(R.layout.widget_store_tag_item_view, this, false);
        tagView.setTag(tag);
        tagView.setText(tag);
        return tagView;
    }
    
    private void init(Context context) {
        this.inflater = LayoutInflater.from(context);
        setAlignContent(5); // stretch
        setAlignItems(4); // stretch
        setFlexWrap(1); // wrap
    }
    
    /**
     * 设置不同的标签列表
     */
    public void setTags(List<String> tags) {
        if (tags == null || tags.isEmpty()) {// 列表为null时隐藏该控件
            // INVISIBLE keeps the space this layout occupies, and the early return leaves any
            // previous tag views as children.
            setVisibility(INVISIBLE);
            return;
        }
        removeAllViews();
        setVisibility(VISIBLE);
        for (int i = 0; i < tags.size(); i++) {
            View tagView = createTagView(tags.get(i));
            addView(tagView);
        }
    }
    
    
}
