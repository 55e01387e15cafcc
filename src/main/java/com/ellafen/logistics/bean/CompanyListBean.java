package com.ellafen.logistics.bean;

/**
 * 描述：企业列表的一项
 */
public class CompanyListBean {

    //企业id
    private int id;
    //头像
    private String header;
    //星级
    private float star;
    //认证信息
    private AuthenticationBean authentication;
    //公司位置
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
     * 企业认证信息
     */
    public static class AuthenticationBean {

        //公司名称
        private String company;
        //公司地址
        private String address;
        //法人姓名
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

    /**
     * 公司位置
     */
    public static class CompanyInfoBean {

        //经度
        private String longitude;
        //纬度
        private String latitude;
        //地址
        private String address;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
