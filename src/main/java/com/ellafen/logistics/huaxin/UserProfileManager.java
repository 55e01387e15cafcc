/*
 * Builds the current user's chat profile from the login user saved as JSON under appUserBean. It
 * keeps the profile for getCurrentUserInfo and copies the nickname into
 * MyApplication.currentUserNick. getCurrentUserInfo returns null until asyncGetCurrentUserInfo has
 * run and found a user.
 */
package com.ellafen.logistics.huaxin;

import android.content.Context;

import com.ellafen.logistics.MyApplication;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.utils.SPUtils;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 当前用户在聊天里的资料（昵称、头像）
 */
public class UserProfileManager {

    private static UserProfileManager instance;

    //当前用户，未取过或未登录时为 null
    private EaseUser currentUser;

    public static synchronized UserProfileManager getInstance() {
        if (instance == null) {
            instance = new UserProfileManager();
        }
        return instance;
    }

    /**
     * 更新当前用户的昵称和头像：取自保存的登录用户（appUserBean），读本地即完成
     */
    public void asyncGetCurrentUserInfo() {
        Context context = DemoHelper.getInstance().getAppContext();
        UserBean user = null;
        // With no context from DemoHelper.init, a missing entry or JSON that fails to parse, user
        // stays null and the profile is cleared below.
        if (context != null) {
            try {
                user = new Gson().fromJson((String) SPUtils.get(context, "appUserBean", ""), UserBean.class);
            } catch (Exception ignored) {
            }
        }
        if (user == null) {
            currentUser = null;
            MyApplication.currentUserNick = "";
            return;
        }
        // The id is turned into text for the user name, e.g. 42 gives "42".
        EaseUser easeUser = new EaseUser(user.getId() + "");
        // Only a null username falls back to the phone number; an empty one is kept.
        easeUser.setNickname(user.getUsername() != null ? user.getUsername() : user.getPhone());
        easeUser.setAvatar(user.getHeader());
        currentUser = easeUser;
        MyApplication.currentUserNick = easeUser.getNickname();
    }

    public EaseUser getCurrentUserInfo() {
        return currentUser;
    }
}
