/*
 * Process-wide wrapper around the WeChat open SDK that turns a server-issued WXPayBean into a pay
 * request and sends it to the WeChat app. The first getInstance call fixes the context and app id.
 * Later calls return that same instance whatever their arguments.
 */
package com.synolio.anxin.pay.wxpay;

import android.content.Context;

import com.synolio.anxin.payment.WXPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay {
    private static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    private static WXPay instance;
    private PayReq req;
    private IWXAPI msgApi;

    private WXPay(Context context, String appid) {
        this.msgApi = WXAPIFactory.createWXAPI(context, null);
        this.msgApi.registerApp(appid);
        // One PayReq is kept and overwritten by each startPayTask call, and getReq hands out that
        // same object.
        this.req = new PayReq();
    }

    public static WXPay getInstance(Context context) {
        return getInstance(context, WEIXIN_APPID);
    }

    public static WXPay getInstance(Context context, String appid) {
        if (null == instance) {
            instance = new WXPay(context, appid);
        }
        return instance;
    }

    /**
     * Whether the WeChat app is installed; without it a pay request gets no answer.
     */
    public boolean isAppInstalled() {
        return msgApi.isWXAppInstalled();
    }

    public PayReq getReq() {
        return req;
    }

    public void startPayTask(WXPayBean wxPayBean) {
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = wxPayBean.getWxpackage();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        req.extData = wxPayBean.getOut_trade_no();
        // Registering the bean's app id before sending lets the server-side app id apply even when
        // it differs from the one given to getInstance.
        msgApi.registerApp(wxPayBean.getAppid());
        msgApi.sendReq(req);
    }
}
