/*
 * Wraps one banner image address. The one-argument constructor fills it at once, while the empty
 * one leaves img null.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：轮播图的一张图
 */
public class BannerBean {

    //图片地址
    private String img;

    public BannerBean() {
    }

    public BannerBean(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
