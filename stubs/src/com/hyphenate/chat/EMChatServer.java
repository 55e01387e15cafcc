// Stand-in for the Easemob chat server (no Easemob class: the server itself, in the same process):
// the accounts, and each user's conversations. A text message one user sends is kept in the
// sender's conversation and handed to the receiver's; the receiver's client gets it at its next
// log-in (the one client here is the sender's).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatServer {

    // 用户名 -> 密码
    private static final Map<String, String> accounts = new HashMap<>();
    // 用户名 -> (对方用户名 -> 会话)
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    // 用户名 -> 不在线时收到、登录时交给其客户端的消息
    private static final Map<String, List<EMMessage>> offline = new HashMap<>();

    /**
     * Stand-in hook: forgets every account and conversation (and logs the client out), as a new
     * server would.
     */
    public static synchronized void reset() {
        accounts.clear();
        conversations.clear();
        offline.clear();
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
     * 投递：发送方的会话留下原消息，接收方的会话收到一份未读的副本，并等接收方登录时交给它（发给自己时不收副本）
     */
    static synchronized void deliver(EMMessage message) {
        conversation(message.getFrom(), message.getTo()).addMessage(message);
        if (message.getFrom().equals(message.getTo())) {
            return;
        }
        EMMessage received = message.receivedCopy();
        conversation(message.getTo(), message.getFrom()).addMessage(received);
        if (!offline.containsKey(message.getTo())) {
            offline.put(message.getTo(), new ArrayList<EMMessage>());
        }
        offline.get(message.getTo()).add(received);
    }

    /**
     * 取走 user 不在线时收到的消息
     */
    static synchronized List<EMMessage> takeOffline(String user) {
        List<EMMessage> messages = offline.remove(user);
        return messages == null ? new ArrayList<EMMessage>() : messages;
    }
}
