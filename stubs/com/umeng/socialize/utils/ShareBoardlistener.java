// Stand-in for com.umeng.socialize.utils.ShareBoardlistener (Umeng share SDK, not served by any
// registry): the share board's click callback. No board opens in the stand-in, so it is never
// called, and the app implements none: it has no members here.
package com.umeng.socialize.utils;

public interface ShareBoardlistener {
}
