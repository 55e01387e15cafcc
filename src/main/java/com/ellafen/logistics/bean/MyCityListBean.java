package com.ellafen.logistics.bean;

public class MyCityListBean {
}
