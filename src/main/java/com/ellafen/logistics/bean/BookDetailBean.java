package com.ellafen.logistics.bean;

/**
 * 描述：预约详情；与预约列表项同形
 */
public class BookDetailBean extends PersonalMyOrderBean {
}
