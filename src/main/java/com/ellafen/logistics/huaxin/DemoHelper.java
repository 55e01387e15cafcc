package com.ellafen.logistics.huaxin;

import android.content.Context;

/**
 * 即时通讯的帮助类：初始化、当前用户
 */
public class DemoHelper {

    private static DemoHelper instance;

    private Context appContext;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context;
    }
}
