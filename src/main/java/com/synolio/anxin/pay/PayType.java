package com.synolio.anxin.pay;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The payment channel of an order, as the server names it in pay_type/pay_way.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({PayType.ALIPAY, PayType.WECHAT})
public @interface PayType {
    String ALIPAY = "alipay";
    String WECHAT = "wechat";
}
