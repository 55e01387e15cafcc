/*
 * All three fields are strings, uid and role included. The JSON written into the code therefore
 * carries them as text, and a reader gets those same strings back and must parse them if it needs
 * numbers.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：二维码名片里的内容（Gson 转成 JSON 写进二维码，扫码时再读回）
 */
public class CodeBean {

    //用户id
    private String uid;
    //角色
    private String role;
    //用户名
    private String username;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
