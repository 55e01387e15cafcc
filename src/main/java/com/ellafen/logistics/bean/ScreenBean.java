/*
 * Pairs a filter value, kept as a string, with its display name; both stay null until set.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：筛选项（星级、周边）
 */
public class ScreenBean {

    //筛选值
    private String id;
    //名称
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
