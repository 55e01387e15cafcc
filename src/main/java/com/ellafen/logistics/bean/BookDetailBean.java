package com.ellafen.logistics.bean;

/**
 * 描述：预约详情
 */
public class BookDetailBean {

    //预约时间
    private String add_time;
    //状态：0 待处理，1 已同意，2 拒绝，3 取消
    private int status;
    //预约的货源，没有货源时为空
    private GoodsBean goods;
    //对方用户信息
    private UserInfoBean userInfo;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
     * 预约的货源
     */
    public static class GoodsBean {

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
    }

    /**
     * 对方用户信息
     */
    public static class UserInfoBean {

        //手机号
        private String mobile;
        //头像
        private String header;
        //角色：1 个人，2 司机，3 干线，4 企业
        private int role;
        //成交数
        private int count;
        //星级
        private float star;
        //认证信息
        private AuthenticationBean authentication;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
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
        private int uid;
        //认证姓名
        private String name;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
