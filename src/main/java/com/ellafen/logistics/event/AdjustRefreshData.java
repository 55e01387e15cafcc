/*
 * Holds one message string, set at construction and read back through getMsg.
 */
package com.ellafen.logistics.event;

public class AdjustRefreshData {
    private String mMsg;
    public AdjustRefreshData(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
