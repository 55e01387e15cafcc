/*
 * Validates a mobile number with a single regular expression; null gives false.
 */
package com.ellafen.logistics.utils;

/**
 * 手机号校验
 */
public class JudgeMobileUtils {

    /**
     * 中国大陆手机号：11位，1 开头，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
