package com.ellafen.logistics.bean;

public class ProvinceBean {
    public static class CityBean {}
}
