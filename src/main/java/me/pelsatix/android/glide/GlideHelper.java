/*
 * Sets up Glide requests for two uses: showing a URL as a drawable in a view or target, and
 * fetching the raw bytes behind a URL. Drawable loads go through configureRequest, which fixes the
 * placeholder and caching. Byte loads build a separate chain that stores the downloaded data on
 * disk and turns cached files back into byte arrays through StreamToBytesDecoder.
 */
package me.pelsatix.android.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamStringLoader;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;

/**
 * 辅助类，配置加载
 */
public final class GlideHelper {

    public static DrawableRequestBuilder<String> configureRequest(RequestManager requestManager,
                                                String url,
                                                int placeholderId,
                                                DiskCacheStrategy diskCacheStrategy,
                                                boolean skipMemoryCache) {
        DrawableRequestBuilder<String> request = requestManager.load(url);
        // dontTransform stops Glide from applying any transformation such as a crop, so the image
        // is shown as decoded.
        request.dontTransform();
        request.placeholder(placeholderId);
        request.skipMemoryCache(skipMemoryCache);
        request.diskCacheStrategy(diskCacheStrategy);
        return request;
    }

    public static GenericRequestBuilder<String, InputStream, byte[], byte[]> createBytesLoader(Context context, RequestManager requestManager) {
        // StreamStringLoader turns the string model into an InputStream, which is then transcoded
        // to byte[]. SOURCE caching stores only the downloaded data, written by StreamEncoder. On
        // a cache hit, FileToStreamDecoder opens the cached file and passes the stream to
        // StreamToBytesDecoder.
        return requestManager.using(new StreamStringLoader(context), InputStream.class)
                .from(String.class)
                .as(byte[].class)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new FileToStreamDecoder<>(new StreamToBytesDecoder()));
    }

    public static void loadBytes(Context context, RequestManager requestManager, String url, Target<byte[]> target) {
        // A new loader chain is built on each call.
        createBytesLoader(context, requestManager).load(url).into(target);
    }

    public static void loadImageView(RequestManager requestManager, String url, int placeholderId, ImageView imageView) {
        loadTarget(requestManager, url, placeholderId, new GlideDrawableImageViewTarget(imageView));
    }

    public static void loadTarget(RequestManager requestManager, String url, int placeholderId, Target target) {
        // ALL caches both the source and the decoded result on disk, and memory caching stays on.
        configureRequest(requestManager, url, placeholderId, DiskCacheStrategy.ALL, false).into(target);
    }

}
