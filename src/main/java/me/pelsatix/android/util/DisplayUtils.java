package me.pelsatix.android.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 显示相关帮助类
 *
 */
public final class DisplayUtils {

    /**
     * 获取DisplayMetrics
     *
     * @param context context
     *
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        // These metrics come from the context's resources, so they follow its current
        // configuration.
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 将dp值转换为px
     * 
     * @param context Context
     * @return px数值
     */
    public static float dpToPx(Context context, final float dp) {
        // At density 2.0, 8dp gives 16px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics2(context));
    }

    /**
     * 将sp值转换为px
     *
     * @param context Context
     * @return px数值
     */
    public static float spToPx(Context context, final float sp) {
        // Unlike dp, sp is also scaled by the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics2(context));
    }

    /**
     * 获取屏幕宽度
     *
     * @param context Context
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // This is the width in the current orientation.
        return getDisplayMetrics2(context).widthPixels;
    }

}
