/*
 * One route stored as two strings, each packing province, city and district joined by commas;
 * splitting a value on commas gives its three parts.
 */
package com.ellafen.logistics.bean;

import java.io.Serializable;

/**
 * 描述：干线的一条线路（在认证信息里随预约放进 Intent，所以可序列化）
 */
public class RoadBean implements Serializable {

    //起点（省,市,区）
    private String startPlace;
    //终点（省,市,区）
    private String endPlace;

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }
}
