/*
 * Wraps every server reply as a string code, a message and typed data; callers compare the code
 * with the string 200, as WholeOrderDetailImpl does.
 */
package com.ellafen.logistics.net.bean;

/**
 * 服务器返回的统一格式："200" 成功
 */
public class ResponseData<T> {

    //状态码
    private String code;
    //提示信息
    private String msg;
    //数据
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
