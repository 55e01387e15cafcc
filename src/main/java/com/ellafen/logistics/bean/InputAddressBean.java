/*
 * Carries a start address as four separate strings: province, city, district and detail. Each has
 * its own getter and setter with no checks, so any part may be null or empty. Callers must join or
 * validate the parts themselves.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：手动输入或定位得到的出发地址
 */
public class InputAddressBean {

    //省
    private String provinceName;
    //市
    private String cityName;
    //区
    private String areaName;
    //详细地址
    private String detailName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }
}
