/*
 * Holds the driver-certification fields from the first page until the vehicle-info page uses them.
 * Nothing is checked here.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：司机认证第一页填好的资料，交给车辆信息页
 */
public class FragmentDataChangeBean {

    //真实姓名
    private String name;
    //身份证号
    private String id;
    //驾驶证图片地址
    private String driveImage;
    //头像图片地址
    private String headImage;
    //身份证图片地址
    private String idImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Kept as a String, so the characters are held exactly as entered.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The three image fields hold addresses, not image data.
     */
    public String getDriveImage() {
        return driveImage;
    }

    public void setDriveImage(String driveImage) {
        this.driveImage = driveImage;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getIdImage() {
        return idImage;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }
}
