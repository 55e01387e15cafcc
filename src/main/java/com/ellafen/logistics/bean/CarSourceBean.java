/*
 * One car-source list entry: route ends, plate, length and type, the owner's header, name and
 * rating, posting time and position. CarDetailBean and CommonCarSourceBean both extend it, so a
 * field added here appears in both. Times and coordinates are kept as strings, so callers parse
 * them before doing any arithmetic or map work.
 */
package com.ellafen.logistics.bean;

/**
 * 描述：车源列表的一项
 */
public class CarSourceBean {

    //车源id
    private int id;
    //标题
    private String title;
    //出发地
    private String startAddress;
    //目的地
    private String endAddress;
    //车牌号
    private String carCode;
    //车牌号（地图页读这个）
    private String plate;
    //车长
    private String length;
    //车型
    private String spec;
    //车主头像
    private String header;
    //车主姓名
    private String name;
    //星级
    private float star;
    //发布时间
    private String create_time;
    //经度
    private String longitude;
    //纬度
    private String latitude;

    /**
     * Car-source id. It is an int, so an entry that never had it set reads 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    /**
     * Holds the same kind of value as plate, but the two are separate fields and neither setter
     * updates the other.
     */
    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored as a float, so half ratings such as 4.5 survive intact.
     */
    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    /**
     * Raw time text; nothing here parses or formats it.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Longitude and latitude are separate strings. For a point such as 116.4, 39.9, both must be
     * parsed, and a null one must be checked before parsing.
     */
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
