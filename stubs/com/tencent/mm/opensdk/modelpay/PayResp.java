// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat's answer to a PayReq, delivered to the
// app's <package>.wxapi.WXPayEntryActivity. errCode 0 is paid, -2 the user cancelled.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("_wxapi_payresp_extdata", extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        extData = bundle.getString("_wxapi_payresp_extdata");
    }
}
