/*
 * Reports the cumulative bytes read from a URL's response body. done is true once the body reaches
 * end of stream.
 */
package me.pelsatix.android.glide.progress;

import okhttp3.HttpUrl;

/**
 * 进度监听
 */
public interface ProgressListener {

    void onProgress(HttpUrl url, long bytesRead, long contentLength, boolean done);

}
