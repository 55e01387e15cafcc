/*
 * Wraps one message string from the constructor; getMsg returns it unchanged, even null.
 */
package com.ellafen.logistics.event;

public class UpdataDriverBookMeListData {
    private String mMsg;
    public UpdataDriverBookMeListData(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
