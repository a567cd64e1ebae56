package me.pelsatix.android.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f.b.d_2;
import com.bumptech.glide.load.b.DiskCacheStrategy;
import com.bumptech.glide.load.c.b.f;
import com.bumptech.glide.load.c.o;

import java.io.InputStream;

/**
 * 辅助类，配置加载
 */
public final class GlideHelper {

    /**
     * Each call on request must keep this order; the returned request is not started until a
     * target is given.
     */
    public static c_2 configureRequest(RequestManager requestManager,
                                                String url,
                                                int placeholderId,
                                                DiskCacheStrategy diskCacheStrategy,
                                                boolean skipMemoryCache) {
        c_2 request = requestManager.load(url);
        request.a();
        request.a(placeholderId);
        request.a(skipMemoryCache);
        request.a(diskCacheStrategy);
        return request;
    }

    public static e_2<String, InputStream, byte[], byte[]> createBytesLoader(Context context, RequestManager requestManager) {
        // Caches only the source bytes on disk and decodes the stream to a raw byte array instead
        // of a bitmap.
        return requestManager.using(new f(context), InputStream.class)
                .a(String.class)
                .a(byte[].class)
                .b(DiskCacheStrategy.SOURCE)
                .b(new o())
                .c(new com.bumptech.glide.load.resource.c.c_2(new StreamToBytesDecoder()));
    }

    public static void loadBytes(Context context, RequestManager requestManager, String url, com.bumptech.glide.f.b.j<byte[]> target) {
        createBytesLoader(context, requestManager).b(url).b(target);
    }

    public static void loadImageView(RequestManager requestManager, String url, int placeholderId, ImageView imageView) {
        loadTarget(requestManager, url, placeholderId, new d_2(imageView));
    }

    public static void loadTarget(RequestManager requestManager, String url, int placeholderId, com.bumptech.glide.f.b.j target) {
        // Always caches on both disk levels and never skips the memory cache.
        configureRequest(requestManager, url, placeholderId, DiskCacheStrategy.ALL, false).b(target);
    }

}
