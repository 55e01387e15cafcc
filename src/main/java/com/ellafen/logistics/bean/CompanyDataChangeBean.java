/*
 * Carries the company-certification fields from the first page to the second, which submits them
 * together. It only stores values and checks nothing, so null entries pass through unchanged.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：企业认证第一页填好的资料，交给第二页一起提交
 */
public class CompanyDataChangeBean {

    //法人姓名
    private String name;
    //公司名称
    private String company;
    //公司固话
    private String telphone;
    //公司地址
    private String address;
    //营业执照图片地址
    private String codeimg;
    //公司照片地址
    private String companyimg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Holds an address string for the licence image, not the image data itself.
     */
    public String getCodeimg() {
        return codeimg;
    }

    public void setCodeimg(String codeimg) {
        this.codeimg = codeimg;
    }

    public String getCompanyimg() {
        return companyimg;
    }

    public void setCompanyimg(String companyimg) {
        this.companyimg = companyimg;
    }
}
