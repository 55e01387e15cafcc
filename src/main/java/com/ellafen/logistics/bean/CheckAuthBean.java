package com.ellafen.logistics.bean;

/**
 * 描述：认证状态查询的返回
 */
public class CheckAuthBean {

    //认证状态：0 未认证，1 审核中，2 禁用，3 已认证，4 认证失败
    private int status;

    /**
     * Only 3 means verified. 1 is still under review, and 4 failed.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
