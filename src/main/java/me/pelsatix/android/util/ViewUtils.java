/*
 * Scales integer values between ranges, and runs a task once after a view's next global layout
 * pass.
 */
package me.pelsatix.android.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 控件相关工具类
 *
 */
public class ViewUtils {

    /**
     * 自增计数器，初始值为1
     */
    private static final AtomicInteger ID_GENERATOR = new AtomicInteger(1);

    /**
     * 将fromValue从fromMax尺度换算到toMax尺度下的数值
     *
     * @param fromValue 待转换的value
     * @param fromMax   value最大值
     * @param toMax     指定的要转化到的尺度下的最大值
     * @return scaled value
     */
    public static int scaleValue(int fromValue, int fromMax, int toMax) {
        // The division is done in double and the result truncated, so 50 of 200 scaled to 255 is
        // 63.75, which becomes 63. A fromMax of 0 doesn't throw: a positive value yields
        // Integer.MAX_VALUE and 0 yields 0.
        return (int) ((double) fromValue / fromMax * toMax);
    }

    /**
     * 在布局完成后执行
     *
     * @param view   View
     * @param action 待执行的Runnable
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void runAfterLayout(final View view, final Runnable action) {
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener is used above JELLY_BEAN; the older name is used at
                // JELLY_BEAN and below.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // The listener removes itself before running the action, so the action runs only
                // once, on the first layout after registration.
                action.run();
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

}
