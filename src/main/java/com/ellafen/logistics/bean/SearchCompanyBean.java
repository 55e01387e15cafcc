package com.ellafen.logistics.bean;

/**
 * 描述：首页搜索的企业结果
 */
public class SearchCompanyBean {

    //用户id
    private int id;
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

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }
    }
}
