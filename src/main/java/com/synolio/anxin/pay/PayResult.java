package com.synolio.anxin.pay;

import android.text.TextUtils;

/**
 * The answer of a payment SDK: Alipay's resultStatus ("9000" paid, "6001" cancelled, ...) or WeChat's
 * errCode as a string ("0" paid, "-2" cancelled, ...).
 */
public class PayResult {
    @PayType
    private final String payType;
    private final String code;

    public PayResult(@PayType String payType, String code) {
        this.payType = payType;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        if (TextUtils.equals(payType, PayType.ALIPAY)) {
            return TextUtils.equals(code, "9000");
        }
        return TextUtils.equals(code, "0");
    }
}
