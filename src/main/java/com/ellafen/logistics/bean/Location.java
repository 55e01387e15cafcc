/*
 * A navigation endpoint: latitude and longitude as doubles plus an address. Unset coordinates
 * default to 0.0, which cannot be told apart from a real zero.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：导航的起点或终点
 */
public class Location {

    //纬度
    private double lat;
    //经度
    private double lng;
    //地址
    private String address;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
