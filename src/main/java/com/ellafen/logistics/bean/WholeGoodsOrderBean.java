package com.ellafen.logistics.bean;

/**
 * 描述：整车货源生成订单的返回。调用方只看返回码，不读字段。
 */
public class WholeGoodsOrderBean {

}
