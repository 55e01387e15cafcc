package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：首页推荐企业
 */
public class RecommendListBean {

    //用户id
    private int id;
    //星级
    private float star;
    //认证信息
    private AuthenticationBean authentication;
    //企业信息
    private CompanyInfoBean company;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public CompanyInfoBean getCompany() {
        return company;
    }

    public void setCompany(CompanyInfoBean company) {
        this.company = company;
    }

    /**
     * 认证信息
     */
    public static class AuthenticationBean {

        //企业名称
        private String company;
        //地址
        private String address;
        //认证姓名
        private String name;
        //真实姓名
        private String realname;
        //头像
        private String header;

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
    }

    /**
     * 企业信息
     */
    public static class CompanyInfoBean {

        //企业照片
        private List<String> photo;

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }
    }
}
