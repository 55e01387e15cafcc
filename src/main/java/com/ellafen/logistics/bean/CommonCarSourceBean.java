package com.ellafen.logistics.bean;

/**
 * 描述：我的常用车源的一项
 */
public class CommonCarSourceBean {

    //车源id
    private int car_list_id;
    //出发地
    private String startAddress;
    //目的地
    private String endAddress;
    //车牌号
    private String plate;
    //车长
    private String length;
    //车型
    private String spec;
    //车主头像
    private String header;
    //车主姓名
    private String name;

    public int getCar_list_id() {
        return car_list_id;
    }

    public void setCar_list_id(int car_list_id) {
        this.car_list_id = car_list_id;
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
}
