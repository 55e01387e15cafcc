/*
 * Holds the uploaded file's address as returned, as a plain string.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：上传文件的返回
 */
public class UploadFileBean {

    //文件地址
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
