package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：干线详情
 */
public class LineDetailBean {

    //干线id
    private int id;
    //头像
    private String header;
    //星级
    private float star;
    //成交数
    private int order;
    //距离
    private String distance;
    //是否已收藏：0 否，1 是
    private int collection;
    //收藏记录id，取消收藏时传
    private String collectionid;
    //是否已预约：0 否，1 是
    private int book;
    //认证信息
    private AuthenticationBean authentication;
    //站点信息
    private CompanyInfoBean company;
    //评价，最新的在前
    private List<CommentBean> comment;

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

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public AuthenticationBean getAuthentication() {
        return authentication;
    }

    public void setAuthentication(AuthenticationBean authentication) {
        this.authentication = authentication;
    }

    public CompanyInfoBean getCompany() {
        return company;
    }

    public void setCompany(CompanyInfoBean company) {
        this.company = company;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * 干线认证信息
     */
    public static class AuthenticationBean {

        //姓名
        private String name;
        //真实姓名
        private String realname;
        //联系电话
        private String telphone;
        //运营线路
        private List<RoadBean> road;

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

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public List<RoadBean> getRoad() {
            return road;
        }

        public void setRoad(List<RoadBean> road) {
            this.road = road;
        }
    }

    /**
     * 站点信息
     */
    public static class CompanyInfoBean {

        //站点名称
        private String name;
        //站点地址
        private String address;
        //经度
        private String longitude;
        //纬度
        private String latitude;
        //站点照片
        private List<String> photo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }
    }
}
