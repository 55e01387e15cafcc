// Stand-in for the Easemob chat server (no Easemob class: the server itself, in the same process):
// the accounts, and each user's conversations. A text message one user sends is kept in the
// sender's conversation and handed to the receiver's.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatServer {

    // 用户名 -> 密码
    private static final Map<String, String> accounts = new HashMap<>();
    // 用户名 -> (对方用户名 -> 会话)
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    /**
     * Stand-in hook: forgets every account and conversation (and logs the client out), as a new
     * server would.
     */
    public static synchronized void reset() {
        accounts.clear();
        conversations.clear();
        EMClient.getInstance().logout(false);
    }

    static synchronized boolean hasAccount(String user) {
        return accounts.containsKey(user);
    }

    static synchronized String passwordOf(String user) {
        return accounts.get(user);
    }

    static synchronized void addAccount(String user, String password) {
        accounts.put(user, password);
    }

    /**
     * owner 与 peer 的会话，没有时建一个
     */
    static synchronized EMConversation conversation(String owner, String peer) {
        Map<String, EMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        EMConversation conversation = map.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            map.put(peer, conversation);
        }
        return conversation;
    }

    /**
     * owner 的全部会话（对方用户名 -> 会话）
     */
    static synchronized Map<String, EMConversation> conversationsOf(String owner) {
        Map<String, EMConversation> map = conversations.get(owner);
        return map == null ? new HashMap<String, EMConversation>() : new LinkedHashMap<>(map);
    }

    /**
     * 投递：发送方的会话留下原消息，接收方的会话收到一份未读的副本，返回该副本（发给自己时为 null）
     */
    static synchronized EMMessage deliver(EMMessage message) {
        conversation(message.getFrom(), message.getTo()).addMessage(message);
        if (message.getFrom().equals(message.getTo())) {
            return null;
        }
        EMMessage received = message.receivedCopy();
        conversation(message.getTo(), message.getFrom()).addMessage(received);
        return received;
    }
}
