/*
 * Extends GoodsListBean, so a detail carries both the inherited userinfo and usefInfo here, both
 * of the same UserinfoBean type. It adds the publisher id, favorite and booking flags, and
 * reviews.
 */
package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：货源详情（货源列表项之外，还有收藏、预约、评价）
 */
public class GoodsDetailBean extends GoodsListBean {

    //发布人id
    private int uid;
    //是否已收藏：0 否，1 是
    private int collection;
    //收藏记录id，取消收藏时传
    private String collectionid;
    //是否已预约：0 否，1 是
    private int book;
    //发布人信息
    private GoodsListBean.UserinfoBean usefInfo;
    //评价，最新的在前
    private List<CommentBean> comment;

    /**
     * Publisher's user id, separate from the inherited id, which names the goods.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * A 0/1 flag; when it is 1, collectionid names the record an un-favorite call sends.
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
     * A 0/1 booking flag, held as an int rather than a boolean.
     */
    public int getBook() {
        return book;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public GoodsListBean.UserinfoBean getUsefInfo() {
        return usefInfo;
    }

    public void setUsefInfo(GoodsListBean.UserinfoBean usefInfo) {
        this.usefInfo = usefInfo;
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
