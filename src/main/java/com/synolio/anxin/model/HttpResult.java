/*
 * Wraps one server reply: a status code and message, a payload of type T, and the extra reply
 * fields max_time, min_id, type, update_time and is_end. isOk is its only logic, and every other
 * member just stores or returns a field.
 */
package com.synolio.anxin.model;

public class HttpResult<T> {
    private static final String SUCCESS = "SUCCESS";

    private String code;
    private String msg;
    private T data;
    /**
     * Starts at 0, as does min_id, so a reply that never sets them reports zero.
     */
    private long max_time = 0;
    private int min_id = 0;
    private String type;
    private String update_time;
    /**
     * Defaults to true, so a reply that never sets it reads as having no further data.
     */
    private boolean is_end = true;// 判断是否有更多数据

    /**
     * Calls equals on the constant rather than on code, so a null code gives false instead of
     * throwing. Only the exact text SUCCESS, case included, counts as success.
     */
    public boolean isOk(){
        return SUCCESS.equals(code);

    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getMax_time() {
        return max_time;
    }

    public void setMax_time(long max_time) {
        this.max_time = max_time;
    }

    public int getMin_id() {
        return min_id;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean is_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

}
