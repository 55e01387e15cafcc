/*
 * Holds static address strings: the API path is the host plus a fixed suffix, and each share page
 * address is the share base plus a page name.
 */
package com.ellafen.logistics.net.base;

public class BaseUrl {

    public static final String HOST = "https://www.freight-hub.example";
    public final static String BASEURL =  HOST + "/index.php/api/";
    public static String BASEIMGURL = "";
    //h5端地址
    public static String BASESHAREURL = "https://www.freight-hub.example/api/public/zyd/";
    /**
     * These are concatenated once at class initialization, so reassigning BASESHAREURL later
     * leaves these four values unchanged.
     */
    public static String SHARECAR = BASESHAREURL + "13-carlist-details.html";
    public static String SHARELINE = BASESHAREURL + "trunk-list-details.html";
    public static String SHARECOMPANY = BASESHAREURL + "enterprise-list-details.html";
    public static String SHAREGOODS = BASESHAREURL + "supply-goods.html";
}
