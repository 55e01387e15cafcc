/*
 * Holds a saved address as region ids plus matching names, a detail line and a default flag, and
 * can be passed between screens as a Parcelable. writeToParcel and the protected Parcel
 * constructor must handle the nine fields in the same sequence. CREATOR links the two so the
 * platform can rebuild instances.
 */
package com.ellafen.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：我的常用地址（编辑地址时以 Parcelable 传给 InputAddressActivity）
 */
public class MyAddressListBean implements Parcelable {

    //地址id
    private int id;
    //省id
    private int province;
    //市id
    private int city;
    //区县id
    private int area;
    //省名
    private String provinceName;
    //市名
    private String cityName;
    //区县名
    private String areaName;
    //详细地址
    private String address;
    //0 普通，1 默认地址
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Android finds this static CREATOR by name when unparcelling. createFromParcel delegates to
     * the Parcel constructor; newArray only allocates an array of nulls.
     */
    public static final Creator<MyAddressListBean> CREATOR = new Creator<MyAddressListBean>() {
        @Override
        public MyAddressListBean createFromParcel(Parcel source) {
            return new MyAddressListBean(source);
        }

        @Override
        public MyAddressListBean[] newArray(int size) {
            return new MyAddressListBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入顺序与 Parcel 构造方法读取顺序一致：id, province, city, area, provinceName, cityName, areaName, address, status。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are interleaved in exactly this sequence. Adding a field here without
        // the same change in the Parcel constructor shifts every later read; for example, status
        // would be read from where address was written.
        dest.writeInt(this.id);
        dest.writeInt(this.province);
        dest.writeInt(this.city);
        dest.writeInt(this.area);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.areaName);
        dest.writeString(this.address);
        dest.writeInt(this.status);
    }

    /**
     * Leaves every int at 0 and every string null, so a fresh instance has id 0 and status 0, the
     * normal non-default case.
     */
    public MyAddressListBean() {
    }

    /**
     * Reads the fields back in write order. readString returns null where null was written, so
     * null names survive the round trip.
     */
    protected MyAddressListBean(Parcel in) {
        this.id = in.readInt();
        this.province = in.readInt();
        this.city = in.readInt();
        this.area = in.readInt();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.areaName = in.readString();
        this.address = in.readString();
        this.status = in.readInt();
    }
}
