/*
 * Carries the new status of a booking as a string, read and set through a plain getter and setter.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：预约操作的返回，status 是预约的新状态
 */
public class YuYueBean {

    //预约的新状态：3 已取消，5 重新预约（回到待处理）
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
