package com.ellafen.logistics.bean;

/**
 * 描述：首页推荐项。HomeFragment 只持有它的列表，不读字段。
 */
public class RecommendBean {

}
