package com.ellafen.logistics.bean;

public class MyPersonalGoodsBean {
    public static class OnlineBean {}
}
