/*
 * Response to a bind-code request: status picks the case, and userinfo carries the role of an
 * existing account.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：第三方绑定时获取验证码的返回
 */
public class BindMsgBean {

    //1 账号已注册（验证码已发送），其它 未注册
    private int status;
    //已注册账号的信息
    private UserinfoBean userinfo;

    /**
     * Compare only with 1. Every other number means not registered, including the 0 an int holds
     * when never set.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * 已注册账号的信息
     */
    public static class UserinfoBean {

        //角色：1 个人，2 司机，3 干线，4 企业
        private int role;

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }
    }
}
