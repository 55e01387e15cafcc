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
    private UserInfoBean userInfo;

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

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 对方用户信息
     */
    public static class UserInfoBean implements Serializable {

        //用户名
        private String username;
        //头像
        private String header;
        //手机号
        private String mobile;
        //角色：1 个人，2 司机，3 干线，4 企业
        private int role;
        //成交数
        private int count;
        //星级
        private float star;
        //会员：0 否
        private int vip;
        //认证信息
        private AuthenticationBean authentication;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public AuthenticationBean getAuthentication() {
            return authentication;
        }

        public void setAuthentication(AuthenticationBean authentication) {
            this.authentication = authentication;
        }
    }

    /**
     * 认证信息
     */
    public static class AuthenticationBean implements Serializable {

        //用户id
        private int uidX;
        //认证姓名
        private String name;
        //头像
        private String header;

        public int getUidX() {
            return uidX;
        }

        public void setUidX(int uidX) {
            this.uidX = uidX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }
    }
}
