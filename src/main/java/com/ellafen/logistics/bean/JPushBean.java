package com.ellafen.logistics.bean;

/**
 * 描述：小红点消息的返回，调用方不读任何字段
 */
public class JPushBean {
}
