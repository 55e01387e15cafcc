package com.ellafen.logistics.bean;

/**
 * 描述：添加、修改地址的返回，调用方只看 data 是否存在，不读任何字段
 */
public class AddAddressBean {
}
