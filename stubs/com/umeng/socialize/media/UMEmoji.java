// Stand-in for com.umeng.socialize.media.UMEmoji (Umeng share SDK, not served by any registry): an emoji (animated image)
// to share. The app only tests for and casts to this type.
package com.umeng.socialize.media;

public class UMEmoji extends BaseMediaObject {
}
