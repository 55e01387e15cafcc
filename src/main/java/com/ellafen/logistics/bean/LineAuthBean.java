package com.ellafen.logistics.bean;

/**
 * 描述：干线认证的返回，调用方不读任何字段
 */
public class LineAuthBean {
}
