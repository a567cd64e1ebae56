/*
 * Receives download progress for one URL. ProgressDispatcher calls it on the main thread.
 */
package me.pelsatix.android.glide.progress;

/**
 * 回调
 */
public interface ProgressCallback {

    void onProgress(long bytesRead, long contentLength);

}
