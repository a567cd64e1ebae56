// Stand-in for Tencent X5 (com.tencent.smtt): the X5 value callback, over android.webkit, because the
// served X5 jar reports usage to Tencent's servers. As in X5, it is an android.webkit.ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
