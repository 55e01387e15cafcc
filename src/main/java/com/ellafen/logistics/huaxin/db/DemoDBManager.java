/*
 * Keeps chat contacts' nicknames and avatars in a SharedPreferences file named after the current
 * chat user, so each account has its own file. open switches to a new file when DemoHelper reports
 * a different user or after closeDB, and saveContact and getContact both go through it.
 */
package com.ellafen.logistics.huaxin.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellafen.logistics.huaxin.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 聊天的本地缓存：当前用户聊过的人的昵称和头像，每个用户一份
 */
public class DemoDBManager {

    private static DemoDBManager instance;

    //打开的缓存，关闭后为 null，下次用时按当前用户重新打开
    private SharedPreferences db;
    //缓存所属的用户
    private String dbOwner;

    public static synchronized DemoDBManager getInstance() {
        if (instance == null) {
            instance = new DemoDBManager();
        }
        return instance;
    }

    private synchronized SharedPreferences open() {
        String owner = DemoHelper.getInstance().getCurrentUserName();
        // dbOwner is read only when db is non-null, and the two are set together below, so equals
        // never runs on a null dbOwner; e.g. user 7 then user 9 moves from chat_cache_7 to
        // chat_cache_9.
        if (db == null || !dbOwner.equals(owner)) {
            Context context = DemoHelper.getInstance().getAppContext();
            // Before DemoHelper.init or with no user, null is returned; saveContact then does
            // nothing and getContact returns the name alone.
            if (context == null || owner == null) {
                return null;
            }
            db = context.getSharedPreferences("chat_cache_" + owner, Context.MODE_PRIVATE);
            dbOwner = owner;
        }
        return db;
    }

    /**
     * 关闭缓存（换用户前调用）
     */
    public synchronized void closeDB() {
        db = null;
    }

    /**
     * 保存聊天对象的昵称和头像
     */
    public void saveContact(EaseUser user) {
        SharedPreferences sp = open();
        if (sp == null) {
            return;
        }
        // Two keys per contact, e.g. user 12 gets 12_nickname and 12_avatar; putString with null
        // removes the key, and apply writes in the background.
        sp.edit().putString(user.getUsername() + "_nickname", user.getNickname())
                .putString(user.getUsername() + "_avatar", user.getAvatar())
                .apply();
    }

    /**
     * 聊天对象的资料，没保存过时昵称和头像为 null
     */
    public EaseUser getContact(String username) {
        EaseUser user = new EaseUser(username);
        SharedPreferences sp = open();
        if (sp != null) {
            user.setNickname(sp.getString(username + "_nickname", null));
            user.setAvatar(sp.getString(username + "_avatar", null));
        }
        return user;
    }
}
