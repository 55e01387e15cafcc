/*
 * One region in the province, city and district list. id fetches the next level down, while name
 * and shortname are its two display forms.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：省市区列表的一项
 */
public class CityChooseBean {

    //地区id，查下一级时传它
    private int id;
    //全称
    private String name;
    //简称
    private String shortname;

    /**
     * An int, so a region that never had it set reads 0.
     */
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

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }
}
