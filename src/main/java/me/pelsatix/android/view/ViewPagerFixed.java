/*
 * A ViewPager whose touch handling catches IllegalArgumentException from the parent class, prints
 * it and reports the event as not handled. While the view is disabled it neither intercepts nor
 * handles touches.
 */
package me.pelsatix.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @class packageName：me.pelsatix.android.view
 * {@link android.support.v4.view.ViewPager}'s extension, solve problem of {@code IllegalArgumentException}.
 **/
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        this(context, null);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // While disabled, the parent class is never called, so the pager does not scroll and
            // the event stays available to other views.
            return isEnabled() ? super.onInterceptTouchEvent(ev) : false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return isEnabled() ? super.onTouchEvent(ev) : false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
