package com.ellafen.logistics.bean;

/**
 * 描述：个人认证的返回。调用方只看返回码，不读字段。
 */
public class PersonalAuthBean {

}
