package com.ellafen.logistics.bean;

/**
 * 描述：登录用户，以 JSON 存在 SharedPreferences 的 "appUserBean"
 */
public class UserBean {

    //用户id
    private int id;
    //昵称
    private String username;
    //手机号
    private String phone;
    //头像
    private String header;
    //角色：1 个人，2 司机，3 干线，4 企业，13 游客
    private int role;
    //认证状态：0 未认证，1 审核中，2 禁用，3 已认证，4 认证失败
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * 13 is the guest role; 1 to 4 are the account roles. Stored unchecked.
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Only 3 means certified. 1 means under review and 4 means failed, so a certification check
     * needs to compare with 3.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
