package com.ellafen.logistics.bean;

public class RecommendBean {
}
