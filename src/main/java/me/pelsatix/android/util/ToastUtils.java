/*
 * Shows toasts from any thread by posting to the main looper. It reuses one static Toast so that a
 * new message replaces the current one rather than queuing behind it.
 */
package me.pelsatix.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 *
 * Description ： Toast帮助类
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so toasts are created and updated on the UI thread even when
     * called from background threads.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created on first show and then reused for every later message; only touched inside posted
     * runnables.
     */
    private static Toast toast;

    public static void showToastRes(Context context, int res) {
        if (context != null) {
            // Resolves the string resource before the toast is posted.
            CharSequence text = context.getResources().getText(res);
            showToastDuration(context, text, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 显示自定义Toast
     *
     * @param context
     * @param text
     */
    public static void showToast(Context context, CharSequence text) {
        showToastDuration(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示自定义Toast
     *
     * @param context
     * @param text
     */
    public static void showToastDuration(Context context,
            final CharSequence text, final int duration) {
        if (context != null) {
            // The application context is used so the shared Toast doesn't keep an Activity alive.
            // A null context shows nothing.
            final Context appContext = context.getApplicationContext();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // A visible toast is updated in place with the new text and duration.
                    if (ToastUtils.toast != null) {
                        ToastUtils.toast.setText(text);
                        ToastUtils.toast.setDuration(duration);
                        ToastUtils.toast.show();
                    } else {
                        ToastUtils.toast = Toast.makeText(appContext, text, duration);
                        ToastUtils.toast.show();
                    }
                }
            };
            // Each call runs as a separate main-thread task, so the last posted message wins.
            handler.post(runnable);
        }
    }

}
