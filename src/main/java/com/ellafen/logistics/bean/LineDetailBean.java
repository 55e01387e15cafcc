/*
 * Extends the trunk-line list item, through LineListBean and CompanyListBean, with detail-page
 * data: deal count, favourite and booking flags, and comments. The flags are plain ints rather
 * than booleans, so callers compare them against 0 and 1.
 */
package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：干线详情（干线列表项之外，还有成交数、收藏、预约、评价）
 */
public class LineDetailBean extends LineListBean {

    //成交数
    private int order;
    //是否已收藏：0 否，1 是
    private int collection;
    //收藏记录id，取消收藏时传
    private String collectionid;
    //是否已预约：0 否，1 是
    private int book;
    //评价，最新的在前
    private List<CommentBean> comment;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getCollectionid() {
        return collectionid;
    }

    /**
     * Pairs with collection; keep the two in step when the favourite state changes, or a later
     * unfavourite sends a stale id.
     */
    public void setCollectionid(String collectionid) {
        this.collectionid = collectionid;
    }

    public int getBook() {
        return book;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    /**
     * Stores the list reference as given; it does no sorting, so newest-first order depends on the
     * source.
     */
    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }
}
