/*
 * Ties a map marker's position, icon and address to the list item it stands for, typed by T.
 * Coordinates are strings fixed at construction and have no setters, so a moved point needs a new
 * instance. Serializable only succeeds at runtime if the stored moduleBean is itself serializable.
 */
package com.ellafen.logistics.bean;

import java.io.Serializable;

/**
 * 描述：地图上的一个点。moduleBean 是点所代表的列表项（货源、车源、干线或企业），
 * 点击标记时读回。
 */
public class MapPointBean<T> implements Serializable {

    //经度
    private String longitude;
    //纬度
    private String latitude;
    //标记图标
    private int resImgId;
    //地址
    private String address;
    //点所代表的数据
    private T moduleBean;

    /**
     * 先经度，后纬度。
     */
    public MapPointBean(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getResImgId() {
        return resImgId;
    }

    public void setResImgId(int resImgId) {
        this.resImgId = resImgId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public T getModuleBean() {
        return moduleBean;
    }

    public void setModuleBean(T moduleBean) {
        this.moduleBean = moduleBean;
    }
}
