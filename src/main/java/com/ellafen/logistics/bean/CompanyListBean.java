/*
 * Shared shape for company and line-operator entries. It has an id, header and rating, the shared
 * authentication record from GoodsListBean, and a nested CompanyInfoBean with name, address,
 * position and photos. CompanyDetailBean extends it. Coordinates live inside company rather than
 * on the entry, so callers reach them through getCompany(), which returns null until it is set.
 */
package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：企业列表的一项（干线列表项、企业与干线详情、推荐、搜索结果都在它之上）
 */
public class CompanyListBean {

    //用户id（企业或干线）
    private int id;
    //头像
    private String header;
    //星级
    private float star;
    //认证信息
    private GoodsListBean.AuthenticationBean authentication;
    //公司信息
    private CompanyInfoBean company;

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

    /**
     * Same AuthenticationBean type used by goods and orders, so the same reading code works for
     * all of them.
     */
    public GoodsListBean.AuthenticationBean getAuthentication() {
        return authentication;
    }

    public void setAuthentication(GoodsListBean.AuthenticationBean authentication) {
        this.authentication = authentication;
    }

    /**
     * Nested company block. Check it for null before reading its coordinates or photos.
     */
    public CompanyInfoBean getCompany() {
        return company;
    }

    public void setCompany(CompanyInfoBean company) {
        this.company = company;
    }

    /**
     * 公司或干线站点的信息
     */
    public static class CompanyInfoBean {

        //名称
        private String name;
        //地址
        private String address;
        //经度
        private String longitude;
        //纬度
        private String latitude;
        //照片
        private List<String> photo;

        /**
         * Name of the company or line station.
         */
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

        /**
         * Coordinates as strings; the caller parses both before any map use.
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
         * List of photo addresses; it stays null until set, which is a different state from an
         * empty list.
         */
        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }
    }
}
