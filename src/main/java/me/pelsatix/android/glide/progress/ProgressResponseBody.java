/*
 * Wraps an OkHttp response body so that every read through its source reports running totals to a
 * listener. Length and media type are passed through from the wrapped body unchanged.
 */
package me.pelsatix.android.glide.progress;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

/**
 * 支持进度回调
 */
public class ProgressResponseBody extends ResponseBody {

    private final HttpUrl url;
    private final ResponseBody responseBody;
    private final ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(HttpUrl url, ResponseBody responseBody, ProgressListener listener) {
        this.url = url;
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // The buffered source is created once and reused, so all readers share one byte counter.
        // Reading responseBody.source() directly would bypass progress reporting.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // -1 when the length is unknown; the listener then receives a contentLength lower
                // than bytesRead.
                long contentLength = responseBody.contentLength();
                // For a 3000-byte body read as 2048, then 952, then -1, the listener receives
                // (2048, false), (3000, false), (3000, true).
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // A null listener turns reporting off.
                if (listener != null) {
                    listener.onProgress(url, totalBytesRead, contentLength, bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

}
