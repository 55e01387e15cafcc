/*
 * Wraps one result count; a count that was never set reads 0.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：首页搜索各类结果的条数
 */
public class CountBean {

    //条数
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
