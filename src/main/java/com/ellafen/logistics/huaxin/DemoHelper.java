package com.ellafen.logistics.huaxin;

import android.content.Context;

import com.hyphenate.chat.EMClient;

/**
 * 即时通讯的帮助类：初始化、当前用户
 */
public class DemoHelper {

    private static DemoHelper instance;

    private Context appContext;
    //当前聊天用户名（用户id）
    private String currentUserName;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context;
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * 是否已登录环信
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    /**
     * 当前聊天用户名，没设置过时取环信当前登录的用户
     */
    public String getCurrentUserName() {
        return currentUserName != null ? currentUserName : EMClient.getInstance().getCurrentUser();
    }

    public UserProfileManager getUserProfileManager() {
        return UserProfileManager.getInstance();
    }
}
