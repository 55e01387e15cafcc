/*
 * Holds mutable static values shared across the app; NetLogUtil reads isDebug and LogTAG, and
 * CarSpecImpl shows Loadingfail as its failure text.
 */
package com.ellafen.logistics.net.base;

/**
 * @ Description:项目中用到常量
 */

public class Constants{
    //是否调试
    public static boolean isDebug = true;

    public static String LogTAG = "test";

    public static int ROWS = 10;


    public static String  ErrorToast_one = "注册失败";
    public static String  Loadingfail = "加载失败";

    public static int timeOut = 60;




}
