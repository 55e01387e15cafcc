/*
 * One item in the loading-place picker. level selects the field to show: province at 0, city at 1,
 * area at 2 and name at 3.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：装货地点选择里的一项；level 由弹窗按所在层设置，决定显示哪个名称
 */
public class GoodsAddress {

    //省
    private String province;
    //市
    private String city;
    //区
    private String area;
    //地点名称
    private String name;
    //详细地址
    private String address;
    //层级：0 省，1 市，2 区，3 地点
    private int level;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * An unset level reads 0, which is the province layer.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
