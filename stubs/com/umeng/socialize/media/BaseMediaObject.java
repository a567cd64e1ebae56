// Stand-in for com.umeng.socialize.media.BaseMediaObject (Umeng share SDK, not served by any
// registry): the base of the media a ShareAction carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
}
