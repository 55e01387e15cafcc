package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：货源详情
 */
public class GoodsDetailBean {

    //货源id
    private int id;
    //发布人id
    private int uid;
    //是否已收藏：0 否，1 是
    private int collection;
    //收藏记录id，取消收藏时传
    private String collectionid;
    //是否已预约：0 否，1 是
    private int book;
    //出发地
    private String start_address;
    //目的地
    private String end_address;
    //线路起点站
    private String t_address;
    //线路终点站
    private String x_address;
    //类型：0 整车，1 零担
    private int category;
    //货物名称
    private String title;
    //货物类型
    private String goods_type;
    //重量
    private String goods_weight;
    //体积
    private String goods_volume;
    //车长
    private String length;
    //车型
    private String model;
    //运费
    private String price;
    //备注
    private String remark;
    //发布时间
    private String create_time;
    //发布人信息
    private GoodsListBean.UserinfoBean usefInfo;
    //评价，最新的在前
    private List<CommentBean> comment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public void setCollectionid(String collectionid) {
        this.collectionid = collectionid;
    }

    public int getBook() {
        return book;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getT_address() {
        return t_address;
    }

    public void setT_address(String t_address) {
        this.t_address = t_address;
    }

    public String getX_address() {
        return x_address;
    }

    public void setX_address(String x_address) {
        this.x_address = x_address;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public GoodsListBean.UserinfoBean getUsefInfo() {
        return usefInfo;
    }

    public void setUsefInfo(GoodsListBean.UserinfoBean usefInfo) {
        this.usefInfo = usefInfo;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }
}
