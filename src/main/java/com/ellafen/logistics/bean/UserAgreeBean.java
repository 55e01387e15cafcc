/*
 * The content field holds the page address, not the page body.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：用户协议、版本介绍、联系我们页面
 */
public class UserAgreeBean {

    //页面地址
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
