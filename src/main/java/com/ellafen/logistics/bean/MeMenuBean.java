/*
 * A menu entry built from an icon resource and a label. The constructor does not set type, so it
 * stays 0 until setType is called, and dispatch by type would see 0.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：“我的”页菜单项
 */
public class MeMenuBean {

    //图标
    private int resId;
    //名称
    private String name;
    //菜单序号，点击时按它分派
    private int type;

    public MeMenuBean(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
