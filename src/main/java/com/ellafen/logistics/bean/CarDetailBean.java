package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：车源详情
 */
public class CarDetailBean {

    //车源id
    private int id;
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
    //出发地
    private String startAddress;
    //目的地
    private String endAddress;
    //发布时间
    private String listTime;
    //车牌号
    private String carCode;
    //车长
    private String length;
    //车型
    private String spec;
    //车辆图片
    private List<String> images;
    //评价，最新的在前
    private List<CommentBean> comment;
    //车主信息
    private UsefInfoBean usefInfo;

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

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getListTime() {
        return listTime;
    }

    public void setListTime(String listTime) {
        this.listTime = listTime;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public UsefInfoBean getUsefInfo() {
        return usefInfo;
    }

    public void setUsefInfo(UsefInfoBean usefInfo) {
        this.usefInfo = usefInfo;
    }

    /**
     * 车主信息
     */
    public static class UsefInfoBean {

        //手机号
        private String mobile;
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
     * 车主认证信息
     */
    public static class AuthenticationBean {

        //姓名
        private String name;
        //头像
        private String header;
        //车长
        private String width;
        //车型
        private String model;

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

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }
    }
}
