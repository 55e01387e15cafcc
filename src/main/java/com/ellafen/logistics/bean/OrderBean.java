/*
 * One order for list display: ids and order number, status codes, price, and the nested goods and
 * other-party user taken from GoodsListBean. Every code is a plain int with no checking, so a
 * value outside the documented sets passes through unchanged. PersonalOrderDetailBean extends this
 * class with detail fields.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：我的订单列表项（订单详情 PersonalOrderDetailBean 在它之上）
 */
public class OrderBean {

    //订单id
    private int id;
    //订单编号
    private String order_sn;
    //下单时间
    private String cTime;
    //状态：0 未运输，1 配送中，2 已送达，3 申请取消中，4 已取消，5 待送达
    private int status;
    //订单类型：0 普通，其他为干线整单
    private int order_type;
    //接单人id
    private int jiedanid;
    //1 时不能取消
    private int integrated;
    //评价：1 已评价，2 未评价
    private int comment;
    //运费，未计费时为空
    private String price;
    //货源
    private GoodsListBean goods;
    //对方用户信息
    private GoodsListBean.UserinfoBean userInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCTime() {
        return cTime;
    }

    public void setCTime(String cTime) {
        this.cTime = cTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getJiedanid() {
        return jiedanid;
    }

    public void setJiedanid(int jiedanid) {
        this.jiedanid = jiedanid;
    }

    /**
     * Only 1 blocks cancellation; any other value, including the default 0, leaves it allowed as
     * far as this field goes.
     */
    public int getIntegrated() {
        return integrated;
    }

    public void setIntegrated(int integrated) {
        this.integrated = integrated;
    }

    /**
     * The encoding is unusual: 1 means commented and 2 means not, so the default 0 matches neither
     * state.
     */
    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    /**
     * A string, so an empty value can stand for not yet priced instead of a misleading 0.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public GoodsListBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsListBean goods) {
        this.goods = goods;
    }

    public GoodsListBean.UserinfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(GoodsListBean.UserinfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
