/*
 * Extends MsgDetailBean with an id, a read status, a type, and separate booking, goods and order
 * ids. Which of those ids is set depends on the message type, and unset ones read as the int
 * default 0. orderType and jiedanid carry the same meanings as in OrderBean.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：消息（系统、运输、货源）；标题、内容、时间在 MsgDetailBean 里
 */
public class SystemMsgBean extends MsgDetailBean {

    //消息id
    private int id;
    //类型：8 预约我的，10 我的预约，其他为订单
    private int type;
    //0 未读，1 已读
    private int status;
    //预约id
    private int bookID;
    //货源id
    private int goodsID;
    //订单id
    private int orderID;
    //订单类型：0 普通，其他为干线整单
    private int orderType;
    //接单人id
    private int jiedanid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Any type other than 8 or 10, including the default 0, falls into the order case.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 0 is unread, so a message whose status was never set counts as unread.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBookID() {
        return bookID;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getJiedanid() {
        return jiedanid;
    }

    public void setJiedanid(int jiedanid) {
        this.jiedanid = jiedanid;
    }
}
