package com.ellafen.logistics.bean;

public class MyStarBean {
    public static class ListBean {}
}
