// Stand-in for the Easemob chat SDK's EMChatManager (com.hyphenate.chat), which no registry serves:
// the logged-in user's conversations on the in-process chat server EMChatServer.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 会话都在服务端内存里，无需加载
     */
    public void loadAllConversations() {
    }

    /**
     * 当前用户与 username 的单聊会话，没有时新建一个空会话；未登录时返回一个不保存的空会话
     */
    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        // The type and createIfNotExists are ignored, so a conversation is always returned. The
        // Easemob SDK gives null when none exists and createIfNotExists is false.
        String owner = EMClient.getInstance().getCurrentUser();
        if (owner == null) {
            return new EMConversation(username);
        }
        return EMChatServer.conversation(owner, username);
    }

    /**
     * 当前用户有消息的会话（对方用户名 -> 会话），最近有消息的在前
     */
    public Map<String, EMConversation> getAllConversations() {
        String owner = EMClient.getInstance().getCurrentUser();
        List<EMConversation> list = new ArrayList<>();
        if (owner != null) {
            for (EMConversation conversation : EMChatServer.conversationsOf(owner).values()) {
                if (conversation.getLastMessage() != null) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        Map<String, EMConversation> map = new LinkedHashMap<>();
        for (EMConversation conversation : list) {
            map.put(conversation.conversationId(), conversation);
        }
        return map;
    }

    /**
     * 发送消息：存入发送方会话，交给接收方会话（接收方登录时告诉其消息监听者）。
     * 消息的状态回调随即收到 onSuccess（未登录时 onError）。
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (message.getFrom() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "user not login");
            }
            return;
        }
        // Delivery and the status callback finish before this returns, on the caller's thread. The
        // SDK sends asynchronously instead.
        EMChatServer.deliver(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 把收到的消息告诉消息监听者
     */
    void receive(List<EMMessage> messages) {
        if (messages.isEmpty()) {
            return;
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(messages);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
