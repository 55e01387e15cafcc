// Stand-in for the Easemob chat SDK's EMClient (com.hyphenate.chat), which no registry serves: the
// client of the in-process chat server EMChatServer. Callbacks run on the calling thread.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    // 当前登录的用户名，未登录时为 null
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * 注册账号（同步）。用户名或密码为空、账号已存在时抛 HyphenateException。
     */
    public void createAccount(String userName, String password) throws HyphenateException {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "illegal user name or password");
        }
        synchronized (EMChatServer.class) {
            if (EMChatServer.hasAccount(userName)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exist");
            }
            EMChatServer.addAccount(userName, password);
        }
    }

    /**
     * 登录。账号不存在时以此密码建立（首次使用）；密码不符、已有用户登录时回调 onError。
     * 登录后，不在线时收到的消息交给消息监听者。
     */
    public void login(String userName, String password, EMCallBack callback) {
        int code = 0;
        String error = null;
        if (TextUtils.isEmpty(userName)) {
            code = EMError.INVALID_USER_NAME;
            error = "invalid user name";
        } else if (TextUtils.isEmpty(password)) {
            code = EMError.INVALID_PASSWORD;
            error = "invalid password";
        } else if (currentUser != null) {
            code = EMError.USER_ALREADY_LOGIN;
            error = "user already login";
        } else {
            synchronized (EMChatServer.class) {
                // Unlike the Easemob SDK, where logging in as an unknown user fails, an unknown
                // name is registered here on the spot.
                if (!EMChatServer.hasAccount(userName)) {
                    EMChatServer.addAccount(userName, password);
                }
                if (!password.equals(EMChatServer.passwordOf(userName))) {
                    code = EMError.USER_AUTHENTICATION_FAILED;
                    error = "username or password is wrong";
                } else {
                    currentUser = userName;
                }
            }
        }
        if (code == 0) {
            chatManager.receive(EMChatServer.takeOffline(userName));
        }
        if (callback == null) {
            return;
        }
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, error);
        }
    }

    /**
     * 退出登录，返回 0
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public boolean isLoggedInBefore() {
        // Only a log-in made in this process counts, since nothing is persisted. The SDK instead
        // reports whether an earlier session can be resumed after a restart.
        return currentUser != null;
    }

    /**
     * 当前登录的用户名，未登录时为 null
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
