/*
 * Configures Glide at startup and registers no extra components. It sets a disk cache in external
 * storage when that is mounted, otherwise in the internal cache, with ARGB_8888 decoding and a
 * dedicated tag id for Glide's ViewTarget.
 */
package com.synolio.anxin.app;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.synolio.anxin.R;

public class FlickrGlideModule implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        DiskCache.Factory diskCacheFactory = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 100 * 1024 * 1024 = 104,857,600 bytes, the same limit for either cache location.
            diskCacheFactory = new ExternalCacheDiskCacheFactory(context, 100 * 1024 * 1024);
        }
        if (diskCacheFactory == null) {
            diskCacheFactory = new InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024);
        }
        builder.setDiskCache(diskCacheFactory);
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        // Glide stores its request under R.id.image_tag instead of the plain view tag, so
        // setTag(Object) on image views does not clash with it.
        ViewTarget.setTagId(R.id.image_tag);
    }
}
