/*
 * One booking record: both parties' ids, a status code, the time, and the nested goods and user
 * objects. It is Serializable so it can travel in an Intent. GoodsListBean and its UserinfoBean
 * must then be serializable too, or writing fails at runtime.
 */
package com.ellafen.logistics.bean;

import java.io.Serializable;

/**
 * 描述：预约（我的预约、预约我的）列表项；以 Serializable 传给 MyYuYueDetailActivity
 */
public class PersonalMyOrderBean implements Serializable {

    //预约id
    private int id;
    //预约人id
    private int uid;
    //被预约人id
    private int buid;
    //车源id，0 表示没有车源
    private int car_id;
    //状态：0 待处理，1 已同意，2 拒绝，3 取消
    private int status;
    //预约时间
    private String add_time;
    //预约的货源
    private GoodsListBean goods;
    //对方用户信息
    private GoodsListBean.UserinfoBean userInfo;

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

    public int getBuid() {
        return buid;
    }

    public void setBuid(int buid) {
        this.buid = buid;
    }

    /**
     * Check for 0 before using it; 0 is the no-car-source case and also the int default.
     */
    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    /**
     * The default 0 reads as pending, so an unset status looks like a live request.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public GoodsListBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsListBean goods) {
        this.goods = goods;
    }

    public GoodsListBean.UserinfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(GoodsListBean.UserinfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
