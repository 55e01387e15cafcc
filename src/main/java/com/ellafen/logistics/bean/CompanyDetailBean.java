/*
 * Builds on CompanyListBean, so header, star, authentication and company come from there. Contact,
 * favorite state, deal count and reviews are added here.
 */
package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：企业详情（企业列表项之外，还有电话、收藏、成交数、评价）
 */
public class CompanyDetailBean extends CompanyListBean {

    //联系电话
    private String mobile;
    //是否已收藏：0 否，1 是
    private int collection;
    //收藏记录id，取消收藏时传
    private String collectionid;
    //成交数
    private int order;
    //评价，最新的在前
    private List<CommentBean> comment;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * A 0/1 flag; when it is 1, collectionid holds the record to cancel.
     */
    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getCollectionid() {
        return collectionid;
    }

    public void setCollectionid(String collectionid) {
        this.collectionid = collectionid;
    }

    /**
     * Holds a count of completed deals.
     */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Index 0 is the newest review.
     */
    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }
}
