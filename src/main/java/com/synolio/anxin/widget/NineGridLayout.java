/*
 * Shows up to nine ThumbData thumbnails in a three-column grid of square cells. setImages copies
 * at most nine items, matches the number of child ImageViews to them, tags each with its index and
 * loads its thumbnail through GlideHelper. onMeasure derives the square cell from the width and
 * onLayout puts child i at column i % 3, row i / 3. The shared click listener reads the index tag
 * to report the tap or to open the preview of the full-size images.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.ThumbData;
import com.synolio.anxin.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

/**
 * Grid of up to nine square post thumbnails, three to a row. A tap on a thumbnail goes to the
 * item click listener, or without one opens the full images in the preview. When the layout is
 * not clickable, touches go to the parent row instead.
 */
public class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    /**
     * 4 dp in pixels, used both between columns and between rows.
     */
    private int spacing;
    private List<ThumbData> images = new ArrayList<>();
    private OnImageItemClickListener onItemClickListener;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) DisplayUtils.dpToPx(context, 4);
    }

    public void setImages(List<ThumbData> thumbs) {
        images.clear();
        if (thumbs != null) {
            // subList caps the copy: twelve thumbs keep the first nine; null just leaves the grid
            // empty.
            images.addAll(thumbs.subList(0, Math.min(thumbs.size(), MAX_COUNT)));
        }
        // child views are reused; only the missing ones are added
        while (getChildCount() > images.size()) {
            // Surplus children go from the end, so the kept views stay at indexes 0 to n-1, in
            // step with images.
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < images.size()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(imageClickListener);
            addView(imageView);
        }
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setTag(R.id.id_position, i);
            GlideHelper.loadImageView(Glide.with(getContext()), images.get(i).getThumb(),
                    R.drawable.color_placeholder_drawable, imageView);
        }
        requestLayout();
    }

    public void setOnItemClickListener(OnImageItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * A field initializer runs before the constructor body, so this listener exists before any
     * setImages call.
     */
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (Integer) v.getTag(R.id.id_position);
            if (onItemClickListener != null) {
                onItemClickListener.onImageItemClick(v, index);
            } else {
                List<String> urls = new ArrayList<>();
                for (ThumbData thumb : images) {
                    // The preview gets the full image URLs, while the grid shows the thumb URLs.
                    urls.add(thumb.getImg());
                }
                Navigator.openImagePreviewShared(getContext(), v, index, urls);
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // not clickable: the thumbnails get no touch, so the row under the grid takes the tap
        return !isClickable() || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Three cells and two gaps share the width inside padding: 312 px wide, no padding and 12
        // px spacing gives (312 - 24) / 3 = 96 px cells; any remainder of the division stays empty
        // on the right.
        int cell = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        int count = getChildCount();
        // Rounds up: four images make (4 + 2) / 3 = 2 rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        // The height comes from the cells alone and ignores heightMeasureSpec: 2 rows of 96 px
        // with 12 px spacing give 204 px plus padding.
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child was measured with the same exact cell spec, so its measured width is the
            // cell size for both sides.
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnImageItemClickListener {
        void onImageItemClick(View v, int index);
    }
}
