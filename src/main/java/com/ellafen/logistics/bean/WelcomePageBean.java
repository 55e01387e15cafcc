package com.ellafen.logistics.bean;

/**
 * 描述：欢迎页的返回。调用方只看返回码，不读字段。
 */
public class WelcomePageBean {

}
