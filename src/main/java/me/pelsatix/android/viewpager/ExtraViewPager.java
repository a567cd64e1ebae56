package me.pelsatix.android.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A ViewPager wrapper that can keep its width at a ratio to its height (width / height) and turn pages by
 * itself. A {@link LoopPagerAdapter} with two or more items starts on a middle page that shows the
 * first item, so it can be swiped both ways.
 */
public class ExtraViewPager extends FrameLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * width / height; 0 leaves the height to the layout params.
     */
    private float ratio;
    /**
     * Milliseconds between automatic page turns; 0 turns nothing.
     */
    private int scrollInterval;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Past the last page of an adapter that does not loop, start again at the first.
                viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            handler.postDelayed(this, scrollInterval);
        }
    };

    public ExtraViewPager(Context context) {
        this(context, null);
    }

    public ExtraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter && ((LoopPagerAdapter) adapter).getRealCount() > 1) {
            int middle = adapter.getCount() / 2;
            middle -= ((LoopPagerAdapter) adapter).toRealPosition(middle);
            viewPager.setCurrentItem(middle, false);
        }
    }

    /**
     * Turns to the next page every intervalMillis; 0 stops it. A touch holds the turning until the
     * finger is lifted.
     */
    public void setAutoScroll(int intervalMillis) {
        scrollInterval = intervalMillis;
        startAutoScroll();
    }

    private void startAutoScroll() {
        handler.removeCallbacks(scrollTask);
        if (scrollInterval > 0) {
            handler.postDelayed(scrollTask, scrollInterval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(scrollTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
