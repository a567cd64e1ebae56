/*
 * Lets horizontal drags go to child views while leaving other gestures to the pull-to-refresh
 * parent. It records the x where a touch starts, and once the horizontal distance passes touchSlop
 * it stops intercepting until the next down event.
 */
package me.pelsatix.android.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @class packageName：me.pelsatix.android.view
 * {@link android.support.v4.widget.SwipeRefreshLayout}'s extension that leaves horizontal drags to its children.
 **/
public class SwipeRefreshLayoutExt extends SwipeRefreshLayout {

    private float downX;
    private boolean isDragging;
    private int touchSlop;

    protected SwipeRefreshLayoutExt() {
        super(null);
    }

    public SwipeRefreshLayoutExt(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = MotionEvent.obtain(ev).getX();
                // Each new gesture starts with no horizontal drag detected.
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                final float xDiff = Math.abs(ev.getX() - downX);
                // Example: a down at x=100 then a move to x=140 gives xDiff 40. If that exceeds
                // touchSlop, this move and every later move of the gesture skip interception.
                if (isDragging || xDiff > touchSlop) {
                    isDragging = true;
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
