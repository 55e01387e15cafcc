// Stand-in for the Easemob chat SDK's EMMessage (com.hyphenate.chat), which no registry serves:
// a text message between two users, with the attributes its sender sets.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private String from;            // 发送方用户名
    private String to;              // 接收方用户名
    private EMMessageBody body;     // 消息内容
    private long msgTime;           // 时间（毫秒）
    private Direct direct;          // 对持有它的用户而言是发出还是收到
    private Status status = Status.CREATE;
    private boolean unread;         // 收到后未读
    private EMCallBack statusCallback;
    private final Map<String, String> attributes = new HashMap<>();    // 扩展属性

    private EMMessage() {
    }

    /**
     * 当前登录用户发给 username 的文本消息
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.body = new EMTextMessageBody(content);
        message.msgTime = System.currentTimeMillis();
        message.direct = Direct.SEND;
        return message;
    }

    /**
     * 接收方会话里的那一份
     */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage();
        copy.from = from;
        copy.to = to;
        copy.body = body;
        copy.msgTime = msgTime;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }

    /**
     * Only String values are held in this stub, whereas the Easemob EMMessage also takes int,
     * long, boolean and JSON attribute values.
     */
    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    /**
     * 扩展属性的值，没有时为 defaultValue
     */
    public String getStringAttribute(String attribute, String defaultValue) {
        String value = attributes.get(attribute);
        return value != null ? value : defaultValue;
    }
}
