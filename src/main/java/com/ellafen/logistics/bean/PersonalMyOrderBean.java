package com.ellafen.logistics.bean;

public class PersonalMyOrderBean {
}
