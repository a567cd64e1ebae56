package com.briviza.mobile.anxin.pay.wxpay;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Holds one IWXAPI and one reusable PayReq for the whole process.
 */
public class WXpay {
    private static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    private static WXpay instance;
    private PayReq req;
    private IWXAPI msgApi;

    private WXpay(Context context, String appid) {
        this.msgApi = WXAPIFactory.createWXAPI(context, null);
        this.msgApi.registerApp(appid);
        this.req = new PayReq();
    }

    public static WXpay getInstance(Context context) {
        return getInstance(context, WEIXIN_APPID);
    }

    /**
     * Only the first call creates the instance; later calls ignore both context and appid and
     * return the first one.
     */
    public static WXpay getInstance(Context context, String appid) {
        if (null == instance) {
            instance = new WXpay(context, appid);
        }
        return instance;
    }

    public PayReq getReq() {
        return req;
    }

    /**
     * The shared PayReq is overwritten on each call. The order number travels in extData, and the
     * app is registered again with the appid from the bean, which can differ from the one given at
     * creation.
     */
    public void startPayTask(WXPayBean wxPayBean) {
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = wxPayBean.getWxpackage();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        req.extData = wxPayBean.getOut_trade_no();
        msgApi.registerApp(wxPayBean.getAppid());
        msgApi.sendReq(req);
    }
}
