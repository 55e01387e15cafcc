package com.ellafen.logistics.bean;

/**
 * 描述：添加常用车源的返回，调用方不读任何字段
 */
public class CommonCarBean {
}
