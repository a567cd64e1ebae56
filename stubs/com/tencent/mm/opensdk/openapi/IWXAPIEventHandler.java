// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): receives what IWXAPI.handleIntent reads from an
// intent that WeChat sent to one of the app's entry activities.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
