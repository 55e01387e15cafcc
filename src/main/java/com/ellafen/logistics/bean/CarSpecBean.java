/*
 * An id–name pair that crosses screens as a Parcelable. CREATOR rebuilds each instance through the
 * protected Parcel constructor, which reads the fields back in the order writeToParcel wrote them.
 */
package com.ellafen.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：车型、车长或货物类型的一项（选择页把选中的一项放进 Intent 返回，所以是 Parcelable）
 */
public class CarSpecBean implements Parcelable {

    //id
    private int id;
    //名称
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Android looks up this field when unparceling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<CarSpecBean> CREATOR = new Creator<CarSpecBean>() {
        @Override
        public CarSpecBean createFromParcel(Parcel source) {
            return new CarSpecBean(source);
        }

        @Override
        public CarSpecBean[] newArray(int size) {
            return new CarSpecBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * 写入顺序 id、name，与读出的构造方法一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public CarSpecBean() {
    }

    /**
     * A field added later needs a read here at the same position as its write in writeToParcel.
     */
    protected CarSpecBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }
}
