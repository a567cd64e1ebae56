package com.synolio.anxin.app;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.f.b.k;
import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.b.b.d_2;
import com.bumptech.glide.load.b.b.f;
import com.bumptech.glide.load.b.b.g;
import com.synolio.anxin.R;

public class FlickrGlideModule implements com.bumptech.glide.d.a_2 {

    @Override
    public void a(Context context, g_2 glide) {
    }

    @Override
    public void a(Context context, h_2 builder) {
        d_2 diskCacheFactory = null;
        // The external disk cache is used only while external storage is mounted; otherwise the
        // internal one is the fallback.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 100 * 1024 * 1024 = 104,857,600 bytes, a 100 MB cache limit.
            diskCacheFactory = new f(context, 100 * 1024 * 1024);
        }
        if (diskCacheFactory == null) {
            diskCacheFactory = new g(context, 100 * 1024 * 1024);
        }
        builder.a(diskCacheFactory);
        builder.a(com.bumptech.glide.load.a_2.PREFER_ARGB_8888);
        // Stores image request tags under R.id.image_tag, so the view's plain tag stays free for
        // other use.
        k.a(R.id.image_tag);
    }
}
