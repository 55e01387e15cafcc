package com.ellafen.logistics.bean;

public class UserBean {
}
