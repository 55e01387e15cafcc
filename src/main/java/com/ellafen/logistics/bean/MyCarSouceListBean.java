/*
 * Wraps the car-source response list; each entry is a MyRouteBean holding only departure and
 * destination.
 */
package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：我的车源列表的返回，每条车源即一条线路
 */
public class MyCarSouceListBean {

    //车源（线路）列表
    private List<MyRouteBean> list;

    public List<MyRouteBean> getList() {
        return list;
    }

    public void setList(List<MyRouteBean> list) {
        this.list = list;
    }
}
