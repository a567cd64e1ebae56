// Stand-in for com.umeng.socialize.media.UMVideo (Umeng share SDK, not served by any registry): a video
// to share. The app only tests for and casts to this type.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
}
