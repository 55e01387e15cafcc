/*
 * Extends OrderBean with cancellation, goods and unloading data for the detail screen and the
 * order query list. Everything in the base class, status and price included, is inherited
 * unchanged, and the unloading address here is separate from the nested goods.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：订单详情（也是订单查询的列表项）；订单列表项之外，还有取消人、货源id、卸货信息
 */
public class PersonalOrderDetailBean extends OrderBean {

    //申请取消的用户id
    private int cancel_id;
    //货源id，没有货源时为空
    private String gid;
    //卸货联系人
    private String contact;
    //卸货联系电话
    private String phone;
    //卸货地址
    private String address;
    //特别提醒
    private String spec_push;

    public int getCancel_id() {
        return cancel_id;
    }

    public void setCancel_id(int cancel_id) {
        this.cancel_id = cancel_id;
    }

    /**
     * A string, unlike the int ids elsewhere, so the no-goods case is null or empty rather than 0;
     * check both before parsing.
     */
    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSpec_push() {
        return spec_push;
    }

    public void setSpec_push(String spec_push) {
        this.spec_push = spec_push;
    }
}
