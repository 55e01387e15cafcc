/*
 * Detail of one car source. It adds the owner's id and phone, favorite, booking and common-car
 * flags, images, reviews and an owner profile to the inherited list fields. The flags are 0/1 ints
 * rather than booleans. collectionid is a String that an un-favorite call sends back.
 */
package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：车源详情（车源列表项之外，还有收藏、预约、图片、评价与车主信息）
 */
public class CarDetailBean extends CarSourceBean {

    //车主id
    private int uid;
    //车主手机号
    private String mobile;
    //是否已收藏：0 否，1 是
    private int collection;
    //收藏记录id，取消收藏时传
    private String collectionid;
    //是否已预约：0 否，1 是
    private int book;
    //是否已是常用车源：0 否，1 是
    private int usecar;
    //发布时间
    private String listTime;
    //车辆图片
    private List<String> images;
    //评价，最新的在前
    private List<CommentBean> comment;
    //车主信息
    private UsefInfoBean usefInfo;

    /**
     * Owner's user id, separate from the inherited id, which names the car source itself.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    /**
     * A String, unlike the int ids around it, so pass it on as text.
     */
    public String getCollectionid() {
        return collectionid;
    }

    public void setCollectionid(String collectionid) {
        this.collectionid = collectionid;
    }

    public int getBook() {
        return book;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public int getUsecar() {
        return usecar;
    }

    public void setUsecar(int usecar) {
        this.usecar = usecar;
    }

    public String getListTime() {
        return listTime;
    }

    public void setListTime(String listTime) {
        this.listTime = listTime;
    }

    /**
     * Image addresses as plain strings; null until set.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Index 0 is the latest review, since the list comes newest first.
     */
    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * The owner profile reuses the shared user shape, so its role, star and authentication read
     * the same as a goods publisher's.
     */
    public UsefInfoBean getUsefInfo() {
        return usefInfo;
    }

    public void setUsefInfo(UsefInfoBean usefInfo) {
        this.usefInfo = usefInfo;
    }

    /**
     * 车主信息；与 GoodsListBean.UserinfoBean 同形
     */
    public static class UsefInfoBean extends GoodsListBean.UserinfoBean {
    }
}
