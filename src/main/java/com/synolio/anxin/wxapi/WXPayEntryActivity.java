package com.synolio.anxin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.PayType;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat starts this activity (the name WeChat looks for: <package>.wxapi.WXPayEntryActivity) with the
 * answer to a pay request. It hands the answer to PayManager and closes; it shows nothing.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * WeChat sends no requests to the pay entry; there is nothing to show.
     */
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * errCode 0 is paid, -2 cancelled by the user, other values failed.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayManager.getInstance().notifyPayResult(new PayResult(PayType.WECHAT, String.valueOf(resp.errCode)));
        }
        finish();
    }
}
