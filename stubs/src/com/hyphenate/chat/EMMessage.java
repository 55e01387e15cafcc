// Stand-in for the Easemob chat SDK's EMMessage (com.hyphenate.chat), which no registry serves:
// a text message between two users.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type { TXT }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    private String msgId;           // 消息 id
    private String from;            // 发送方用户名
    private String to;              // 接收方用户名
    private EMMessageBody body;     // 消息内容
    private long msgTime;           // 时间（毫秒）
    private Direct direct;          // 对持有它的用户而言是发出还是收到
    private Status status = Status.CREATE;
    private boolean unread;         // 收到后未读
    private EMCallBack statusCallback;

    private EMMessage() {
    }

    /**
     * 当前登录用户发给 username 的文本消息
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.msgId = String.valueOf(nextId.incrementAndGet());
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
        copy.msgId = msgId;
        copy.from = from;
        copy.to = to;
        copy.body = body;
        copy.msgTime = msgTime;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * 对方用户名：发出的消息是接收方，收到的消息是发送方
     */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return Type.TXT;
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
}
