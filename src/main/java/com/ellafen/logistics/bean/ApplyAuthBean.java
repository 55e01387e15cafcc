/*
 * Holds the fields of an authentication application behind plain getters and setters: names and
 * ids, an identity number, document and photo fields, and vehicle plate and size data. It
 * implements Android's Parcelable so the whole object can be passed between Android components.
 * writeToParcel flattens its fifteen strings and one int in a fixed order. CREATOR rebuilds an
 * instance through the protected Parcel constructor, which reads the values back in that same
 * order.
 */
package com.ellafen.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：申请认证
 */
public class ApplyAuthBean implements Parcelable {

    private String name;
    private String id;
    //身份证号
    private String sfID;
    //身份证正面照
    private String header;
    //身份证反面照
    private String sfImg;
    //驾驶证
    private String driver;
    //车牌类型
    private int plateType = 0;
    //车牌号
    private String plate;
    //宽
    private String width;
    //型号
    private String model;
    //重量
    private String weight;
    //从业资格证
    private String driverCard;
    //营运证
    private String taxiLicense;
    private String facePhoto;
    private String bodyPhoto;
    private String uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSfID() {
        return sfID;
    }

    public void setSfID(String sfID) {
        this.sfID = sfID;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSfImg() {
        return sfImg;
    }

    public void setSfImg(String sfImg) {
        this.sfImg = sfImg;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public int getPlateType() {
        return plateType;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDriverCard() {
        return driverCard;
    }

    public void setDriverCard(String driverCard) {
        this.driverCard = driverCard;
    }

    public String getTaxiLicense() {
        return taxiLicense;
    }

    public void setTaxiLicense(String taxiLicense) {
        this.taxiLicense = taxiLicense;
    }

    public String getFacePhoto() {
        return facePhoto;
    }

    public void setFacePhoto(String facePhoto) {
        this.facePhoto = facePhoto;
    }

    public String getBodyPhoto() {
        return bodyPhoto;
    }

    public void setBodyPhoto(String bodyPhoto) {
        this.bodyPhoto = bodyPhoto;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Android requires this public static CREATOR for Parcelable types. createFromParcel hands the
     * parcel to the protected constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<ApplyAuthBean> CREATOR = new Creator<ApplyAuthBean>() {
        @Override
        public ApplyAuthBean createFromParcel(Parcel source) {
            return new ApplyAuthBean(source);
        }

        @Override
        public ApplyAuthBean[] newArray(int size) {
            return new ApplyAuthBean[size];
        }
    };


    @Override
    public int describeContents() {
        // Returns 0 because the object writes no file descriptors, only strings and one int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor, because each value is read
        // back by position and not by name. Adding, removing or reordering a line here needs the
        // same change there, or every later field gets the wrong value.
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.sfID);
        dest.writeString(this.header);
        dest.writeString(this.sfImg);
        dest.writeString(this.driver);
        // plateType is the only int and sits seventh, between driver and plate. If setPlateType
        // was never called, it is written as its default 0.
        dest.writeInt(this.plateType);
        dest.writeString(this.plate);
        dest.writeString(this.width);
        dest.writeString(this.model);
        dest.writeString(this.weight);
        dest.writeString(this.driverCard);
        dest.writeString(this.taxiLicense);
        dest.writeString(this.facePhoto);
        dest.writeString(this.bodyPhoto);
        dest.writeString(this.uid);
    }

    /**
     * Leaves every string field null and plateType at 0 until the setters are called.
     * Parcel.writeString accepts null strings, so a partly filled bean can still be written.
     */
    public ApplyAuthBean() {
    }

    /**
     * Reads the sixteen values in the order writeToParcel wrote them. readString gives back null
     * for any string that was null when written.
     */
    protected ApplyAuthBean(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.sfID = in.readString();
        this.header = in.readString();
        this.sfImg = in.readString();
        this.driver = in.readString();
        this.plateType = in.readInt();
        this.plate = in.readString();
        this.width = in.readString();
        this.model = in.readString();
        this.weight = in.readString();
        this.driverCard = in.readString();
        this.taxiLicense = in.readString();
        this.facePhoto = in.readString();
        this.bodyPhoto = in.readString();
        this.uid = in.readString();
    }
}
