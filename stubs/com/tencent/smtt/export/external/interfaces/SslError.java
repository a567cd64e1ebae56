// Stand-in for Tencent X5 (com.tencent.smtt): the X5 certificate error, over android.webkit, because
// the served X5 jar reports usage to Tencent's servers. No caller reads the error, so it carries
// nothing here.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
