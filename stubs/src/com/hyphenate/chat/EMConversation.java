// Stand-in for the Easemob chat SDK's EMConversation (com.hyphenate.chat), which no registry
// serves: one user's messages with one other user, oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    /** 会话类型，这里只有单聊 */
    public enum EMConversationType { Chat }

    private final String conversationId;                 // 对方用户名
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
    }

    /**
     * 对方用户名
     */
    public String conversationId() {
        return conversationId;
    }

    /**
     * 全部消息，按时间先后
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * 最后一条消息，没有时为 null
     */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }
}
