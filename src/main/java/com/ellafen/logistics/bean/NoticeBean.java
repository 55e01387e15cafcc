/*
 * A notice's id and title, read-only here since neither field has a setter.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：首页滚动公告
 */
public class NoticeBean {

    //公告id
    private int id;
    //标题
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
