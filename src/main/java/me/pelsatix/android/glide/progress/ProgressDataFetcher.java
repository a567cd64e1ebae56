/*
 * Downloads a GlideUrl with OkHttp and hands Glide the response stream; progress reporting comes
 * from the client behind the call factory, not from this class. Glide calls loadData on a worker
 * thread, may call cancel from another thread, and calls cleanup once the stream has been used.
 * The call is stored so that cleanup can cancel it.
 */
package me.pelsatix.android.glide.progress;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class ProgressDataFetcher implements DataFetcher {

    private final Call.Factory callFactory;
    private final GlideUrl model;
    private InputStream stream;
    /**
     * volatile because the loading thread writes it and other threads may read it.
     */
    private volatile Call call;
    private volatile boolean cancelled;

    public ProgressDataFetcher(Call.Factory callFactory, GlideUrl model) {
        this.callFactory = callFactory;
        this.model = model;
    }

    @Override
    public Object loadData(Priority priority) throws Exception {
        return loadStream(priority);
    }

    // closes the opened stream and cancels the running call
    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public String getId() {
        // The GlideUrl cache key identifies the cached result, so two URLs with the same key share
        // cache entries.
        return model.getCacheKey();
    }

    // marks the load as cancelled
    @Override
    public void cancel() {
        // Only sets a flag. A call that is already executing keeps running, and loadStream checks
        // the flag after execute returns.
        cancelled = true;
    }

    public InputStream loadStream(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder()
                .url(model.toStringUrl());
        // addHeader keeps repeated header names instead of replacing them.
        for (Map.Entry<String, String> headerEntry : model.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        try {
            call = callFactory.newCall(request);
            Response response = call.execute();

            // A load cancelled during execute is dropped: its body is closed and null is returned
            // instead of a stream.
            if (cancelled) {
                response.body().close();
                return null;
            }
            if (!response.isSuccessful()) {
                response.body().close();
                // A non-2xx response has its body closed and becomes an IOException, so Glide
                // reports the load as failed.
                throw new IOException("Unexpected code " + response);
            }
            // The stream stays open for Glide to decode, and cleanup closes it afterwards.
            stream = response.body().byteStream();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return stream;
    }

}
