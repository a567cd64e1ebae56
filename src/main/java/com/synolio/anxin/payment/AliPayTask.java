package com.synolio.anxin.payment;

import android.app.Activity;

import com.synolio.anxin.pay.alipay.AliPay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Pays a server-prepared AliPayBean: builds Alipay's mobile.securitypay.pay order string from the bean and
 * pays it through AliPay, whose result reaches PayManager.
 */
public class AliPayTask {
    private final Activity activity;

    public AliPayTask(Activity activity) {
        this.activity = activity;
    }

    public void startPayTask(AliPayBean bean) {
        new AliPay(activity).startPayTask(getOrderInfo(bean));
    }

    /**
     * The parameters in the order the server signed them, each value in double quotes; the signature goes
     * last, URL-encoded.
     */
    private String getOrderInfo(AliPayBean bean) {
        String orderInfo = "partner=\"" + bean.getP_partner() + "\""
                + "&seller_id=\"" + bean.getP_seller_id() + "\""
                + "&out_trade_no=\"" + bean.getP_out_trade_no() + "\""
                + "&subject=\"" + bean.getP_subject() + "\""
                + "&body=\"" + bean.getP_body() + "\""
                + "&total_fee=\"" + bean.getP_total_fee() + "\""
                + "&notify_url=\"" + bean.getP_notify_url() + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
        String sign;
        try {
            sign = URLEncoder.encode(bean.getSign(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return orderInfo + "&sign=\"" + sign + "\"&sign_type=\"" + bean.getSign_type() + "\"";
    }
}
