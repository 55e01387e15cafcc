/*
 * Holds the three third-party binding values as strings, one per platform. A null or empty value
 * marks that platform unbound, so callers test each field on its own.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：我的信息（第三方账号绑定情况），为空表示未绑定
 */
public class MyInfoBean {

    //QQ
    private String qq;
    //微信
    private String wechat;
    //新浪微博
    private String sina;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getSina() {
        return sina;
    }

    public void setSina(String sina) {
        this.sina = sina;
    }
}
