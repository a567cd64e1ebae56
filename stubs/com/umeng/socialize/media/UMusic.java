// Stand-in for com.umeng.socialize.media.UMusic (Umeng share SDK, not served by any registry): a piece of music
// to share. The app only tests for and casts to this type.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
}
