package com.synolio.anxin.payment;

/**
 * The Alipay order that the server prepares for a payment (the fee pay config, or the H5 bridge without a
 * ready "request_sign" string): the p_ fields are the order parameters, sign and sign_type the server's
 * signature over them. AliPayTask joins them into the SDK's order string.
 */
public class AliPayBean {
    private String p_partner;
    private String p_seller_id;
    private String p_out_trade_no;
    private String p_subject;
    private String p_body;
    private String p_total_fee;
    private String p_notify_url;
    private String sign;
    private String sign_type;

    public String getP_partner() {
        return p_partner;
    }

    public void setP_partner(String p_partner) {
        this.p_partner = p_partner;
    }

    public String getP_seller_id() {
        return p_seller_id;
    }

    public void setP_seller_id(String p_seller_id) {
        this.p_seller_id = p_seller_id;
    }

    public String getP_out_trade_no() {
        return p_out_trade_no;
    }

    public void setP_out_trade_no(String p_out_trade_no) {
        this.p_out_trade_no = p_out_trade_no;
    }

    public String getP_subject() {
        return p_subject;
    }

    public void setP_subject(String p_subject) {
        this.p_subject = p_subject;
    }

    public String getP_body() {
        return p_body;
    }

    public void setP_body(String p_body) {
        this.p_body = p_body;
    }

    public String getP_total_fee() {
        return p_total_fee;
    }

    public void setP_total_fee(String p_total_fee) {
        this.p_total_fee = p_total_fee;
    }

    public String getP_notify_url() {
        return p_notify_url;
    }

    public void setP_notify_url(String p_notify_url) {
        this.p_notify_url = p_notify_url;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
}
