/*
 * Holds one order of a whole order as an int id and an order_sn code; WholeOrderDetailImpl
 * receives a list of these from the server.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：干线整单中的一单
 */
public class WholeOrderDetailBean {

    //订单id
    private int id;
    //订单编号
    private String order_sn;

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
}
