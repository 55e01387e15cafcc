/*
 * Pairs an int message code with optional data of any type; the one-argument constructor leaves
 * data null, so receivers must check it.
 */
package com.ellafen.logistics.event;

/**
 * EventBus 消息：msgType 为消息码（见 MessageType），data 为随消息带的数据，可以没有
 */
public class MyEventMessage<T> {
    private T data;
    private int msgType;

    public MyEventMessage(int msgType) {
        this.msgType = msgType;
    }

    public MyEventMessage(T data, int msgType) {
        this.data = data;
        this.msgType = msgType;
    }

    public T getData() {
        return data;
    }

    public int getMsgType() {
        return msgType;
    }
}
