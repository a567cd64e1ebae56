/*
 * Carries the signed payment parameters for a WeChat pay request. fastjson fills the fields from
 * the server's JSON by the names given in @JSONField, and WXPay copies them into the SDK request.
 * Parcelable lets the bean be passed through a Parcel, for example as an Intent extra.
 */
package com.synolio.anxin.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信支付android客户端需要的支付参数bean
 *
 */
public class WXPayBean implements Parcelable {
    @JSONField(name = "appid")
    private String appid;//公众账号ID
    @JSONField(name = "partnerid")
    private String partnerid;//商户号
    @JSONField(name = "prepayid")
    private String prepayid;//预支付订单id
    @JSONField(name = "noncestr")
    private String noncestr;//随机字符串
    @JSONField(name = "timestamp")
    private String timestamp;//时间戳
    /**
     * The JSON key package is a Java keyword, so the field is named wxpackage and mapped back to
     * that key by the annotation.
     */
    @JSONField(name = "package")
    private String wxpackage;//列表  商家根据财付通文档填写的数据和签名
    @JSONField(name = "sign")
    private String sign;///签名
    @JSONField(name = "out_trade_no")
    private String out_trade_no;//订单号

    /**
     * Android looks up this static CREATOR field to rebuild beans from a Parcel; without it,
     * unparceling fails.
     */
    public static final Creator<WXPayBean> CREATOR = new Creator<WXPayBean>() {
        @Override
        public WXPayBean createFromParcel(Parcel source) {
            return new WXPayBean(source);
        }

        @Override
        public WXPayBean[] newArray(int size) {
            return new WXPayBean[size];
        }
    };


    /**
     * fastjson uses this no-argument constructor, then fills in the fields.
     */
    public WXPayBean() {
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one place but not the other shifts every value after it. Null strings
     * survive the round trip.
     */
    protected WXPayBean(Parcel source) {
        this.appid = source.readString();
        this.partnerid = source.readString();
        this.prepayid = source.readString();
        this.noncestr = source.readString();
        this.timestamp = source.readString();
        this.wxpackage = source.readString();
        this.sign = source.readString();
        this.out_trade_no = source.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appid);
        dest.writeString(this.partnerid);
        dest.writeString(this.prepayid);
        dest.writeString(this.noncestr);
        dest.writeString(this.timestamp);
        dest.writeString(this.wxpackage);
        dest.writeString(this.sign);
        dest.writeString(this.out_trade_no);
    }

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    /**
     * The order number is also copied into the request's extData in WXPay.
     */
    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getWxpackage() {
        return wxpackage;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setWxpackage(String wxpackage) {
        this.wxpackage = wxpackage;
    }
}
