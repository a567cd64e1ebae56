/*
 * TextView that reports itself as focused at all times, so marquee ellipsizing keeps scrolling
 * even when another view holds focus.
 */
package com.briviza.mobile.anxin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeText extends TextView {
    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
