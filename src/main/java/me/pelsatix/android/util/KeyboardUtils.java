/*
 * Finds the Activity behind a Context, and hides or toggles the soft keyboard through
 * InputMethodManager.
 */
package me.pelsatix.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘及Context相关工具类
 */
public final class KeyboardUtils {

    /**
     * 获取当前Context对应的Activity
     *
     * @param context context
     *
     * @return 对应的Activity
     */
    public static android.app.Activity getActivity(Context context) {
        // Walks down the chain of base contexts. It returns null when the chain reaches a context
        // that isn't a ContextWrapper, or when context is null, because instanceof is false for
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 隐藏键盘
     * @param view View
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while the input method is active. The window token ties the
        // request to the view's window.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // two calls cancel each other out.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

}
