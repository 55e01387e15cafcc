// Stand-in for the Easemob chat SDK's EMMessageListener (com.hyphenate), which no registry serves.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Unlike the SDK's listener, this stub declares only onMessageReceived, with no read, delivered or
 * command-message callbacks.
 */
public interface EMMessageListener {

    /**
     * 收到发给当前登录用户的消息
     */
    void onMessageReceived(List<EMMessage> messages);
}
