/*
 * A selectable dialog option carrying a label, a typed value T and a selected flag. The flag
 * starts false, and nothing here clears other items, so single choice is left to the caller.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：筛选弹窗的一项，data 是它代表的值
 */
public class SelectRoleBean<T> {

    //显示名称
    private String name;
    //代表的值
    private T data;
    //是否选中
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
