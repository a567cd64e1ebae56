// Stand-in for the TinkerPatch SDK (not served by any registry): the holder of the ApplicationLike that
// a Tinker patch application creates. The app has none (its application is GlobalContext itself), so
// there is no ApplicationLike and the getter returns null; TinkerPatch.init accepts null.
package com.tinkerpatch.sdk.loader;

import com.tencent.tinker.loader.app.ApplicationLike;

public final class TinkerPatchApplicationLike {

    private TinkerPatchApplicationLike() {
    }

    public static ApplicationLike getTinkerPatchApplicationLike() {
        return null;
    }
}
