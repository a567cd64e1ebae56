/*
 * Configures Glide at startup. applyOptions picks a disk cache on external storage when it is
 * mounted and otherwise uses the internal cache, and moves Glide's view tagging to a dedicated id.
 * registerComponents adds nothing.
 */
package com.briviza.mobile.anxin.app;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.b.b.d_2;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.synolio.anxin.R;

/**
 * Flickr Glide Module
 */
public class FlickrGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 100 MB disk cache, on external storage when it is mounted
        d_2 diskCacheFactory = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            diskCacheFactory = new ExternalCacheDiskCacheFactory(context, 104857600);
        }
        // The factory is null here only when external storage was not mounted, so the internal
        // cache is the fallback.
        if (diskCacheFactory == null) {
            diskCacheFactory = new InternalCacheDiskCacheFactory(context, 104857600);
        }
        builder.setDiskCache(diskCacheFactory);
        // With its own tag id, Glide no longer occupies a view's plain tag, leaving setTag and
        // getTag on image views free for app data.
        ViewTarget.setTagId(R.id.image_tag);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
