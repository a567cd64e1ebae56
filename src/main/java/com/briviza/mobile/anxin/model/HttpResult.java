/*
 * Generic response wrapper that pairs a status code and message with a typed data payload and two
 * list paging fields.
 */
package com.briviza.mobile.anxin.model;

public class HttpResult<T> {
    private static final String SUCCESS = "SUCCESS";
    private String code;
    private String msg;
    private boolean is_end; // 列表是否请求结束
    private int min_id; // 列表请求的最后一个id
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public int getMin_id() {
        return min_id;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isEnd() {
        return is_end;
    }

    /**
     * Compares with the constant on the left, so a null code returns false instead of throwing;
     * any code other than exactly SUCCESS, including a different letter case, counts as not ok.
     */
    public boolean isOk() {
        return SUCCESS.equals(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
