// Stand-in for the TinkerPatch SDK (not served by any registry): the hot-fix client that GlobalContext
// sets up. There is no patch server: the builder accepts its settings and returns itself, nothing is
// fetched or applied, so getPatchVersion() stays null and the result callback is never called.
package com.tinkerpatch.sdk;

import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;

public class TinkerPatch {
    private static TinkerPatch instance;

    private TinkerPatch() {
    }

    /** applicationLike is null when the app has no Tinker application (as here); that is allowed. */
    public static synchronized TinkerPatch init(ApplicationLike applicationLike) {
        if (instance == null) {
            instance = new TinkerPatch();
        }
        return instance;
    }

    public static TinkerPatch with() {
        if (instance == null) {
            throw new IllegalStateException("TinkerPatch.init() was not called");
        }
        return instance;
    }

    public TinkerPatch reflectPatchLibrary() {
        return this;
    }

    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        return this;
    }

    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        return this;
    }

    public TinkerPatch setPatchResultCallback(ResultCallBack callback) {
        return this;
    }

    /** The version of the loaded patch: null, since no patch is ever loaded. */
    public String getPatchVersion() {
        return null;
    }

    /** Nothing is fetched and no poll is scheduled, so no patch result ever reaches the callback. */
    public void fetchPatchUpdateAndPollWithInterval() {
    }
}
