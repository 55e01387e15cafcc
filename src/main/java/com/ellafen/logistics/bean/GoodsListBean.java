package com.ellafen.logistics.bean;

import java.io.Serializable;

/**
 * 描述：货源列表的一项（也作预约、订单里的货源；随 PersonalMyOrderBean 放进 Intent，所以可序列化）
 */
public class GoodsListBean implements Serializable {

    //货源id
    private int id;
    //货物名称
    private String title;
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
    //经度
    private String longitude;
    //纬度
    private String latitude;
    //发布人角色：1 个人，2 司机，3 干线，4 企业
    private int user_type;
    //发布人信息
    private UserinfoBean userinfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * 发布人信息
     */
    public static class UserinfoBean implements Serializable {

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

        public AuthenticationBean getAuthentication() {
            return authentication;
        }

        public void setAuthentication(AuthenticationBean authentication) {
            this.authentication = authentication;
        }
    }

    /**
     * 发布人认证信息
     */
    public static class AuthenticationBean implements Serializable {

        //用户id
        private int uidX;
        //认证姓名
        private String name;
        //真实姓名
        private String realname;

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

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
