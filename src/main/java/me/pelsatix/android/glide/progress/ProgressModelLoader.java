/*
 * Connects Glide's loader system to ProgressDataFetcher. The factory holds an OkHttp client and
 * builds a loader around it, and the loader creates one fetcher per request. Width and height are
 * not used, since the fetcher always downloads the full resource.
 */
package me.pelsatix.android.glide.progress;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.io.InputStream;

public class ProgressModelLoader implements StreamModelLoader<GlideUrl> {

    private final Call.Factory callFactory;

    public ProgressModelLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        return new ProgressDataFetcher(callFactory, model);
    }

    /**
     * Factory
     */
    public static class ProgressLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * Lazily created client shared by factories made with the no-argument constructor.
         */
        private static volatile OkHttpClient defaultClient;
        private final OkHttpClient client;

        public ProgressLoaderFactory() {
            // Every factory made this way shares the one default client, and that client has no
            // progress interceptor.
            this(getDefaultClient());
        }

        public ProgressLoaderFactory(OkHttpClient client) {
            this.client = client;
        }

        // Lazy initialization, safe double-checked locking.
        private static OkHttpClient getDefaultClient() {
            if (defaultClient == null) {
                synchronized (ProgressLoaderFactory.class) {
                    if (defaultClient == null) {
                        // Because defaultClient is volatile, a thread passing the unsynchronized
                        // first check sees a fully built client.
                        defaultClient = new OkHttpClient();
                    }
                }
            }
            return defaultClient;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            // Each build returns a new loader, but all of them share this factory's client.
            return new ProgressModelLoader(client);
        }

        @Override
        public void teardown() {
        }

    }

}
