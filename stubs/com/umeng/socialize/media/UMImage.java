// Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK, not served by any registry): an
// image to share, given by URL or by drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resourceId) {
    }
}
