// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the base of every request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Set by the sender to tell its requests apart. */
    public String transaction;

    public abstract int getType();
}
