package com.ellafen.logistics.bean;

/**
 * 描述：订单详情（也是订单查询的列表项）
 */
public class PersonalOrderDetailBean {

    //订单id
    private int id;
    //订单编号
    private String order_sn;
    //下单时间
    private String cTime;
    //状态：0 发货中，1 配送中，2 已完成，3 申请取消中，4 已取消，5 待送达
    private int status;
    //1 时不能取消
    private int integrated;
    //评价：1 已评价，2 未评价
    private int comment;
    //接单人id
    private int jiedanid;
    //申请取消的用户id
    private int cancel_id;
    //货源id，没有货源时为空
    private String gid;
    //运费
    private String price;
    //卸货联系人
    private String contact;
    //卸货联系电话
    private String phone;
    //卸货地址
    private String address;
    //特别提醒
    private String spec_push;
    //货源
    private GoodsBean goods;
    //对方用户信息
    private UserInfoBean userInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCTime() {
        return cTime;
    }

    public void setCTime(String cTime) {
        this.cTime = cTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIntegrated() {
        return integrated;
    }

    public void setIntegrated(int integrated) {
        this.integrated = integrated;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getJiedanid() {
        return jiedanid;
    }

    public void setJiedanid(int jiedanid) {
        this.jiedanid = jiedanid;
    }

    public int getCancel_id() {
        return cancel_id;
    }

    public void setCancel_id(int cancel_id) {
        this.cancel_id = cancel_id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSpec_push() {
        return spec_push;
    }

    public void setSpec_push(String spec_push) {
        this.spec_push = spec_push;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 订单的货源
     */
    public static class GoodsBean {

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
    }

    /**
     * 对方用户信息
     */
    public static class UserInfoBean {

        //用户id
        private int id;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
     * 认证信息
     */
    public static class AuthenticationBean {

        //用户id
        private int uidX;
        //认证姓名
        private String name;
        //真实姓名
        private String realname;
        //头像
        private String header;
        //经度
        private String longitudeX;
        //纬度
        private String latitudeX;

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

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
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
    }
}
