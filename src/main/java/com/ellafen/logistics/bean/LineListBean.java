/*
 * Adds a distance, kept as a display string rather than a number, to the company list item.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：干线列表的一项（企业列表项之外，还有距离）
 */
public class LineListBean extends CompanyListBean {

    //距离
    private String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
