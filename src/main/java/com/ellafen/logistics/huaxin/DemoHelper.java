/*
 * Holds the application context and the chat user name for the other chat classes. init registers
 * a listener that caches each sender's nickname and avatar through DemoDBManager. DemoDBManager
 * reads the context from here, so before init it saves nothing and returns contacts without names
 * or avatars.
 */
package com.ellafen.logistics.huaxin;

import android.content.Context;

import com.ellafen.logistics.huaxin.db.DemoDBManager;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * 即时通讯的帮助类：初始化、当前用户
 */
public class DemoHelper {

    private static DemoHelper instance;

    private Context appContext;
    //当前聊天用户名（用户id）
    private String currentUserName;

    //收到消息时缓存对方随消息带来的昵称和头像，会话列表和聊天页用
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Each message overwrites its sender's entry; a message without the nickname or avatar
            // attribute stores null for that value.
            for (EMMessage message : messages) {
                EaseUser contact = new EaseUser(message.getFrom());
                contact.setNickname(message.getStringAttribute("nickname", null));
                contact.setAvatar(message.getStringAttribute("avatar", null));
                DemoDBManager.getInstance().saveContact(contact);
            }
        }
    };

    /**
     * Created on first use; synchronized so two threads cannot each build a helper.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context;
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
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
        // DemoDBManager names its cache after this value, so setCurrentUserName changes which
        // cache file it opens next.
        return currentUserName != null ? currentUserName : EMClient.getInstance().getCurrentUser();
    }

    public UserProfileManager getUserProfileManager() {
        return UserProfileManager.getInstance();
    }
}
