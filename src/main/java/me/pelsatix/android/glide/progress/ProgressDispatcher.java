package me.pelsatix.android.glide.progress;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 进度的调度器
 */
public class ProgressDispatcher implements ProgressListener {

    /**
     * Static and keyed by the full URL string, so callbacks are shared by every dispatcher and
     * must use the exact URL text. Written on the caller's thread, read on OkHttp's.
     */
    private static final Map<String, ProgressCallback> listeners = Collections.synchronizedMap(new HashMap<String, ProgressCallback>());
    private final Handler handler = new Handler(Looper.getMainLooper());

    ProgressDispatcher() {
    }

    public static void addListener(String url, ProgressCallback callback) {
        listeners.put(url, callback);
    }

    @Override
    public void onProgress(HttpUrl url, final long bytesRead, final long contentLength, boolean done) {
        final String key = url.toString();
        final ProgressCallback callback = listeners.get(key);
        if (callback != null) {
            // The callback is removed once bytesRead reaches contentLength; when the length is
            // unknown (-1) this is true on the first read, so it is removed at once.
            if (contentLength <= bytesRead) {
                listeners.remove(key);
            }
            // Posts to the main thread so the callback can touch views.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(bytesRead, contentLength);
                }
            });
        }
    }

}
