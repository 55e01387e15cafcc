package com.ellafen.logistics.bean;

/**
 * 描述：发布货源的返回。调用方只看返回码，不读字段。
 */
public class PublishGoodsBean {

}
