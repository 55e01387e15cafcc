/*
 * One node in a province, city and district tree. level marks the depth (0, 1 or 2), and
 * myCityListBeanList holds the next level down, so a province's list holds cities and a city's
 * list holds districts. Nothing here fills the list or checks that a child's level is one more
 * than its parent's.
 */
package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：省、市、区县三级选择中的一项，由 china.json 的 ProvinceBean 转换而来
 */
public class MyCityListBean {

    //地区id
    private int id;
    //显示名称（省为简称）
    private String name;
    //省的全称
    private String allName;
    //级别：0 省，1 市，2 区县
    private int level;
    //直辖市（北京、天津、上海、重庆）
    private boolean zeroArea;
    //下一级列表
    private List<MyCityListBean> myCityListBeanList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAllName() {
        return allName;
    }

    public void setAllName(String allName) {
        this.allName = allName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isZeroArea() {
        return zeroArea;
    }

    public void setZeroArea(boolean zeroArea) {
        this.zeroArea = zeroArea;
    }

    public List<MyCityListBean> getMyCityListBeanList() {
        return myCityListBeanList;
    }

    public void setMyCityListBeanList(List<MyCityListBean> myCityListBeanList) {
        this.myCityListBeanList = myCityListBeanList;
    }
}
