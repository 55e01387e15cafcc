package com.ellafen.logistics.bean;

import java.util.List;

/**
 * 描述：干线列表的一项
 */
public class LineListBean {

    //干线id
    private int id;
    //头像
    private String header;
    //星级
    private float star;
    //距离
    private String distance;
    //认证信息
    private AuthenticationBean authentication;
    //站点信息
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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
     * 干线认证信息
     */
    public static class AuthenticationBean {

        //姓名
        private String name;
        //真实姓名
        private String realname;
        //公司名称
        private String company;
        //地址
        private String address;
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
    }
}
