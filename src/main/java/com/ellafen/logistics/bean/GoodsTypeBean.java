/*
 * Holds a goods type's name; it has no setter, so getName is the only access.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：货物类型
 */
public class GoodsTypeBean {

    //类型名称
    private String name;

    public String getName() {
        return name;
    }
}
