package com.ellafen.logistics.bean;

public class PersonalInfoBean {
    public static class AuthenticationBean {}
}
