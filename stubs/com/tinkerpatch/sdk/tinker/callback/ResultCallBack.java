// Stand-in for the TinkerPatch SDK (not served by any registry): the listener for the result of
// applying a patch (the stand-in applies none, so it is never called).
package com.tinkerpatch.sdk.tinker.callback;

import com.tencent.tinker.lib.service.PatchResult;

public interface ResultCallBack {
    void onPatchResult(PatchResult patchResult);
}
