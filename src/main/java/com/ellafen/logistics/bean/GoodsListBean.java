/*
 * Goods entry shared by lists, bookings and orders. Route text, cargo and vehicle fields, price
 * and time are strings, while category and publisher role are int codes, and there is a nested
 * publisher profile. The nested UserinfoBean and AuthenticationBean are reused by the car,
 * goods-detail and company beans, so a change to them changes those beans as well. Everything
 * implements Serializable because instances travel in Intents, so every field type must stay
 * serializable.
 */
package com.ellafen.logistics.bean;

import java.io.Serializable;
import java.util.List;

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

    /**
     * Goods id; an int, so it reads 0 when never set.
     */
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

    /**
     * start_address and end_address are the shipper's from and to. t_address and x_address are a
     * separate pair for the line's start and end stations, and no setter links the two pairs.
     */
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

    /**
     * 0 means full truckload and 1 means less-than-truckload. Any other value, including an
     * unexpected code, matches neither case.
     */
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

    /**
     * Weight and volume are strings, so sums or comparisons need parsing first, with a null check
     * before it.
     */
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

    /**
     * Vehicle type as text, separate from the cargo type in goods_type.
     */
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Freight is text, not a number. For example, as strings "1200" sorts before "900" because '1'
     * < '9', so parse the values before comparing amounts.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Free-text note; it is null until set.
     */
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

    /**
     * Longitude and latitude are separate strings that the caller parses before any map use.
     */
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

    /**
     * Uses the same 1–4 role scale as UserinfoBean.role; an unset value reads 0 and matches no
     * role.
     */
    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * Publisher profile; null until set.
     */
    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * 用户信息（货源发布人、预约与订单的对方、车主共用）
     */
    public static class UserinfoBean implements Serializable {

        //用户id
        private int id;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        /**
         * Role code from 1 to 4; a profile that never had it set reads 0.
         */
        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        /**
         * Number of completed deals for this user.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * A float, so half ratings such as 4.5 survive.
         */
        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        /**
         * vip has a getter but no setter, and the field is private, so within the language only
         * deserialization or reflection can fill it; 0 means not a member.
         */
        public int getVip() {
            return vip;
        }

        /**
         * Shared AuthenticationBean, the same type company entries use.
         */
        public AuthenticationBean getAuthentication() {
            return authentication;
        }

        public void setAuthentication(AuthenticationBean authentication) {
            this.authentication = authentication;
        }
    }

    /**
     * 用户的认证信息（各处的 authentication 共用）
     */
    public static class AuthenticationBean implements Serializable {

        //用户id
        private int uid;
        //用户id（货源、预约列表、订单详情用这个名字）
        private int uidX;
        //认证姓名
        private String name;
        //真实姓名
        private String realname;
        //头像
        private String header;
        //经度
        private String longitude;
        //纬度
        private String latitude;
        //经度（订单详情用这个名字）
        private String longitudeX;
        //纬度（订单详情用这个名字）
        private String latitudeX;
        //公司名称
        private String company;
        //公司地址
        private String address;
        //联系电话
        private String telphone;
        //干线的运营线路
        private List<RoadBean> road;
        //车长
        private String width;
        //车型
        private String model;

        /**
         * uid and uidX both hold a user id, and goods, booking lists and order detail fill uidX.
         * An unfilled int reads 0, so an entry may show uid 0 with the real id in uidX.
         */
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getUidX() {
            return uidX;
        }

        public void setUidX(int uidX) {
            this.uidX = uidX;
        }

        /**
         * name and realname are separate fields, and neither setter touches the other.
         */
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

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        /**
         * There are two coordinate pairs, this one and the X pair that order detail fills. All
         * four are strings.
         */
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

        public String getLongitudeX() {
            return longitudeX;
        }

        public void setLongitudeX(String longitudeX) {
            this.longitudeX = longitudeX;
        }

        public String getLatitudeX() {
            return latitudeX;
        }

        public void setLatitudeX(String latitudeX) {
            this.latitudeX = latitudeX;
        }

        /**
         * Company entries carry both this block and CompanyInfoBean, and each has its own name and
         * address fields.
         */
        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Phone kept as text, so any separators stay as entered.
         */
        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        /**
         * Route list for a line operator; null until set, which differs from an empty list.
         */
        public List<RoadBean> getRoad() {
            return road;
        }

        public void setRoad(List<RoadBean> road) {
            this.road = road;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        /**
         * Vehicle type text, parallel to the goods entry's own model field.
         */
        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }
    }
}
