/*
 * Holds a rating as a float, so half stars such as 4.5 fit, and a review list whose ListBean type
 * adds nothing to CommentBean.
 */
package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：我的星级及评价列表
 */
public class MyStarBean {

    //星级
    private float star;
    //评价列表
    private List<ListBean> list;

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条评价；与 CommentBean 同形
     */
    public static class ListBean extends CommentBean {
    }
}
