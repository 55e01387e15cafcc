package com.ellafen.logistics.bean;

/**
 * 描述：找回、修改密码的返回，调用方不读任何字段
 */
public class ForgetPwdBean {
}
